/*
 * Static helpers over Object arrays. Each one null-checks its receiver through Intrinsics, then
 * hands the work to System.arraycopy, Arrays.fill, Arrays.sort or Arrays.asList. The Defaults
 * variants take a bitmask that replaces chosen arguments with their defaults before calling the
 * plain helper. fillArrayDefaults goes back through ArraysKt.fillRange, which calls fillArray
 * here.
 */
package app.stdlib;

import fc.Intrinsics;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

abstract class ArrayOps extends ArrayOpsBase {
    public static final List asList2(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        // Arrays.asList gives a fixed-size list backed by the array, so writes go through both
        // ways and add or remove throws.
        List list = ArraysUtilJvm.asListWrapper(array);
        Intrinsics.checkNotNullExpressionValue(list, "asList(this)");
        return list;
    }

    public static final java.lang.Object[] copyInto(java.lang.Object[] array, java.lang.Object[] destination, int destinationOffset, int startIndex, int endIndex) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // Copies endIndex minus startIndex elements; startIndex 2 and endIndex 5 copy three
        // elements to destination[offset] and the two after it. A negative span or an out-of-range
        // index throws.
        System.arraycopy(array, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    // Set bits in mask mark the arguments that take their default values.
    public static java.lang.Object[] copyIntoDefaults(Object[] array, Object[] destination, int destinationOffset, int startIndex, int endIndex, int mask, Object marker) {
        // mask 14 (bits 2, 4 and 8) copies the whole source array to the start of destination,
        // whatever offsets were passed.
        return copyInto(array, destination, (mask & 2) != 0 ? 0 : destinationOffset, (mask & 4) != 0 ? 0 : startIndex, (mask & 8) != 0 ? array.length : endIndex);
    }

    public static final void fillArray(Object[] array, Object element, int fromIndex, int toIndex) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        // Fills from fromIndex up to but not including toIndex; fromIndex greater than toIndex or
        // indices outside the array throw.
        Arrays.fill(array, fromIndex, toIndex, element);
    }

    // Set bits in mask mark the arguments that take their default values.
    public static void fillArrayDefaults(Object[] array, Object element, int fromIndex, int toIndex, int mask, Object marker) {
        // mask 6 fills the whole array; mask 2 alone fills from index 0 up to the given toIndex.
        ArraysKt.fillRange(array, element, (mask & 2) != 0 ? 0 : fromIndex, (mask & 4) != 0 ? array.length : toIndex);
    }

    public static final void sortArray(Object[] array, Comparator comparator) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        Intrinsics.checkNotNullParameter(comparator, "comparator");
        // Arrays of length 0 or 1 are left alone, so the comparator is never called for them.
        if (array.length > 1) {
            Arrays.sort(array, comparator);
        }
    }

}

/*
 * Public entry point for array helpers; each method forwards unchanged to ArrayExtensions or
 * ArrayOps.
 */
package app.stdlib;

import java.util.List;

public abstract class ArraysKt extends ArrayExtensions {

    public static List toListCopy(Object[] a) {
        return ArrayExtensions.toListCopy(a);
    }

    public static char singleChar(char[] a) {
        return ArrayExtensions.singleChar(a);
    }

    public static Object singleElement(Object[] a) {
        return ArrayExtensions.singleElement(a);
    }

    public static List toMutableList(Object[] a) {
        return ArrayExtensions.toMutableList(a);
    }

    /**
     * Returns the array-backed, fixed-size view from ArrayOps.asList2, not a copy.
     */
    public static List asListView(Object[] a) {
        return ArrayOps.asList2(a);
    }

    /**
     * Goes through copyIntoDefaults, so mask bits 2, 4 and 8 override the passed offsets and
     * bounds.
     */
    public static Object[] copyRange(Object[] a, Object[] dest, int destStart, int start, int end, int mask, Object marker) {
         return ArrayOps.copyIntoDefaults(a,dest, destStart, start, end, mask, marker);
    }

    /**
     * Also the callback ArrayOps.fillArrayDefaults uses after applying its mask.
     */
    public static void fillRange(Object[] a, Object obj, int from, int to) {
        ArrayOps.fillArray(a, obj, from, to);
    }
    public static void fillRangeDefaults(Object[] a, Object obj, int from, int to, int mask, Object defaultsMarker) {
        ArrayOps.fillArrayDefaults(a, obj, from, to, mask, defaultsMarker);
    }

}

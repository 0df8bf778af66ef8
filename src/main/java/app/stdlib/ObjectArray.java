/*
 * Array and list helpers: a typed copy that skips copying only when it can, and an immutable
 * single-element list.
 */
package app.stdlib;

import fc.Intrinsics;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

abstract class ObjectArray {

    // Returns the array itself only if it may be reused as a plain Object[]; otherwise copies it.
    public static final Object[] toTypedCopy(Object[] array, boolean isVarargs) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        // Only a varargs array whose runtime class is exactly Object[] is reused; a String[]
        // passed as varargs is still copied into a new Object[].
        if (!isVarargs || !Intrinsics.areEqual(array.getClass(), Object[].class)) {
            Object[] copyOf = Arrays.copyOf(array, array.length, Object[].class);
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, this.size, Array<Any?>::class.java)");
            return copyOf;
        }
        return array;
    }

    public static List singletonListOf(Object obj) {
        // Collections.singletonList is immutable, and the element may be null.
        List list = Collections.singletonList(obj);
        Intrinsics.checkNotNullExpressionValue(list, "singletonList(element)");
        return list;
    }
}

/*
 * Reverses a list in place with Collections.reverse after a null check.
 */
package app.stdlib;

import fc.Intrinsics;

import java.util.Collections;
import java.util.List;

abstract class MutableLists extends MutableListsBase {
    public static void reverseInPlace(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Collections.reverse(list);
    }
}

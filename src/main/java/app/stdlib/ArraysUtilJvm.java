/*
 * Wraps Arrays.asList, whose list is fixed-size and backed by the given array.
 */
package app.stdlib;

import java.util.Arrays;
import java.util.List;

abstract class ArraysUtilJvm {

    static List asListWrapper(Object[] array) {
        return Arrays.asList(array);
    }
}

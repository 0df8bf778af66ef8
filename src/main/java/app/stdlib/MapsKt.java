/*
 * Looks up a key and throws when it is absent. A MapWithDefault answers through its own implicit
 * default instead.
 */
package app.stdlib;

import fc.Intrinsics;

import java.util.Map;
import java.util.NoSuchElementException;

abstract class MapsKt {
    public static final Object getOrFail(Map map, Object key) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        // MapWithDefault bypasses the missing-key check and returns its own fallback.
        if (map instanceof MapWithDefault) {
            return ((MapWithDefault) map).getOrImplicitDefault(key);
        }
        Object value = map.get(key);
        // A null value only counts as present when the key exists.
        if (value == null && !map.containsKey(key)) {
            // Thrown only when the key is truly absent, as opposed to mapped to null.
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }
}

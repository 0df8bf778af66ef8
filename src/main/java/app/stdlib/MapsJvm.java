/*
 * Map helpers: a capacity formula for hash maps, single-entry immutable maps built with
 * Collections.singletonMap, and a sorted TreeMap copy. It extends MapsKt, so getOrFail is
 * reachable through this class too.
 */
package app.stdlib;

import fc.Intrinsics;
import ub.Pair;

import java.util.Collections;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

abstract class MapsJvm extends MapsKt {

    // Initial hash map capacity that holds the given number of entries at a 0.75 load factor.
    public static int mapCapacity(int i) {
        // Negative sizes come back unchanged.
        if (i < 0) return i;
        // Sizes 0, 1 and 2 give 1, 2 and 3.
        if (i < 3) return i + 1;
        // 12 gives 12 / 0.75 + 1 = 17, enough to hold 12 entries without a resize.
        if (i < 1073741824) return (int)((float)i / 0.75F + 1.0F);
        // From 2^30 upward the formula would overflow, so the largest int is returned.
        return Integer.MAX_VALUE;
    }


    public static final Map singletonPairMap(Pair pair) {
        Intrinsics.checkNotNullParameter(pair, "pair");
        // The result is immutable and holds only this pair.
        Map result = Collections.singletonMap(pair.getFirst(), pair.getSecond());
        Intrinsics.checkNotNullExpressionValue(result, "singletonMap(pair.first, pair.second)");
        return result;
    }

    public static final Map firstEntryMap(Map map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        // Takes whichever entry the map's iterator yields first; an empty map throws
        // NoSuchElementException.
        Map.Entry entry = (Map.Entry)map.entrySet().iterator().next();
        Map result = Collections.singletonMap(entry.getKey(), entry.getValue());
        Intrinsics.checkNotNullExpressionValue(result, "with(entries.iterator().\u2026ingletonMap(key, value) }");
        return result;
    }

    public static SortedMap toSortedMap(Map map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        // A new TreeMap in natural key order, so keys must be mutually Comparable or construction
        // throws.
        TreeMap result = new TreeMap(map);
        return result;
    }

}

/*
 * Maps read states to the strings stored for them ("new" and "read") and back. A static block
 * builds a value-to-state map once, in declaration order. Companion.fromValue looks up that map
 * and returns NEW for any string it does not know.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.ranges.RangesKt;

import kotlin.collections.MapsKt;

public enum ReadState {
    NEW("new"),
    READ("read");

    private static final Map<String, ReadState> map;

    static {
        // Kotlin's mapCapacity gives 3 for the two constants, and the floor of 16 raises that to
        // 16.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(values().length), 16);
        LinkedHashMap<String, ReadState> linkedMap = new LinkedHashMap<>(capacity);
        for (ReadState readState: values()) {
            // Keyed by the stored string; two constants with the same value would leave only the
            // later one in the map.
            linkedMap.put(readState.getValue(), readState);
        }
        map = linkedMap;
    }

    public static final Map getStateByValue() {
        return map;
    }

    private final String value;


    ReadState(String s) {
        this.value = s;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Single shared instance through which callers reach fromValue.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        /**
         * The marker argument is ignored; this only forwards to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        // Unknown values fall back to NEW.
        public final ReadState fromValue(String state) {
            // A null state throws here before any lookup.
            Intrinsics.checkNotNullParameter(state, "state");
            ReadState readState = (ReadState)getStateByValue().get(state);
            return readState == null ? NEW: readState;
        }
    }
}

/*
 * Two closing-position states, each tied to an int code. fromValue resolves a code through the
 * Companion lookup, which reads a map built once in the static block and treats any unknown code
 * as NOT_DURING_CLOSING_POSITION.
 */
package app.trade2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;
import kotlin.collections.MapsKt;

public enum ClosingPosition {
    NOT_DURING_CLOSING_POSITION(0),
    DURING_CLOSING_POSITION(1);

    private final int value;

    ClosingPosition(int v) {
        this.value = v;
    }

    public final int getValue() {
        return this.value;
    }

    public static final ClosingPositionLookup Companion = new ClosingPositionLookup(null);

    public static final java.util.Map getMap() {
        return map;
    }

    public static final ClosingPosition fromValue(int value) {
        return Companion.find(value);
    }

    public static final class ClosingPositionLookup {
        /**
         * The marker argument is ignored; this only reaches the private constructor.
         */
        public ClosingPositionLookup(DefaultConstructorMarker marker) {
            this();
        }

        private ClosingPositionLookup() {
        }

        public final ClosingPosition find(int value) {
            ClosingPosition mapped = (ClosingPosition) getMap().get(value);
            // For example, fromValue(1) gives DURING_CLOSING_POSITION, while fromValue(5) or any
            // negative code falls back to NOT_DURING_CLOSING_POSITION.
            return mapped != null ? mapped : ClosingPosition.NOT_DURING_CLOSING_POSITION;
        }
    }

    private static final java.util.Map<Integer, ClosingPosition> map;

    static {
        // Keyed by getValue, with an initial capacity of mapCapacity of the constant count, raised
        // to at least 16.
        java.util.Map<Integer, ClosingPosition> byValue = new java.util.LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(
                ClosingPosition.values().length), 16));

        for (ClosingPosition it : ClosingPosition.values()) {
            byValue.put(it.getValue(), it);
        }
        map = byValue;
    }
}

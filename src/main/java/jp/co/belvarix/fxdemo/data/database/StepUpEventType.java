/*
 * Maps stored integers to step-up event types. A lookup table is built once when the enum loads,
 * and any lookup that finds no match falls back to the single defined constant.
 */
package jp.co.belvarix.fxdemo.data.database;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;

public enum StepUpEventType {
    PREMIUM_STAGE_UNLOCK_EVENT(1);

    public static final Companion Companion = new Companion(null);

    /**
     * Keyed by each constant's value; filled once in the static block and only read afterwards.
     */
    private static final Map<Integer, StepUpEventType> map;

    static {
        StepUpEventType[] types = values();
        // Capacity comes from the Kotlin map-capacity helper for the constant count, raised to at
        // least 16.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(types.length), 16);
        Map<Integer, StepUpEventType> byValue = new LinkedHashMap<>(capacity);
        for (StepUpEventType type : types) {
            byValue.put(type.value, type);
        }
        map = byValue;
    }

    private final int value;

    StepUpEventType(int value) {
        this.value = value;
    }

    public static final StepUpEventType fromInt(int value) {
        final StepUpEventType type = Companion.fromInt(value);
        return type;
    }

    public final int getValue() {
        return value;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final StepUpEventType fromInt(int value) {
            final StepUpEventType type = StepUpEventType.map.get(value);
            // Unknown values never fail: fromInt(1) returns PREMIUM_STAGE_UNLOCK_EVENT by lookup,
            // and fromInt(7) returns the same constant through this fallback.
            final StepUpEventType result = type != null ? type : StepUpEventType.PREMIUM_STAGE_UNLOCK_EVENT;
            return result;
        }
    }
}

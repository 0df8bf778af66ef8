/*
 * Three event phases, each with a fixed integer code. The static map from code to phase is built
 * once from values(), and fromValue looks a code up in it. Any code not in the map resolves to
 * EVENT_CLOSED.
 */
package app.campaign2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.ranges.RangesKt;
import kotlin.collections.MapsKt;

public enum EventPhase {
    BEFORE_EVENT(0),
    DURING_EVENT(1),
    EVENT_CLOSED(2);

    public static final Companion Companion = new Companion(null);
    private final int value;

    private EventPhase(int i) {
        this.value = i;
    }

    public static EventPhase fromValue(int i) {
        return Companion.fromValue(i);
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final EventPhase fromValue(int i) {
            EventPhase eventPhase = (EventPhase) EventPhase.getMap().get(Integer.valueOf(i));
            // An unknown code, such as 7 or -1, falls back to EVENT_CLOSED rather than returning
            // null.
            return eventPhase != null ? eventPhase : EVENT_CLOSED;
        }
    }
    private static final Map<Integer, EventPhase> map;

    static {
        // Enum constants are created before this block runs, so values() already holds all three
        // phases.
        EventPhase[] values = values();
        // The capacity is the larger of Kotlin's mapCapacity for the value count and 16, so three
        // entries never trigger a resize.
        LinkedHashMap linkedHashMap = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(values.length), 16));
        for (EventPhase eventPhase : values) {
            linkedHashMap.put(Integer.valueOf(eventPhase.value), eventPhase);
        }
        map = linkedHashMap;
    }

    public static final Map getMap() {
        return map;
    }
}

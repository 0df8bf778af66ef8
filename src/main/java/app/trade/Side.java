/*
 * Names the two sides of an order with directions -1 and 1 and converts codes back to a Side. A
 * static map, built once from values(), backs the lookups. Any code that matches no side resolves
 * to BID rather than null.
 */
package app.trade;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public enum Side {
    BID(-1),
    ASK(1);

    public static final SideLookup Companion = new SideLookup(null);
    private static final Map<Integer, Side> map;

    private final int direction;

    static {
        Side[] values = values();
        // mapCapacity sizes the map for the two entries, and coerceAtLeast raises that to at least
        // 16.
        LinkedHashMap linkedHashMap = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(values.length), 16));
        for (Side side : values) {
            linkedHashMap.put(Integer.valueOf(side.direction), side);
        }
        map = linkedHashMap;
    }

    Side(int direction) {
        this.direction = direction;
    }

    public static final Map getMap() {
        return map;
    }

    public static final Side fromDirection(int direction) {
        return Companion.findByDirection(direction);
    }

    public static final Side fromType(String type) {
        return Companion.findByType(type);
    }

    public final int getDirection() {
        return this.direction;
    }

    public final Side opposite() {
        return this == BID ? ASK : BID;
    }

    public static final class SideLookup {
        private SideLookup() {
        }

        public final Side findByDirection(int direction) {
            Side side = (Side) Side.getMap().get(Integer.valueOf(direction));
            return side == null ? Side.BID : side;
        }
        public SideLookup(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * A non-numeric string falls back to BID's direction of -1. For example, "1" gives ASK,
         * while "x" or "5" gives BID.
         */
        public final Side findByType(String type) {
            Intrinsics.checkNotNullParameter(type, "type");
            Integer intOrNull = StringsKt.toIntOrNull(type);
            return findByDirection(intOrNull != null ? intOrNull.intValue() : BID.getDirection());
        }
    }
}

/*
 * Three line kinds, each tied to a lowercase string value. A static map from value to constant is
 * built when the class loads, and the nested lookup class finds a constant by that string.
 */
package tab;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.ranges.RangesKt;

import kotlin.collections.MapsKt;

public enum TradeLineType {
    LINE("line"),
    LINE_UP("lineup"),
    LINE_TRADE("linetrade");

    public static final TradeLineTypeLookup Companion = new TradeLineTypeLookup(null);
    private static final Map<String, TradeLineType> map;
    private final String value;

    static {
        TradeLineType[] values = values();
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(values.length), 16);
        LinkedHashMap byValue = new LinkedHashMap(capacity);

        // The values are distinct, so the map ends up with one entry per constant, in declaration
        // order.
        for (TradeLineType type : values) {
            byValue.put(type.getValue(), type);
        }
        map = byValue;
    }

    TradeLineType(String value) {
        this.value = value;
    }

    public static final Map getMap() {
        return map;
    }

    public final String getValue() {
        return value;
    }

    public static final class TradeLineTypeLookup {
        private TradeLineTypeLookup() {
        }

        public TradeLineTypeLookup(DefaultConstructorMarker marker) {
            this();
        }

        public final TradeLineType fromValue(String inflow) {
            Intrinsics.checkNotNullParameter(inflow, "inflow");
            // Matching is exact and case-sensitive, since String keys compare with equals. An
            // unknown string such as "LINE" returns null rather than a default, unlike the index
            // lookup in MainTab.
            return (TradeLineType) TradeLineType.getMap().get(inflow);
        }
    }
}

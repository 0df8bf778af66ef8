/*
 * Maps the integer codes 1 to 6 to chart types, and each constant stores its own code. A static
 * LinkedHashMap backs the lookups; it is filled once from values() when the enum is initialized.
 * fromInt and fromString on the enum forward to the Companion, which returns TYPE_1_MOVING_AVERAGE
 * for any code it does not know.
 */
package jp.co.belvarix.fxdemo.screen.step_up.play.type;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.ranges.RangesKt;

import kotlin.text.StringsKt;

import kotlin.collections.MapsKt;

/**
 * チャートの種類
 *
 */
public enum StepUpChartType {

    TYPE_1_MOVING_AVERAGE(1),
    TYPE_2_BOLLINGER(2),
    TYPE_3_BOLLINGER_N_RSI(3),
    TYPE_4_MACD(4),
    TYPE_5_RSI(5),
    TYPE_6_ICHIMOKU_CLOUD(6);

    public static final Companion Companion = new Companion();
    private static final Map<Integer, StepUpChartType> map;
    private final int value;

    public final int getValue() {
        return this.value;
    }

    public static final StepUpChartType fromInt(int value) {
        return Companion.fromInt(value);
    }

    public static final StepUpChartType fromString(String value) {
        return Companion.fromString(value);
    }

    private StepUpChartType(int value) {
        this.value = value;
    }

    static {
        StepUpChartType[] types = values();

        // mapCapacity sizes the table so it can hold all six entries without rehashing, and
        // coerceAtLeast raises that size to at least 16.
        int capacity = MapsKt.mapCapacity(types.length);
        int initialCapacity = RangesKt.coerceAtLeast(capacity, 16);
        LinkedHashMap typesByValue = new LinkedHashMap(initialCapacity);

        for (StepUpChartType it : types) {
            typesByValue.put(it.value, it);
        }

        map = typesByValue;
    }

    public static final class Companion {
        private Companion() {
        }

        public final StepUpChartType fromInt(int value) {
            StepUpChartType type = map.get(value);
            // An unknown code such as 0 or 7 returns TYPE_1_MOVING_AVERAGE instead of null, so
            // callers never get null back.
            return (type == null) ? StepUpChartType.TYPE_1_MOVING_AVERAGE : type;
        }

        public final StepUpChartType fromString(String value) {
            Integer toInt = StringsKt.toIntOrNull(value);
            // Text that is not a number, such as "abc", becomes 1 and so resolves to
            // TYPE_1_MOVING_AVERAGE, just like an unknown code. The text "4" resolves to
            // TYPE_4_MACD.
            return fromInt(toInt == null ? 1 : toInt);
        }
    }

}

/*
 * Maps the strings "normal" and "hard" to difficulty levels through a static LinkedHashMap, built
 * once from values(). fromString forwards to the Companion, which returns NORMAL for any string it
 * cannot match.
 */
package jp.co.belvarix.fxdemo.screen.step_up.play.type;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.ranges.RangesKt;

import kotlin.collections.MapsKt;

/**
 * ゲームの難易度
 *
 */
public enum StepUpDifficultLevel {

    NORMAL("normal"),
    HARD("hard");

    public static final Companion Companion = new Companion();
    private static final Map<String, StepUpDifficultLevel> map;
    /**
     * This string is the lookup key. If two constants shared the same string, only the later one
     * would remain in the map.
     */
    private final String value;

    public final String getValue() {
        return this.value;
    }

    public static final StepUpDifficultLevel fromString(String value) {
        return Companion.fromString(value);
    }

    private StepUpDifficultLevel(String value) {
        this.value = value;
    }

    static {
        StepUpDifficultLevel[] levels = values();

        int capacity = MapsKt.mapCapacity(levels.length);
        int initialCapacity = RangesKt.coerceAtLeast(capacity, 16);
        LinkedHashMap levelsByValue = new LinkedHashMap(initialCapacity);

        for (StepUpDifficultLevel it : levels) {
            levelsByValue.put(it.value, it);
        }

        map = levelsByValue;
    }

    public static final class Companion {
        private Companion() {
        }

        public final StepUpDifficultLevel fromString(String value) {
            // Matching is exact and case-sensitive, so "Hard" finds no entry and returns NORMAL. A
            // null key also finds nothing in a LinkedHashMap and returns NORMAL.
            StepUpDifficultLevel level = map.get(value);
            return (level == null) ? StepUpDifficultLevel.NORMAL : level;
        }
    }


}

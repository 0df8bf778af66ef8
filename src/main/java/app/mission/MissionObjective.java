/*
 * Maps string keys for mission objectives onto five enum constants and back. Each constant stores
 * its key. A static map, filled in declaration order when the class loads, indexes the constants
 * by key so that from or Companion.fromObjective resolves a string in one lookup.
 */
package app.mission;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public enum MissionObjective {
    TRADE_WIN("demotrade:win"),
    STEP_UP_NORMAL_WIN("stepup_normal_stage:win"),
    STEP_UP_HARD_WIN("stepup_hard_stage:win"),
    FINISH_STUDY("nyumon100"),
    FINISH_ADD_USER_PROFILES("mypage100");
    
    public static final Companion Companion;
    private static final Map<String, MissionObjective> map;
    private final String objective;

    // Lookup table from objective key to constant.
    static {
        int length;
        int length2;
        Companion = new Companion((DefaultConstructorMarker) null);
        MissionObjective[] values = values();
        length = values.length;
        length2 = kotlin.collections.MapsKt.mapCapacity(length);
        // Capacity comes from mapCapacity, floored at 16, so the five entries get a table of 16. A
        // repeated key would keep only the later constant, but the five keys here all differ.
        LinkedHashMap linkedHashMap = new LinkedHashMap(kotlin.ranges.RangesKt.coerceAtLeast(length2, 16));
        for (MissionObjective missionObjective : values) {
            linkedHashMap.put(missionObjective.objective, missionObjective);
        }
        map = linkedHashMap;
    }

    private MissionObjective(String str) {
        this.objective = str;
    }

    /**
     * Returns the shared mutable map itself, not a copy, so changes made through it affect every
     * later lookup.
     */
    public static final Map getMap() {
        return map;
    }

    public final String getObjective() {
        return this.objective;
    }

    public static final MissionObjective from(String str) {
        return Companion.fromObjective(str);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Throws on a null argument. An unknown key returns null rather than throwing, so callers
         * must handle the missing case.
         */
        public final MissionObjective fromObjective(String str) {
            Intrinsics.checkNotNullParameter(str, "objective");
            return (MissionObjective) getMap().get(str);
        }
    }
}

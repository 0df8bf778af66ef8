/*
 * Ties each of four enum constants to a route string and resolves a string back to its constant.
 * The static map is built once at class load from values() in declaration order. from delegates to
 * Companion.fromTargetRoute, which looks the route up there.
 */
package app.mission;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public enum MissionRouteType {
    TRADE("fx4://tab/0"),
    STEP_UP("fx4://stepup"),
    STUDY("fx4://tab/1"),
    SETTING("fx4://my_profile/settings");
    
    public static final Companion Companion;
    private static final Map<String, MissionRouteType> map;
    private final String targetRoute;

    // Lookup table from target route to constant.
    static {
        int length;
        int length2;
        Companion = new Companion((DefaultConstructorMarker) null);
        MissionRouteType[] values = values();
        length = values.length;
        length2 = kotlin.collections.MapsKt.mapCapacity(length);
        // With four entries, mapCapacity's result is floored to 16, and every route string here is
        // distinct, so none overwrites another.
        LinkedHashMap linkedHashMap = new LinkedHashMap(kotlin.ranges.RangesKt.coerceAtLeast(length2, 16));
        for (MissionRouteType missionRouteType : values) {
            linkedHashMap.put(missionRouteType.targetRoute, missionRouteType);
        }
        map = linkedHashMap;
    }

    private MissionRouteType(String str) {
        this.targetRoute = str;
    }

    /**
     * Hands out the live LinkedHashMap, and any mutation through it changes the results of from.
     */
    public static final Map getMap() {
        return map;
    }

    public final String getTargetRoute() {
        return this.targetRoute;
    }

    public static final MissionRouteType from(String str) {
        return Companion.fromTargetRoute(str);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * A null argument throws. A route not among the four exact strings yields null, with no
         * prefix or case-insensitive matching.
         */
        public final MissionRouteType fromTargetRoute(String str) {
            Intrinsics.checkNotNullParameter(str, "targetRoute");
            return (MissionRouteType) getMap().get(str);
        }
    }
}

/*
 * Lists the main tabs with their string names and resolves a name back to its tab through a map
 * built once in the static initializer. Names not found in the map fall back to COLUMN.
 */
package app.tabs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.ranges.RangesKt;

import kotlin.collections.MapsKt;

public enum MainTab {
    COLUMN("column"),
    NEWS("news"),
    ECON_EVENT("econ_event"),
    TRADE_SIM("trade_sim"),
    VIDEO("video");

    private final String tabName;

    MainTab(String tabName) {
        this.tabName = tabName;
    }

    public final String getTabName() {
        return tabName;
    }

    private static final Map<String, MainTab> tabsByName;
    public static final Lookup Companion;


    public static final Map getTabsByName() {
        return tabsByName;
    }

    static {
        Companion = new Lookup((DefaultConstructorMarker) null);
        MainTab[] tabs = values();
        // Sizes the map from the number of constants, with a floor of 16, so all five entries fit
        // without rehashing.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(tabs.length), 16);
        Map<String, MainTab> byName = new LinkedHashMap<>(capacity);

        for (MainTab tab : tabs) {
            byName.put(tab.tabName, tab);
        }

        tabsByName = byName;
    }

    public static final class Lookup {
        public final MainTab findByTabName(String tabName) {
            Intrinsics.checkNotNullParameter(tabName, "tabName");
            MainTab tab = (MainTab)MainTab.getTabsByName().get(tabName);
            // Example: "video" returns VIDEO, while "videos" is not in the map and returns COLUMN.
            return tab == null ? MainTab.COLUMN : tab;
        }

        public Lookup(DefaultConstructorMarker marker) {
            // The marker parameter is ignored; this constructor only delegates to the private one.
            this();
        }

        private Lookup() {
        }
    }
}

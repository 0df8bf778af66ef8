/*
 * Five bottom-navigation tabs, each tagged with an index from 0 to 4. A static map from index to
 * tab is built once when the class loads. The nested lookup class resolves either an index or a
 * bottom navigation view id to a tab, falling back to TRADE when nothing matches.
 */
package tab;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.belvarix.fxdemo.R;

import kotlin.ranges.RangesKt;

import kotlin.collections.MapsKt;

public enum MainTab {
    TRADE(0),
    STUDY(1),
    RANKING(2),
    NEWS(3),
    MY_PAGE(4);

    public static final MainTabLookup Companion = new MainTabLookup(null);
    private static final Map<Integer, MainTab> map;
    private final int tabIndex;

    static {
        MainTab[] values = values();
        // Sized from the number of constants, but never below 16.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(values.length), 16);
        LinkedHashMap byIndex = new LinkedHashMap(capacity);

        // Iterates in declaration order; since each index is distinct, no entry overwrites
        // another.
        for (MainTab tab : values) {
            byIndex.put(tab.getTabIndex(), tab);
        }
        map = byIndex;
    }

    MainTab(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public static final Map getMap() {
        return map;
    }

    public static final MainTab fromIndex(int tabIndex) {
        return Companion.fromTabIndex(tabIndex);
    }

    public final int getTabIndex() {
        return tabIndex;
    }

    public static final class MainTabLookup {
        private MainTabLookup() {
        }

        public MainTabLookup(DefaultConstructorMarker marker) {
            this();
        }

        public final MainTab fromTabIndex(int tabIndex) {
            MainTab result = (MainTab) MainTab.getMap().get(tabIndex);
            // An unknown index such as 7 or -1 gets null from the map, which is replaced by TRADE.
            return result != null ? result : MainTab.TRADE;
        }

        public final MainTab fromBottomNavId(int id) {
            MainTab tab;
            // Four ids map to NEWS, MY_PAGE, RANKING and STUDY; any other id yields TRADE.
            switch (id) {
                case R.id.bottom_nav_news:
                    tab = MainTab.NEWS;
                    break;
                case R.id.bottom_nav_profile:
                    tab = MainTab.MY_PAGE;
                    break;
                case R.id.bottom_nav_ranking:
                    tab = MainTab.RANKING;
                    break;
                case R.id.bottom_nav_study:
                    tab = MainTab.STUDY;
                    break;
                default:
                    tab = MainTab.TRADE;
            }

            return tab;
        }
    }
}

/*
 * Helpers for an economic-events list. They compute countdowns to event times in epoch seconds and
 * look up country names and flag drawables from a numeric country id. The id, counted from 1,
 * indexes two parallel 13-entry lists: the flags here and the names in getCountryName. Both lists
 * must keep the same order. The static methods forward to a single Companion, whose getFlagResIds
 * reads the static list back. -9999 marks a time that is not in the future.
 */
package app.util;

import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.FinanceRateEconEvtDao;

public abstract class EconEvents {

    public static final Companion helper = new Companion();

    /**
     * Position i holds the flag for country id i+1.
     */
    private static final List flagResIds = kotlin.collections.CollectionsKt.listOf(new Integer[]{
            R.drawable.flag_indicators_jp, R.drawable.flag_indicators_sa, R.drawable.flag_indicators_tu,
            R.drawable.flag_indicators_us, R.drawable.flag_indicators_eu, R.drawable.flag_indicators_uk,
            R.drawable.flag_indicators_au, R.drawable.flag_indicators_nz, R.drawable.flag_indicators_sw,
            R.drawable.flag_indicators_ca, R.drawable.flag_indicators_hk, R.drawable.flag_indicators_ch,
            R.drawable.flag_indicators_me});

    public static final List getFlagResIds() {
        return flagResIds;
    }

    public static final long nearestEventSeconds(Map events) {
        return helper.nearestEventSeconds(events);
    }

    public static final String getCountryName(String countryId) {
        return helper.getCountryName(countryId);
    }

    public static final Long secondsUntil(String utc) {
        return helper.secondsUntil(utc);
    }

    public static final Integer getCountryFlagResId(String countryId) {
        return helper.getCountryFlagResId(countryId);
    }

    public static final List getFlagResIdList() {
        return helper.getFlagResIds();
    }

    public static final int getVisibleEventCount() {
        return helper.getVisibleEventCount();
    }

    public static final class Companion {

        private Companion() {}

        // Smallest positive time in seconds until an event, or -9999 when none lies ahead.
        public final long nearestEventSeconds(Map events) {
            // One clock reading is used for the whole loop, so every event is measured against the
            // same moment.
            long now = TimeProvider.getInstance().getCurrentTime() / 1000L;
            long nearest = -9999L;
            // Keys are ignored. Each value must be a FinanceRateEconEvtDao whose uts_ja parses as
            // a long; otherwise the cast or the parse throws.
            for (Map.Entry entry : (Set<Map.Entry>) events.entrySet()) {
                long diff = Long.parseLong(((FinanceRateEconEvtDao) entry.getValue()).getUtsJa()) - now;
                if (diff > 0L) {
                    // Trace with now=1000 and events at 900, 1300 and 1100: 900 is skipped, 1300
                    // sets 300, and 1100 gives min(100, 300)=100. An empty map returns -9999.
                    if (nearest > 0L) {
                        diff = Math.min(diff, nearest);
                    }
                    nearest = diff;
                }
            }
            return nearest;
        }

        public final String getCountryName(String countryId) {
            List names = kotlin.collections.CollectionsKt.listOf(new String[]{"\u65e5\u672c", "\u5357\u30a2\u30d5\u30ea\u30ab", "\u30c8\u30eb\u30b3",
                    "\u30a2\u30e1\u30ea\u30ab", "\u30e6\u30fc\u30ed", "\u30a4\u30ae\u30ea\u30b9",
                    "\u30aa\u30fc\u30b9\u30c8\u30e9\u30ea\u30a2", "\u30cb\u30e5\u30fc\u30b8\u30fc\u30e9\u30f3\u30c9",
                    "\u30b9\u30a4\u30b9", "\u30ab\u30ca\u30c0", "\u9999\u6e2f", "\u4e2d\u56fd",
                    "\u30e1\u30ad\u30b7\u30b3"});
            // Non-numeric ids throw NumberFormatException. Id "1" gives the first name, while "0"
            // or "14" fall outside the list and return an empty string.
            int index = Integer.parseInt(countryId) - 1;
            if (index >= 0 && index < names.size()) {
                return (String) names.get(index);
            }
            return "";
        }

        public final Long secondsUntil(String utc) {
            // uts_ja is in epoch seconds, and so is the difference the countdowns show
            long now = TimeProvider.getInstance().getCurrentTime() / 1000L;
            long diff = Long.parseLong(utc) - now;
            // Past or current times collapse to the same -9999 sentinel used by
            // nearestEventSeconds.
            return diff <= 0L ? -9999L : diff;
        }

        public final Integer getCountryFlagResId(String countryId) {
            // Same indexing as getCountryName, but an out-of-range id returns null instead of an
            // empty string.
            int index = Integer.parseInt(countryId) - 1;
            if (index >= 0 && index < getFlagResIds().size()) {
                return (Integer) getFlagResIds().get(index);
            }
            return null;
        }

        public final List getFlagResIds() {
            return EconEvents.getFlagResIds();
        }

        public final int getVisibleEventCount() {
            // A fixed 3, not derived from any event data.
            return 3;
        }
    }
}

/*
 * Five ranking kinds, each holding a lowercase string value; the nested lookup class maps a
 * numeric position to a constant.
 */
package profile2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum RankingType {
    MONTH("month"),
    WEEK("week"),
    DAY("day"),
    WIN("win"),
    TROPHY("trophy");

    public static final RankingTypeLookup Companion = new RankingTypeLookup(null);
    private final String value;

    RankingType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }


    public static final class RankingTypeLookup {
        private RankingTypeLookup() {
        }

        public RankingTypeLookup(DefaultConstructorMarker marker) {
            this();
        }

        public final RankingType fromIndex(int index) {
            RankingType r;
            // Indexes 0 to 3 map to MONTH, WEEK, DAY and WIN; every other value, including 4 and
            // any negative, falls back to TROPHY, so this never returns null.
            switch (index) {
                case 0:
                    r = MONTH;
                    break;
                case 1:
                    r = WEEK;
                    break;
                case 2:
                    r = DAY;
                    break;
                case 3:
                    r = WIN;
                    break;
                default:
                    r = TROPHY;
            }

            return r;
        }
    }
}

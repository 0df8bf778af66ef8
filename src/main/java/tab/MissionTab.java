/*
 * A family of mission-tab states with two variants. The daily variant holds a background image URL
 * and a campaign name, and the all-completed variant adds a win icon. The private no-argument
 * constructor keeps construction in this file, and the public constructor that takes a marker lets
 * each nested subclass call up to it. Both variants reject null strings in their constructors and
 * compare, hash and print by value.
 */
package tab;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class MissionTab {
    private MissionTab() {
    }

    /**
     * Delegates to the private constructor; the marker is ignored, and both subclasses pass null
     * for it.
     */
    public MissionTab(DefaultConstructorMarker marker) {
        this();
    }

    public static final class DailyC2A extends MissionTab {
        private final String bgImageUrl;
        private final String campaignName;

        public DailyC2A(final String bgImageUrl, final String campaignName) {
            // The superclass constructor must run first, as Java requires, so the null checks
            // below run after it.
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(bgImageUrl, "bgImageUrl");
            Intrinsics.checkNotNullParameter(campaignName, "campaignName");
            this.bgImageUrl = bgImageUrl;
            this.campaignName = campaignName;
        }

        public final String getBgImageUrl() {
            return this.bgImageUrl;
        }

        public final String getCampaignName() {
            return this.campaignName;
        }

        @Override
        public boolean equals(final Object obj) {
            if (this != obj) {
                if (!(obj instanceof DailyC2A)) {
                    return false;
                } else {
                    final DailyC2A other = (DailyC2A) obj;
                    // Compares the two strings by value. An AllMissionCompleted never equals a
                    // DailyC2A, even with the same URL and name, because the instanceof test
                    // fails.
                    if (!Intrinsics.areEqual(this.bgImageUrl, other.bgImageUrl)) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.campaignName, other.campaignName)) {
                        return false;
                    }
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the two string hashes with multiplier 31, in the same order that equals
            // compares them.
            int result = this.bgImageUrl.hashCode();
            result = result * 31 + this.campaignName.hashCode();
            return result;
        }

        @Override
        public String toString() {
            // The printed label differs from the class name.
            return "ProfileTabMissionDailyC2A(bgImageUrl=" + this.bgImageUrl + ", campaignName=" + this.campaignName + ")";
        }
    }

    public static final class AllMissionCompleted extends MissionTab {
        private final String bgImageUrl;
        private final String campaignName;
        private final String winIcon;

        public AllMissionCompleted(final String bgImageUrl, final String campaignName, final String winIcon) {
            super(null);
            Intrinsics.checkNotNullParameter(bgImageUrl, "bgImageUrl");
            Intrinsics.checkNotNullParameter(campaignName, "campaignName");
            Intrinsics.checkNotNullParameter(winIcon, "winIcon");
            this.bgImageUrl = bgImageUrl;
            this.campaignName = campaignName;
            this.winIcon = winIcon;
        }

        public final String getBgImageUrl() {
            return this.bgImageUrl;
        }

        public final String getCampaignName() {
            return this.campaignName;
        }

        public final String getWinIcon() {
            return this.winIcon;
        }

        @Override
        public boolean equals(final Object obj) {
            if (this != obj) {
                if (!(obj instanceof AllMissionCompleted)) {
                    return false;
                } else {
                    final AllMissionCompleted other = (AllMissionCompleted) obj;
                    if (!Intrinsics.areEqual(this.bgImageUrl, other.bgImageUrl)) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.campaignName, other.campaignName)) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.winIcon, other.winIcon)) {
                        return false;
                    }
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the same 31-multiplier fold as DailyC2A, extended with winIcon as a third term.
            int result = this.bgImageUrl.hashCode();
            result = result * 31 + this.campaignName.hashCode();
            result = result * 31 + this.winIcon.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "ProfileTabMissionAllMissionCompleted(bgImageUrl=" + this.bgImageUrl + ", campaignName=" + this.campaignName + ", winIcon=" + this.winIcon + ")";
        }
    }
}

/*
 * Closed set of states for a campaign's eligibility: a shared Loading singleton, or Eligible or
 * Ineligible, each carrying whether to show an icon on the trade page, the campaign and a progress
 * count. The base constructor is private, so only the nested classes can extend it. Each data
 * state defines value equality and a hash over all three fields.
 */
package app.campaign2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import jp.co.belvarix.fxdemo.data.database.Campaign;

public abstract class EligibilityState {

    /**
     * The marker argument is ignored and only delegates to the private constructor; subclasses
     * pass null.
     */
    public EligibilityState(DefaultConstructorMarker marker) {
        this();
    }

    private EligibilityState() {
    }

    /**
     * Value state for an eligible campaign; an Ineligible holding the same three values is not
     * equal to it, because equals checks the exact subclass.
     */
    public static final class Eligible extends EligibilityState {
        private final boolean showIconOnTradePage;
        private final Campaign campaign;
        private final int progressCount;

        public Eligible(boolean shouldShowIconOnTradePage, Campaign campaign, int progressCount) {
            super(null);
            // A null campaign throws here, so getCampaign and hashCode can rely on a non-null
            // value.
            Intrinsics.checkNotNullParameter(campaign, "campaign");
            this.showIconOnTradePage = shouldShowIconOnTradePage;
            this.campaign = campaign;
            this.progressCount = progressCount;
        }

        public final boolean getShowIconOnTradePage() {
            return this.showIconOnTradePage;
        }

        public final Campaign getCampaign() {
            return this.campaign;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Eligible)) return false;
            Eligible eligible = (Eligible) obj;
            // Fields are compared from cheapest to dearest, and the first mismatch returns false.
            if (this.showIconOnTradePage != eligible.showIconOnTradePage) return false;
            if (!Intrinsics.areEqual(this.campaign, eligible.campaign)) return false;
            if (this.progressCount != eligible.progressCount) return false;
            return true;
        }

        public int hashCode() {
            // The flag counts as 1 or 0, and both branches of the nested conditional give 1 when
            // it is true. For example, a flag of true, a campaign hash of 5 and a progress count
            // of 2 give (5 + 31) * 31 + 2 = 1118.
            return ((this.campaign.hashCode() + ((this.showIconOnTradePage ? 1 : this.showIconOnTradePage ? 1 : 0) * 31)) * 31) + this.progressCount;
        }

        public String toString() {
            return "Eligible(showIconOnTradePage=" + this.showIconOnTradePage + ", campaign=" + this.campaign + ", progressCount=" + this.progressCount + ")";
        }
    }
    public static final class Loading extends EligibilityState {
        /**
         * Single shared instance with no equals override, so Loading states compare by identity.
         */
        public static final Loading INSTANCE = new Loading();
        private Loading() {
            super(null);
        }
    }
    /**
     * Same fields and rules as Eligible, kept as a separate type so that callers can branch on the
     * subclass.
     */
    public static final class Ineligible extends EligibilityState {
        private final boolean showIconOnTradePage;
        private final Campaign campaign;
        private final int progressCount;

        public Ineligible(boolean shouldShowIconOnTradePage, Campaign campaign, int progressCount) {
            super(null);
            Intrinsics.checkNotNullParameter(campaign, "campaign");
            this.showIconOnTradePage = shouldShowIconOnTradePage;
            this.campaign = campaign;
            this.progressCount = progressCount;
        }

        public final boolean getShowIconOnTradePage() {
            return this.showIconOnTradePage;
        }

        public final Campaign getCampaign() {
            return this.campaign;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Ineligible)) return false;
            Ineligible ineligible = (Ineligible) obj;
            if (this.showIconOnTradePage != ineligible.showIconOnTradePage) return false;
            if (!Intrinsics.areEqual(this.campaign, ineligible.campaign)) return false;
            if (this.progressCount != ineligible.progressCount) return false;
            return true;
        }

        public int hashCode() {
            // Same formula as Eligible.hashCode, so an Eligible and an Ineligible with equal
            // fields have equal hashes but are not equal.
            return ((this.campaign.hashCode() + ((this.showIconOnTradePage ? 1 : this.showIconOnTradePage ? 1 : 0) * 31)) * 31) + this.progressCount;
        }

        public String toString() {
            return "Ineligible(showIconOnTradePage=" + this.showIconOnTradePage + ", campaign=" + this.campaign + ", progressCount=" + this.progressCount + ")";
        }

    }
}

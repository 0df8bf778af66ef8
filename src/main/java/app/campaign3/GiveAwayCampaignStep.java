/*
 * Two campaign step variants, each an immutable value of url, memberId and an optional source. The
 * private no-argument constructor is reached through the public constructor taking a
 * DefaultConstructorMarker, which both nested variants call with null. Equality, hashing and
 * string form compare and print all three fields.
 */
package app.campaign3;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unused")
public abstract class GiveAwayCampaignStep {
    /**
     * The marker is ignored; it only selects this constructor, which delegates to the private one.
     */
    public GiveAwayCampaignStep(DefaultConstructorMarker marker) {
        this();
    }

    private GiveAwayCampaignStep() {
    }

    public final static class GiveAwayCampaignEligibleApply extends GiveAwayCampaignStep {
        private final String url;
        private final String memberId;
        private final String source;

        /**
         * url and memberId must be non-null, and Intrinsics.checkNotNullParameter throws when
         * either is null; source may be null.
         */
        public GiveAwayCampaignEligibleApply(String url, String memberId, String source) {
            super(null);
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(memberId, "memberId");
            this.url = url;
            this.memberId = memberId;
            this.source = source;
        }

        public final String getMemberId() {
            return memberId;
        }

        public final String getSource() {
            return source;
        }

        public final String getUrl() {
            return url;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof GiveAwayCampaignEligibleApply)) {
                return false;
            }
            GiveAwayCampaignEligibleApply other = (GiveAwayCampaignEligibleApply) o;
            if (!Intrinsics.areEqual(url, other.url)) {
                return false;
            }
            if (!Intrinsics.areEqual(memberId, other.memberId)) {
                return false;
            }
            if (!Intrinsics.areEqual(source, other.source)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds url, memberId and source with multiplier 31, counting a null source as 0; hash
            // codes 1, 2 and null give (1*31+2)*31+0 = 1023.
            int result = (url.hashCode() * 31 + memberId.hashCode()) * 31;
            String source = this.source;
            return result + (source == null ? 0 : source.hashCode());
        }

        @Override
        public String toString() {
            // A missing source prints as "null".
            return "GiveAwayCampaignEligibleApply(url=" + url + ", memberId=" + memberId + ", source=" + source + ")";
        }
    }

    public final static class GiveAwayCampaignHowToApply extends GiveAwayCampaignStep {
        private final String url;
        private final String memberId;
        private final String source;

        /**
         * Same fields and null rules as the eligible variant; this one has no memberId getter,
         * though memberId still takes part in equals, hashCode and toString.
         */
        public GiveAwayCampaignHowToApply(String url, String memberId, String source) {
            super(null);
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(memberId, "memberId");
            this.url = url;
            this.memberId = memberId;
            this.source = source;
        }

        public final String getSource() {
            return source;
        }

        public final String getUrl() {
            return url;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof GiveAwayCampaignHowToApply)) {
                return false;
            }
            GiveAwayCampaignHowToApply other = (GiveAwayCampaignHowToApply) o;
            if (!Intrinsics.areEqual(url, other.url)) {
                return false;
            }
            if (!Intrinsics.areEqual(memberId, other.memberId)) {
                return false;
            }
            if (!Intrinsics.areEqual(source, other.source)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Same formula as the eligible variant, so two steps of different variants with equal
            // fields hash alike, yet are never equal because equals checks the exact class.
            int result = (url.hashCode() * 31 + memberId.hashCode()) * 31;
            String source = this.source;
            return result + (source == null ? 0 : source.hashCode());
        }

        @Override
        public String toString() {
            return "GiveAwayCampaignHowToApply(url=" + url + ", memberId=" + memberId + ", source=" + source + ")";
        }
    }
}

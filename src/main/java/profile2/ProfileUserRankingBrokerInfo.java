/*
 * Immutable broker details attached to a ranking entry: a name, a link string and a flag for
 * showing a link button. Name and link are required to be non-null, and equality and hashing use
 * all three fields.
 */
package profile2;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileUserRankingBrokerInfo {
    private final String brokerName;
    private final String brokerCvLink;
    private final boolean showBrokerLinkButton;

    public ProfileUserRankingBrokerInfo(final String brokerName, final String brokerCvLink, final boolean showBrokerLinkButton) {
        // Only the two strings are checked; the boolean is a primitive and cannot be null.
        Intrinsics.checkNotNullParameter(brokerName, "brokerName");
        Intrinsics.checkNotNullParameter(brokerCvLink, "brokerCvLink");
        this.brokerName = brokerName;
        this.brokerCvLink = brokerCvLink;
        this.showBrokerLinkButton = showBrokerLinkButton;
    }

    public final String getBrokerCvLink() {
        return this.brokerCvLink;
    }

    public final String getBrokerName() {
        return this.brokerName;
    }

    public final boolean isShowBrokerLinkButton() {
        return this.showBrokerLinkButton;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this != obj) {
            if (!(obj instanceof ProfileUserRankingBrokerInfo)) {
                return false;
            } else {
                final ProfileUserRankingBrokerInfo other = (ProfileUserRankingBrokerInfo) obj;
                if (!Intrinsics.areEqual(this.brokerName, other.brokerName)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.brokerCvLink, other.brokerCvLink)) {
                    return false;
                } else if (this.showBrokerLinkButton != other.showBrokerLinkButton) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.brokerName.hashCode();
        result = result * 31 + this.brokerCvLink.hashCode();
        // The flag adds 1 when true and 0 when false. For example, two entries with the same name
        // and link differ in hash by exactly 1 when only the flag differs.
        result = result * 31 + (this.showBrokerLinkButton ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProfileUserRankingBrokerInfo(brokerName=" + this.brokerName + ", brokerCvLink=" + this.brokerCvLink + ", isShowBrokerLinkButton=" + this.showBrokerLinkButton + ")";
    }
}

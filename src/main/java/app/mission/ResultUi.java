/*
 * Immutable value for a campaign result screen: a background image reference, a gift-code image
 * reference, a result message and a winner flag. MissionState.Result holds one, and the
 * field-by-field equals here decides whether two results match.
 */
package app.mission;

import kotlin.jvm.internal.Intrinsics;

public final class ResultUi {
    private final String backgroundUrl;
    private final String campaignResultMessage;
    private final String giftCodeImageUrl;
    private final boolean isWinner;

    /**
     * All three strings are null-checked and throw on null, while the winner flag comes last and
     * is unchecked.
     */
    public ResultUi(String str, String str2, String str3, boolean z) {
        Intrinsics.checkNotNullParameter(str, "backgroundUrl");
        Intrinsics.checkNotNullParameter(str2, "giftCodeImageUrl");
        Intrinsics.checkNotNullParameter(str3, "campaignResultMessage");
        this.backgroundUrl = str;
        this.giftCodeImageUrl = str2;
        this.campaignResultMessage = str3;
        this.isWinner = z;
    }

    public final String getBackgroundUrl() {
        return this.backgroundUrl;
    }

    public final String getCampaignResultMessage() {
        return this.campaignResultMessage;
    }

    public final String getGiftCodeImageUrl() {
        return this.giftCodeImageUrl;
    }

    public final boolean isWinner() {
        return this.isWinner;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResultUi)) {
            return false;
        }
        ResultUi resultUi = (ResultUi) obj;
        if (!Intrinsics.areEqual(this.backgroundUrl, resultUi.backgroundUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.giftCodeImageUrl, resultUi.giftCodeImageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.campaignResultMessage, resultUi.campaignResultMessage)) {
            return false;
        }
        if (this.isWinner != resultUi.isWinner) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = ((((this.backgroundUrl.hashCode() * 31) + this.giftCodeImageUrl.hashCode()) * 31) + this.campaignResultMessage.hashCode()) * 31;
        boolean z = this.isWinner;
        if (z) {
            z = true;
        }
        return hashCode + (z ? 1 : 0);
    }

    @Override
    public String toString() {
        String str = this.backgroundUrl;
        String str2 = this.giftCodeImageUrl;
        String str3 = this.campaignResultMessage;
        boolean z = this.isWinner;
        return "ResultUi(backgroundUrl=" + str + ", giftCodeImageUrl=" + str2 + ", campaignResultMessage=" + str3 + ", isWinner=" + z + ")";
    }
}

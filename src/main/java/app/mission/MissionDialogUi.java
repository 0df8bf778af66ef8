/*
 * Immutable value for a mission campaign dialog: the campaign name, an all-completed flag and
 * three image references for the start popup, finish popup and win icon. MissionState.Mission and
 * MissionState.Result each carry one, and their equality depends on the field-by-field equals
 * here.
 */
package app.mission;

import kotlin.jvm.internal.Intrinsics;

public final class MissionDialogUi {
    private final String campaignName;
    private final String popupFinishImgUrl;
    private final String popupStartImgUrl;
    private final String winIcon;
    private final boolean isAllMissionCompleted;

    /**
     * Each of the four strings is null-checked and throws on null, while empty strings are
     * accepted. The boolean comes second, between the name and the image strings, so swapping
     * string arguments compiles without complaint.
     */
    public MissionDialogUi(String str, boolean z, String str2, String str3, String str4) {
        Intrinsics.checkNotNullParameter(str, "campaignName");
        Intrinsics.checkNotNullParameter(str2, "popupStartImgUrl");
        Intrinsics.checkNotNullParameter(str3, "popupFinishImgUrl");
        Intrinsics.checkNotNullParameter(str4, "winIcon");
        this.campaignName = str;
        this.isAllMissionCompleted = z;
        this.popupStartImgUrl = str2;
        this.popupFinishImgUrl = str3;
        this.winIcon = str4;
    }

    public final String getCampaignName() {
        return this.campaignName;
    }

    public final String getPopupFinishImgUrl() {
        return this.popupFinishImgUrl;
    }

    public final String getPopupStartImgUrl() {
        return this.popupStartImgUrl;
    }

    public final String getWinIcon() {
        return this.winIcon;
    }

    public final boolean isAllMissionCompleted() {
        return this.isAllMissionCompleted;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MissionDialogUi)) {
            return false;
        }
        MissionDialogUi missionDialogUi = (MissionDialogUi) obj;
        if (!Intrinsics.areEqual(this.campaignName, missionDialogUi.campaignName)) {
            return false;
        }
        if (this.isAllMissionCompleted != missionDialogUi.isAllMissionCompleted) {
            return false;
        }
        if (!Intrinsics.areEqual(this.popupStartImgUrl, missionDialogUi.popupStartImgUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.popupFinishImgUrl, missionDialogUi.popupFinishImgUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.winIcon, missionDialogUi.winIcon)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.campaignName.hashCode();
        int i = this.isAllMissionCompleted ? 1 : 0;
        if (i != 0) {
            i = 1;
        }
        return (((((((hashCode * 31) + i) * 31) + this.popupStartImgUrl.hashCode()) * 31) + this.popupFinishImgUrl.hashCode()) * 31) + this.winIcon.hashCode();
    }

    @Override
    public String toString() {
        String str = this.campaignName;
        boolean z = this.isAllMissionCompleted;
        String str2 = this.popupStartImgUrl;
        String str3 = this.popupFinishImgUrl;
        String str4 = this.winIcon;
        return "MissionDialogUi(campaignName=" + str + ", isAllMissionCompleted=" + z + ", popupStartImgUrl=" + str2 + ", popupFinishImgUrl=" + str3 + ", winIcon=" + str4 + ")";
    }
}

/*
 * Immutable value for one row of a mission list: an int id, a title, two image references for the
 * completed look, a progress percentage and an optional route type. Equality and hashing cover all
 * six fields and accept a null route.
 */
package app.mission;

import kotlin.jvm.internal.Intrinsics;

public final class MissionListItemUi {
    private final String completeIndicatorBadgeUrl;
    private final String completeOverlayUrl;
    private final int id;
    private final MissionRouteType missionRouteType;
    /**
     * Stored as passed, with no clamp to any range.
     */
    private final int progressPercent;
    private final String title;

    /**
     * Only the title and the two URL strings are null-checked. missionRouteType may be null, and
     * id and progressPercent are kept without validation.
     */
    public MissionListItemUi(int i, String str, String str2, String str3, int i2, MissionRouteType missionRouteType2) {
        String str4 = str;
        Intrinsics.checkNotNullParameter(str4, "title");
        Intrinsics.checkNotNullParameter(str2, "completeIndicatorBadgeUrl");
        Intrinsics.checkNotNullParameter(str3, "completeOverlayUrl");
        this.id = i;
        this.title = str4;
        this.completeIndicatorBadgeUrl = str2;
        this.completeOverlayUrl = str3;
        this.progressPercent = i2;
        this.missionRouteType = missionRouteType2;
    }

    public final String getCompleteIndicatorBadgeUrl() {
        return this.completeIndicatorBadgeUrl;
    }

    public final String getCompleteOverlayUrl() {
        return this.completeOverlayUrl;
    }

    public final int getId() {
        return this.id;
    }

    public final MissionRouteType getMissionRouteType() {
        return this.missionRouteType;
    }

    public final int getProgressPercent() {
        return this.progressPercent;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MissionListItemUi)) {
            return false;
        }
        MissionListItemUi missionListItemUi = (MissionListItemUi) obj;
        if (this.id != missionListItemUi.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, missionListItemUi.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.completeIndicatorBadgeUrl, missionListItemUi.completeIndicatorBadgeUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.completeOverlayUrl, missionListItemUi.completeOverlayUrl)) {
            return false;
        }
        if (this.progressPercent != missionListItemUi.progressPercent) {
            return false;
        }
        // Route types are enum constants compared by identity, so two null routes count as equal.
        if (this.missionRouteType != missionListItemUi.missionRouteType) {
            return false;
        }
        return true;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        // The chain runs over the first five fields, and the route hash is then added
        // unmultiplied. A null route contributes 0, so items differing only in route still hash
        // differently whenever the route's hash is nonzero.
        int hashCode = ((((((((((this.id * 31) + this.title.hashCode()) * 31) + this.completeIndicatorBadgeUrl.hashCode()) * 31) + this.completeOverlayUrl.hashCode()) * 31) + this.progressPercent) * 31) + 0);
        MissionRouteType missionRouteType2 = this.missionRouteType;
        return hashCode + (missionRouteType2 == null ? 0 : missionRouteType2.hashCode());
    }

    @Override
    public String toString() {
        int i = this.id;
        String str = this.title;
        String str2 = this.completeIndicatorBadgeUrl;
        String str3 = this.completeOverlayUrl;
        MissionRouteType missionRouteType2 = this.missionRouteType;
        return "MissionListItemUi(id=" + i + ", title=" + str + ", completeIndicatorBadgeUrl=" + str2 + ", completeOverlayUrl=" + str3 + ", progressPercent=" + this.progressPercent + ", missionRouteType=" + missionRouteType2 + ")";
    }
}

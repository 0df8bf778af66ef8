/*
 * Immutable pair of the row list for the ranking pager and the index in that list to show first,
 * with value equality over both.
 */
package app.dialog2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RankingPagerData {
    /**
     * An index into pagerListData, not an adapter position. The view model sets it to 0 when its
     * search leaves it outside the list.
     */
    private final int initPagerIndex;
    private final List<RankingListItemData> pagerListData;

    public RankingPagerData(int initPagerIndex, List<RankingListItemData> pagerListData) {
        Intrinsics.checkNotNullParameter(pagerListData, "pagerListData");
        this.initPagerIndex = initPagerIndex;
        this.pagerListData = pagerListData;
    }

    public final int getInitPagerIndex() {
        return this.initPagerIndex;
    }

    public final List<RankingListItemData> getPagerListData() {
        return this.pagerListData;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RankingPagerData)) {
            return false;
        }

        RankingPagerData data = (RankingPagerData) obj;
        if (this.initPagerIndex != data.initPagerIndex) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pagerListData, data.pagerListData)) {
            return false;
        }
        return true;
    }

    /**
     * Example: index 2 gives 62 plus the list's hash, so equal pairs hash alike.
     */
    public int hashCode() {
        return (this.initPagerIndex * 31) + this.pagerListData.hashCode();
    }

    public String toString() {
        return "QuickModePlayResultRankingPagerData(initPagerIndex=" + this.initPagerIndex + ", pagerListData=" + this.pagerListData + ')';
    }
}

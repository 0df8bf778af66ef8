/*
 * Value object for one ranking row where every field may be null, with equality, hashing and text
 * built from all six fields. Instances come from the full constructor or from the masked one,
 * which substitutes zero and false defaults before delegating.
 */
package app.dialog2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;

public final class RankingListItemData2 {

    private final BigDecimal assetsIncreaseRate;

    private final BigDecimal goalCount;

    /**
     * Boxed so that a row can carry no rank at all.
     */
    private final Integer rank;

    private final BigDecimal totalProfit;

    private final String username;

    /**
     * Has no getter; it takes part only in equals, hashCode and toString.
     */
    private final Boolean isMyRank;

    public RankingListItemData2(Integer rank, String username, BigDecimal totalProfit,
                                 BigDecimal assetsIncreaseRate, BigDecimal goalCount, Boolean isMyRank) {
        this.rank = rank;
        this.username = username;
        this.totalProfit = totalProfit;
        this.assetsIncreaseRate = assetsIncreaseRate;
        this.goalCount = goalCount;
        this.isMyRank = isMyRank;
    }

    /**
     * Bit 16 of mask replaces goalCount with BigDecimal.ZERO, and bit 32 replaces isMyRank with
     * FALSE. Other bits are ignored and marker is unused. Example: mask 48 gives a goal count of 0
     * and isMyRank false, whatever was passed.
     */
    public RankingListItemData2(Integer rank, String username, BigDecimal totalProfit, BigDecimal assetsIncreaseRate, BigDecimal goalCount, Boolean isMyRank, int mask, DefaultConstructorMarker marker) {
        this(rank, username, totalProfit, assetsIncreaseRate, (mask & 16) != 0 ? BigDecimal.ZERO : goalCount, (mask & 32) != 0 ? Boolean.FALSE : isMyRank);
    }

    public final BigDecimal getAssetsIncreaseRate() {
        return this.assetsIncreaseRate;
    }

    public final BigDecimal getGoalCount() {
        return this.goalCount;
    }

    public final Integer getRank() {
        return this.rank;
    }

    public final BigDecimal getTotalProfit() {
        return this.totalProfit;
    }

    public final String getUsername() {
        return this.username;
    }

    /**
     * Compares field by field, treating two nulls as equal. BigDecimal.equals is scale-sensitive,
     * so a profit of 1.0 and one of 1.00 make two rows unequal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RankingListItemData2)) {
            return false;
        }
        RankingListItemData2 rankingListItemData2 = (RankingListItemData2) obj;
        if (!Intrinsics.areEqual(this.rank, rankingListItemData2.rank)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, rankingListItemData2.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalProfit, rankingListItemData2.totalProfit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.assetsIncreaseRate, rankingListItemData2.assetsIncreaseRate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.goalCount, rankingListItemData2.goalCount)) {
            return false;
        }
        return Intrinsics.areEqual(this.isMyRank, rankingListItemData2.isMyRank);
    }

    /**
     * Runs a multiply-by-31 chain over the six fields in constructor order, using 0 for each null,
     * so equal objects hash alike; a row with every field null hashes to 0.
     */
    public int hashCode() {
        Integer rank = this.rank;
        int rankHash = rank == null ? 0 : rank.hashCode();
        String username = this.username;
        int usernameHash = username == null ? 0 : username.hashCode();
        BigDecimal totalProfit = this.totalProfit;
        int totalProfitHash = totalProfit == null ? 0 : totalProfit.hashCode();
        BigDecimal assetsIncreaseRate = this.assetsIncreaseRate;
        int assetsIncreaseRateHash = assetsIncreaseRate == null ? 0 : assetsIncreaseRate.hashCode();
        BigDecimal goalCount = this.goalCount;
        int goalCountHash = goalCount == null ? 0 : goalCount.hashCode();
        Boolean isMyRank = this.isMyRank;
        return (((((((((rankHash * 31) + usernameHash)*31) + totalProfitHash) * 31) + assetsIncreaseRateHash)*31) + goalCountHash)*31) + (isMyRank != null ? isMyRank.hashCode() : 0);
    }

    public String toString() {
        return "QuickModeRankingListItemDataNullable(rank=" + this.rank + ", username=" + this.username + ", totalProfit=" + this.totalProfit + ", assetsIncreaseRate=" + this.assetsIncreaseRate + ", goalCount=" + this.goalCount + ", isMyRank=" + this.isMyRank + ')';
    }
}

/*
 * Immutable value object for one ranking row: rank, username, total profit, asset increase rate,
 * goal count and whether the row is the user's own. The second constructor fills defaults chosen
 * by mask bits, and the view model builds its rows through it. equals and hashCode use all six
 * fields, so two rows are equal only when every field matches.
 */
package app.dialog2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;

public final class RankingListItemData {
    private final int rank;
    private final String username;
    private final BigDecimal totalProfit;
    private final BigDecimal assetsIncreaseRate;
    /**
     * Can be null when passed through the first constructor; equals and hashCode accept that.
     */
    private final BigDecimal goalCount;
    private final boolean isMyRank;

    public RankingListItemData(int rank, String username, BigDecimal totalProfit, BigDecimal assetsIncreaseRate, BigDecimal goalCount, boolean isMyRank) {
        this.rank = rank;
        this.username = username;
        this.totalProfit = totalProfit;
        this.assetsIncreaseRate = assetsIncreaseRate;
        this.goalCount = goalCount;
        this.isMyRank = isMyRank;
    }

    // Applies the default goalCount and isMyRank selected by the mask bits
    public RankingListItemData(int rank, String username, BigDecimal totalProfit, BigDecimal assetsIncreaseRate, BigDecimal goalCount, boolean isMyRank, int mask, DefaultConstructorMarker marker) {
        // Bit 0x10 replaces goalCount with BigDecimal.ZERO and bit 0x20 forces isMyRank to false.
        // For example, mask 48 applies both, and mask 16 keeps the isMyRank that was passed.
        this(rank, username, totalProfit, assetsIncreaseRate, (mask & 0x10) != 0 ? BigDecimal.ZERO : goalCount, (mask & 0x20) != 0 ? false : isMyRank);
    }

    public final BigDecimal getAssetsIncreaseRate() {
        return this.assetsIncreaseRate;
    }

    public final int getRank() {
        return this.rank;
    }

    public final BigDecimal getTotalProfit() {
        return this.totalProfit;
    }

    public final String getUsername() {
        return this.username;
    }

    public final boolean isMyRank() {
        return this.isMyRank;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RankingListItemData)) {
            return false;
        } else {
            RankingListItemData otherItem = (RankingListItemData)other;
            // Compares field by field and stops at the first difference; Intrinsics.areEqual
            // counts two nulls as equal.
            if (this.rank != otherItem.rank) {
                return false;
            } else if (!Intrinsics.areEqual(this.username, otherItem.username)) {
                return false;
            } else if (!Intrinsics.areEqual(this.totalProfit, otherItem.totalProfit)) {
                return false;
            } else if (!Intrinsics.areEqual(this.assetsIncreaseRate, otherItem.assetsIncreaseRate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.goalCount, otherItem.goalCount)) {
                return false;
            } else {
                return this.isMyRank == otherItem.isMyRank;
            }
        }
    }

    public int hashCode() {
        // Uses a multiplier of 31. username, totalProfit and assetsIncreaseRate are dereferenced
        // directly, so they must be non-null, while a null goalCount adds 0. The sum is multiplied
        // by 31 once more before isMyRank adds 1 or 0.
        int result = this.rank;
        result = result * 31 + this.username.hashCode();
        result = result * 31 + this.totalProfit.hashCode();
        result = result * 31 + this.assetsIncreaseRate.hashCode();
        BigDecimal goal = this.goalCount;
        result = (result * 31 + (goal == null ? 0 : goal.hashCode())) * 31;
        return result + (this.isMyRank ? 1 : 0);
    }

    public String toString() {
        return "QuickModeRankingListItemData(rank=" + this.rank + ", username=" + this.username + ", totalProfit=" + this.totalProfit + ", assetsIncreaseRate=" + this.assetsIncreaseRate + ", goalCount=" + this.goalCount + ", isMyRank=" + this.isMyRank + ")";
    }
}

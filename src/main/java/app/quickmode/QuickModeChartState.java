/*
 * Pairs a profit/loss state with an optional buy price and compares instances by value; the state
 * is required, while the price may be null.
 */
package app.quickmode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

public final class QuickModeChartState {
    @NonNull
    private final ProfitLossState profitLossState;
    @Nullable
    private final BigDecimal buyPrice;

    public QuickModeChartState(@NonNull ProfitLossState profitLossState, @Nullable BigDecimal buyPrice) {
        Intrinsics.checkNotNullParameter(profitLossState, "profitLossState");

        this.profitLossState = profitLossState;
        // The price is not null-checked: a missing buy price is kept as null and is handled by
        // equals, hashCode and toString.
        this.buyPrice = buyPrice;
    }

    @Nullable
    public final BigDecimal getBuyPrice() {
        return this.buyPrice;
    }

    @NonNull
    public final ProfitLossState getProfitLossState() {
        return this.profitLossState;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof QuickModeChartState)) {
            return false;
        } else {
            QuickModeChartState state = (QuickModeChartState) other;
            if (this.profitLossState != state.profitLossState) {
                return false;
            } else if (!Intrinsics.areEqual(this.buyPrice, state.buyPrice)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        int stateHash = this.profitLossState.hashCode();
        BigDecimal price = this.buyPrice;
        // A null price contributes 0, so a state with no price hashes to stateHash * 31.
        return stateHash * 31 + (price == null ? 0 : price.hashCode());
    }

    @NonNull
    public String toString() {
        return "QuickModeChartStateData(profitLossState=" + this.profitLossState + ", buyPrice=" + this.buyPrice + ')';
    }
}

/*
 * Holds an immutable snapshot of the order state together with two BigDecimal amounts, compared
 * and hashed by value. The constructor rejects null for all three fields through Intrinsics
 * checks, so the getters, equals and hashCode use them without null guards.
 */
package app.quickmode;

import androidx.annotation.NonNull;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

public final class BuySellStateChange {
    @NonNull
    private final OrderState currentGamePlayState;
    @NonNull
    private final BigDecimal currentMoney;
    @NonNull
    private final BigDecimal assetsPerInitInvestment;

    public BuySellStateChange(@NonNull OrderState currentGamePlayState, @NonNull BigDecimal currentMoney, @NonNull BigDecimal assetsPerInitInvestment) {
        // Each check throws with the parameter name if the argument is null, before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(currentGamePlayState, "currentGamePlayState");
        Intrinsics.checkNotNullParameter(currentMoney, "currentMoney");
        Intrinsics.checkNotNullParameter(assetsPerInitInvestment, "assetsPerInitInvestment");

        this.currentGamePlayState = currentGamePlayState;
        this.currentMoney = currentMoney;
        this.assetsPerInitInvestment = assetsPerInitInvestment;
    }

    @NonNull
    public final BigDecimal getAssetsPerInitInvestment() {
        return this.assetsPerInitInvestment;
    }

    @NonNull
    public final OrderState getCurrentGamePlayState() {
        return this.currentGamePlayState;
    }

    @NonNull
    public final BigDecimal getCurrentMoney() {
        return this.currentMoney;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BuySellStateChange)) {
            return false;
        } else {
            BuySellStateChange change = (BuySellStateChange) other;
            // The order state is an enum, so an identity comparison is enough here.
            if (this.currentGamePlayState != change.currentGamePlayState) {
                return false;
            } else if (!Intrinsics.areEqual(this.currentMoney, change.currentMoney)) {
                return false;
            } else if (Intrinsics.areEqual(this.assetsPerInitInvestment, change.assetsPerInitInvestment)) {
                return true;
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        // Mixes the three field hashes with the factor 31; BigDecimal.hashCode also depends on
        // scale, which keeps it consistent with equals above.
        return (this.currentGamePlayState.hashCode() * 31 + this.currentMoney.hashCode()) * 31 + this.assetsPerInitInvestment.hashCode();
    }

    @NonNull
    public String toString() {
        return "QuickModeGameDataWhenBuySellStateChanged(currentGamePlayState=" + this.currentGamePlayState + ", currentMoney=" + this.currentMoney + ", assetsPerInitInvestment=" + this.assetsPerInitInvestment + ')';
    }

}

/*
 * Immutable value holding one progress snapshot: a float ratio, two int counters, a close price
 * and an update duration in milliseconds. All five values take part in equals, hashCode and
 * toString. Only the price is null-checked; the rest are primitives.
 */
package app.quickmode;

import androidx.annotation.NonNull;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

public final class QuickModeGameData {
    private final float progressRatio;
    private final int progressNum;
    private final int currentEntry;
    @NonNull
    private final BigDecimal currentClosePrice;
    /**
     * Stored as given, with no range check.
     */
    private final long gameUpdateDurationMs;

    public QuickModeGameData(float progressRatio, int progressNum, int currentEntry, @NonNull BigDecimal currentClosePrice, long gameUpdateDurationMs) {
        Intrinsics.checkNotNullParameter(currentClosePrice, "currentClosePrice");

        this.progressRatio = progressRatio;
        this.progressNum = progressNum;
        this.currentEntry = currentEntry;
        this.currentClosePrice = currentClosePrice;
        this.gameUpdateDurationMs = gameUpdateDurationMs;
    }

    @NonNull
    public final BigDecimal getCurrentClosePrice() {
        return this.currentClosePrice;
    }

    public final int getCurrentEntry() {
        return this.currentEntry;
    }

    public final long getGameUpdateDurationMs() {
        return this.gameUpdateDurationMs;
    }

    public final int getProgressNum() {
        return this.progressNum;
    }

    public final float getProgressRatio() {
        return this.progressRatio;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof QuickModeGameData)) {
            return false;
        } else {
            QuickModeGameData data = (QuickModeGameData) other;
            // Float.compare rather than == keeps equals consistent with floatToIntBits in
            // hashCode: NaN equals NaN, while 0.0f and -0.0f are unequal.
            if (Float.compare(this.progressRatio, data.progressRatio) != 0) {
                return false;
            } else if (this.progressNum != data.progressNum) {
                return false;
            } else if (this.currentEntry != data.currentEntry) {
                return false;
            } else if (!Intrinsics.areEqual(this.currentClosePrice, data.currentClosePrice)) {
                return false;
            } else {
                if (this.gameUpdateDurationMs != data.gameUpdateDurationMs) {
                    return false;
                }
                return true;
            }
        }
    }

    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits of the duration so the long can join the
        // int arithmetic; the float enters through its raw bits.
        return (((Float.floatToIntBits(this.progressRatio) * 31 + this.progressNum) * 31 + this.currentEntry) * 31 + this.currentClosePrice.hashCode()) * 31 + Long.hashCode(this.gameUpdateDurationMs);
    }

    public String toString() {
        return "QuickModeGameData(progressRatio=" + this.progressRatio + ", progressNum=" + this.progressNum + ", currentEntry=" + this.currentEntry + ", currentClosePrice=" + this.currentClosePrice + ", gameUpdateDurationMs=" + this.gameUpdateDurationMs + ')';
    }

}

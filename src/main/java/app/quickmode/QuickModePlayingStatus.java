/*
 * Immutable flags for whether play is running and whether the user paused it, plus an optional
 * price. Instances compare and hash by all three values. The mask constructor lets callers give
 * only isPlaying and take defaults for the rest.
 */
package app.quickmode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class QuickModePlayingStatus {
    private final boolean isPlaying;
    private final boolean isPauseByUser;
    @Nullable
    private final BigDecimal pauseAtPrice;

    /**
     * There are no checks: pauseAtPrice may be null, and the two flags may take any combination.
     */
    public QuickModePlayingStatus(boolean isPlaying, boolean isPauseByUser, @Nullable BigDecimal pauseAtPrice) {
        this.isPlaying = isPlaying;
        this.isPauseByUser = isPauseByUser;
        this.pauseAtPrice = pauseAtPrice;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default
    public QuickModePlayingStatus(boolean isPlaying, boolean isPauseByUser, BigDecimal pauseAtPrice, int mask, DefaultConstructorMarker marker) {
        // isPlaying has no default. With mask 6, a call keeps isPlaying, sets isPauseByUser to
        // false and sets pauseAtPrice to null.
        this(isPlaying, (mask & 2) != 0 ? false : isPauseByUser, (mask & 4) != 0 ? null : pauseAtPrice);
    }

    @Nullable
    public final BigDecimal getPauseAtPrice() {
        return this.pauseAtPrice;
    }

    public final boolean isPauseByUser() {
        return this.isPauseByUser;
    }

    public final boolean isPlaying() {
        return this.isPlaying;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof QuickModePlayingStatus)) {
            return false;
        } else {
            QuickModePlayingStatus status = (QuickModePlayingStatus) other;
            if (this.isPlaying != status.isPlaying) {
                return false;
            } else if (this.isPauseByUser != status.isPauseByUser) {
                return false;
            } else if (!Intrinsics.areEqual(this.pauseAtPrice, status.pauseAtPrice)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        int playingHash = this.isPlaying ? 1 : 0;
        int pauseHash = this.isPauseByUser ? 1 : 0;
        // Booleans hash as 1 or 0. Example: playing, not paused by the user and no price gives (1
        // * 31 + 0) * 31 + 0 = 961.
        int result = (playingHash * 31 + pauseHash) * 31;
        BigDecimal price = this.pauseAtPrice;
        return result + (price == null ? 0 : price.hashCode());
    }

    @NonNull
    public String toString() {
        return "QuickModePlayingStatus(isPlaying=" + this.isPlaying + ", isPauseByUser=" + this.isPauseByUser + ", pauseAtPrice=" + this.pauseAtPrice + ')';
    }
}

/*
 * Describes one quick-mode event: its type, countdown and event text, a reaction number and an
 * index. Instances compare and hash by all five values, and every field except buyEventIndex is
 * final. The second constructor fills in defaults from a bit mask before delegating to the first.
 */
package app.quickmode;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class QuickModeEventData {
    @NonNull
    private final QuickModeEventType type;
    @NonNull
    private final String countdown;
    @NonNull
    private final String event;
    private final int reaction;
    private int buyEventIndex;

    public QuickModeEventData(@NonNull QuickModeEventType type, @NonNull String countdown, @NonNull String event, int reaction, int buyEventIndex) {
        // type, countdown and event must be non-null; reaction and buyEventIndex are plain ints
        // with no range check.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(countdown, "countdown");
        Intrinsics.checkNotNullParameter(event, "event");

        this.type = type;
        this.countdown = countdown;
        this.event = event;
        this.reaction = reaction;
        this.buyEventIndex = buyEventIndex;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default
    public QuickModeEventData(QuickModeEventType type, String countdown, String event, int reaction, int buyEventIndex, int mask, DefaultConstructorMarker marker) {
        // Bit 2 maps to countdown, 4 to event, 8 to reaction and 16 to buyEventIndex; type has no
        // default and still goes through the null check. Example: mask 0x18 keeps countdown and
        // event but sets reaction to 0 and buyEventIndex to -1.
        this(type, (mask & 2) != 0 ? "" : countdown, (mask & 4) != 0 ? "" : event, (mask & 8) != 0 ? 0 : reaction, (mask & 0x10) != 0 ? -1 : buyEventIndex);
    }

    @NonNull
    public final QuickModeEventType getType() {
        return this.type;
    }

    public final int getBuyEventIndex() {
        return this.buyEventIndex;
    }

    @NonNull
    public final String getCountdown() {
        return this.countdown;
    }

    @NonNull
    public final String getEvent() {
        return this.event;
    }

    public final int getReaction() {
        return this.reaction;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof QuickModeEventData)) {
            return false;
        } else {
            QuickModeEventData data = (QuickModeEventData) other;
            // The enum type is compared by identity, and the strings are compared by content
            // through Intrinsics.areEqual.
            if (this.type != data.type) {
                return false;
            } else if (!Intrinsics.areEqual(this.countdown, data.countdown)) {
                return false;
            } else if (!Intrinsics.areEqual(this.event, data.event)) {
                return false;
            } else if (this.reaction != data.reaction) {
                return false;
            } else {
                if (this.buyEventIndex != data.buyEventIndex) {
                    return false;
                }
                return true;
            }
        }
    }

    public int hashCode() {
        // Chains the five fields with the factor 31, adding the two int fields directly as their
        // own hashes. Example: with reaction 0 and buyEventIndex -1, the last steps are (prior *
        // 31 + 0) * 31 - 1.
        return (((this.type.hashCode() * 31 + this.countdown.hashCode()) * 31 + this.event.hashCode()) * 31 + this.reaction) * 31 + this.buyEventIndex;
    }

    @NonNull
    public String toString() {
        return "QuickModeEventData(type=" + this.type + ", countdown=" + this.countdown + ", event=" + this.event + ", reaction=" + this.reaction + ", buyEventIndex=" + this.buyEventIndex + ')';
    }

}

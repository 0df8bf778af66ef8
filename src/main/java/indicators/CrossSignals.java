/*
 * Immutable pair of entry lists with value equality, so two results holding the same points
 * compare equal.
 */
package indicators;

import java.util.List;

import com.github.mikephil.charting.data.Entry;

/**
 * Signal points of one indicator: the cross-up points and the cross-down points, each drawn as a
 * scatter series on the chart.
 */
public final class CrossSignals {
    private final List<Entry> upEntries;
    private final List<Entry> downEntries;

    public CrossSignals(List<Entry> upEntries, List<Entry> downEntries) {
        this.upEntries = upEntries;
        this.downEntries = downEntries;
    }

    public final List<Entry> getUpEntries() {
        return this.upEntries;
    }

    public final List<Entry> getDownEntries() {
        return this.downEntries;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CrossSignals)) {
            return false;
        }
        CrossSignals that = (CrossSignals) other;
        // List.equals compares element by element in order, so the outcome depends on how each
        // Entry defines equals.
        return this.upEntries.equals(that.upEntries) && this.downEntries.equals(that.downEntries);
    }

    @Override
    public int hashCode() {
        // The hash combines both lists with the usual multiplier of 31. Equal objects therefore
        // always hash alike, as equals requires.
        return this.upEntries.hashCode() * 31 + this.downEntries.hashCode();
    }

    @Override
    public String toString() {
        return "CrossSignals(upEntries=" + this.upEntries + ", downEntries=" + this.downEntries + ")";
    }
}

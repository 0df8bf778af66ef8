/*
 * Immutable chart payload holding a list of chart entries, upper and lower bounds named for
 * padding, and an update flag. Instances compare and hash by value. copyWithDefaults builds a
 * modified copy by taking the selected fields from the source instance and the rest from its
 * arguments, then delegating to copy.
 */
package app.quickmode;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StockChartData {
    /**
     * A raw List stored as given, with no defensive copy here, so later changes to the caller's
     * list show through the getter, equals and hashCode.
     */
    @NonNull
    private final List chartEntryList;
    @NonNull
    private final BigDecimal maxWithTopPadding;
    @NonNull
    private final BigDecimal minWithBottomPadding;
    private final boolean isUpdate;

    public StockChartData(@NonNull List chartEntryList, @NonNull BigDecimal maxWithTopPadding, @NonNull BigDecimal minWithBottomPadding, boolean isUpdate) {
        Intrinsics.checkNotNullParameter(chartEntryList, "chartEntryList");
        Intrinsics.checkNotNullParameter(maxWithTopPadding, "maxWithTopPadding");
        Intrinsics.checkNotNullParameter(minWithBottomPadding, "minWithBottomPadding");

        this.chartEntryList = chartEntryList;
        this.maxWithTopPadding = maxWithTopPadding;
        this.minWithBottomPadding = minWithBottomPadding;
        this.isUpdate = isUpdate;
    }

    // Default-argument constructor: bit 8 in mask makes isUpdate default to false
    public StockChartData(List chartEntryList, BigDecimal maxWithTopPadding, BigDecimal minWithBottomPadding, boolean isUpdate, int mask, DefaultConstructorMarker marker) {
        // Only bit 8 is read; the list and both bounds always come from the arguments and are
        // null-checked by the main constructor.
        this(chartEntryList, maxWithTopPadding, minWithBottomPadding, (mask & 8) != 0 ? false : isUpdate);
    }

    // Copy with defaults: each set bit in mask keeps the matching value of the source instance
    public static StockChartData copyWithDefaults(StockChartData stockChartData, List chartEntryList, BigDecimal maxWithTopPadding, BigDecimal minWithBottomPadding, boolean isUpdate, int mask, Object unused) {
        // Example: mask 11 (bits 1, 2 and 8) keeps the source list, upper bound and flag, and
        // takes only minWithBottomPadding from the argument.
        if ((mask & 1) != 0) {
            chartEntryList = stockChartData.chartEntryList;
        }

        if ((mask & 2) != 0) {
            maxWithTopPadding = stockChartData.maxWithTopPadding;
        }

        if ((mask & 4) != 0) {
            minWithBottomPadding = stockChartData.minWithBottomPadding;
        }

        if ((mask & 8) != 0) {
            isUpdate = stockChartData.isUpdate;
        }

        // copy null-checks the three object arguments, so any of them whose bit is not set must be
        // non-null or the copy throws.
        return stockChartData.copy(chartEntryList, maxWithTopPadding, minWithBottomPadding, isUpdate);
    }

    @NonNull
    public final List getChartEntryList() {
        return this.chartEntryList;
    }

    @NonNull
    public final BigDecimal getMaxWithTopPadding() {
        return this.maxWithTopPadding;
    }

    @NonNull
    public final BigDecimal getMinWithBottomPadding() {
        return this.minWithBottomPadding;
    }

    public final boolean isUpdate() {
        return this.isUpdate;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StockChartData)) {
            return false;
        } else {
            StockChartData data = (StockChartData) other;
            // List equality is element-wise by the List contract, so two payloads with equal
            // entries in the same order are equal even when the lists are different objects.
            if (!Intrinsics.areEqual(this.chartEntryList, data.chartEntryList)) {
                return false;
            } else if (!Intrinsics.areEqual(this.maxWithTopPadding, data.maxWithTopPadding)) {
                return false;
            } else if (!Intrinsics.areEqual(this.minWithBottomPadding, data.minWithBottomPadding)) {
                return false;
            } else {
                if (this.isUpdate != data.isUpdate) {
                    return false;
                }

                return true;
            }
        }
    }

    public int hashCode() {
        // The list's hashCode walks every entry, so hashing cost grows with the number of chart
        // entries.
        int result = ((this.chartEntryList.hashCode() * 31 + this.maxWithTopPadding.hashCode()) * 31 + this.minWithBottomPadding.hashCode()) * 31;
        int updateHash = this.isUpdate ? 1 : 0;
        return result + updateHash;
    }

    @NonNull
    public String toString() {
        return "StockChart2(chartEntryList=" + this.chartEntryList + ", maxWithTopPadding=" + this.maxWithTopPadding + ", minWithBottomPadding=" + this.minWithBottomPadding + ", isUpdate=" + this.isUpdate + ')';
    }

    @NonNull
    public final StockChartData copy(@NonNull List chartEntryList, @NonNull BigDecimal maxWithTopPadding, @NonNull BigDecimal minWithBottomPadding, boolean isUpdate) {
        Intrinsics.checkNotNullParameter(chartEntryList, "chartEntryList");
        Intrinsics.checkNotNullParameter(maxWithTopPadding, "maxWithTopPadding");
        Intrinsics.checkNotNullParameter(minWithBottomPadding, "minWithBottomPadding");

        return new StockChartData(chartEntryList, maxWithTopPadding, minWithBottomPadding, isUpdate);
    }
}

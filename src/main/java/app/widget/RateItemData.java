/*
 * Value object for one rate item: a name, the current rate, the start, max and min rates, and the
 * chart entries. The constructor rejects null for every field. equals and hashCode both cover all
 * six fields, so instances can serve as map keys or diff items.
 */
package app.widget;

import kotlin.jvm.internal.Intrinsics;
import java.math.BigDecimal;
import java.util.List;

public final class RateItemData {
    private final String name;
    private final BigDecimal rate;
    private final BigDecimal startRate;
    private final BigDecimal maxRate;
    private final BigDecimal minRate;
    /**
     * Stored as the caller passes it, so later changes the caller makes to that list show through
     * here and change equals and hashCode results.
     */
    private final List chartEntryList;

    public RateItemData(String name, BigDecimal rate, BigDecimal startRate, BigDecimal maxRate, BigDecimal minRate, List chartEntryList) {
        // Each null check throws naming the argument, so the getters never return null.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(rate, "rate");
        Intrinsics.checkNotNullParameter(startRate, "startRate");
        Intrinsics.checkNotNullParameter(maxRate, "maxRate");
        Intrinsics.checkNotNullParameter(minRate, "minRate");
        Intrinsics.checkNotNullParameter(chartEntryList, "chartEntryList");
        this.name = name;
        this.rate = rate;
        this.startRate = startRate;
        this.maxRate = maxRate;
        this.minRate = minRate;
        this.chartEntryList = chartEntryList;
    }

    public final List getChartEntryList() {
        return this.chartEntryList;
    }

    public final BigDecimal getMaxRate() {
        return this.maxRate;
    }

    public final BigDecimal getMinRate() {
        return this.minRate;
    }

    public final String getName() {
        return this.name;
    }

    public final BigDecimal getRate() {
        return this.rate;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        boolean sameType = obj instanceof RateItemData;
        if (!sameType) {
            return false;
        }
        RateItemData rateItemData = (RateItemData) obj;
        if (!Intrinsics.areEqual(this.name, rateItemData.name)) {
            return false;
        }
        // BigDecimal equality includes scale, so rates of 1.0 and 1.00 make two items unequal.
        if (!Intrinsics.areEqual(this.rate, rateItemData.rate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startRate, rateItemData.startRate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maxRate, rateItemData.maxRate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.minRate, rateItemData.minRate)) {
            return false;
        }
        // Compared with the list's own equals, which for standard lists is element by element in
        // order.
        if (!Intrinsics.areEqual(this.chartEntryList, rateItemData.chartEntryList)) {
            return false;
        }
        return true;
    }

    public final BigDecimal getStartRate() {
        return this.startRate;
    }

    public int hashCode() {
        // A 31-based polynomial over the six fields, in the same order as equals, so equal items
        // always hash equally.
        return (((((((((this.name.hashCode() * 31) + this.rate.hashCode()) * 31) + this.startRate.hashCode()) * 31) + this.maxRate.hashCode()) * 31) + this.minRate.hashCode()) * 31) + this.chartEntryList.hashCode();
    }

    public String toString() {
        // The label printed is WidgetRateItemData, not the class name.
        return "WidgetRateItemData(name=" + this.name + ", rate=" + this.rate + ", startRate=" + this.startRate + ", maxRate=" + this.maxRate + ", minRate=" + this.minRate + ", chartEntryList=" + this.chartEntryList + ")";
    }
}

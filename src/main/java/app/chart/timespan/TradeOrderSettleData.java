/*
 * Immutable value holding a closed order's side, currency pair, start and end rates and a status
 * string for a results page. The constructor rejects null for all six values, so equals and
 * hashCode call methods on every field without null guards. Rates and status stay as strings, so
 * comparisons are textual rather than numeric.
 */
package app.chart.timespan;

import app.trade.Side;
import kotlin.jvm.internal.Intrinsics;

/* Value object to store trade order settle data for results page*/
public final class TradeOrderSettleData {
    private final Side openPositionOrderType;
    private final String currencyFrom;
    private final String currencyTo;
    /**
     * Rates are kept as text, so equals treats "1.50" and "1.5" as different values although they
     * denote the same number.
     */
    private final String orderRateStart;
    private final String orderRateEnd;
    private final String ostatus;

    public TradeOrderSettleData(Side openPositionOrderType, String currencyFrom, String currencyTo, String orderRateStart, String orderRateEnd, String ostatus) {
        // Each check throws an exception naming the parameter when it is null, before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(openPositionOrderType, "openPositionOrderType");
        Intrinsics.checkNotNullParameter(currencyFrom, "currencyFrom");
        Intrinsics.checkNotNullParameter(currencyTo, "currencyTo");
        Intrinsics.checkNotNullParameter(orderRateStart, "orderRateStart");
        Intrinsics.checkNotNullParameter(orderRateEnd, "orderRateEnd");
        Intrinsics.checkNotNullParameter(ostatus, "ostatus");
        this.openPositionOrderType = openPositionOrderType;
        this.currencyFrom = currencyFrom;
        this.currencyTo = currencyTo;
        this.orderRateStart = orderRateStart;
        this.orderRateEnd = orderRateEnd;
        this.ostatus = ostatus;
    }

    public final String getCurrencyFrom() {
        return currencyFrom;
    }

    public final String getCurrencyTo() {
        return currencyTo;
    }

    public final Side getOpenPositionOrderType() {
        return openPositionOrderType;
    }

    public final String getOrderRateEnd() {
        return orderRateEnd;
    }

    public final String getOrderRateStart() {
        return orderRateStart;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TradeOrderSettleData)) {
            return false;
        }

        TradeOrderSettleData tradeOrderData = (TradeOrderSettleData) other;
        // Side is compared by identity, which suffices for enum constants; the string fields use
        // Intrinsics.areEqual, which compares with equals.
        if (openPositionOrderType != tradeOrderData.openPositionOrderType) {
            return false;
        }
        if (!Intrinsics.areEqual(currencyFrom, tradeOrderData.currencyFrom)) {
            return false;
        }
        if (!Intrinsics.areEqual(currencyTo, tradeOrderData.currencyTo)) {
            return false;
        }
        if (!Intrinsics.areEqual(orderRateStart, tradeOrderData.orderRateStart)) {
            return false;
        }
        if (!Intrinsics.areEqual(orderRateEnd, tradeOrderData.orderRateEnd)) {
            return false;
        }
        if (!Intrinsics.areEqual(ostatus, tradeOrderData.ostatus)) {
            return false;
        }
        return true;
    }

    public final String getOstatus() {
        return ostatus;
    }

    @Override
    public int hashCode() {
        // Folds the six hashes left to right as h = h * 31 + next, letting the int wrap on
        // overflow; for example hashes 2 and 3 give 2*31+3 = 65 before the next field. Objects
        // equal under equals always hash the same, since both use the same six fields.
        return ((((openPositionOrderType.hashCode() * 31 + currencyFrom.hashCode()) * 31 + currencyTo.hashCode()) * 31 + orderRateStart.hashCode()) *
                31 + orderRateEnd.hashCode()) * 31 + ostatus.hashCode();
    }

    @Override
    public String toString() {
        // The text starts with TradeOrderSettleDataForResultPage rather than the class name, which
        // matters when searching logs.
        return "TradeOrderSettleDataForResultPage(openPositionOrderType=" + this.openPositionOrderType + ", currencyFrom=" + this.currencyFrom + ", currencyTo=" + this.currencyTo + ", orderRateStart=" + this.orderRateStart + ", orderRateEnd=" + this.orderRateEnd + ", ostatus=" + this.ostatus + ")";
    }
}

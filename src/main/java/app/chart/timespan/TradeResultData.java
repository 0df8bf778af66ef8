/*
 * Immutable result of one trade, holding profit, tip text, lot count, order type, side, currency
 * pair, start and end rates, status and order id, that Android can pass between components as a
 * Parcelable. writeToParcel writes the eleven values in a fixed order and TradeResultDataCreator
 * reads them back in that same order to rebuild an equal object. Enums cross the parcel as their
 * names and profit as a serialized BigDecimal. The constructor rejects null for every reference
 * field, which equals, hashCode and the name() calls in writeToParcel rely on.
 */
package app.chart.timespan;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import app.trade.OrderType;
import app.trade.Side;
import kotlin.jvm.internal.Intrinsics;

/* Value object to store trade result data for results page*/
public final class TradeResultData implements Parcelable {
    /**
     * Compared with BigDecimal.equals, which is scale-sensitive: profits of 1.0 and 1.00 make two
     * otherwise identical results unequal and usually give different hash codes.
     */
    private final BigDecimal profit;
    private final String tip;
    /**
     * A primitive int, so it needs no null check, is compared with != and enters the hash as its
     * raw value.
     */
    private final int lot;
    private final OrderType tradeMode;
    private final Side openPositionOrderType;
    private final String currencyFrom;
    private final String currencyTo;
    private final String orderRateStart;
    private final String orderRateEnd;
    private final String ostatus;
    private final String orderId;

    public TradeResultData(BigDecimal profit, String tip, int lot, OrderType tradeMode, Side openPositionOrderType, String currencyFrom, String currencyTo, String orderRateStart, String orderRateEnd, String ostatus, String orderId) {
        Intrinsics.checkNotNullParameter(profit, "profit");
        Intrinsics.checkNotNullParameter(tip, "tip");
        Intrinsics.checkNotNullParameter(tradeMode, "tradeMode");
        Intrinsics.checkNotNullParameter(openPositionOrderType, "openPositionOrderType");
        Intrinsics.checkNotNullParameter(currencyFrom, "currencyFrom");
        Intrinsics.checkNotNullParameter(currencyTo, "currencyTo");
        Intrinsics.checkNotNullParameter(orderRateStart, "orderRateStart");
        Intrinsics.checkNotNullParameter(orderRateEnd, "orderRateEnd");
        Intrinsics.checkNotNullParameter(ostatus, "ostatus");
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        this.profit = profit;
        this.tip = tip;
        this.lot = lot;
        this.tradeMode = tradeMode;
        this.openPositionOrderType = openPositionOrderType;
        this.currencyFrom = currencyFrom;
        this.currencyTo = currencyTo;
        this.orderRateStart = orderRateStart;
        this.orderRateEnd = orderRateEnd;
        this.ostatus = ostatus;
        this.orderId = orderId;
    }

    public final String getCurrencyFrom() {
        return currencyFrom;
    }

    public final String getCurrencyTo() {
        return currencyTo;
    }

    public final int getLot() {
        return lot;
    }

    public final Side getOpenPositionOrderType() {
        return openPositionOrderType;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    public final String getOrderId() {
        return orderId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TradeResultData)) {
            return false;
        }

        TradeResultData tradeResultData = (TradeResultData) other;
        if (!Intrinsics.areEqual(profit, tradeResultData.profit)) {
            return false;
        }
        if (!Intrinsics.areEqual(tip, tradeResultData.tip)) {
            return false;
        }
        if (lot != tradeResultData.lot) {
            return false;
        }
        if (tradeMode != tradeResultData.tradeMode) {
            return false;
        }
        if (openPositionOrderType != tradeResultData.openPositionOrderType) {
            return false;
        }
        if (!Intrinsics.areEqual(currencyFrom, tradeResultData.currencyFrom)) {
            return false;
        }
        if (!Intrinsics.areEqual(currencyTo, tradeResultData.currencyTo)) {
            return false;
        }
        if (!Intrinsics.areEqual(orderRateStart, tradeResultData.orderRateStart)) {
            return false;
        }
        if (!Intrinsics.areEqual(orderRateEnd, tradeResultData.orderRateEnd)) {
            return false;
        }
        if (!Intrinsics.areEqual(ostatus, tradeResultData.ostatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(orderId, tradeResultData.orderId)) {
            return false;
        }
        return true;
    }

    public final String getOrderRateEnd() {
        return orderRateEnd;
    }

    public final String getOrderRateStart() {
        return orderRateStart;
    }

    public final String getOstatus() {
        return ostatus;
    }

    @Override
    public int hashCode() {
        // Folds the eleven fields in the same order as equals, multiplying by 31 and wrapping on
        // int overflow; lot adds its raw value, so profit hash 5, tip hash 7 and lot 2 give
        // (5*31+7)*31+2 = 5024 before tradeMode.
        return (((((((((profit.hashCode() * 31 + tip.hashCode()) * 31 + lot) * 31 + tradeMode.hashCode()) * 31 + openPositionOrderType.hashCode()) * 31
                + currencyFrom.hashCode()) * 31 + currencyTo.hashCode()) * 31 + orderRateStart.hashCode()) * 31 + orderRateEnd.hashCode()) * 31 + ostatus.hashCode()) * 31
                + orderId.hashCode();
    }

    public final BigDecimal getProfit() {
        return profit;
    }

    public final String getTip() {
        return tip;
    }

    public final OrderType getTradeMode() {
        return tradeMode;
    }

    @Override
    public String toString() {
        return "TradeResultData(profit=" + this.profit + ", tip=" + this.tip + ", lot=" + this.lot + ", tradeMode=" + this.tradeMode + ", openPositionOrderType=" + this.openPositionOrderType + ", currencyFrom=" + this.currencyFrom + ", currencyTo=" + this.currencyTo + ", orderRateStart=" + this.orderRateStart + ", orderRateEnd=" + this.orderRateEnd + ", ostatus=" + this.ostatus + ", orderId=" + this.orderId + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // This write order is the contract with createFromParcel: adding, removing or reordering a
        // field in one place and not the other shifts every later read onto the wrong value.
        out.writeSerializable(profit);
        out.writeString(tip);
        out.writeInt(lot);
        // Enums travel as their name() strings and are turned back by valueOf, which throws
        // IllegalArgumentException for a name that matches no constant.
        out.writeString(tradeMode.name());
        out.writeString(openPositionOrderType.name());
        out.writeString(currencyFrom);
        out.writeString(currencyTo);
        out.writeString(orderRateStart);
        out.writeString(orderRateEnd);
        out.writeString(ostatus);
        out.writeString(orderId);
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances, so it
     * must keep that name.
     */
    public static final Creator<TradeResultData> CREATOR = new TradeResultDataCreator();

    public static final class TradeResultDataCreator implements Creator<TradeResultData> {
        @Override
        public final TradeResultData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            // Java evaluates constructor arguments left to right, so the reads happen in exactly
            // the order writeToParcel wrote them; a null string read here makes valueOf or the
            // constructor's null checks throw.
            return new TradeResultData((BigDecimal) parcel.readSerializable(), parcel.readString(), parcel.readInt(), OrderType.valueOf(parcel.readString()), Side.valueOf(parcel.readString()), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final TradeResultData[] newArray(int len) {
            // Returns an array of the requested length filled with nulls, which Parcel fills in
            // when reading typed arrays.
            return new TradeResultData[len];
        }
    }
}

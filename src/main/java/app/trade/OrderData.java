/*
 * Holds one immutable trading order and carries it between Android components through a Parcel.
 * Instances come from the constructor, from the two static factories, or from CREATOR when a
 * Parcel is read back. The factories read order DAOs, turn their rates into BigDecimal and turn
 * their direction codes into Side. writeToParcel and createFromParcel must keep the same field
 * order, because a Parcel stores no field names. resolveOrderType combines the stored side with an
 * OrderState to give the side for the current step.
 */
package app.trade;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;

import app.trade2.ClosingPosition;
import jp.co.belvarix.fxdemo.data.dao.FinanceOrderstartOrderDao;
import jp.co.belvarix.fxdemo.data.dao.limit_order.common.FilledOrderDao;

public final class OrderData implements Parcelable {

    /**
     * The static fromFinanceOrder and fromFilledOrder methods delegate to this holder, so all
     * conversion logic lives in OrderDataFactory.
     */
    public static final OrderDataFactory Companion = new OrderDataFactory(null);

    /**
     * Android looks up this public static field by name to rebuild OrderData from a Parcel.
     */
    public static final Parcelable.Creator<OrderData> CREATOR = new OrderDataCreator();
    private final String createDate;
    private final int lots;
    private final String orderId;
    private final String orderRequestId;
    private final BigDecimal orderSetRate;
    private final BigDecimal orderStartRate;
    private final Side orderType;
    private final ClosingPosition processFlg;

    /**
     * Each reference parameter is checked on entry, so a null throws before any field is set. lots
     * is a primitive with no range check, so zero or negative counts are kept as given.
     */
    public OrderData(String orderRequestId, String orderId, BigDecimal orderStartRate, BigDecimal orderSetRate, int lots, Side orderType, ClosingPosition processFlg, String createDate) {
        Intrinsics.checkNotNullParameter(orderRequestId, "orderRequestId");
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intrinsics.checkNotNullParameter(orderStartRate, "orderStartRate");
        Intrinsics.checkNotNullParameter(orderSetRate, "orderSetRate");
        Intrinsics.checkNotNullParameter(orderType, "orderType");
        Intrinsics.checkNotNullParameter(processFlg, "processFlg");
        Intrinsics.checkNotNullParameter(createDate, "createDate");
        this.orderRequestId = orderRequestId;
        this.orderId = orderId;
        this.orderStartRate = orderStartRate;
        this.orderSetRate = orderSetRate;
        this.lots = lots;
        this.orderType = orderType;
        this.processFlg = processFlg;
        this.createDate = createDate;
    }

    public static final OrderData fromFinanceOrder(FinanceOrderstartOrderDao financeOrder) {
        return Companion.createFromFinanceOrder(financeOrder);
    }

    public static final OrderData fromFilledOrder(FilledOrderDao filledOrderDao) {
        return Companion.createFromFilledOrder(filledOrderDao);
    }

    public final String getCreateDate() {
        return this.createDate;
    }

    public final int getLots() {
        return this.lots;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderData)) {
            return false;
        }
        OrderData orderData = (OrderData) obj;
        // BigDecimal.equals also compares scale, so rates of 1.0 and 1.00 make two orders unequal
        // although they are numerically equal. hashCode uses the same BigDecimal hashes, so the
        // equals and hashCode contract holds.
        return Intrinsics.areEqual(this.orderRequestId, orderData.orderRequestId) && Intrinsics.areEqual(this.orderId, orderData.orderId) && Intrinsics.areEqual(this.orderStartRate, orderData.orderStartRate) && Intrinsics.areEqual(this.orderSetRate, orderData.orderSetRate) && this.lots == orderData.lots && this.orderType == orderData.orderType && this.processFlg == orderData.processFlg && Intrinsics.areEqual(this.createDate, orderData.createDate);
    }

    public final String getOrderRequestId() {
        return this.orderRequestId;
    }

    public final BigDecimal getOrderSetRate() {
        return this.orderSetRate;
    }

    public final BigDecimal getOrderStartRate() {
        return this.orderStartRate;
    }

    @Override
    public int hashCode() {
        // Fields are folded with multiplier 31 in the same order equals compares them. Int
        // overflow just wraps, which is harmless for a hash.
        return (((((((((((((this.orderRequestId.hashCode() * 31) + this.orderId.hashCode()) * 31) + this.orderStartRate.hashCode()) * 31) + this.orderSetRate.hashCode()) * 31) + Integer.hashCode(this.lots)) * 31) + this.orderType.hashCode()) * 31) + this.processFlg.hashCode()) * 31) + this.createDate.hashCode();
    }

    public final Side getOrderType() {
        return this.orderType;
    }

    public final Side resolveOrderType(OrderState tradeState) {
        Intrinsics.checkNotNullParameter(tradeState, "tradeState");
        // Only PendingExit flips the side. An ASK order in PendingExit resolves to BID, while the
        // same order in PendingEntry, Limit or Market stays ASK.
        return tradeState instanceof OrderState.PendingExit ? this.orderType.opposite() : this.orderType;
    }

    public final ClosingPosition getProcessFlg() {
        return this.processFlg;
    }

    @Override
    public String toString() {
        return "OrderData(orderRequestId=" + this.orderRequestId + ", orderId=" + this.orderId + ", orderStartRate=" + this.orderStartRate + ", orderSetRate=" + this.orderSetRate + ", lots=" + this.lots + ", orderType=" + this.orderType + ", processFlg=" + this.processFlg + ", createDate=" + this.createDate + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.orderRequestId);
        out.writeString(this.orderId);
        // BigDecimal goes through Java serialization, which keeps both the unscaled value and the
        // scale.
        out.writeSerializable(this.orderStartRate);
        out.writeSerializable(this.orderSetRate);
        out.writeInt(this.lots);
        // Enums are written by name and read back with valueOf, which throws
        // IllegalArgumentException for an unknown name. Renaming a Side or ClosingPosition
        // constant therefore stops parcels that carry the old name from being read.
        out.writeString(this.orderType.name());
        out.writeString(this.processFlg.name());
        out.writeString(this.createDate);
    }

    public static final class OrderDataCreator implements Parcelable.Creator<OrderData> {

        @Override
        public final OrderData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are read in exactly the sequence writeToParcel writes them; changing one
            // side without the other shifts every later field.
            return new OrderData(parcel.readString(), parcel.readString(), (BigDecimal) parcel.readSerializable(), (BigDecimal) parcel.readSerializable(), parcel.readInt(), Side.valueOf(parcel.readString()), ClosingPosition.valueOf(parcel.readString()), parcel.readString());
        }

        @Override
        public final OrderData[] newArray(int size) {
            return new OrderData[size];
        }

    }

    public static final class OrderDataFactory {
        private OrderDataFactory() {
        }
        public OrderDataFactory(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * orderRequestId is set to the literal "0", both rates are built from the same orateStart
         * value, and processFlg is always NOT_DURING_CLOSING_POSITION. lot and odir are parsed
         * with Integer.parseInt, so a non-numeric string throws NumberFormatException. An odir
         * that matches no Side becomes BID through findByDirection.
         */
        public final OrderData createFromFinanceOrder(FinanceOrderstartOrderDao financeOrderstartOrderData) {
            Intrinsics.checkNotNullParameter(financeOrderstartOrderData, "order");
            String orderId = financeOrderstartOrderData.getOrderId();
            Intrinsics.checkNotNullExpressionValue(orderId, "order.orderId");
            BigDecimal bigDecimal = new BigDecimal(financeOrderstartOrderData.getOrateStart());
            BigDecimal bigDecimal2 = new BigDecimal(financeOrderstartOrderData.getOrateStart());
            String lot = financeOrderstartOrderData.getLot();
            Intrinsics.checkNotNullExpressionValue(lot, "order.lot");
            int parseInt = Integer.parseInt(lot);
            Side.SideLookup sideLookup = Side.Companion;
            String odir = financeOrderstartOrderData.getOdir();
            Intrinsics.checkNotNullExpressionValue(odir, "order.odir");
            Side side = sideLookup.findByDirection(Integer.parseInt(odir));
            ClosingPosition closingPosition = ClosingPosition.NOT_DURING_CLOSING_POSITION;
            String createDate = financeOrderstartOrderData.getCreateDate();
            Intrinsics.checkNotNullExpressionValue(createDate, "order.createDate");
            return new OrderData("0", orderId, bigDecimal, bigDecimal2, parseInt, side, closingPosition, createDate);
        }

        /**
         * Here lot and odir arrive as ints, the set rate comes from its own field, and processFlg
         * is mapped through ClosingPosition.fromValue. The request id, order id and create date
         * are not checked here, so a null from the DAO throws in the constructor.
         */
        public final OrderData createFromFilledOrder(FilledOrderDao filledOrderDao) {
            Intrinsics.checkNotNullParameter(filledOrderDao, "filledOrderDao");
            String orequestId = filledOrderDao.getOrequestId();
            String orderId = filledOrderDao.getOrderId();
            BigDecimal bigDecimal = new BigDecimal(filledOrderDao.getOrateStart());
            BigDecimal bigDecimal2 = new BigDecimal(filledOrderDao.getSetRate());
            int lot = filledOrderDao.getLot();
            Side findByDirection = Side.Companion.findByDirection(filledOrderDao.getOdir());
            ClosingPosition fromProcessFlg = ClosingPosition.fromValue(filledOrderDao.getProcessFlg());
            String createDate = filledOrderDao.getCreateDate();
            return new OrderData(orequestId, orderId, bigDecimal, bigDecimal2, lot, findByDirection, fromProcessFlg, createDate);
        }
    }
}

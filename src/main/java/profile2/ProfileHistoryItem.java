/*
 * Represents one row of a trade history list: a currency pair, a timestamp, the open rate, side,
 * lot, status and mode, the optional close rate, pips and profit, and a mutable expanded flag.
 * Equality and hashing cover all twelve fields, including expanded, so calling setExpanded changes
 * both results. The second constructor picks defaults for the last four arguments from a bit mask
 * and then delegates to the first. Reads go through plain getters, and setExpanded is the only way
 * to change an instance after construction.
 */
package profile2;

import app.trade.OrderStatus;
import app.trade.OrderType;
import app.trade.Side;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;

public final class ProfileHistoryItem {
    private final String currencyFrom;
    private final String currencyTo;
    private final String transactionDateTime;
    private final BigDecimal openPositionRate;
    private final Side orderType;
    private final int lot;
    private OrderStatus orderStatus;
    private final OrderType tradeMode;
    private final BigDecimal closePositionRate;
    private final BigDecimal pips;
    private final BigDecimal profit;
    private boolean expanded;

    public ProfileHistoryItem(
            String currencyFrom,
            String currencyTo,
            String transactionDateTime,
            BigDecimal openPositionRate,
            Side orderType,
            int lot,
            OrderStatus orderStatus,
            OrderType tradeMode,
            BigDecimal closePositionRate,
            BigDecimal pips,
            BigDecimal profit,
            boolean expanded
    ) {
        // Seven reference arguments must be non-null; closePositionRate, pips and profit are not
        // checked and may be null, which equals, hashCode and toString all tolerate.
        Intrinsics.checkNotNullParameter(currencyFrom, "currencyFrom");
        Intrinsics.checkNotNullParameter(currencyTo, "currencyTo");
        Intrinsics.checkNotNullParameter(transactionDateTime, "transactionDateTime");
        Intrinsics.checkNotNullParameter(openPositionRate, "openPositionRate");
        Intrinsics.checkNotNullParameter(orderType, "orderType");
        Intrinsics.checkNotNullParameter(orderStatus, "orderStatus");
        Intrinsics.checkNotNullParameter(tradeMode, "tradeMode");
        this.currencyFrom = currencyFrom;
        this.currencyTo = currencyTo;
        this.transactionDateTime = transactionDateTime;
        this.openPositionRate = openPositionRate;
        this.orderType = orderType;
        this.lot = lot;
        this.orderStatus = orderStatus;
        this.tradeMode = tradeMode;
        this.closePositionRate = closePositionRate;
        this.pips = pips;
        this.profit = profit;
        this.expanded = expanded;
    }

    // Bits 8-11 of defaultsMask select default values for the last four arguments.
    public ProfileHistoryItem(
            String currencyFrom,
            String currencyTo,
            String transactionDateTime,
            BigDecimal openPositionRate,
            Side orderType,
            int lot,
            OrderStatus orderStatus,
            OrderType tradeMode,
            BigDecimal closePositionRate,
            BigDecimal pips,
            BigDecimal profit,
            boolean expanded,
            int defaultsMask,
            DefaultConstructorMarker marker
    ) {
        // Each set bit replaces the passed value: 256 nulls closePositionRate, 512 nulls pips,
        // 1024 nulls profit and 2048 forces expanded to false. For example, a mask of 768 (256 |
        // 512) keeps profit and expanded as passed but nulls the close rate and pips. The marker
        // argument is ignored.
        this(
                currencyFrom,
                currencyTo,
                transactionDateTime,
                openPositionRate,
                orderType,
                lot,
                orderStatus,
                tradeMode,
                (defaultsMask & 256) != 0 ? null : closePositionRate,
                (defaultsMask & 512) != 0 ? null : pips,
                (defaultsMask & 1024) != 0 ? null : profit,
                (defaultsMask & 2048) != 0 ? false : expanded);
    }

    public final BigDecimal getClosePositionRate() {
        return this.closePositionRate;
    }

    public final String getCurrencyFrom() {
        return this.currencyFrom;
    }

    public final String getCurrencyTo() {
        return this.currencyTo;
    }

    public final int getLot() {
        return this.lot;
    }

    public final BigDecimal getOpenPositionRate() {
        return this.openPositionRate;
    }

    public final OrderStatus getOrderStatus() {
        return this.orderStatus;
    }

    public final Side getOrderType() {
        return this.orderType;
    }

    public final BigDecimal getPips() {
        return this.pips;
    }

    public final BigDecimal getProfit() {
        return this.profit;
    }

    public final OrderType getTradeMode() {
        return this.tradeMode;
    }

    public final String getTransactionDateTime() {
        return this.transactionDateTime;
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    /**
     * Because expanded takes part in equals and hashCode, changing it on an item already stored in
     * a hash-based set or map leaves that item filed under its old hash.
     */
    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public boolean equals(final Object obj) {
        // Fields are compared in declaration order, and the first mismatch returns false. areEqual
        // handles the nullable BigDecimal fields, while enums and primitives use ==. BigDecimal
        // equality includes scale, so rates such as 1.0 and 1.00 count as different.
        if (this != obj) {
            if (!(obj instanceof ProfileHistoryItem)) {
                return false;
            } else {
                final ProfileHistoryItem other = (ProfileHistoryItem) obj;
                if (!Intrinsics.areEqual(this.currencyFrom, other.currencyFrom)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.currencyTo, other.currencyTo)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.transactionDateTime, other.transactionDateTime)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.openPositionRate, other.openPositionRate)) {
                    return false;
                } else if (this.orderType != other.orderType) {
                    return false;
                } else if (this.lot != other.lot) {
                    return false;
                } else if (this.orderStatus != other.orderStatus) {
                    return false;
                } else if (this.tradeMode != other.tradeMode) {
                    return false;
                } else if (!Intrinsics.areEqual(this.closePositionRate, other.closePositionRate)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.pips, other.pips)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.profit, other.profit)) {
                    return false;
                } else if (this.expanded != other.expanded) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds each field into a running total with multiplier 31, in the same order that equals
        // compares them; the seven non-null fields hash directly.
        int result = this.currencyFrom.hashCode();
        result = result * 31 + this.currencyTo.hashCode();
        result = result * 31 + this.transactionDateTime.hashCode();
        result = result * 31 + this.openPositionRate.hashCode();
        result = result * 31 + this.orderType.hashCode();
        result = result * 31 + this.lot;
        result = result * 31 + this.orderStatus.hashCode();
        result = result * 31 + this.tradeMode.hashCode();
        BigDecimal optional = this.closePositionRate;
        int profitHash = 0;
        // Nullable fields contribute 0 when null, so an item with no close rate hashes as if that
        // field's hash were 0.
        int partial = result * 31 + (optional == null ? 0 : optional.hashCode());
        optional = this.pips;
        partial = partial * 31 + (optional == null ? 0 : optional.hashCode());
        optional = this.profit;
        if (optional != null) {
            profitHash = optional.hashCode();
        }

        int withProfit = partial * 31 + profitHash;
        // Expanded is the final term, adding 1 when true and 0 when false. For example, two
        // otherwise equal items differ in hash by exactly 1 when only expanded differs.
        byte expandedBit = 1;
        int result3 = withProfit;
        if (!this.expanded) {
            expandedBit = 0;
        }

        result3 = result3 * 31 + expandedBit;
        return result3;
    }

    @Override
    public String toString() {
        // The label and the isExpand key differ from the class and field names, so any text
        // matching on this output must use these spellings.
        return "ProfileHistoryListItemData(currencyFrom=" + this.currencyFrom + ", currencyTo=" + this.currencyTo + ", transactionDateTime=" + this.transactionDateTime + ", openPositionRate=" + this.openPositionRate + ", orderType=" + this.orderType + ", lot=" + this.lot + ", orderStatus=" + this.orderStatus + ", tradeMode=" + this.tradeMode + ", closePositionRate=" + this.closePositionRate + ", pips=" + this.pips + ", profit=" + this.profit + ", isExpand=" + this.expanded + ")";
    }
}

/*
 * Models the position lifecycle as a closed set of subclasses, each carrying the OrderData it
 * applies to. Private constructors, plus overloads that take a DefaultConstructorMarker, keep
 * subclassing inside this class. NoPosition stores null, so getOrderData can return null and
 * callers must check the state first. Holding, PendingExit and PendingEntry reject a null order.
 * OrderData.resolveOrderType reads the state's type to choose a side.
 */
package app.trade;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class OrderState {
    private final OrderData orderData;

    private OrderState(OrderData orderData) {
        this.orderData = orderData;
    }

    public final OrderData getOrderData() {
        return this.orderData;
    }

    public OrderState(OrderData orderData, DefaultConstructorMarker constructorMarker) {
        this(orderData);
    }

    public static final class NoPosition extends OrderState {

    public NoPosition() {
            super(null, null);
        }
    }

    /**
     * Groups positions opened at market and by a filled limit order so that both can be matched
     * with a single instanceof check.
     */
    public static abstract class Holding extends OrderState {
        private Holding(OrderData orderData) {
            super(orderData, null);
        }
        public Holding(OrderData orderData, DefaultConstructorMarker constructorMarker) {
            this(orderData);
        }

        public static final class Limit extends Holding {

        public Limit(OrderData orderData) {
                super(orderData, null);
                // The null check runs after super has stored the value, but a null still throws
                // before the object reaches the caller.
                Intrinsics.checkNotNullParameter(orderData, "orderData");
            }
        }

        public static final class Market extends Holding {

            public Market(OrderData orderData) {
                super(orderData, null);
                Intrinsics.checkNotNullParameter(orderData, "orderData");
            }
        }    }

    public static final class PendingExit extends OrderState {

    /**
     * The PendingExit state makes resolveOrderType flip the order's side.
     */
    public PendingExit(OrderData orderData) {
            super(orderData, null);
            Intrinsics.checkNotNullParameter(orderData, "orderData");
        }
    }

    public static final class PendingEntry extends OrderState {

    public PendingEntry(OrderData orderData) {
            super(orderData, null);
            Intrinsics.checkNotNullParameter(orderData, "orderData");
        }
    }
}

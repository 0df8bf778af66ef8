package app.trade;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sealed-style hierarchy: only the nested subclasses can extend OrderState because the
 * constructors are private.
 */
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

    /**
     * The only state with a null orderData, so callers must null-check getOrderData.
     */
    public static final class NoOrder extends OrderState {

    public NoOrder() {
            super(null, null);
        }
    }

    /**
     * Groups filled and pending orders so that both can be matched with a single instanceof check.
     */
    public static abstract class Trading extends OrderState {
        private Trading(OrderData orderData) {
            super(orderData, null);
        }
        public Trading(OrderData orderData, DefaultConstructorMarker constructorMarker) {
            this(orderData);
        }

        public static final class Filled extends Trading {

        public Filled(OrderData orderData) {
                super(orderData, null);
                // The null check runs after the super call; by then the field is already stored
                // but still unread.
                Intrinsics.checkNotNullParameter(orderData, "orderData");
            }
        }

        public static final class Pending extends Trading {

            public Pending(OrderData orderData) {
                super(orderData, null);
                Intrinsics.checkNotNullParameter(orderData, "orderData");
            }
        }    }

    public static final class Closing extends OrderState {

    /**
     * The Closing state makes resolveOrderType flip the order's side.
     */
    public Closing(OrderData orderData) {
            super(orderData, null);
            Intrinsics.checkNotNullParameter(orderData, "orderData");
        }
    }

    public static final class Opened extends OrderState {

    public Opened(OrderData orderData) {
            super(orderData, null);
            Intrinsics.checkNotNullParameter(orderData, "orderData");
        }
    }
}

/*
 * Carries one trade side, set once at construction, so every receiver reads the same value.
 */
package event;

import app.trade.Side;

/**
 * Posted when the cancellation of a limit order on orderType's side has been confirmed.
 */
public final class OrderEvent {
    private final Side orderType;

    public OrderEvent(Side orderType) {
        this.orderType = orderType;
    }

    public final Side getOrderType() {
        return this.orderType;
    }
}

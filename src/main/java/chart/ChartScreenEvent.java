/*
 * Immutable event carrying one trade side, set at construction and only read afterwards.
 */
package chart;

import app.trade.Side;

/**
 * Asks the trade screen to take up an order on the given side.
 */
public final class ChartScreenEvent {
    private final Side side;

    public ChartScreenEvent(Side side) {
        this.side = side;
    }

    public final Side getSide() {
        return this.side;
    }
}

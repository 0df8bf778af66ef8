/*
 * Distinguishes a market order from a limit order.
 */
package app.trade;

public enum OrderType {
    MARKET_PRICE_ORDER,
    LIMIT_PRICE_ORDER
}

package app.campaign;

/**
 * Posted when a new limit order was placed, so the trade screen refreshes its limit order result.
 */
public final class TradeRefreshEvent {
}

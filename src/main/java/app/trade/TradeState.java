package app.trade;

/**
 * Three-way trade state where LOADING_TRADE_STATE means the state is not yet known.
 */
public enum TradeState {
    LOADING_TRADE_STATE,
    NOT_DURING_TRADE,
    DURING_TRADE;

    /**
     * Loading is the only state that is not "not loading"; both trade states answer true.
     */
    public final boolean isNotLoading() {
        return this != LOADING_TRADE_STATE;
    }


    public final boolean isNotDuringTrade() {
        return this == NOT_DURING_TRADE;
    }

    /**
     * The currency pair can be changed only while it is known that no trade is running.
     */
    public final boolean isCurrencyPairEnabled() {
        return this == NOT_DURING_TRADE;
    }
}

/*
 * Names four trade settings, each with a fixed Japanese label that getValue returns instead of the
 * constant name.
 */
package analytics;

public enum TradeParameter {
    TRADE_REQUIRED_MONEY("必要資金"),
    TRADE_OWN_ASSETS("保有資産"),
    TRADE_LOT("取引Lot数"),
    TRADE_TIME_SPAN("チャート時間足");

    private final String value;

    TradeParameter(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}

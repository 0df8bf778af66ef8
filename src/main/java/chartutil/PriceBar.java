/*
 * Immutable holder of one bar's prices as BigDecimal, so decimal prices stay exact instead of
 * being rounded to binary floats. The constructor stores the values as given and checks nothing.
 * The order low ≤ open, close ≤ high holds only if the caller builds the bar that way.
 */
package chartutil;

import java.math.BigDecimal;

/**
 * One bar of the trade chart: the open, high, low and close prices of its span, and the last
 * price, which the line chart draws.
 */
public final class PriceBar {
    private final BigDecimal openPrice;
    private final BigDecimal highPrice;
    private final BigDecimal lowPrice;
    private final BigDecimal closePrice;
    /**
     * Passed separately from closePrice, so the line chart's last price can differ from the bar's
     * close.
     */
    private final BigDecimal lastPrice;

    public PriceBar(BigDecimal openPrice, BigDecimal highPrice, BigDecimal lowPrice, BigDecimal closePrice,
            BigDecimal lastPrice) {
        this.openPrice = openPrice;
        this.highPrice = highPrice;
        this.lowPrice = lowPrice;
        this.closePrice = closePrice;
        this.lastPrice = lastPrice;
    }

    public BigDecimal getOpenPrice() {
        return openPrice;
    }

    public BigDecimal getHighPrice() {
        return highPrice;
    }

    public BigDecimal getLowPrice() {
        return lowPrice;
    }

    public BigDecimal getClosePrice() {
        return closePrice;
    }

    public BigDecimal getLastPrice() {
        return lastPrice;
    }
}

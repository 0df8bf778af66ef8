/*
 * An immutable event with one BigDecimal profit, set once in the constructor and handed back
 * unchanged by getProfit.
 */
package app.campaign3;

import java.math.BigDecimal;

/**
 * Posted with the profit of a confirmed trade; the main screen advances a campaign whose condition
 * ("win", "draw" or "lose") that profit meets.
 */
public final class CampaignEvent {
    private final BigDecimal profit;

    public CampaignEvent(BigDecimal profit) {
        this.profit = profit;
    }

    public final BigDecimal getProfit() {
        return this.profit;
    }
}

/*
 * Classifies a result as neutral, in profit or in loss.
 */
package app.quickmode;

public enum ProfitLossState {
    NORMAL,
    PROFIT,
    LOSS
}

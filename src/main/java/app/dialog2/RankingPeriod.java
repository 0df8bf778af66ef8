/*
 * Enumerates OVERALL, DAILY and PREVIOUSLY, with ordinals 0, 1 and 2.
 */
package app.dialog2;

public enum RankingPeriod {
    OVERALL,
    DAILY,
    PREVIOUSLY
}

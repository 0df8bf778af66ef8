/*
 * Two field-less constants that identify which order-line lesson runs.
 */
package tutorial;

/**
 * The trade lessons that open on the order line: the limit trade lesson and the spread lesson.
 */
public enum TradeTutorialType {
    LIMIT_TRADE,
    SPREAD
}

/*
 * Three named trend states with no fields or behavior.
 */
package app.dialog3;

public enum TrendType {
    GOLDEN_CROSS,
    DEAD_CROSS,
    UNLOCKED;
}

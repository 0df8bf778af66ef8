package indicators;

/**
 * Direction of a crossing found by the indicator calculations.
 */
public enum CrossType {
    /** the first line passes above the second, or the close above the band */
    CROSS_UP,
    /** the first line passes below the second, or the close below the band */
    CROSS_DOWN
}

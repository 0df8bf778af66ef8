package app.chart.timespan;

/**
 * Listener for back press events.
 */
public interface OnBackPressedListener {
    /**
     * @return true when event is consumed
     */
    boolean onBackPressed();
}

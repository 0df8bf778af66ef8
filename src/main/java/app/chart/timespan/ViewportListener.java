/*
 * One getter with no arguments, returning the top as a plain int.
 */
package app.chart.timespan;

/**
 * Implemented by the host activity: tells its screens where the visible part of the window
 * starts, below the status bar.
 */
public interface ViewportListener {
    int getVisibleTop();
}

/*
 * Immutable pair of a label text and its drawing point. The PointF is kept by reference, so
 * changing that object afterwards moves the label.
 */
package chart;

import android.graphics.PointF;

/**
 * A price label of the tutorial chart: the text and the point where it is drawn.
 */
public final class MainTab {
    private final String label;
    private final PointF point;

    public MainTab(String label, PointF point) {
        this.label = label;
        this.point = point;
    }

    public final String getLabel() {
        return this.label;
    }

    public final PointF getPoint() {
        return this.point;
    }
}

/*
 * Immutable pair of start and end points. Both PointF objects are held by reference, so changing
 * them later changes the line this object reports.
 */
package chart;

import android.graphics.PointF;

/**
 * A straight line of the tutorial chart, from start to end in view coordinates.
 */
public final class RouteCallback {
    private final PointF start;
    private final PointF end;

    public RouteCallback(PointF start, PointF end) {
        this.start = start;
        this.end = end;
    }

    public final PointF getStart() {
        return this.start;
    }

    public final PointF getEnd() {
        return this.end;
    }
}

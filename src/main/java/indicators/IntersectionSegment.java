/*
 * Immutable input to the crossing test: two segments, each given by a start and an end point, plus
 * the direction to record if they cross. The PointF objects are held by reference, so changing
 * them after construction changes the segment.
 */
package indicators;

import android.graphics.PointF;

/**
 * Two line segments that are tested for a crossing, with the direction given to a crossing found.
 */
public final class IntersectionSegment {
    private final PointF line1Start;
    private final PointF line1End;
    private final PointF line2Start;
    private final PointF line2End;
    /**
     * Chosen by the caller beforehand. It is not derived from the points.
     */
    private final CrossType crossType;

    public IntersectionSegment(PointF line1Start, PointF line1End, PointF line2Start, PointF line2End, CrossType crossType) {
        this.line1Start = line1Start;
        this.line1End = line1End;
        this.line2Start = line2Start;
        this.line2End = line2End;
        this.crossType = crossType;
    }

    public final PointF getLine1Start() {
        return this.line1Start;
    }

    public final PointF getLine1End() {
        return this.line1End;
    }

    public final PointF getLine2Start() {
        return this.line2Start;
    }

    public final PointF getLine2End() {
        return this.line2End;
    }

    public final CrossType getCrossType() {
        return this.crossType;
    }
}

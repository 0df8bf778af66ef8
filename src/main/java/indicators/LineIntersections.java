package indicators;

import android.graphics.PointF;

import fc.m_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import vb.h_2;

import w2.CrossPoint;
import w2.CrossSignals;
import w2.CrossType;
import w2.FloatEntry;
import w2.IntersectionSegment;

public final class LineIntersections {
    public static final LineIntersections INSTANCE = new LineIntersections();

    private LineIntersections() {
    }

    /**
     * Both lists must share X values point for point: base points are filtered to X values in the
     * conversion line, and when the filtered size differs from the conversion line, no crossing is
     * found.
     */
    public final CrossSignals calculateCrossovers(List<? extends FloatEntry> baseList, List<? extends FloatEntry> conversionLine) {
        m_2.g(baseList, "baseList");
        m_2.g(conversionLine, "conversionLine");
        List crossUps = new ArrayList();
        List crossDowns = new ArrayList();
        List listFilterByXValues = filterByXValues(baseList, conversionLine);
        int size = listFilterByXValues.size();
        // The loop stops at the last index since every pair needs a next point.
        for (int i = 0; i < size && i != h_2.e(listFilterByXValues); i++) {
            IntersectionSegment intersectionSegmentFindIntersection = findIntersection(i, i + 1, listFilterByXValues, conversionLine);
            if (intersectionSegmentFindIntersection != null) {
                CrossPoint crossPointComputeIntersection = INSTANCE.computeIntersection(intersectionSegmentFindIntersection);
                if (crossPointComputeIntersection != null) {
                    CrossType crossType = crossPointComputeIntersection.getCrossType();
                    switch (crossType) {
                        case CROSS_UP:
                            crossUps.add(new FloatEntry(crossPointComputeIntersection.getX(), crossPointComputeIntersection.getY()));
                            break;
                        case CROSS_DOWN:
                            crossDowns.add(new FloatEntry(crossPointComputeIntersection.getX(), crossPointComputeIntersection.getY()));
                            break;
                        default:
                            throw new ub.m_2();
                    }
                }
            }
        }
        return new CrossSignals(crossUps, crossDowns);
    }

    /**
     * Tests only whether the two segments meet; the cross type given is a placeholder the caller
     * ignores.
     */
    public final boolean intersects(PointF line1Start, PointF line1End, PointF line2Start, PointF line2End) {
        m_2.g(line1Start, "line1Start");
        m_2.g(line1End, "line1End");
        m_2.g(line2Start, "line2Start");
        m_2.g(line2End, "line2End");
        return computeIntersection(new IntersectionSegment(line1Start, line1End, line2Start, line2End, CrossType.CROSS_UP)) != null;
    }

    private final List<FloatEntry> filterByXValues(List<? extends FloatEntry> list, List<? extends FloatEntry> list2) {
        List xValues = new ArrayList(h_2.k(list2, 10));
        Iterator<? extends FloatEntry> it = list2.iterator();
        while (it.hasNext()) {
            xValues.add(Float.valueOf(((FloatEntry) it.next()).getX()));
        }
        ArrayList arrayList = new ArrayList();
        Iterator<? extends FloatEntry> it2 = list.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            // Matching uses exact float equality, so nearly equal X values do not match.
            if (xValues.contains(Float.valueOf(((FloatEntry) next).getX()))) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    private final IntersectionSegment findIntersection(int i, int i2, List<? extends FloatEntry> list, List<? extends FloatEntry> list2) {
        if (list.size() != list2.size() || i2 > h_2.e(list)) {
            return null;
        }
        FloatEntry floatEntry = (FloatEntry) list.get(i);
        FloatEntry floatEntry2 = (FloatEntry) list2.get(i);
        FloatEntry floatEntry3 = (FloatEntry) list.get(i2);
        FloatEntry floatEntry4 = (FloatEntry) list2.get(i2);
        boolean z = floatEntry2.getY() < floatEntry.getY() && floatEntry4.getY() == floatEntry3.getY();
        boolean z2 = floatEntry2.getY() > floatEntry.getY() && floatEntry4.getY() == floatEntry3.getY();
        // The first line goes from below to above the second, giving a cross up.
        if (floatEntry2.getY() < floatEntry.getY() && floatEntry4.getY() > floatEntry3.getY()) {
            FloatEntry floatEntry5 = (FloatEntry) list.get(i2 - 1);
            FloatEntry floatEntry6 = (FloatEntry) list.get(i2);
            FloatEntry floatEntry7 = (FloatEntry) list2.get(i2 - 1);
            FloatEntry floatEntry8 = (FloatEntry) list2.get(i2);
            return new IntersectionSegment(new PointF(floatEntry5.getX(), floatEntry5.getY()), new PointF(floatEntry6.getX(), floatEntry6.getY()), new PointF(floatEntry7.getX(), floatEntry7.getY()), new PointF(floatEntry8.getX(), floatEntry8.getY()), CrossType.CROSS_UP);
        }
        if (floatEntry2.getY() > floatEntry.getY() && floatEntry4.getY() < floatEntry3.getY()) {
            FloatEntry floatEntry9 = (FloatEntry) list.get(i2 - 1);
            FloatEntry floatEntry10 = (FloatEntry) list.get(i2);
            FloatEntry floatEntry11 = (FloatEntry) list2.get(i2 - 1);
            FloatEntry floatEntry12 = (FloatEntry) list2.get(i2);
            return new IntersectionSegment(new PointF(floatEntry9.getX(), floatEntry9.getY()), new PointF(floatEntry10.getX(), floatEntry10.getY()), new PointF(floatEntry11.getX(), floatEntry11.getY()), new PointF(floatEntry12.getX(), floatEntry12.getY()), CrossType.CROSS_DOWN);
        }
        // the lines touch at i2 without crossing yet, so look one step further
        if (z || z2) {
            return findIntersection(i, i2 + 1, list, list2);
        }
        return null;
    }

    // parametric intersection of the segments line1Start-line1End and line2Start-line2End
    private final CrossPoint computeIntersection(IntersectionSegment intersectionSegment) {
        // The denominator is zero for parallel segments; the float division then yields infinity
        // or NaN, both of which fail the range checks.
        float f = ((intersectionSegment.getLine1End().x - intersectionSegment.getLine1Start().x) * (intersectionSegment.getLine2End().y - intersectionSegment.getLine2Start().y)) - ((intersectionSegment.getLine1End().y - intersectionSegment.getLine1Start().y) * (intersectionSegment.getLine2End().x - intersectionSegment.getLine2Start().x));
        float f2 = (((intersectionSegment.getLine2Start().x - intersectionSegment.getLine1Start().x) * (intersectionSegment.getLine2End().y - intersectionSegment.getLine2Start().y)) - ((intersectionSegment.getLine2Start().y - intersectionSegment.getLine1Start().y) * (intersectionSegment.getLine2End().x - intersectionSegment.getLine2Start().x))) / f;
        float f3 = (((intersectionSegment.getLine2Start().x - intersectionSegment.getLine1Start().x) * (intersectionSegment.getLine1End().y - intersectionSegment.getLine1Start().y)) - ((intersectionSegment.getLine2Start().y - intersectionSegment.getLine1Start().y) * (intersectionSegment.getLine1End().x - intersectionSegment.getLine1Start().x))) / f;
        // Both parameters in [0, 1] mean the meeting point lies on both segments, endpoints
        // included.
        if (0.0f <= f2 && f2 <= 1.0f && 0.0f <= f3 && f3 <= 1.0f) {
            return new CrossPoint(intersectionSegment.getLine1Start().x + (f2 * (intersectionSegment.getLine1End().x - intersectionSegment.getLine1Start().x)), intersectionSegment.getLine1Start().y + (f2 * (intersectionSegment.getLine1End().y - intersectionSegment.getLine1Start().y)), intersectionSegment.getCrossType());
        }
        return null;
    }
}

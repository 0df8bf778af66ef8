/*
 * Finds where two chart lines cross and classifies each crossing as up or down.
 * calculateCrossovers aligns the first line to the X values of the second. For each neighbouring
 * index pair, findIntersection checks whether the second line moves from one side of the first to
 * the other, stepping past points where they only touch. computeIntersection then places the
 * crossing on the last step using segment algebra. intersects exposes the same segment test as a
 * boolean.
 */
package indicators;

import android.graphics.PointF;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import com.github.mikephil.charting.data.Entry;

public final class LineIntersections {
    public static final LineIntersections INSTANCE = new LineIntersections();

    private LineIntersections() {
    }

    public final CrossSignals calculateCrossovers(List<? extends Entry> baseList, List<? extends Entry> conversionLine) {
        Intrinsics.checkNotNullParameter(baseList, "baseList");
        Intrinsics.checkNotNullParameter(conversionLine, "conversionLine");
        List crossUps = new ArrayList();
        List crossDowns = new ArrayList();
        // Keeps only the base points whose X also appears in conversionLine, compared as exact
        // Float values, in base order.
        List listFilterByXValues = filterByXValues(baseList, conversionLine);
        int size = listFilterByXValues.size();
        // Stops before the last index, since each step needs a following point; empty or
        // single-point input runs no steps.
        for (int i = 0; i < size && i != CollectionsKt.getLastIndex(listFilterByXValues); i++) {
            // The filtered base and conversionLine are paired by index, so when their sizes differ
            // findIntersection returns null every time and no crossings are reported.
            IntersectionSegment intersectionSegmentFindIntersection = findIntersection(i, i + 1, listFilterByXValues, conversionLine);
            if (intersectionSegmentFindIntersection != null) {
                CrossPoint crossPointComputeIntersection = INSTANCE.computeIntersection(intersectionSegmentFindIntersection);
                if (crossPointComputeIntersection != null) {
                    CrossType crossType = crossPointComputeIntersection.getCrossType();
                    switch (crossType) {
                        case CROSS_UP:
                            crossUps.add(new Entry(crossPointComputeIntersection.getX(), crossPointComputeIntersection.getY()));
                            break;
                        case CROSS_DOWN:
                            crossDowns.add(new Entry(crossPointComputeIntersection.getX(), crossPointComputeIntersection.getY()));
                            break;
                        default:
                            throw new kotlin.NoWhenBranchMatchedException();
                    }
                }
            }
        }
        return new CrossSignals(crossUps, crossDowns);
    }

    public final boolean intersects(PointF line1Start, PointF line1End, PointF line2Start, PointF line2End) {
        Intrinsics.checkNotNullParameter(line1Start, "line1Start");
        Intrinsics.checkNotNullParameter(line1End, "line1End");
        Intrinsics.checkNotNullParameter(line2Start, "line2Start");
        Intrinsics.checkNotNullParameter(line2End, "line2End");
        // The cross type passed here has no effect on whether a point is found.
        return computeIntersection(new IntersectionSegment(line1Start, line1End, line2Start, line2End, CrossType.CROSS_UP)) != null;
    }

    private final List<Entry> filterByXValues(List<? extends Entry> list, List<? extends Entry> list2) {
        List xValues = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
        Iterator<? extends Entry> it = list2.iterator();
        while (it.hasNext()) {
            xValues.add(Float.valueOf(((Entry) it.next()).getX()));
        }
        ArrayList arrayList = new ArrayList();
        Iterator<? extends Entry> it2 = list.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            if (xValues.contains(Float.valueOf(((Entry) next).getX()))) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    private final IntersectionSegment findIntersection(int i, int i2, List<? extends Entry> list, List<? extends Entry> list2) {
        // Returns null when the lines differ in length or i2 runs past the end, which also ends
        // the touch recursion below.
        if (list.size() != list2.size() || i2 > CollectionsKt.getLastIndex(list)) {
            return null;
        }
        Entry floatEntry = (Entry) list.get(i);
        Entry floatEntry2 = (Entry) list2.get(i);
        Entry floatEntry3 = (Entry) list.get(i2);
        Entry floatEntry4 = (Entry) list2.get(i2);
        // z and z2 mark a touch at i2: the second line was below (z) or above (z2) the first at i
        // and equals it at i2.
        boolean z = floatEntry2.getY() < floatEntry.getY() && floatEntry4.getY() == floatEntry3.getY();
        boolean z2 = floatEntry2.getY() > floatEntry.getY() && floatEntry4.getY() == floatEntry3.getY();
        // Below at i and above at i2 is an up crossing. The segment built covers only the last
        // step, from i2 - 1 to i2.
        if (floatEntry2.getY() < floatEntry.getY() && floatEntry4.getY() > floatEntry3.getY()) {
            Entry floatEntry5 = (Entry) list.get(i2 - 1);
            Entry floatEntry6 = (Entry) list.get(i2);
            Entry floatEntry7 = (Entry) list2.get(i2 - 1);
            Entry floatEntry8 = (Entry) list2.get(i2);
            return new IntersectionSegment(new PointF(floatEntry5.getX(), floatEntry5.getY()), new PointF(floatEntry6.getX(), floatEntry6.getY()), new PointF(floatEntry7.getX(), floatEntry7.getY()), new PointF(floatEntry8.getX(), floatEntry8.getY()), CrossType.CROSS_UP);
        }
        if (floatEntry2.getY() > floatEntry.getY() && floatEntry4.getY() < floatEntry3.getY()) {
            Entry floatEntry9 = (Entry) list.get(i2 - 1);
            Entry floatEntry10 = (Entry) list.get(i2);
            Entry floatEntry11 = (Entry) list2.get(i2 - 1);
            Entry floatEntry12 = (Entry) list2.get(i2);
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
        // f is the cross product of the two segment directions. For parallel segments it is 0, and
        // the divisions give infinity or NaN, which fail the range test, so null is returned.
        float f = ((intersectionSegment.getLine1End().x - intersectionSegment.getLine1Start().x) * (intersectionSegment.getLine2End().y - intersectionSegment.getLine2Start().y)) - ((intersectionSegment.getLine1End().y - intersectionSegment.getLine1Start().y) * (intersectionSegment.getLine2End().x - intersectionSegment.getLine2Start().x));
        // f2 is the fraction along the first segment, and f3 the fraction along the second, at
        // which the lines meet.
        float f2 = (((intersectionSegment.getLine2Start().x - intersectionSegment.getLine1Start().x) * (intersectionSegment.getLine2End().y - intersectionSegment.getLine2Start().y)) - ((intersectionSegment.getLine2Start().y - intersectionSegment.getLine1Start().y) * (intersectionSegment.getLine2End().x - intersectionSegment.getLine2Start().x))) / f;
        float f3 = (((intersectionSegment.getLine2Start().x - intersectionSegment.getLine1Start().x) * (intersectionSegment.getLine1End().y - intersectionSegment.getLine1Start().y)) - ((intersectionSegment.getLine2Start().y - intersectionSegment.getLine1Start().y) * (intersectionSegment.getLine1End().x - intersectionSegment.getLine1Start().x))) / f;
        // Both fractions in [0, 1] put the meeting point on both segments. For (0,0)-(2,2) and
        // (0,2)-(2,0), f is -8, both fractions are 0.5 and the point is (1, 1).
        if (0.0f <= f2 && f2 <= 1.0f && 0.0f <= f3 && f3 <= 1.0f) {
            return new CrossPoint(intersectionSegment.getLine1Start().x + (f2 * (intersectionSegment.getLine1End().x - intersectionSegment.getLine1Start().x)), intersectionSegment.getLine1Start().y + (f2 * (intersectionSegment.getLine1End().y - intersectionSegment.getLine1Start().y)), intersectionSegment.getCrossType());
        }
        return null;
    }
}

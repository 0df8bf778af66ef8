package indicators;

import android.graphics.PointF;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import kotlin.collections.CollectionsKt;

import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;

import app.indicator.IchimokuData;

public final class Ichimoku {
    public static final Ichimoku INSTANCE = new Ichimoku();

    private Ichimoku() {
    }

    /**
     * When bit 2 of the mask i is set, dropProjectedTail falls back to true.
     */
    public static IchimokuData calculateIchimokuData$default(Ichimoku ichimoku, List list, boolean z, int i, Object obj) {
        if ((i & 2) != 0) {
            z = true;
        }
        return ichimoku.calculateIchimokuData(list, z);
    }

    public final IchimokuData calculateIchimokuData(List<CandleEntry> candleEntries, boolean dropProjectedTail) {
        Intrinsics.checkNotNullParameter(candleEntries, "candleEntries");
        ArrayList baseLine = new ArrayList();
        ArrayList conversionLine = new ArrayList();
        List spanA = new ArrayList();
        List spanB = new ArrayList();
        LinkedHashMap cloudBottomMap = new LinkedHashMap();
        // The lagging line skips the first 26 candles and moves each remaining close 26 units
        // back: a candle at X 30 with close 5 becomes the point (4, 5). With 26 or fewer candles
        // the line is empty.
        List<CandleEntry> candleEntryLaggingValues = CollectionsKt.drop(candleEntries, 26);
        List laggingSpan = new ArrayList(CollectionsKt.collectionSizeOrDefault(candleEntryLaggingValues, 10));
        for (CandleEntry candleEntry : candleEntryLaggingValues) {
            laggingSpan.add(new Entry(candleEntry.getX() - 26, candleEntry.getClose()));
        }
        int i = 0;
        for (Object obj : candleEntries) {
            int nextIndex = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            CandleEntry candle = (CandleEntry) obj;
            // X is truncated to int before the 26-unit shift, and this value also keys
            // cloudBottomMap.
            int shiftedX = (int) candle.getX() + 26;
            // The base value is null for the first 26 indices and the conversion value for the
            // first 9, since each needs that many earlier candles.
            Float baseValue = INSTANCE.donchianMidpoint(candleEntries, i, 26);
            Float conversionValue = INSTANCE.donchianMidpoint(candleEntries, i, 9);
            // Both values are present from index 26 on, so span A and the cloud map start there.
            // Span B starts only at index 52, where its 52-candle window is full.
            if (baseValue != null && conversionValue != null) {
                float spanAValue = (baseValue.floatValue() + conversionValue.floatValue()) / 2;
                Float spanBValue = INSTANCE.donchianMidpoint(candleEntries, i, 52);
                spanA.add(new Entry(shiftedX, spanAValue));
                Integer numValueOf = Integer.valueOf(shiftedX);
                // the map keeps the lower of both leading spans
                float cloudValue = spanAValue;
                // Without span B, span A alone sets the cloud value; on a tie, span B is taken.
                if (spanBValue != null && !(spanAValue < spanBValue.floatValue())) {
                    cloudValue = spanBValue.floatValue();
                }
                cloudBottomMap.put(numValueOf, cloudValue);
                if (spanBValue != null) {
                    spanB.add(new Entry(shiftedX, spanBValue.floatValue()));
                }
            }
            if (baseValue != null) {
                baseLine.add(new Entry(candle.getX(), baseValue.floatValue()));
            }
            if (conversionValue != null) {
                conversionLine.add(new Entry(candle.getX(), conversionValue.floatValue()));
            }
            i = nextIndex;
        }
        // With dropProjectedTail true, the spans lose their last 26 points before storing.
        List leadingSpanALine = dropProjectedTail ? CollectionsKt.dropLast(spanA, 26) : spanA;
        List leadingSpanBLine = dropProjectedTail ? CollectionsKt.dropLast(spanB, 26) : spanB;
        // cloudBottomMap is not shortened, so it keeps keys for the dropped span points as well.
        return new IchimokuData(baseLine, conversionLine, leadingSpanALine, leadingSpanBLine, laggingSpan, cloudBottomMap);
    }

    public final CrossSignals ichimokuSignals(List<CandleEntry> candleEntries, IchimokuData ichimokuData) {
        Intrinsics.checkNotNullParameter(candleEntries, "candleEntries");
        Intrinsics.checkNotNullParameter(ichimokuData, "ichimokuData");
        List crossUps = new ArrayList();
        List crossDowns = new ArrayList();
        // Returns no signals unless span B and the lagging line each hold at least 25 points; the
        // first and last lookups below need both to be non-empty.
        if (ichimokuData.getLeadingSpanBLine().size() < 25 || ichimokuData.getLaggingSpanLine().size() < 25) {
            return new CrossSignals(CollectionsKt.emptyList(), CollectionsKt.emptyList());
        }
        // One range spans from span B's first X to the lagging line's last X; the second is the
        // same range shifted 26 units back, used for the candles and lagging values compared.
        ClosedFloatingPointRange<Float> closedFloatRangeA = RangesKt.rangeTo(((Entry) CollectionsKt.first(ichimokuData.getLeadingSpanBLine())).getX(), ((Entry) CollectionsKt.last(ichimokuData.getLaggingSpanLine())).getX());
        ClosedFloatingPointRange<Float> closedFloatRangeA2 = RangesKt.rangeTo(((Entry) CollectionsKt.first(ichimokuData.getLeadingSpanBLine())).getX() - 26, ((Entry) CollectionsKt.last(ichimokuData.getLaggingSpanLine())).getX() - 26);
        ArrayList arrayList = new ArrayList();
        // The candles, base line, conversion line and both spans are kept only inside the first
        // range.
        for (Object obj : candleEntries) {
            if (closedFloatRangeA.contains(((CandleEntry) obj).getX())) {
                arrayList.add(obj);
            }
        }
        Iterable baseLine = ichimokuData.getBaseLine();
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : baseLine) {
            if (closedFloatRangeA.contains(((Entry) obj2).getX())) {
                arrayList2.add(obj2);
            }
        }
        Iterable conversionLine = ichimokuData.getConversionLine();
        ArrayList arrayList3 = new ArrayList();
        for (Object obj3 : conversionLine) {
            if (closedFloatRangeA.contains(((Entry) obj3).getX())) {
                arrayList3.add(obj3);
            }
        }
        Iterable leadingSpanALine = ichimokuData.getLeadingSpanALine();
        ArrayList arrayList4 = new ArrayList();
        for (Object obj4 : leadingSpanALine) {
            if (closedFloatRangeA.contains(((Entry) obj4).getX())) {
                arrayList4.add(obj4);
            }
        }
        Iterable leadingSpanBLine = ichimokuData.getLeadingSpanBLine();
        ArrayList arrayList5 = new ArrayList();
        for (Object obj5 : leadingSpanBLine) {
            if (closedFloatRangeA.contains(((Entry) obj5).getX())) {
                arrayList5.add(obj5);
            }
        }
        ArrayList arrayList6 = new ArrayList();
        // The candles that the lagging line is compared with, and the lagging line itself, come
        // from the range shifted 26 units back.
        for (Object obj6 : candleEntries) {
            if (closedFloatRangeA2.contains(((CandleEntry) obj6).getX())) {
                arrayList6.add(obj6);
            }
        }
        Iterable laggingSpanLine = ichimokuData.getLaggingSpanLine();
        ArrayList arrayList7 = new ArrayList();
        for (Object obj7 : laggingSpanLine) {
            if (closedFloatRangeA2.contains(((Entry) obj7).getX())) {
                arrayList7.add(obj7);
            }
        }
        int size = arrayList.size();
        // The seven filtered lists are read in parallel by index, so any length mismatch or an
        // empty window yields no signals.
        if (arrayList.isEmpty() || size != arrayList2.size() || size != arrayList6.size() || size != arrayList3.size() || size != arrayList7.size() || size != arrayList4.size() || size != arrayList5.size()) {
            return new CrossSignals(CollectionsKt.emptyList(), CollectionsKt.emptyList());
        }
        int size2 = arrayList.size();
        // The bearish flag i, the bullish flag z2 and the last signal type persist across
        // iterations. A flag set by one crossing of conversion and base stays until the next
        // crossing or tie changes it.
        boolean z2 = false;
        CrossType crossType = null;
        int i = 0;
        // Index 0 is skipped because each step needs the previous point to form the conversion and
        // base segments.
        for (int i2 = 0; i2 < size2; i2++) {
            if (i2 != 0) {
                int i3 = i2 - 1;
                float fF = ((CandleEntry) arrayList.get(i2)).getX();
                float fJ = ((CandleEntry) arrayList.get(i2)).getOpen();
                float fG = ((CandleEntry) arrayList.get(i2)).getClose();
                float fC = ((Entry) arrayList2.get(i2)).getY();
                float fC2 = ((Entry) arrayList3.get(i2)).getY();
                float fC3 = ((Entry) arrayList4.get(i2)).getY();
                float fC4 = ((Entry) arrayList5.get(i2)).getY();
                // Tests whether the conversion segment from the previous index to this one meets
                // the base segment over the same step.
                boolean zIntersects = LineIntersections.INSTANCE.intersects(new PointF(((Entry) arrayList3.get(i3)).getX(), ((Entry) arrayList3.get(i3)).getY()), new PointF(((Entry) arrayList3.get(i2)).getX(), ((Entry) arrayList3.get(i2)).getY()), new PointF(((Entry) arrayList2.get(i3)).getX(), ((Entry) arrayList2.get(i3)).getY()), new PointF(((Entry) arrayList2.get(i2)).getX(), ((Entry) arrayList2.get(i2)).getY()));
                if (zIntersects) {
                    // After a crossing, conversion below base sets only the bearish flag;
                    // otherwise only the bullish flag is set.
                    if (((Entry) arrayList3.get(i2)).getY() < ((Entry) arrayList2.get(i2)).getY()) {
                        i = 1;
                        z2 = false;
                    } else {
                        z2 = true;
                        i = 0;
                    }
                } else if (fC == fC2) {
                    i = 1;
                    z2 = true;
                }
                // The bearish setup needs the close below both spans and the bullish setup needs
                // it above both. A close of 9 with spans at 10 and 11 passes the bearish test.
                boolean z3 = i != 0 && fG < fC3 && fG < fC4;
                boolean z4 = z2 && fG > fC3 && fG > fC4;
                // Compares the lagging value with the candle 26 units earlier: below its high for
                // bearish, above its low for bullish.
                boolean z5 = ((Entry) arrayList7.get(i2)).getY() < ((CandleEntry) arrayList6.get(i2)).getHigh();
                boolean z6 = ((Entry) arrayList7.get(i2)).getY() > ((CandleEntry) arrayList6.get(i2)).getLow();
                // A sell point needs the bearish setup, the lagging check and a candle whose open
                // is at or above its close. The last-signal check prevents two sell points in a
                // row until a buy point comes between them.
                if (crossType != CrossType.CROSS_DOWN && z3 && z5 && fJ >= fG) {
                    crossDowns.add(new Entry(fF, fG));
                    crossType = CrossType.CROSS_DOWN;
                }
                // A buy point mirrors this with open at or below close; both kinds of point sit at
                // the candle's X and close.
                if (crossType != CrossType.CROSS_UP && z4 && z6 && fJ <= fG) {
                    crossUps.add(new Entry(fF, fG));
                    crossType = CrossType.CROSS_UP;
                }
            }
        }
        return new CrossSignals(crossUps, crossDowns);
    }

    /**
     * Returns the midpoint of the highest high and lowest low over the period candles before
     * index; null when fewer than period precede it. With highs up to 12 and lows down to 8, it is
     * 10.
     */
    private final Float donchianMidpoint(List<CandleEntry> candles, int index, int period) {
        if (index < period) {
            return null;
        }
        // Because index is at least period, the slice holds exactly period candles, from index -
        // period to index - 1. For index 26 and period 26 that is 0 to 25, so with the positive
        // periods used here highest and lowest are always set.
        Iterable periodCandles = CollectionsKt.slice(candles, new IntRange(index - period, index - 1));
        Float midpoint = null;
        Iterator it = periodCandles.iterator();
        Float highest = it.hasNext() ? Float.valueOf(((CandleEntry) it.next()).getHigh()) : null;
        while (it.hasNext()) {
            highest = Float.valueOf(Math.max(highest.floatValue(), ((CandleEntry) it.next()).getHigh()));
        }
        Iterator it2 = periodCandles.iterator();
        Float lowest = it2.hasNext() ? Float.valueOf(((CandleEntry) it2.next()).getLow()) : null;
        while (it2.hasNext()) {
            lowest = Float.valueOf(Math.min(lowest.floatValue(), ((CandleEntry) it2.next()).getLow()));
        }
        if (highest != null && lowest != null) {
            midpoint = Float.valueOf((highest.floatValue() + lowest.floatValue()) / 2);
        }
        return midpoint;
    }
}

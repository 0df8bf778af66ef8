/*
 * Computes Bollinger Bands over chart entries and turns them into breakout signals.
 * calculateBollingerBands slides a fixed window over the Y values. Each window's mean becomes the
 * middle band, and one and two population standard deviations are added to and subtracted from it.
 * Every band point sits at the X of the window's last entry. bollingerSignals then takes the two
 * outer bands, matches candles to band points by integer X, and reports closes that fall outside
 * them.
 */
package indicators;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.BaseEntry;
import com.github.mikephil.charting.data.Entry;

import app.indicator.BollingerBandData;

/**
 * Holds no state besides INSTANCE; every method works only on its arguments.
 */
public final class BollingerBands {
    public static final BollingerBands INSTANCE = new BollingerBands();

    private BollingerBands() {
    }

    /**
     * Applies the default period: when bit 2 of the mask i2 is set, i becomes 20 before
     * delegating, so callers that omit the period get 20-entry windows.
     */
    public static BollingerBandData calculateBollingerBands$default(BollingerBands bollingerBands, List list, int i, int i2, Object obj) {
        if ((i2 & 2) != 0) {
            i = 20;
        }
        return bollingerBands.calculateBollingerBands(list, i);
    }

    /**
     * Builds five aligned band lists; each has entries.size() - i + 1 points when there are at
     * least i entries, and none otherwise. Every entry must be a Entry or the cast fails.
     */
    public final BollingerBandData calculateBollingerBands(List<? extends BaseEntry> entries, int i) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        List upper2TimeSd = new ArrayList();
        List upper1TimeSd = new ArrayList();
        List middleBand = new ArrayList();
        List lower1TimeSd = new ArrayList();
        List lower2TimeSd = new ArrayList();
        int i2 = 0;
        for (Object obj : entries) {
            int i3 = i2 + 1;
            // i2 is the entry's position; this check only fires if the counter wraps past
            // Integer.MAX_VALUE.
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Entry floatEntry = (Entry) obj;
            // Bands start once a full window exists. With i = 20 the first band point comes from
            // index 19, so the first 19 entries produce nothing.
            if (i2 >= i - 1) {
                // the last i entries up to and including the current one
                Iterable periodEntries = entries.subList(i2 - i + 1, i3);
                List list = new ArrayList(CollectionsKt.collectionSizeOrDefault(periodEntries, 10));
                Iterator it = periodEntries.iterator();
                while (it.hasNext()) {
                    list.add(((Entry) it.next()).getY());
                }
                // Mean of the window; for Y values 2, 4, 6 it is 4.
                double dP = CollectionsKt.averageOfFloat(list);
                Iterable iterable = list;
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    double fFloatValue = ((Number) it2.next()).floatValue();
                    Double.isNaN(fFloatValue);
                    // Squared deviation from the mean; for 2, 4, 6 around 4 these are 4, 0, 4.
                    arrayList2.add(Double.valueOf(Math.pow(fFloatValue - dP, 2.0d)));
                }
                // standard deviation: root of the mean squared deviation
                double dSqrt = Math.sqrt(CollectionsKt.sumOfDouble(arrayList2) / list.size());
                // Worked case: the squares sum to 8, which divided by the window size 3 gives
                // about 2.667, with a root of about 1.633. So the middle band is 4, the upper
                // bands about 5.633 and 7.266, and the lower bands about 2.367 and 0.734.
                middleBand.add(new Entry(floatEntry.getX(), (float) dP));
                float fF = floatEntry.getX();
                // d is the multiplier for the outer bands, two deviations from the mean.
                double d = 2;
                Double.isNaN(d);
                upper2TimeSd.add(new Entry(fF, (float) (dP + (d * dSqrt))));
                upper1TimeSd.add(new Entry(floatEntry.getX(), (float) (dP + dSqrt)));
                lower1TimeSd.add(new Entry(floatEntry.getX(), (float) (dP - dSqrt)));
                float fF2 = floatEntry.getX();
                lower2TimeSd.add(new Entry(fF2, (float) (dP - (d * dSqrt))));
            }
            i2 = i3;
        }
        // The five lists hold one point per full window, in input order, with identical X values.
        return new BollingerBandData(upper2TimeSd, upper1TimeSd, middleBand, lower1TimeSd, lower2TimeSd);
    }

    /**
     * Classifies one close f2 at X f against the upper band f3 and lower band f4. Above the upper
     * band gives CROSS_UP at the upper value, and below the lower band gives CROSS_DOWN at the
     * lower value. Anything between or on a band gives null. A close of 105 against an upper band
     * of 102 yields (x, 102).
     */
    private final CrossPoint crossPoint(float f, float f2, float f3, float f4) {
        if (f2 > f3) {
            return new CrossPoint(f, f3, CrossType.CROSS_UP);
        }
        if (f2 < f4) {
            return new CrossPoint(f, f4, CrossType.CROSS_DOWN);
        }
        return null;
    }

    public final CrossSignals bollingerSignals(List<CandleEntry> candleEntries, List<? extends Entry> bollingerUpper2TimeSdEntries, List<? extends Entry> bollingerLower2TimeSdEntries) {
        Intrinsics.checkNotNullParameter(candleEntries, "candleEntries");
        Intrinsics.checkNotNullParameter(bollingerUpper2TimeSdEntries, "bollingerUpper2TimeSdEntries");
        Intrinsics.checkNotNullParameter(bollingerLower2TimeSdEntries, "bollingerLower2TimeSdEntries");
        List crossUps = new ArrayList();
        List crossDowns = new ArrayList();
        // Indexes the upper band by X truncated to int, so a point at X 12.7 is stored under 12,
        // and a later point with the same key replaces an earlier one. Capacity comes from the
        // list length with a floor of 16.
        int iB = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(bollingerUpper2TimeSdEntries, 10));
        if (iB < 16) {
            iB = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(iB);
        Iterator<? extends Entry> it = bollingerUpper2TimeSdEntries.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            linkedHashMap.put(Integer.valueOf((int) ((Entry) next).getX()), next);
        }
        int iB2 = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(bollingerLower2TimeSdEntries, 10));
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(iB2 >= 16 ? iB2 : 16);
        Iterator<? extends Entry> it2 = bollingerLower2TimeSdEntries.iterator();
        while (it2.hasNext()) {
            Object next2 = it2.next();
            linkedHashMap2.put(Integer.valueOf((int) ((Entry) next2).getX()), next2);
        }
        // Each candle is checked against the band points whose truncated X matches its own.
        // Candles missing from either map, such as those before the first full window, are
        // skipped.
        for (CandleEntry candleEntry : candleEntries) {
            int iF = (int) candleEntry.getX();
            float fG = candleEntry.getClose();
            Entry floatEntry = (Entry) linkedHashMap.get(Integer.valueOf(iF));
            Float fValueOf = floatEntry != null ? Float.valueOf(floatEntry.getY()) : null;
            Entry floatEntry2 = (Entry) linkedHashMap2.get(Integer.valueOf(iF));
            Float fValueOf2 = floatEntry2 != null ? Float.valueOf(floatEntry2.getY()) : null;
            if (fValueOf != null && fValueOf2 != null) {
                // The signal point's Y is the band value that was crossed, not the close.
                CrossPoint crossPointCrossPoint = INSTANCE.crossPoint(candleEntry.getX(), fG, fValueOf.floatValue(), fValueOf2.floatValue());
                if (crossPointCrossPoint != null) {
                    switch (crossPointCrossPoint.getCrossType()) {
                        case CROSS_UP:
                            crossUps.add(new Entry(crossPointCrossPoint.getX(), crossPointCrossPoint.getY()));
                            break;
                        case CROSS_DOWN:
                            crossDowns.add(new Entry(crossPointCrossPoint.getX(), crossPointCrossPoint.getY()));
                            break;
                        default:
                            throw new kotlin.NoWhenBranchMatchedException();
                    }
                }
            }
        }
        return new CrossSignals(crossUps, crossDowns);
    }
}

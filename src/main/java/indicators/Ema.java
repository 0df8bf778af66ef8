/*
 * Computes an exponential moving average over chart entries. The series is seeded with the result
 * of MovingAverageCalculator.calculateSma and then updated entry by entry with a smoothing factor
 * of 2 / (period + 1). Candle input is first reduced to its close prices.
 */
package indicators;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ranges.IntRange;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.BaseEntry;
import com.github.mikephil.charting.data.Entry;

public final class Ema {
    public static final Ema INSTANCE = new Ema();

    private Ema() {
    }

    /**
     * For period 9 this is 0.2; for period 12 it is about 0.154.
     */
    private final float smoothingFactor(int i) {
        return 2.0f / (i + 1);
    }

    public final List<Entry> calculateEma(List<? extends BaseEntry> entries, int i) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        List arrayList = new ArrayList();
        Entry floatEntryA = MovingAverageCalculator.MovingAverageCalculatorInstance.calculateSma(entries, i);
        // A null seed leaves the result empty.
        if (floatEntryA != null) {
            float fSmoothingFactor = INSTANCE.smoothingFactor(i);
            Entry floatEntry = floatEntryA;
            arrayList.add(new Entry(floatEntry.getX(), floatEntry.getY()));
            float f = floatEntry.getY();
            // Indices run from i to the last index inclusive, so the seed is followed by one point
            // per entry from index i onward. The range is empty when i exceeds the last index.
            Iterator it = new IntRange(i, CollectionsKt.getLastIndex(entries)).iterator();
            while (it.hasNext()) {
                int iNextInt = ((IntIterator) it).nextInt();
                Entry entry = (Entry) entries.get(iNextInt);
                // Blends the previous average with the new Y: with factor 0.2, a previous value of
                // 10 and a Y of 15, this gives 11.
                f = (f * (1 - fSmoothingFactor)) + (((Entry) entries.get(iNextInt)).getY() * fSmoothingFactor);
                arrayList.add(new Entry(entry.getX(), f));
            }
        }
        return arrayList;
    }

    public final List<Entry> calculateEmaFromCandles(List<CandleEntry> candleEntries, int i) {
        Intrinsics.checkNotNullParameter(candleEntries, "candleEntries");
        List candle = new ArrayList(CollectionsKt.collectionSizeOrDefault(candleEntries, 10));
        for (CandleEntry candleEntry : candleEntries) {
            candle.add(new Entry(candleEntry.getX(), candleEntry.getClose()));
        }
        return calculateEma(candle, i);
    }
}

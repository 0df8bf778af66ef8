/*
 * Computes the MACD line as the 12-period EMA of closes minus the 26-period EMA, then its 9-period
 * EMA as the signal line, and the crossings between the two.
 */
package indicators;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;

import app.indicator.MacdData;

public final class Macd {
    public static final Macd INSTANCE = new Macd();

    private Macd() {
    }

    private final List<Entry> calculateMacdLine(List<Entry> list, List<Entry> list2) {
        // Fewer than 14 fast EMA points gives an empty MACD line.
        if (list.size() < 14) {
            return CollectionsKt.emptyList();
        }
        List<Entry> arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
        int i = 0;
        for (Object obj : list2) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Entry floatEntry = (Entry) obj;
            // the 12-period EMA list starts 14 entries earlier than the 26-period one
            Entry floatEntry2 = list.get(i + 14);
            // The value is fast minus slow at the fast point's X: 10.5 against 10 gives 0.5.
            arrayList.add(new Entry(floatEntry2.getX(), floatEntry2.getY() - floatEntry.getY()));
            i = i2;
        }
        return arrayList;
    }

    public final List<Entry> calculateMacd(List<CandleEntry> candleEntries) {
        Intrinsics.checkNotNullParameter(candleEntries, "candleEntries");
        Ema ema = Ema.INSTANCE;
        return calculateMacdLine(ema.calculateEmaFromCandles(candleEntries, 12), ema.calculateEmaFromCandles(candleEntries, 26));
    }

    public final MacdData calculateMacdData(List<CandleEntry> candleEntries) {
        Intrinsics.checkNotNullParameter(candleEntries, "candleEntries");
        List<Entry> macd = calculateMacd(candleEntries);
        Ema ema = Ema.INSTANCE;
        List<Entry> entries = ema.calculateEma(macd, 9);
        // The MACD line is passed as the first line and the signal line as the second, so CROSS_UP
        // marks the signal line rising above the MACD line.
        CrossSignals crossoverResults = LineIntersections.INSTANCE.calculateCrossovers(macd, entries);
        return new MacdData(macd, entries, crossoverResults);
    }
}

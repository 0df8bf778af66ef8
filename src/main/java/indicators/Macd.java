package indicators;

import fc.m_2;

import java.util.ArrayList;
import java.util.List;

import vb.h_2;

import w2.CandleEntry;
import w2.CrossSignals;
import w2.FloatEntry;

import app.indicator.MacdData;

public final class Macd {
    public static final Macd INSTANCE = new Macd();

    private Macd() {
    }

    private final List<FloatEntry> calculateMacdLine(List<FloatEntry> list, List<FloatEntry> list2) {
        // A 12-period EMA list with fewer than 14 points cannot be aligned, so the line is empty.
        if (list.size() < 14) {
            return h_2.d();
        }
        List<FloatEntry> arrayList = new ArrayList(h_2.k(list2, 10));
        int i = 0;
        for (Object obj : list2) {
            int i2 = i + 1;
            if (i < 0) {
                h_2.j();
            }
            FloatEntry floatEntry = (FloatEntry) obj;
            // the 12-period EMA list starts 14 entries earlier than the 26-period one
            FloatEntry floatEntry2 = list.get(i + 14);
            arrayList.add(new FloatEntry(floatEntry2.getX(), floatEntry2.getY() - floatEntry.getY()));
            i = i2;
        }
        return arrayList;
    }

    public final List<FloatEntry> calculateMacd(List<CandleEntry> candleEntries) {
        m_2.g(candleEntries, "candleEntries");
        Ema ema = Ema.INSTANCE;
        return calculateMacdLine(ema.calculateEmaFromCandles(candleEntries, 12), ema.calculateEmaFromCandles(candleEntries, 26));
    }

    /**
     * The signal line is a 9-period EMA of the MACD line, and crossings between the two are the
     * signals.
     */
    public final MacdData calculateMacdData(List<CandleEntry> candleEntries) {
        m_2.g(candleEntries, "candleEntries");
        List<FloatEntry> macd = calculateMacd(candleEntries);
        Ema ema = Ema.INSTANCE;
        List<FloatEntry> entries = ema.calculateEma(macd, 9);
        CrossSignals crossoverResults = LineIntersections.INSTANCE.calculateCrossovers(macd, entries);
        return new MacdData(macd, entries, crossoverResults);
    }
}

package indicators;

import fc.m_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kc.e_2;

import vb.h_2;
import vb.x_2;

import w2.CandleEntry;
import w2.Entry;
import w2.FloatEntry;

public final class Ema {
    public static final Ema INSTANCE = new Ema();

    private Ema() {
    }

    /**
     * With i = 12 the factor is 2 / 13, about 0.154.
     */
    private final float smoothingFactor(int i) {
        return 2.0f / (i + 1);
    }

    /**
     * The seed is the SMA of the first i entries; when the calculator returns null the result is
     * empty. Afterwards one point follows for each entry from index i to the last.
     */
    public final List<FloatEntry> calculateEma(List<? extends Entry> entries, int i) {
        m_2.g(entries, "entries");
        List arrayList = new ArrayList();
        FloatEntry floatEntryA = MovingAverageCalculator.MovingAverageCalculatorInstance.calculateSma(entries, i);
        if (floatEntryA != null) {
            float fSmoothingFactor = INSTANCE.smoothingFactor(i);
            FloatEntry floatEntry = floatEntryA;
            arrayList.add(new FloatEntry(floatEntry.getX(), floatEntry.getY()));
            float f = floatEntry.getY();
            Iterator it = new e_2(i, h_2.e(entries)).iterator();
            while (it.hasNext()) {
                int iNextInt = ((x_2) it).a();
                FloatEntry entry = (FloatEntry) entries.get(iNextInt);
                // Each value blends the previous EMA with the new Y by the smoothing factor: with
                // factor 0.5, prior 10 and Y 14 the result is 12.
                f = (f * (1 - fSmoothingFactor)) + (((FloatEntry) entries.get(iNextInt)).getY() * fSmoothingFactor);
                arrayList.add(new FloatEntry(entry.getX(), f));
            }
        }
        return arrayList;
    }

    /**
     * Uses closing prices as Y, keeping candle X values.
     */
    public final List<FloatEntry> calculateEmaFromCandles(List<CandleEntry> candleEntries, int i) {
        m_2.g(candleEntries, "candleEntries");
        List candle = new ArrayList(h_2.k(candleEntries, 10));
        for (CandleEntry candleEntry : candleEntries) {
            candle.add(new FloatEntry(candleEntry.getX(), candleEntry.getClose()));
        }
        return calculateEma(candle, i);
    }
}

/*
 * Feeds the chart indicator objects tiny series whose results can be worked by hand: Bollinger
 * bands and their signals, line crossings, and Ichimoku lines with their shifts. Each test builds
 * Entry or CandleEntry lists directly, calls the indicator's INSTANCE, and checks counts, X
 * positions and Y values against hand-derived numbers.
 */
package indicators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.indicator.BollingerBandData;
import app.indicator.IchimokuData;

/** The chart indicators of the trade screen, on small made series. */
@RunWith(RobolectricTestRunner.class)
public class IndicatorsTest {

    /**
     * X is the index, so 1, 2, 3 gives the points (0,1), (1,2), (2,3).
     */
    private static List<Entry> line(float... ys) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < ys.length; i++) {
            entries.add(new Entry(i, ys[i]));
        }
        return entries;
    }

    @Test
    public void bollingerBandsStartAtTheFirstFullWindow() {
        // Window 3 over 1,2,3,4 gives two windows: 1,2,3 with mean 2 placed at X 2, the window's
        // last index, and 2,3,4 with mean 3. Each has the population deviation sqrt(2/3), about
        // 0.816, so upper2 at X 2 is about 3.633 and lower1 at X 3 about 2.184.
        BollingerBandData data = BollingerBands.INSTANCE.calculateBollingerBands(line(1, 2, 3, 4), 3);
        List<Entry> middle = data.getBollingerMiddleBandEntries();
        List<Entry> upper2 = data.getBollingerUpper2TimeSdEntries();
        List<Entry> lower1 = data.getBollingerLower1TimeSdEntries();
        assertEquals(2, middle.size());
        assertEquals(2f, middle.get(0).getX(), 0f);
        assertEquals(2f, middle.get(0).getY(), 1e-5f);
        double sd = Math.sqrt(2.0 / 3.0);
        assertEquals(2 + 2 * sd, upper2.get(0).getY(), 1e-4);
        assertEquals(3 - sd, lower1.get(1).getY(), 1e-4);
        // Fewer points than the window gives no entries at all.
        assertTrue(BollingerBands.INSTANCE.calculateBollingerBands(line(1, 2), 3).getBollingerMiddleBandEntries().isEmpty());
    }

    @Test
    public void bollingerSignalsTakeTheBandValueWhereTheCloseLeavesTheBands() {
        List<CandleEntry> candles = Arrays.asList(
                new CandleEntry(0, 12, 9, 10, 11),   // close above the upper band 10.5
                new CandleEntry(1, 10, 8, 9, 9.5f),  // inside
                new CandleEntry(2, 9, 6, 8, 7));     // close below the lower band 8
        List<Entry> upper = Arrays.asList(new Entry(0, 10.5f), new Entry(1, 10.5f), new Entry(2, 10.5f));
        List<Entry> lower = Arrays.asList(new Entry(0, 8f), new Entry(1, 8f), new Entry(2, 8f));
        // A signal takes the band's value, not the close: close 11 above 10.5 gives an up entry at
        // (0, 10.5), and close 7 below 8 gives a down entry at 8.
        CrossSignals signals = BollingerBands.INSTANCE.bollingerSignals(candles, upper, lower);
        assertEquals(1, signals.getUpEntries().size());
        assertEquals(0f, signals.getUpEntries().get(0).getX(), 0f);
        assertEquals(10.5f, signals.getUpEntries().get(0).getY(), 0f);
        assertEquals(1, signals.getDownEntries().size());
        assertEquals(8f, signals.getDownEntries().get(0).getY(), 0f);
    }

    @Test
    public void crossoversAreFoundWhereTheLinesMeet() {
        List<Entry> base = line(1, 1, 1, 1);
        List<Entry> conversion = line(0, 2, 2, 0);
        // Against a flat base at 1, the conversion line rising from 0 to 2 between X 0 and 1
        // crosses it halfway, at (0.5, 1), an up crossing; falling from 2 to 0 between X 2 and 3
        // it crosses at X 2.5, a down crossing.
        CrossSignals signals = LineIntersections.INSTANCE.calculateCrossovers(base, conversion);
        assertEquals(1, signals.getUpEntries().size());
        assertEquals(0.5f, signals.getUpEntries().get(0).getX(), 1e-5f);
        assertEquals(1f, signals.getUpEntries().get(0).getY(), 1e-5f);
        assertEquals(1, signals.getDownEntries().size());
        assertEquals(2.5f, signals.getDownEntries().get(0).getX(), 1e-5f);
        // a base line that does not cover the conversion line's X values gives no crossing
        assertTrue(LineIntersections.INSTANCE.calculateCrossovers(line(1, 1), conversion).getUpEntries().isEmpty());
    }

    @Test
    public void ichimokuLinesUseTheDonchianMidpointsAndShifts() {
        List<CandleEntry> candles = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            // Candle i has high 10+i, low i, open i+2 and close i+5, so each window's highest high
            // and lowest low are easy to read off.
            candles.add(new CandleEntry(i, 10 + i, i, i + 2, i + 5));
        }
        IchimokuData data = Ichimoku.INSTANCE.calculateIchimokuData(candles, false);
        // The first conversion point covers candles 0 to 8: highest high 18, lowest low 0,
        // midpoint 9, recorded at X 9.
        Entry conversion = data.getConversionLine().get(0);
        assertEquals(9f, conversion.getX(), 0f);
        assertEquals(9f, conversion.getY(), 1e-5f);
        // The first base point covers candles 0 to 25: highest high 35, lowest low 0, midpoint
        // 17.5, recorded at X 26.
        Entry base = data.getBaseLine().get(0);
        assertEquals(26f, base.getX(), 0f);
        assertEquals(17.5f, base.getY(), 1e-5f);
        // Span A begins where the base line does, X 26, and is drawn 26 ahead at X 52; X 26 to 59
        // gives 34 points.
        assertEquals(34, data.getLeadingSpanALine().size());
        assertEquals(52f, data.getLeadingSpanALine().get(0).getX(), 0f);
        assertEquals(34, data.getLaggingSpanLine().size());
        assertEquals(0f, data.getLaggingSpanLine().get(0).getX(), 0f);
        // The lagging span puts candle 26's close, 26+5 = 31, at X 0, 26 back; 60 candles less 26
        // gives 34 points.
        assertEquals(31f, data.getLaggingSpanLine().get(0).getY(), 0f);
        // with the shift on, the leading spans lose their last 26 points
        assertEquals(8, Ichimoku.INSTANCE.calculateIchimokuData(candles, true).getLeadingSpanALine().size());
    }
}

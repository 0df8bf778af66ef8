/*
 * Single-instance helper for the simple average of the first entries of a series.
 */
package indicators;

import java.util.List;

import com.github.mikephil.charting.data.BaseEntry;
import com.github.mikephil.charting.data.Entry;

/**
 * Simple moving average, used as the seed of the EMA.
 */
public final class MovingAverageCalculator {
    /**
     * The only instance; the private constructor prevents others.
     */
    public static final MovingAverageCalculator MovingAverageCalculatorInstance = new MovingAverageCalculator();

    private MovingAverageCalculator() {
    }

    /**
     * Mean Y of the first i entries, placed at the X of the i-th entry (the last one of the
     * window); null when i is not positive or there are fewer than i entries. With Y values 1, 2, 3
     * and i = 3 the result is 2.
     */
    public final Entry calculateSma(List<? extends BaseEntry> entries, int i) {
        if (i <= 0 || entries.size() < i) {
            return null;
        }
        float sum = 0f;
        // Always sums from index 0, so the window is the first i entries, not the last.
        for (int j = 0; j < i; j++) {
            sum += entries.get(j).getY();
        }
        // The cast needs the i-th element to be an Entry, since BaseEntry has no X value.
        return new Entry(((Entry) entries.get(i - 1)).getX(), sum / i);
    }
}

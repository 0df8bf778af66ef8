package app.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.chart.timespan.CurrencySelectFragment;
import app.profile2.ChartData;
import jp.co.belvarix.fxdemo.R;
import standin.AppHome;

/** Trade tab: pick the pair, then the chart draws the stand-in's candles in two spans, with the moving averages on. */
@RunWith(RobolectricTestRunner.class)
public class TradeChartTest {

    @Test
    public void pickedPairsChartShowsCandlesInTwoSpansWithMovingAverages() throws InterruptedException {
        FragmentActivity home = AppHome.main();
        View trade = AppHome.shown(home, TradeFragment.class).requireView();

        trade.findViewById(R.id.ibRateSel).performClick();
        AppHome.settle();
        ListView pairs = AppHome.shown(home, CurrencySelectFragment.class).requireView().findViewById(R.id.lvRate);
        AppHome.await(() -> rate(pairs).length() > 0);
        pairs.performItemClick(pairs.getAdapter().getView(0, null, pairs), 0, 0);
        AppHome.settle();
        assertNull(AppHome.shown(home, CurrencySelectFragment.class));

        CombinedChart chart = trade.findViewById(R.id.chart);
        span(home, trade, R.id.btnSpan5Minutes, "5分足チャート");
        CombinedData fiveMinutes = chart.getData();
        span(home, trade, R.id.btnSpan15Minute, "15分足チャート");
        assertTrue(chart.getData() != fiveMinutes);

        int lines = chart.getData().getLineData().getEntryCount();
        trade.findViewById(R.id.btnTrendLineSetting).performClick();
        AppHome.settle();
        IndicatorSettingsFragment indicators = AppHome.shown(home, IndicatorSettingsFragment.class);
        indicators.requireView().findViewById(R.id.swSma).performClick();
        indicators.requireView().findViewById(R.id.btnClose).performClick();
        AppHome.await(() -> chart.getData().getLineData().getEntryCount() > lines);
        assertEquals(lines + 3 * ChartData.getInstance().getMaxSamples(), chart.getData().getLineData().getEntryCount());
    }

    /** The USD/JPY row's rate from finance/pairrates. */
    private static CharSequence rate(ListView pairs) {
        return ((TextView) pairs.getAdapter().getView(0, null, pairs).findViewById(R.id.tvExchangeRate)).getText();
    }

    /** Picks the span in the span dialog: the label names it and the chart draws one candle a plot, the newest at the latest bid. */
    private static void span(FragmentActivity home, View trade, int button, String label) throws InterruptedException {
        trade.findViewById(R.id.btnChartTime).performClick();
        AppHome.settle();
        AppHome.shown(home, TradeFragment.class).getChildFragmentManager().findFragmentByTag("ChartTimeDialogFragment")
                .requireView().findViewById(button).performClick();
        CombinedChart chart = trade.findViewById(R.id.chart);
        CombinedData before = chart.getData();
        TextView shown = trade.findViewById(R.id.tvChartTimeLabel);
        AppHome.await(() -> label.contentEquals(shown.getText()) && chart.getData() != before && !chart.getData().getCandleData().getDataSets().isEmpty());
        assertEquals(label, shown.getText().toString());
        List<CandleEntry> candles = chart.getData().getCandleData().getDataSets().get(0).getEntries();
        assertEquals(ChartData.getInstance().getMaxSamples(), candles.size());
        float close = candles.get(candles.size() - 1).getClose();
        assertEquals(ChartData.getInstance().getLatestValue(), close, 0.02f);
    }
}

/*
 * Runs one scenario on the trade tab at a fixed experience level. It covers the pair list and its
 * back behaviour, two chart spans, the moving-average switch, a locked span and a round-trip
 * order. Pair rows are addressed by fixed adapter positions: 1 for a locked row and 4 for EUR/JPY.
 * Rates are compared within tolerances rather than exactly. The span helper opens the span dialog,
 * taps one button, and waits until the label, the chart data and its candle set have all changed
 * before checking the candles.
 */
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
import org.robolectric.shadows.ShadowDialog;

import app.chart.timespan.CurrencySelectFragment;
import app.chart.timespan.MxnDialog;
import app.chart.timespan.TradeResultFragment;
import app.profile2.ChartData;
import app.profile2.MemberStore;
import jp.co.belvarix.fxdemo.R;
import standin.AppHome;

/**
 * Trade tab at level 3: back leaves the pair list; pick the second pair, then the chart draws its candles in two spans, with the moving averages
 * on; a span above the level is refused; a trade opens and closes at the picked pair's rates.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeChartTest {

    static {
        // A static initializer runs when the class loads, before the test method, so the property
        // is set before the home activity is created.
        System.setProperty("fxdemo.standin.exp", "80"); // level 3: two pairs
    }

    @Test
    public void pickedPairsChartShowsCandlesInTwoSpansWithMovingAveragesALockedSpanIsRefusedAndATradeTakesThePairsRates() throws InterruptedException {
        FragmentActivity home = AppHome.main();
        View trade = AppHome.shown(home, TradeFragment.class).requireView();

        // Back leaves the pair list for the chart
        trade.findViewById(R.id.ibRateSel).performClick();
        AppHome.settle();
        // Back must close only the pair list; the null lookup confirms the list is gone while the
        // trade screen remains.
        home.onBackPressed();
        AppHome.settle();
        assertNull(AppHome.shown(home, CurrencySelectFragment.class));
        trade.findViewById(R.id.ibRateSel).performClick();
        AppHome.settle();
        ListView pairs = AppHome.shown(home, CurrencySelectFragment.class).requireView().findViewById(R.id.lvRate);
        // The rate text fills in asynchronously, so the test waits until it is non-empty before
        // parsing it.
        AppHome.await(() -> rate(pairs).length() > 0);
        float eurJpy = Float.parseFloat(rate(pairs).toString());
        // the rule: a locked row opens the dialog onItemClick gives its row; row 1 is MXN/JPY's (rows follow CurrencyPair)
        pairs.performItemClick(pairs.getAdapter().getView(1, null, pairs), 1, 1);
        AppHome.settle();
        // Dismissing the dialog leaves the list open with no pair chosen, so the following click
        // at position 4 is what picks the pair.
        AppHome.shown(home, MxnDialog.class).dismiss();
        // performItemClick takes the row view, its position and its id, both 4 here; picking this
        // row closes the list at once.
        pairs.performItemClick(pairs.getAdapter().getView(4, null, pairs), 4, 4);
        AppHome.settle();
        assertNull(AppHome.shown(home, CurrencySelectFragment.class));
        // the rule: the first + after a pair change gives one lot more than the screen showed
        trade.findViewById(R.id.btnLotPlus).performClick();
        assertEquals("2", AppHome.text(trade, R.id.tvOrderLotNumber));
        // Brings the shown lot count back down after the check above.
        trade.findViewById(R.id.btnLotMinus).performClick();
        // from the first tap the panel's rates are the picked pair's
        assertEquals(eurJpy, ChartData.getInstance().getLatestValue(), 0.1f);

        CombinedChart chart = trade.findViewById(R.id.chart);
        span(home, trade, R.id.btnSpan5Minutes, "5分足チャート");
        CombinedData fiveMinutes = chart.getData();
        span(home, trade, R.id.btnSpan15Minute, "15分足チャート");
        // Reference inequality shows that a new data object was built for the 15-minute span
        // rather than the old one being kept.
        assertTrue(chart.getData() != fiveMinutes);

        int lines = chart.getData().getLineData().getEntryCount();
        trade.findViewById(R.id.btnTrendLineSetting).performClick();
        AppHome.settle();
        IndicatorSettingsFragment indicators = AppHome.shown(home, IndicatorSettingsFragment.class);
        indicators.requireView().findViewById(R.id.swSma).performClick();
        indicators.requireView().findViewById(R.id.btnClose).performClick();
        // Turning on SMA adds the lines asynchronously, so the test waits until the entry count
        // grows.
        AppHome.await(() -> chart.getData().getLineData().getEntryCount() > lines);
        // Three lines of getMaxSamples points each, so with 100 samples the count grows by 300.
        assertEquals(lines + 3 * ChartData.getInstance().getMaxSamples(), chart.getData().getLineData().getEntryCount());

        // the rule: the 30-minute span opens at level 7 (rule chtime 0 at level 3); it is refused
        trade.findViewById(R.id.btnChartTime).performClick();
        AppHome.settle();
        // The span dialog is a child fragment of the trade fragment under the tag
        // ChartTimeDialogFragment, so it is found through the child fragment manager.
        View spans = AppHome.shown(home, TradeFragment.class).getChildFragmentManager().findFragmentByTag("ChartTimeDialogFragment").requireView();
        spans.findViewById(R.id.btnSpan30Minutes).performClick();
        AppHome.settle();
        // The refusal is a plain dialog whose message view is the platform's android.R.id.message.
        TextView refusal = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(home.getString(R.string.trade_span_lock_description), refusal.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        spans.findViewById(R.id.btnClose).performClick();
        AppHome.settle();
        // The label still shows the 15-minute span, so the refused span did not take effect.
        assertEquals("15分足チャート", ((TextView) trade.findViewById(R.id.tvChartTimeLabel)).getText().toString());

        // a buy and its close take the picked pair's rates
        AppHome.tapTrade(trade, R.id.btnAsk);
        AppHome.await(() -> MemberStore.getInstance().getOrderData() != null);
        // The order's currency field reads eur, matching the EUR/JPY pick.
        assertEquals("eur", MemberStore.getInstance().getOrderStartOrder().getPto());
        String openRate = MemberStore.getInstance().getOrderStartOrder().getOrateStart();
        assertEquals(eurJpy, Float.parseFloat(openRate), 0.1f);
        AppHome.tapTrade(trade, R.id.btnBid);
        AppHome.await(() -> AppHome.shown(home, TradeResultFragment.class) != null);
        View result = AppHome.shown(home, TradeResultFragment.class).requireView();
        assertEquals(openRate + "円", ((TextView) result.findViewById(R.id.tvOpenPositionRate)).getText().toString());
        // The close rate text ends in 円, which is stripped before parsing.
        String closeRate = ((TextView) result.findViewById(R.id.tvClosePositionRate)).getText().toString().replace("円", "");
        assertEquals(eurJpy, Float.parseFloat(closeRate), 0.1f);
    }

    /** The EUR/JPY row's rate from finance/pairrates. */
    private static CharSequence rate(ListView pairs) {
        // Passing null as the convert view asks the adapter for a new row view at position 4 on
        // every call, so each read sees the adapter's current data rather than a recycled row.
        return ((TextView) pairs.getAdapter().getView(4, null, pairs).findViewById(R.id.tvExchangeRate)).getText();
    }

    /** Picks the span in the span dialog: the label names it and the chart draws one candle a plot, the newest at the latest bid. */
    private static void span(FragmentActivity home, View trade, int button, String label) throws InterruptedException {
        trade.findViewById(R.id.btnChartTime).performClick();
        AppHome.settle();
        AppHome.shown(home, TradeFragment.class).getChildFragmentManager().findFragmentByTag("ChartTimeDialogFragment")
                .requireView().findViewById(button).performClick();
        CombinedChart chart = trade.findViewById(R.id.chart);
        // Captured after the tap but before the wait, so the wait can tell when the chart's data
        // object has been replaced.
        CombinedData before = chart.getData();
        TextView shown = trade.findViewById(R.id.tvChartTimeLabel);
        // All three conditions must hold at once: the label has changed, the data object has been
        // replaced and the candle set is filled.
        AppHome.await(() -> label.contentEquals(shown.getText()) && chart.getData() != before && !chart.getData().getCandleData().getDataSets().isEmpty());
        assertEquals(label, shown.getText().toString());
        List<CandleEntry> candles = chart.getData().getCandleData().getDataSets().get(0).getEntries();
        // One candle per sample slot, so a getMaxSamples of 60 means 60 candles.
        assertEquals(ChartData.getInstance().getMaxSamples(), candles.size());
        float close = candles.get(candles.size() - 1).getClose();
        // The newest candle's close must lie within 0.02 of the latest value, so 150.00 against
        // 150.015 passes.
        assertEquals(ChartData.getInstance().getLatestValue(), close, 0.02f);
    }
}

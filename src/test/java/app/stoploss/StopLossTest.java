package app.stoploss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.chart.timespan.TradeResultFragment;
import app.extensions.NumberFormatKt;
import app.profile2.FinanceApiManager;
import app.profile2.MemberStore;
import app.profile2.TradePanel;
import jp.co.belvarix.fxdemo.R;
import standin.AppHome;
import standin.server.StandInServer;

/**
 * Stop loss on an open position, from the trade screen's stop-loss label: set, changed, deleted, the label showing
 * it; then a stop the rate walk crosses closes the position and the trade screen shows its result.
 */
@RunWith(RobolectricTestRunner.class)
public class StopLossTest {

    /** The stand-in's clock: held while the stop is set, then moved on until its rate walk crosses the stop. */
    private static final AtomicLong NOW = new AtomicLong(System.currentTimeMillis() / 1000);

    static {
        System.setProperty("fxdemo.standin.exp", "600"); // level 7: a position is held for a day
        StandInServer server = StandInServer.start();
        server.setClock(NOW::get);
        System.setProperty("fxdemo.server", server.baseUrl());
    }

    @Test
    public void stopLossIsSetChangedAndDeletedAndAStopCrossedShowsTheResult() throws InterruptedException {
        FragmentActivity home = AppHome.main();
        home.findViewById(R.id.btnAsk).findViewById(R.id.imgButtonBg).performClick();
        AppHome.settle();

        StopLossFragment panel = openPanel(home);
        panel.requireView().findViewById(R.id.idSwitchCutLoss).performClick();
        ((TextView) panel.requireView().findViewById(R.id.etPipsNumber)).setText("20");
        assertEquals("20", done(home, panel));
        assertEquals("20pips", label(home));

        panel = openPanel(home);
        assertEquals("20 pips", ((TextView) panel.requireView().findViewById(R.id.etPipsNumber)).getText().toString());
        panel.requireView().findViewById(R.id.btnIncreasePips).performClick();
        assertEquals("21", done(home, panel));
        assertEquals("21pips", label(home));

        panel = openPanel(home);
        assertTrue(((CompoundButton) panel.requireView().findViewById(R.id.idSwitchCutLoss)).isChecked());
        // the rule: a stop switched off is not held to the distance from the rate (3 pips is too near to set)
        ((TextView) panel.requireView().findViewById(R.id.etPipsNumber)).setText("3");
        panel.requireView().findViewById(R.id.idSwitchCutLoss).performClick();
        assertNull(done(home, panel));
        assertEquals("-", label(home));

        // the trade screen's periodic update shows a position the stand-in closed at its stop: the walk is looked at
        // ahead, hour by hour, for a move of 8 pips; a position the move goes against is opened before it, stop 6 pips
        AppHome.tapTrade(home.getWindow().getDecorView(), R.id.btnBid);
        AppHome.await(() -> AppHome.shown(home, TradeResultFragment.class) != null);
        AppHome.shown(home, TradeResultFragment.class).requireView().findViewById(R.id.imgClose).performClick();
        AppHome.await(() -> AppHome.shown(home, TradeResultFragment.class) == null);
        // the rule: after the trade closed, the stop is still set (the stand-in accepts it for the closed order)
        panel = openPanel(home);
        panel.requireView().findViewById(R.id.idSwitchCutLoss).performClick();
        ((TextView) panel.requireView().findViewById(R.id.etPipsNumber)).setText("25");
        panel.requireView().findViewById(R.id.btnDone).performClick();
        AppHome.settle();
        assertEquals("25pips", label(home));
        // the rule: the max loss follows the lot (25 pips: 5,000 at 2 lots, 2,500 at 1)
        home.findViewById(R.id.btnLotPlus).performClick();
        assertEquals("5,000", AppHome.text(home.getWindow().getDecorView(), R.id.tvMaxStopLoss));
        home.findViewById(R.id.btnLotMinus).performClick();
        assertEquals("2,500", AppHome.text(home.getWindow().getDecorView(), R.id.tvMaxStopLoss));
        long start = NOW.get();
        float before = bid(start), moved = 0;
        long crossed = start;
        for (int hour = 1; hour < 23 && Math.abs(moved) < 0.08f; hour++) {
            crossed = start + hour * 3600L;
            moved = bid(crossed) - before;
        }
        bid(start);
        AppHome.tapTrade(home.getWindow().getDecorView(), moved > 0 ? R.id.btnBid : R.id.btnAsk);
        panel = openPanel(home);
        ((TextView) panel.requireView().findViewById(R.id.etPipsNumber)).setText("6");
        assertEquals("6", done(home, panel));
        assertEquals("6pips", label(home));
        NOW.set(crossed);
        AppHome.await(() -> AppHome.shown(home, TradeResultFragment.class) != null);
        assertEquals("1", MemberStore.getInstance().getOrderStartOrder().getIsStopLoss());
        String profit = MemberStore.getInstance().getOrderStartOrder().getProfit();
        String result = ((TextView) AppHome.shown(home, TradeResultFragment.class).requireView().findViewById(R.id.tvResultAmount)).getText().toString();
        assertEquals(NumberFormatKt.formatWholeNumber(new BigDecimal(profit.substring(0, profit.indexOf('.'))), true, false), result);
    }

    /** The bid the trade screen shows, after its periodic updates, once the stand-in's clock is at t. */
    private static float bid(long t) throws InterruptedException {
        NOW.set(t);
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
            AppHome.settle();
        }
        return TradePanel.getInstance().getBidSpread();
    }

    private static String label(FragmentActivity home) {
        return ((TextView) home.findViewById(R.id.tvStopLossConfig)).getText().toString();
    }

    private static StopLossFragment openPanel(FragmentActivity home) throws InterruptedException {
        home.findViewById(R.id.layoutPipsNumber).performClick();
        AppHome.settle();
        StopLossFragment panel = AppHome.shown(home, StopLossFragment.class);
        assertNotNull(panel);
        return panel;
    }

    /** Done closes the panel; the stop loss the server then holds on the position. */
    private static String done(FragmentActivity home, StopLossFragment panel) throws InterruptedException {
        panel.requireView().findViewById(R.id.btnDone).performClick();
        AppHome.settle();
        assertNull(AppHome.shown(home, StopLossFragment.class));
        FinanceApiManager.getInstance().fetchOrder();
        AppHome.settle();
        return MemberStore.getInstance().getOrderStartOrder().getStopLoss();
    }
}

/*
 * One long scenario on the trade tab that reads state from the screen's text views and from the
 * MemberStore singleton. Each order is placed with tapTrade and awaited until the store holds
 * order data. Each close is awaited until the result fragment appears, and the fragment is then
 * closed and awaited until it is gone. The life helper reads the number before the slash in the
 * life label, which lets the loop trade until the lives run out.
 */
package app.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static standin.AppHome.text;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.chart.timespan.TradeResultFragment;
import app.dialog3.LevelUpDialog;
import app.dialog3.NotificationPermissionDialog;
import app.dialog3.RewardPlusLifeDialog;
import app.extensions.NumberFormatKt;
import app.profile2.MemberStore;
import jp.co.belvarix.fxdemo.R;
import standin.AppHome;

/**
 * Trade tab: buy one lot at the stand-in's rate, see the position, close it, see the server's profit; lives per order;
 * the trade whose experience crosses a level shows the level-up dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoTradeTest {

    @Test
    public void buyShowsThePositionClosingShowsTheServersProfitAndALevelCrossedShowsTheLevelUpAndWithNoLivesAnOrderIsRefused() throws InterruptedException {
        FragmentActivity home = AppHome.main();
        View trade = AppHome.shown(home, TradeFragment.class).requireView();
        // Read before the first order so each later count can be compared with it.
        int lives = life(trade);

        AppHome.tapTrade(trade, R.id.btnAsk);
        AppHome.await(() -> MemberStore.getInstance().getOrderData() != null);
        // The label's left number drops by exactly one for the single buy.
        assertEquals(lives - 1, life(trade));
        String openRate = MemberStore.getInstance().getOrderStartOrder().getOrateStart();
        assertEquals(openRate, text(trade, R.id.tvOrderRate));

        AppHome.tapTrade(trade, R.id.btnBid);
        AppHome.await(() -> AppHome.shown(home, TradeResultFragment.class) != null);
        View result = AppHome.shown(home, TradeResultFragment.class).requireView();
        String profit = MemberStore.getInstance().getOrderStartOrder().getProfit();
        // Only the integer part of the server's profit is compared, because the result screen
        // shows whole numbers: "1234.5" becomes 1234, and a value without a point is used as it
        // is.
        BigDecimal whole = new BigDecimal(profit.contains(".") ? profit.substring(0, profit.indexOf('.')) : profit);
        assertEquals(NumberFormatKt.formatWholeNumber(whole, true, false), text(result, R.id.tvResultAmount));
        // The result screen's open rate is the stored start rate with the yen sign appended.
        assertEquals(openRate + "円", text(result, R.id.tvOpenPositionRate));
        result.findViewById(R.id.imgClose).performClick();
        AppHome.await(() -> AppHome.shown(home, TradeResultFragment.class) == null);
        // the rule: the trade's play bonus shows once, also after the push-permission prompt the close opened is closed
        AppHome.shown(home, NotificationPermissionDialog.class).requireView().findViewById(R.id.btnNotInterested).performClick();
        AppHome.settle();
        // Counts only dialogs that are still showing and contain the play bonus OK button, so a
        // bonus shown twice, or one dismissed along with the prompt, fails the check.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.flPopupRewardPlayBonusBtnOk) != null).count());

        // the rule: each order takes a life; with none left the order is refused and more lives are offered
        while (life(trade) > 0) {
            if (life(trade) == 1) { // the rule: level 2's 2 lots fit a new member's money at its leverage, so they trade
                trade.findViewById(R.id.btnLotPlus).performClick();
            }
            // Each pass buys, closes and dismisses the result, spending one life, and the loop
            // repeats until the label reads zero.
            AppHome.tapTrade(trade, R.id.btnAsk);
            AppHome.await(() -> MemberStore.getInstance().getOrderData() != null);
            AppHome.tapTrade(trade, R.id.btnBid);
            AppHome.await(() -> AppHome.shown(home, TradeResultFragment.class) != null);
            AppHome.shown(home, TradeResultFragment.class).requireView().findViewById(R.id.imgClose).performClick();
            AppHome.await(() -> AppHome.shown(home, TradeResultFragment.class) == null);
        }
        // five trades of the stand-in's 10 experience each pass level 2 (30)
        assertEquals("2", text(trade, R.id.tvLv));
        // The level-up dialog must still be on screen after the loop, and its label carries the
        // new level.
        TextView level = AppHome.shown(home, LevelUpDialog.class).requireDialog().findViewById(R.id.tvPopupRewardEventLevelUpLevelLabel);
        assertEquals("LV 2", level.getText().toString());
        // The last order carried two lots, set by the single lot-plus tap in the loop's final
        // pass.
        assertEquals("2", MemberStore.getInstance().getOrderStartOrder().getLot());
        String lastOrder = MemberStore.getInstance().getOrderStartOrder().getOrderId();
        AppHome.tapTrade(trade, R.id.btnAsk);
        assertNotNull(AppHome.shown(home, RewardPlusLifeDialog.class));
        // A refused order leaves the previous order id in place and stores no new order data.
        assertEquals(lastOrder, MemberStore.getInstance().getOrderStartOrder().getOrderId());
        assertNull(MemberStore.getInstance().getOrderData());
    }

    private static int life(View trade) {
        // split("/")[0] takes the current count from a label such as "3/5"; parseInt throws if the
        // label has any other form.
        return Integer.parseInt(text(trade, R.id.tvLife).split("/")[0]);
    }
}

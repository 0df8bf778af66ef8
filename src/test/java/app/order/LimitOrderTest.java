/*
 * Places limit buys from the trade tab against the server, whose clock the test holds in NOW.
 * Prices are taken from the current rate: 0.100 above it must be refused, 0.500 below it is placed
 * and then cancelled, and it is placed again and then edited to 0.005 below it. The test then
 * moves the server's clock and idles the looper until the polling brings the fill dialog. The
 * helpers share one flow: sheet opens the price sheet once trading is enabled, confirm types a
 * price and presses a button, and assertResult checks and closes the result dialog.
 */
package app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog2.ConfirmDialogFragment2;
import app.limitorder.ui.LimitTradeResultDialog;
import app.profile2.FinanceApiManager;
import app.profile2.MemberStore;
import app.profile2.TradePanel;
import jp.co.belvarix.fxdemo.R;
import standin.AppHome;
import standin.server.StandInServer;

/** Limit trade from the trade tab: a buy above the market is refused; below it one is cancelled, one edited and filled. */
@RunWith(RobolectricTestRunner.class)
public class LimitOrderTest {

    /** The stand-in's clock: its rate walk reaches the limit price as the clock moves on; orders go in at a minute's last second. */
    private static final AtomicLong NOW = new AtomicLong(System.currentTimeMillis() / 60000 * 60 + 59);

    static {
        System.setProperty("fxdemo.standin.exp", "600"); // level 7, where the limit trade opens
        StandInServer server = StandInServer.start();
        // setClock takes NOW::get, so adding to NOW moves the server's time. The start value is
        // the last second of the current minute; for example 125000 ms gives 2 whole minutes, that
        // is 120 s, plus 59, so 179.
        server.setClock(NOW::get);
        System.setProperty("fxdemo.server", server.baseUrl());
    }

    @Test
    public void limitBuyAboveIsRefusedBelowIsCancelledOrEditedAndFilled() throws InterruptedException {
        FragmentActivity home = AppHome.main();
        // Switches the trade tab into limit trading; the ask button then opens a new buy request.
        home.findViewById(R.id.btnLimitTrade).performClick();
        View buy = home.findViewById(R.id.btnAsk).findViewById(R.id.imgButtonBg);
        View sheet = sheet(home, buy);
        BigDecimal market = rate(sheet, R.id.tvCurrentRate);
        String far = market.subtract(new BigDecimal("0.500")).toPlainString();
        // Both prices stay on the market's three-decimal scale. With a market of 150.123, far is
        // 149.623 and near is 150.118.
        String near = market.subtract(new BigDecimal("0.005")).toPlainString();

        confirm(sheet, R.id.btnConfirmOrder, market.add(new BigDecimal("0.100")).toPlainString());
        TextView refusal = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // A buy limit above the market is refused in an alert showing the ask-price error string,
        // and no result dialog appears.
        assertEquals(home.getString(R.string.limit_order_error_ask_price_invalid), refusal.getText().toString());
        assertNull(AppHome.shown(home, LimitTradeResultDialog.class));
        ShadowDialog.getLatestDialog().dismiss();

        confirm(sheet, R.id.btnConfirmOrder, far);
        assertResult(home, R.string.limit_order_placed_order_completed, far);
        assertEquals(far, rate(home.findViewById(R.id.limitTradeOrderRequestView), R.id.tvLimitOrderRate).toPlainString());
        // The edit button opens the pending request's sheet, and its cancel button asks for
        // confirmation through ConfirmDialogFragment2.
        sheet(home, home.findViewById(R.id.btnLimitOrderEdit)).findViewById(R.id.btnCancelOrder).performClick();
        AppHome.settle();
        ((AlertDialog) AppHome.shown(home, ConfirmDialogFragment2.class).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHome.settle();
        // Once cancelled, the pending request view is hidden.
        assertEquals(View.GONE, home.findViewById(R.id.limitTradeOrderRequestView).getVisibility());

        confirm(sheet(home, buy), R.id.btnConfirmOrder, far);
        assertResult(home, R.string.limit_order_placed_order_completed, far);
        // An edit goes through btnConfirmEditOrder and brings a result with its own title.
        confirm(sheet(home, home.findViewById(R.id.btnLimitOrderEdit)), R.id.btnConfirmEditOrder, near);
        assertResult(home, R.string.limit_order_edit_order_completed, near);
        assertEquals(near, rate(home.findViewById(R.id.limitTradeOrderRequestView), R.id.tvLimitOrderRate).toPlainString());

        // the user waits: the trade screen asks every 15 s whether the request was filled
        for (int i = 0; i < 200 && AppHome.shown(home, LimitTradeResultDialog.class) == null; i++) {
            // Each round moves the server clock 300 s and idles the main looper 15 s, so one poll
            // runs per round. At most 200 rounds cover 1000 minutes of server time, and the loop
            // stops as soon as the result dialog shows.
            NOW.addAndGet(300);
            shadowOf(Looper.getMainLooper()).idleFor(15, TimeUnit.SECONDS);
            AppHome.settle();
        }
        // the rule: the fill shows the time it filled, when its position opened (a later minute than the order's)
        FinanceApiManager.getInstance().fetchOrder();
        AppHome.settle();
        // The first 16 characters keep the date and time up to the minute, and dashes become
        // slashes. A date in the form YYYY-MM-DD hh:mm:ss reads YYYY/MM/DD hh:mm.
        String opened = MemberStore.getInstance().getOrderStartOrder().getCreateDate().substring(0, 16).replace('-', '/');
        assertEquals(opened, AppHome.text(AppHome.shown(home, LimitTradeResultDialog.class).requireView(), R.id.tvOrderCloseDateTime));
        assertResult(home, R.string.limit_order_buy_order_completed, near);
        // After the fill there is no pending request left to show.
        assertEquals(View.GONE, home.findViewById(R.id.limitTradeOrderRequestView).getVisibility());
    }

    /** The buy button in limit trade (a new request) or the pending request's edit button: the price sheet. */
    private static View sheet(FragmentActivity home, View button) throws InterruptedException {
        AppHome.await(() -> TradePanel.getInstance().getTradeEnabled()); // the buttons take orders once the rates are in
        button.performClick();
        AppHome.settle();
        return AppHome.shown(home, LimitOrderPriceFragment.class).requireView();
    }

    /**
     * The same helper serves new and edited orders; only the button pressed after typing the price
     * differs.
     */
    private static void confirm(View sheet, int button, String price) throws InterruptedException {
        ((TextView) sheet.findViewById(R.id.etPrice)).setText(price);
        sheet.findViewById(button).performClick();
        AppHome.settle();
    }

    /** The result dialog with that title and price, closed with OK. */
    private static void assertResult(FragmentActivity home, int title, String price) throws InterruptedException {
        // The dialog must be shown when the helper is called, and the OK click at the end closes
        // it before the next step.
        LimitTradeResultDialog dialog = AppHome.shown(home, LimitTradeResultDialog.class);
        assertNotNull(dialog);
        assertEquals(home.getString(title), ((TextView) dialog.requireView().findViewById(R.id.tvDialogTitle)).getText().toString());
        assertEquals(price, rate(dialog.requireView(), R.id.tvPrice).toPlainString());
        // the rule: the close time shows on a fill only, the profit row on a closing order only (none here)
        assertEquals(title == R.string.limit_order_buy_order_completed, dialog.requireView().findViewById(R.id.tvOrderCloseDateTime).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dialog.requireView().findViewById(R.id.tvProfitLoss).getVisibility());
        dialog.requireView().findViewById(R.id.btnOK).performClick();
        AppHome.settle();
    }

    private static BigDecimal rate(View root, int id) {
        // Everything but digits and dots is stripped, so "Rate: 150.123" gives 150.123. Text
        // holding two dots would make BigDecimal throw.
        return new BigDecimal(((TextView) root.findViewById(id)).getText().toString().replaceAll("[^0-9.]", ""));
    }
}

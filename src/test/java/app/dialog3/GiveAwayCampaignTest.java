/*
 * Runs the server-side give-away campaign through the trade tab. One losing trade is still below
 * the campaign's count, so the icon opens the how-to page. A second losing trade meets the count,
 * so the same icon opens GiveAwayCampaignDialog, and its apply button opens the copy-id dialog.
 * That dialog refuses to open the form until the id is copied. After the copy it opens the
 * campaign page with the member id. The test then fills and posts the page's form itself.
 */
package app.dialog3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.jsoup.Jsoup;
import org.jsoup.nodes.FormElement;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.chart.TradeFragment;
import app.chart.timespan.StaticWebFragment;
import app.chart.timespan.TradeResultFragment;
import app.chart.timespan.WebPageFragment;
import app.profile2.MemberStore;
import jp.co.belvarix.fxdemo.R;
import standin.AppHome;
import standin.server.StandInServer;

/**
 * The give-away campaign the server runs (two trades closed at a loss): its icon on the trade tab explains how to
 * apply until the player has met it, then opens the campaign dialog, which copies the member id and opens the form.
 */
@RunWith(RobolectricTestRunner.class)
public class GiveAwayCampaignTest {

    /**
     * The base URL of the server started below. It is also set as fxdemo.server, so the app talks
     * to the same server whose URLs the assertions build.
     */
    private static final String SERVER;

    static {
        // the stand-in's clock held: a position closed at once loses the spread
        StandInServer server = StandInServer.start();
        long now = System.currentTimeMillis() / 1000;
        // The lambda always returns the one value captured here, so the server's time never moves
        // during the test.
        server.setClock(() -> now);
        SERVER = server.baseUrl();
        System.setProperty("fxdemo.server", SERVER);
    }

    @Test
    public void iconExplainsHowToApplyUntilTheTradesAreMadeThenTheDialogCopiesTheMemberIdAndOpensTheForm() throws Exception {
        FragmentActivity home = AppHome.main();
        View trade = AppHome.shown(home, TradeFragment.class).requireView();
        View icon = trade.findViewById(R.id.btnGiveAwayCampaignIcon);
        assertEquals(View.VISIBLE, icon.getVisibility());

        // the rule: below the campaign's number of trades that meet its condition ("lose"), the icon opens how to apply
        trade(home, trade);
        // After one losing trade the count is not yet met.
        icon.performClick();
        AppHome.settle();
        assertTrue(loaded(AppHome.shown(home, StaticWebFragment.class), R.id.wvStaticWeb).startsWith(SERVER + "page/giveaway/howto?"));
        // Popping the back stack returns to the trade tab. The trade view and icon are looked up
        // again rather than reused from before the pop.
        home.getSupportFragmentManager().popBackStack();
        AppHome.settle();
        trade = AppHome.shown(home, TradeFragment.class).requireView();
        icon = trade.findViewById(R.id.btnGiveAwayCampaignIcon);
        trade(home, trade);

        // The second losing trade meets the count, so the same icon now opens the campaign dialog.
        icon.performClick();
        AppHome.settle();
        GiveAwayCampaignDialog campaign = AppHome.shown(home, GiveAwayCampaignDialog.class);
        assertTrue(campaign.requireDialog().isShowing());
        campaign.requireDialog().findViewById(R.id.btnApply).performClick();
        AppHome.settle();
        // getRootView from the id text gives the dialog window's top view. The copy and form
        // buttons are found from there.
        View form = AppHome.shown(home, CampaignCopyIdDialog.class).requireDialog().findViewById(R.id.tvMemberId).getRootView();
        String memberId = String.valueOf(MemberStore.getInstance().getMemberId());
        assertEquals(memberId, ((TextView) form.findViewById(R.id.tvMemberId)).getText().toString());
        // the rule: the form opens only once the id is copied
        form.findViewById(R.id.btnOpenForm).performClick();
        // Opening the form before copying shows an alert and opens no WebPageFragment.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(AppHome.shown(home, WebPageFragment.class));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        form.findViewById(R.id.btnCopyMemberId).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.tvCopiedNotify).getVisibility());
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item holds the same id as text.
        assertEquals(memberId, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        form.findViewById(R.id.btnOpenForm).performClick();
        AppHome.settle();
        String page = loaded(AppHome.shown(home, WebPageFragment.class), R.id.webView);
        assertEquals(SERVER + "page/giveaway?member_id=" + memberId, page); // the member id once
        // the page's form takes the pasted member id; the stand-in receives the application of a member it knows
        FormElement apply = Jsoup.connect(page).get().forms().get(0);
        apply.select("[name=member_id]").val(memberId);
        assertTrue(apply.submit().post().text().contains("Received"));
    }

    /** Buys one lot and closes it at once: a loss of the spread. */
    private static void trade(FragmentActivity home, View trade) throws InterruptedException {
        AppHome.tapTrade(trade, R.id.btnAsk);
        AppHome.await(() -> MemberStore.getInstance().getOrderData() != null);
        trade.findViewById(R.id.btnBid).findViewById(R.id.imgButtonBg).performClick();
        AppHome.await(() -> AppHome.shown(home, TradeResultFragment.class) != null);
        AppHome.shown(home, TradeResultFragment.class).requireView().findViewById(R.id.imgClose).performClick();
        AppHome.await(() -> AppHome.shown(home, TradeResultFragment.class) == null);
        assertTrue(Double.parseDouble(MemberStore.getInstance().getOrderStartOrder().getProfit()) < 0);
    }

    private static String loaded(Fragment page, int webView) {
        // Returns the URL last handed to the WebView with that id inside the fragment's view. The
        // shadow records the URL without loading anything.
        return shadowOf((WebView) page.requireView().findViewById(webView)).getLastLoadedUrl();
    }
}

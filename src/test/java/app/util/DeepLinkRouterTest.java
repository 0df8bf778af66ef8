/*
 * Sends the app's link schemes through its two entry points, TradePanel.openUrl and
 * DeepLinkRouter.Companion.openInFragment with the activity's fragment manager, and checks that
 * each lands on its screen. The routes run one after another on the same activity. Fragment routes
 * are checked with AppHome.shown or a fragment tag. The last route leaves the app, so it is
 * checked through the next started intent instead.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.chart.timespan.ChatFragment;
import app.profile2.TradePanel;
import invite.InviteFriendFragment;
import jp.co.belvarix.fxdemo.screen.step_up.stage_list.StepUpStageListFragment;
import standin.AppHome;

/** Each route of the app's own links (fx4:// and fxnavi://) opens its screen from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRouterTest {

    @Test
    public void eachRouteOpensItsScreen() throws InterruptedException {
        FragmentActivity home = AppHome.main();
        FragmentManager screens = home.getSupportFragmentManager();

        TradePanel.getInstance().openUrl("fx4://chat_consultation");
        AppHome.settle();
        assertNotNull(AppHome.shown(home, ChatFragment.class));

        TradePanel.getInstance().openUrl("fx4://stepup");
        AppHome.settle();
        assertNotNull(AppHome.shown(home, StepUpStageListFragment.class));

        DeepLinkRouter.Companion.openInFragment("fxnavi://friend", screens, "");
        AppHome.settle();
        assertNotNull(AppHome.shown(home, InviteFriendFragment.class));

        DeepLinkRouter.Companion.openInFragment("fx4://mail", screens, "");
        AppHome.settle();
        // The mail route is recognised by the tag it adds its fragment under, not by a fragment
        // class.
        assertNotNull(screens.findFragmentByTag("StaticWeb2FragmentEmailRegister"));

        TradePanel.getInstance().openUrl("fx4://line_add");
        // An ACTION_VIEW intent with https data means the link was handed to a browser outside the
        // app.
        Intent browser = AppHome.next();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https", browser.getData().getScheme());
    }
}

/*
 * Follows account deletion from the settings row to a fresh start. It opens the withdrawal page,
 * downloads that page's HTML from the server, and pulls one link out of it. It then hands that
 * link to the WebView's client, as a tap would. Confirming the dialog must start SplashActivity,
 * and running that splash from the same intent must lead on to IntroActivity, which shows the
 * stored member data is gone.
 */
package app.chart.timespan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.profile2.MemberStore;
import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.activity.SplashActivity;
import jp.co.belvarix.fxdemo.screen.profile.DeviceChangeTest;
import jp.co.belvarix.fxdemo.screen.intro.IntroActivity;
import standin.AppHome;

/** Settings → アカウントの削除 → the withdrawal page's delete link: confirm, the server deletes the member, the app starts over from the splash. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest {

    @Test
    public void deleteAccountLinkLogsOutToTheSplash() throws Exception {
        FragmentActivity home = AppHome.main();
        DeviceChangeTest.tapSettingsRow(home, "アカウントの削除");
        AppHome.settle();
        WebView page = home.findViewById(R.id.wvStaticWeb);
        // Only the prefix is fixed: the row opens the server's static withdrawal page, and more
        // query parameters follow the ampersand.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(MemberStore.getInstance().getApiBaseUrl() + "page/static?p=withdrawal&"));
        String html;
        try (InputStream in = new URL(shadowOf(page).getLastLoadedUrl()).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // the page's link, tapped: the WebView hands it to the app's client first
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, html.replaceAll("(?s).*<a href=\"([^\"]*)\".*", "$1"));

        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button is the confirmation the client waits for. Only after it does the app
        // start the next activity, which must be the splash.
        Intent splash = AppHome.next();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // the preferences are cleared: the next start logs in as a new member and shows the terms again
        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        // The intro screen comes straight after the splash only when no member data is left from
        // before.
        assertEquals(IntroActivity.class.getName(), AppHome.next().getComponent().getClassName());
    }
}

package app.chart.timespan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.profile2.MemberStore;
import app.profile2.WebPageController;
import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.activity.SplashActivity;
import jp.co.belvarix.fxdemo.screen.intro.IntroActivity;
import standin.AppHome;

/** The withdrawal page's delete link: confirm, the server deletes the member, the app starts over from the splash. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest {

    @Test
    public void deleteAccountLinkLogsOutToTheSplash() throws InterruptedException {
        FragmentActivity home = AppHome.main();
        // as the settings' delete-account row opens it (ProfileEditor.navigateMenu)
        WebPageController.getInstance().setUrl(MemberStore.getInstance().getApiBaseUrl() + "page/static?p=withdrawal");
        home.getSupportFragmentManager().beginTransaction()
                .replace(R.id.contentContainerAll, StaticWebFragment2.newInstance()).addToBackStack(null).commit();
        AppHome.settle();
        WebView page = home.findViewById(R.id.wvStaticWeb);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "action://deleteaccount");

        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent splash = AppHome.next();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // the preferences are cleared: the next start logs in as a new member and shows the terms again
        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        assertEquals(IntroActivity.class.getName(), AppHome.next().getComponent().getClassName());
    }
}

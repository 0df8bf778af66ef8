package app.chart.timespan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import jp.co.belvarix.fxdemo.R;
import standin.AppHome;

/**
 * The chat consultation from the main screen's chat toggle: an answered choice brings the next question (finance/shindan),
 * the last answer its result page (page/chatresult), which names the type those answers gave; a file the page asks for
 * can come from the camera.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatConsultationTest {

    @Test
    public void choicesLeadToTheNextQuestionAndTheLastToItsResultPage() throws Exception {
        FragmentActivity home = AppHome.main();
        AppHome.tap(home.findViewById(R.id.bottomNavigation), "ニュース"); // the toggle shows off the trade tab
        AppHome.settle();
        home.findViewById(R.id.btnChatMenuToggle).performClick();
        AppHome.settle();
        AppHome.settle();
        View chat = AppHome.shown(home, ChatFragment.class).requireView();
        assertNotNull(AppHome.find(chat, "Have you traded FX before?"));
        assertNotNull(AppHome.find(chat, "Yes"));
        assertNull(AppHome.find(chat, "Do you prefer short or long trades?"));

        chat.findViewById(R.id.chat_type2_ans_l_btn).performClick();
        AppHome.settle();
        AppHome.settle();
        AppHome.settle();
        assertNotNull(AppHome.find(chat, "Yes"));
        assertNotNull(AppHome.find(chat, "Do you prefer short or long trades?"));

        chat.findViewById(R.id.chat_type2_ans_r_btn).performClick(); // Long
        AppHome.settle();
        AppHome.settle();
        AppHome.settle();
        WebView result = AppHome.shown(home, StaticWebFragment.class).requireView().findViewById(R.id.wvStaticWeb);
        try (InputStream in = new URL(shadowOf(result).getLastLoadedUrl()).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("スイングトレード型"));
        }

        // a file the page asks for: the camera in the chooser is handed a content URI to write its photo to
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO);
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath()); // as on a device
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
        ComponentName camera = new ComponentName("camera.app", "camera.app.Capture");
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capturing = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(camera, capturing);
        shadowOf(result).getWebChromeClient().onShowFileChooser(result, uris -> { }, null);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent capture = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals("content", ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
    }
}

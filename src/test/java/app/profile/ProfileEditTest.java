/*
 * Drives the app from the main screen to the profile settings fragment, edits the nickname field,
 * commits it with the keyboard's done action, and closes the settings. It then checks three
 * results: the header's ticker text, that no reward dialog appeared, and the member's rank page
 * fetched straight from the server. Every tap is followed by AppHome.settle() before the next view
 * lookup.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog3.RewardRewardedChatDialog;
import app.profile2.MemberStore;
import jp.co.belvarix.fxdemo.R;
import standin.AppHome;

/** Settings from my page's header: a new nickname is saved on the server and shown in the header. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    @Test
    public void newNicknameIsSavedAndShown() throws Exception {
        FragmentActivity home = AppHome.main();
        AppHome.tap(home.getWindow().getDecorView(), "マイページ");
        AppHome.settle();
        home.findViewById(R.id.tvProfileActionBarTitle).performClick();
        AppHome.settle();

        ProfileFragment settings = AppHome.shown(home, ProfileFragment.class);
        int me = MemberStore.getInstance().getMemberId();
        // The field is found by its current text, the prefix followed by the member id, so the
        // lookup only succeeds while the member still has that name.
        EditText name = (EditText) AppHome.find(settings.requireView(), "FXトレーダー" + me);
        name.setText("さくら");
        // Fires the IME done action on the field, as the keyboard would after typing, rather than
        // relying on setText alone.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppHome.settle();
        settings.requireView().findViewById(R.id.ivProfileEditBtnDismiss).performClick();
        AppHome.settle();

        assertEquals("さくら", ((TextView) home.findViewById(R.id.tvProfileTickerText)).getText().toString());
        assertNull(AppHome.shown(home, RewardRewardedChatDialog.class)); // the mail reward waits for a registered e-mail
        // The rank page is read over plain HTTP, outside the app, so the check covers what the
        // server stored; the member's own name sits in the element with class me.
        try (InputStream in = new URL(MemberStore.getInstance().getApiBaseUrl() + "page/rank?member_id=" + me).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page, page.contains("class=\"me\">さくら"));
        }
    }
}

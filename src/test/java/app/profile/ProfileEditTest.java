/*
 * Opens my page's settings from the header title, renames the member and switches off the trade
 * notification, then closes the settings. It checks that the switch changes only the member's
 * trade push setting and leaves the editor's default untouched. The new name must show in the
 * header ticker and on the server's rank page, and the rewarded chat dialog must not appear.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog3.RewardRewardedChatDialog;
import app.profile2.MemberStore;
import app.profile2.ProfileEditor;
import jp.co.belvarix.fxdemo.R;
import standin.AppHome;

/**
 * Settings from my page's header: a new nickname is saved on the server and shown in the header; a notification switch
 * is saved on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    @Test
    public void newNicknameIsSavedAndShown() throws Exception {
        FragmentActivity home = AppHome.main();
        AppHome.tap(home.getWindow().getDecorView(), "マイページ");
        AppHome.settle();
        // Tapping the action bar title is what opens the settings.
        home.findViewById(R.id.tvProfileActionBarTitle).performClick();
        AppHome.settle();

        ProfileFragment settings = AppHome.shown(home, ProfileFragment.class);
        int me = MemberStore.getInstance().getMemberId();
        // The nickname field is found by its default text, "FXトレーダー" followed by the member id.
        EditText name = (EditText) AppHome.find(settings.requireView(), "FXトレーダー" + me);
        name.setText("さくら");
        // The done action on the keyboard is what submits the new name; only setting the text
        // would not.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppHome.settle();

        // the trade notification's switch sets that setting on the server, and not the buttons' design
        RecyclerView rows = settings.requireView().findViewById(R.id.rvProfileEdit);
        // Scrolling to position 12 lays out the notification row, so the text lookup below can
        // find it.
        rows.scrollToPosition(12);
        AppHome.settle();
        // Read before the tap, so the value can be compared after the switch changes.
        Boolean design = ProfileEditor.getInstance().getDefaultEnabled();
        View row = AppHome.find(rows, "デモトレード通知");
        // Climbs from the row's label to the first ancestor that holds the switch.
        while (row.findViewById(R.id.swProfileEditCellSetpushSwitch) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.swProfileEditCellSetpushSwitch).performClick();
        AppHome.settle();
        // A single tap must leave the trade push setting at 0, that is, switched off.
        assertEquals(0, MemberStore.getInstance().getPushEnableTrade2());
        assertEquals(design, ProfileEditor.getInstance().getDefaultEnabled());
        settings.requireView().findViewById(R.id.ivProfileEditBtnDismiss).performClick();
        AppHome.settle();

        // The header ticker must show the new name once the settings are closed.
        assertEquals("さくら", ((TextView) home.findViewById(R.id.tvProfileTickerText)).getText().toString());
        assertNull(AppHome.shown(home, RewardRewardedChatDialog.class)); // the mail reward waits for a registered e-mail
        // The rank page is fetched from the API base with this member's id; the member's own row,
        // marked with class "me", must carry the new name, which shows the name was saved on the
        // server.
        try (InputStream in = new URL(MemberStore.getInstance().getApiBaseUrl() + "page/rank?member_id=" + me).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page, page.contains("class=\"me\">さくら"));
        }
    }
}

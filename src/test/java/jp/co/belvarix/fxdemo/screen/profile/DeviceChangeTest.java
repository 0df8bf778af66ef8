/*
 * Reaches settings from my page and opens the device change screen from its row. It issues a
 * transfer code, then submits a wrong ID and code pair and expects the refusal message.
 * tapSettingsRow is public static and shared with FaqTest; it scrolls the settings list until a
 * row with the given text is laid out, then taps it.
 */
package jp.co.belvarix.fxdemo.screen.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.co.belvarix.fxdemo.R;
import standin.AppHome;

/** Settings → device change: a transfer code is issued; a wrong ID/code pair is refused. */
@RunWith(RobolectricTestRunner.class)
public class DeviceChangeTest {

    /** My page → settings (from the header title) → the row with that text, scrolled to. */
    public static void tapSettingsRow(FragmentActivity home, String row) throws InterruptedException {
        AppHome.tap(home.getWindow().getDecorView(), "マイページ");
        AppHome.settle();
        // The header title opens the settings list.
        home.findViewById(R.id.tvProfileActionBarTitle).performClick();
        AppHome.settle();
        RecyclerView rows = home.findViewById(R.id.rvProfileEdit);
        int count = rows.getAdapter().getItemCount();
        // Rows that are not laid out cannot be found by text, so the list scrolls three positions
        // at a time, clamped to the last. With 10 items, for example, it visits 0, 3, 6 and 9 and
        // stops at i = 12, so the last row is always reached. The loop ends early once the text is
        // found.
        for (int i = 0; AppHome.find(rows, row) == null && i < count + 2; i += 3) {
            rows.scrollToPosition(Math.min(i, count - 1));
            AppHome.settle();
        }
        AppHome.tap(rows, row);
    }

    @Test
    public void transferCodeIsIssuedAndAWrongCodeRefused() throws Exception {
        FragmentActivity home = AppHome.main();
        tapSettingsRow(home, "機種変更");
        // The row starts DeviceChangeActivity by intent, and that intent is then used to build it.
        Intent started = AppHome.next();
        assertEquals(DeviceChangeActivity.class.getName(), started.getComponent().getClassName());

        FragmentActivity change = Robolectric.buildActivity(DeviceChangeActivity.class, started).setup().get();
        AppHome.settle();
        change.findViewById(R.id.btnDeviceChangeIssueCode).performClick();
        AppHome.settle();
        String code = ((TextView) change.findViewById(R.id.tvDeviceChangeCode)).getText().toString();
        // The code text must be a fixed label followed by exactly ten lowercase hexadecimal
        // digits.
        assertTrue(code, code.matches("引き継ぎコード: [0-9a-f]{10}"));

        ((EditText) change.findViewById(R.id.etDeviceChangeTfid)).setText("1");
        ((EditText) change.findViewById(R.id.etDeviceChangeCode)).setText("wrong");
        // ID 1 with the code "wrong" must be refused with the message in tvDeviceChangeMessage.
        change.findViewById(R.id.btnDeviceChangeTransfer).performClick();
        AppHome.settle();
        assertEquals("IDまたは引き継ぎコードが正しくありません",
                ((TextView) change.findViewById(R.id.tvDeviceChangeMessage)).getText().toString());
    }
}

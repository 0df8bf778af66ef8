/*
 * Starts a quick-mode round with QuickModeTest.startRound and presses back during play. A
 * ConfirmDialogFragment2 alert with the quit question must appear, and its negative button must
 * take QuickModePlayFragment off the screen.
 */
package jp.co.belvarix.fxdemo.fragment.quick_mode.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialog2.ConfirmDialogFragment2;
import jp.co.belvarix.fxdemo.R;
import standin.AppHome;

/** Quick mode: quitting a round midway asks first, and stopping leaves the game. */
@RunWith(RobolectricTestRunner.class)
public class QuickModeQuitTest {

    @Test
    public void quittingMidwayAsksThenLeaves() throws InterruptedException {
        // A zero animator duration scale makes animators finish at once, which startRound relies
        // on to get past the count-down into play.
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        FragmentActivity home = AppHome.main();
        View play = QuickModeTest.startRound(home);
        play.findViewById(R.id.btnBack).performClick();
        AppHome.settle();
        AlertDialog ask = (AlertDialog) AppHome.shown(home, ConfirmDialogFragment2.class).getDialog();
        assertEquals("プレイを終了しますか？", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // Here the negative button is the one that stops the round.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHome.settle();
        // shown returns null once no QuickModePlayFragment is shown.
        assertNull(AppHome.shown(home, QuickModePlayFragment.class));
    }
}

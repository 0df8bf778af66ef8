/*
 * Plays one quick-mode round from the trade screen to its end. startRound opens the start dialog
 * and starts play, orders go in through the ask and bid buttons, and the round then runs out on
 * its own. The result dialog's score must equal the play screen's cumulative profit. After
 * quitting, the ranking opened from a fresh start dialog must show that same score. startRound is
 * shared with QuickModeQuitTest and expects animations to be off already.
 */
package jp.co.belvarix.fxdemo.fragment.quick_mode.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static standin.AppHome.text;

import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialog2.QuickModeRankingDialog;
import app.dialog2.QuickModeResultDialog;
import app.dialog2.QuickModeStartDialog;
import jp.co.belvarix.fxdemo.R;
import standin.AppHome;

/** Quick mode from the trade screen: a timed round with trades, its result with the score and the ranking. */
@RunWith(RobolectricTestRunner.class)
public class QuickModeTest {

    /** Opens quick mode and starts a round (animations off, as on a test device: the count-down ends at once). */
    static View startRound(FragmentActivity home) throws InterruptedException {
        home.findViewById(R.id.btnQuickMode).performClick();
        AppHome.settle();
        // btnStart lives in the dialog's own window, so it is looked up through getDialog rather
        // than through the activity.
        AppHome.shown(home, QuickModeStartDialog.class).getDialog().findViewById(R.id.btnStart).performClick();
        AppHome.settle();
        // Returns the round's view so the caller can press its order buttons.
        return AppHome.shown(home, QuickModePlayFragment.class).getView();
    }

    @Test
    public void roundWithTradesEndsOnTimeWithItsScoreAndTheRanking() throws InterruptedException {
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        FragmentActivity home = AppHome.main();
        View play = startRound(home);
        // The orders go ask, then bid twice, then ask.
        play.findViewById(R.id.btnAsk).performClick();
        AppHome.settle();
        play.findViewById(R.id.btnBid).performClick();
        play.findViewById(R.id.btnBid).performClick();
        AppHome.settle();
        play.findViewById(R.id.btnAsk).performClick();
        // After these four orders the order lot field must read 0.
        assertEquals("0", text(play, R.id.tvOrderLot));
        // Waits at most 40 settle rounds for the round to end on time. If the result dialog never
        // comes, shown stays null and the test fails on the next line.
        for (int i = 0; i < 40 && AppHome.shown(home, QuickModeResultDialog.class) == null; i++) {
            AppHome.settle();
        }

        View result = AppHome.shown(home, QuickModeResultDialog.class).getDialog().getWindow().getDecorView();
        String score = text(result, R.id.tvProfitOrLoss);
        // The result must show exactly the cumulative profit the play screen held when the round
        // ended.
        assertEquals(text(play, R.id.tvCumulativeProfit), score);
        result.findViewById(R.id.btnQuit).performClick();
        AppHome.settle();
        assertNull(AppHome.shown(home, QuickModePlayFragment.class));

        // Quick mode is opened again, this time to use the start dialog's ranking button instead
        // of start.
        home.findViewById(R.id.btnQuickMode).performClick();
        AppHome.settle();
        AppHome.shown(home, QuickModeStartDialog.class).getDialog().findViewById(R.id.btnRanking).performClick();
        AppHome.settle();
        View ranking = AppHome.shown(home, QuickModeRankingDialog.class).getDialog().getWindow().getDecorView();
        assertEquals("the round booked in the stand-in's ranking", score, text(ranking, R.id.tvAssets));
    }
}

/*
 * Plays the first step-up stage from the trade screen and follows what comes of it. The stages are
 * the first-visit tutorial, the stage info with its locked hard level, and a round with a raised
 * lot bought and sold at full speed. Then come a three-star result with a medal, the hard level
 * opened in the stage list, and the history row. The profit text read on the result screen is
 * carried to the history check, so both screens must show the same string. buyAtFullSpeedAndSell
 * is public static so other tests can reuse it.
 */
package jp.co.belvarix.fxdemo.screen.step_up.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.model.StepUpHardStageDialog;
import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.screen.step_up.history.StepUpHistoryFragment;
import jp.co.belvarix.fxdemo.screen.step_up.medal_unlocked.StepUpMedalUnlockedFragment;
import jp.co.belvarix.fxdemo.screen.step_up.play_result.StepUpPlayResultFragment;
import jp.co.belvarix.fxdemo.screen.step_up.stage_info.StepUpStageInfoFragment;
import jp.co.belvarix.fxdemo.screen.step_up.stage_list.StepUpStageListFragment;
import jp.co.belvarix.fxdemo.screen.step_up.tutorial.StepUpTutorialFragment;
import standin.AppHome;

/** Step-up from the trade screen: stage list, tutorial, stage 1 played with buy and sell, result, medal, history. */
@RunWith(RobolectricTestRunner.class)
public class StepUpPlayTest {

    @Test
    public void firstStagePlaysToResultWithThreeStarsMedalAndHistory() throws InterruptedException {
        FragmentActivity home = AppHome.main();
        home.findViewById(R.id.btnStepUp).performClick();
        AppHome.settle();
        View list = AppHome.shown(home, StepUpStageListFragment.class).getView();
        // The tutorial lies over the list, so it is closed through viewClickToClose before the
        // list is used.
        assertNotNull("tutorial on the first visit", AppHome.shown(home, StepUpTutorialFragment.class));
        home.findViewById(R.id.viewClickToClose).performClick();
        AppHome.settle();
        // Before any stars, the hard level's status shows the locked label.
        assertEquals("ロック中", ((TextView) list.findViewById(R.id.tvHardLevelPlayStatus)).getText().toString());
        // The first imgStepBg in the list, the first stage's background, opens that stage's info.
        list.findViewById(R.id.imgStepBg).performClick();
        AppHome.settle();

        View info = AppHome.shown(home, StepUpStageInfoFragment.class).getView();
        // A locked hard level only opens StepUpHardStageDialog, which is closed again.
        info.findViewById(R.id.btnHardLevel).performClick();
        AppHome.settle();
        AppHome.shown(home, StepUpHardStageDialog.class).getView().findViewById(R.id.btnClose).performClick();
        AppHome.settle();
        info.findViewById(R.id.btnStart).performClick();
        AppHome.settle();
        AppHome.settle();

        View play = AppHome.shown(home, StepUpPlayFragment.class).getView();
        play.findViewById(R.id.viewPauseEventMask).performClick();
        for (int i = 0; i < 9; i++) {
            View plus = play.findViewById(R.id.btnIncreaseLot);
            // The plus button gets raw down and up events rather than performClick; nine presses
            // must leave the lot field at 10.
            plus.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            plus.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        }
        assertEquals("10", ((TextView) play.findViewById(R.id.tvLotInput)).getText().toString());
        buyAtFullSpeedAndSell(play);

        View result = AppHome.shown(home, StepUpPlayResultFragment.class).getView();
        String profit = ((TextView) result.findViewById(R.id.tvProfitOrLoss)).getText().toString();
        // The first and third star images both enabled means three stars; the profit text serves
        // as the failure message.
        assertTrue(profit, result.findViewById(R.id.img1Star).isEnabled() && result.findViewById(R.id.img3Star).isEnabled());
        // The medal screen comes up over the result and is closed before quitting.
        StepUpMedalUnlockedFragment medal = AppHome.shown(home, StepUpMedalUnlockedFragment.class);
        medal.getView().findViewById(R.id.btnClose).performClick();
        AppHome.settle();
        result.findViewById(R.id.btnQuit).performClick();
        AppHome.settle();

        View stages = AppHome.shown(home, StepUpStageListFragment.class).getView();
        // the rule: three stars at the normal level open the stage's hard level
        assertEquals("未プレイ", ((TextView) stages.findViewById(R.id.tvHardLevelPlayStatus)).getText().toString());
        stages.findViewById(R.id.btnHistory).performClick();
        AppHome.settle();
        View history = AppHome.shown(home, StepUpHistoryFragment.class).getView();
        // The first history row must name the stage "Moving averages" and show the same profit
        // string as the result.
        assertEquals("Moving averages", ((TextView) history.findViewById(R.id.tvStage)).getText().toString());
        assertEquals(profit, ((TextView) history.findViewById(R.id.tvProfitLoss)).getText().toString());
    }

    /** At the fastest replay, buys, lets the stage's rates run on (a win on the stand-in's walk) and sells. */
    public static void buyAtFullSpeedAndSell(View play) throws InterruptedException {
        // Two speed taps reach the fastest replay.
        play.findViewById(R.id.imgChangeSpeed).performClick();
        play.findViewById(R.id.imgChangeSpeed).performClick();
        // Buys through the ask control's inner background, which carries the click.
        play.findViewById(R.id.btnAsk).findViewById(R.id.imgButtonBg).performClick();
        // Twenty settle rounds let the rates move before the sale; the ten after it let the result
        // and medal screens come up.
        for (int i = 0; i < 20; i++) {
            AppHome.settle();
        }
        play.findViewById(R.id.btnBid).findViewById(R.id.imgButtonBg).performClick();
        for (int i = 0; i < 10; i++) {
            AppHome.settle();
        }
    }
}

/*
 * Wins one step-up stage through the UI, then checks what the my page tab shows. The static block
 * sets the campaign property before the test method runs. The test opens step-up, dismisses the
 * tutorial, picks a stage and starts it, trades with StepUpPlayTest.buyAtFullSpeedAndSell, and
 * quits the result screen. My page must then show the completion dialog, whose button leads to
 * ProfileFragment. The dialog must stay away when the tab is entered again.
 */
package app.dialog3;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.screen.step_up.play.StepUpPlayFragment;
import jp.co.belvarix.fxdemo.screen.step_up.play.StepUpPlayTest;
import jp.co.belvarix.fxdemo.screen.step_up.play_result.StepUpPlayResultFragment;
import standin.AppHome;

/**
 * The profile tab's mission campaign: with its one mission (win a step-up stage) won, my page shows the
 * all-missions-completed dialog, whose button opens the profile settings; it shows once a campaign.
 */
@RunWith(RobolectricTestRunner.class)
public class AllMissionsCompletedTest {

    static {
        // A static initializer runs before any test method, so the property is set before
        // AppHome.main builds the app.
        System.setProperty("fxdemo.standin.campaign", "2"); // the stand-in's campaign holds "Win a step-up stage" only
    }

    @Test
    public void winningTheCampaignsStepUpStageShowsTheCompletionDialogOnce() throws InterruptedException {
        FragmentActivity home = AppHome.main();
        View tabs = home.findViewById(R.id.bottomNavigation);
        home.findViewById(R.id.btnStepUp).performClick();
        AppHome.settle();
        home.findViewById(R.id.viewClickToClose).performClick(); // the step-up tutorial
        AppHome.settle();
        home.findViewById(R.id.imgStepBg).performClick();
        AppHome.settle();
        home.findViewById(R.id.btnStart).performClick();
        AppHome.settle();
        AppHome.settle();
        View play = AppHome.shown(home, StepUpPlayFragment.class).requireView();
        play.findViewById(R.id.viewPauseEventMask).performClick();
        // The shared helper from the step-up tests makes the buy and sell that win the stage and
        // bring up StepUpPlayResultFragment.
        StepUpPlayTest.buyAtFullSpeedAndSell(play);
        AppHome.shown(home, StepUpPlayResultFragment.class).requireView().findViewById(R.id.btnQuit).performClick();
        AppHome.settle();

        AppHome.tap(tabs, "マイページ");
        AppHome.settle();
        // AppHome.shown gives null when no such fragment is shown; the assertNull checks further
        // down rely on that.
        AllMissionCompletedDialog done = AppHome.shown(home, AllMissionCompletedDialog.class);
        assertNotNull(done);
        done.requireView().findViewById(R.id.imgCheckResult).performClick();
        AppHome.settle();
        assertNull(AppHome.shown(home, AllMissionCompletedDialog.class));
        // The one click must both close the dialog and open the profile settings, and both are
        // checked here.
        assertNotNull(AppHome.shown(home, app.profile.ProfileFragment.class)); // the profile settings

        // the rule: the dialog shows once a campaign
        AppHome.tap(tabs, "トレード");
        // Leaving for another tab and coming back enters my page again. The dialog staying away
        // afterwards shows the once-per-campaign rule lasts past a re-entry, not only while the
        // page stays open.
        AppHome.settle();
        AppHome.tap(tabs, "マイページ");
        AppHome.settle();
        assertNull(AppHome.shown(home, AllMissionCompletedDialog.class));
    }
}

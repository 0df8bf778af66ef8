/*
 * Drives the start path with performClick and with taps by text. AppHome.termsAccepted() hands
 * back the intent that follows the accepted terms. The tutorial is then skipped through its
 * confirmation dialog, and the main screen is stepped through each tab. After each tab tap,
 * assertShown checks that the expected fragment class is visible among the activity's fragments.
 * Unlike a dispatched touch, performClick does not check whether the control can be reached on the
 * screen.
 */
package jp.co.belvarix.fxdemo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.article2.StudyFragment;
import app.chart.TradeFragment;
import app.news.NewsTabFragment;
import app.ranking.RankingFragment;
import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.screen.tutorial.TutorialActivity;
import profile.ProfileFragment;
import standin.AppHome;

/** The start from the launcher against the stand-in server: login, first-run terms, tutorial, main screen, tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @Test
    public void launcherLogsInShowsTheTermsThenTheMainScreenAndEachTab() throws InterruptedException {
        Intent tutorial = AppHome.termsAccepted();
        // Accepting the terms must lead to the tutorial.
        assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());

        FragmentActivity tour = Robolectric.buildActivity(TutorialActivity.class, tutorial).setup().get();
        tour.findViewById(R.id.btnSkip).performClick();
        AppHome.settle();
        // The skip button opens a DialogFragment, whose dialog holds the button that confirms the
        // skip.
        DialogFragment skip = AppHome.shown(tour, DialogFragment.class);
        assertNotNull(skip);
        skip.getDialog().findViewById(R.id.btnDoneSkip).performClick();
        Intent main = AppHome.next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        FragmentActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        AppHome.settle();
        assertShown(home, TradeFragment.class);
        // The two arrays pair up by index: each tab label must show the fragment at the same
        // position. The list ends on the trade tab, which is also where the main screen starts.
        String[] tabs = {"ニュース", "学習", "ランキング", "マイページ", "トレード"};
        Class<?>[] screens = {NewsTabFragment.class, StudyFragment.class, RankingFragment.class, ProfileFragment.class, TradeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            AppHome.tap(home.getWindow().getDecorView(), tabs[i]);
            AppHome.settle();
            assertShown(home, screens[i]);
        }
    }

    /**
     * Searches only the fragments added to the activity's own fragment manager, not nested child
     * fragments, and passes if any instance of the class is visible.
     */
    private static void assertShown(FragmentActivity activity, Class<?> screen) {
        boolean shown = false;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            shown |= screen.isInstance(f) && f.isVisible();
        }
        assertTrue(screen.getSimpleName() + " shown", shown);
    }
}

/*
 * Drives the home screen from the study tab into an article, taps its next-content view, then
 * opens the profile tab and pages its view pager to the campaign's missions. It checks that the
 * study mission's gauge is shown and reaches its end guideline, while the trade mission's gauge
 * stays hidden. Each tap or page change is followed by AppHome.settle() so the next lookup sees
 * the screen it led to.
 */
package app.mission.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.article2.StudyArticleFragment;
import app.article2.StudyFragment;
import app.article2.StudyGroupFragment;
import jp.co.belvarix.fxdemo.R;
import profile.ProfileFragment;
import standin.AppHome;

/** The profile tab's campaign missions: reading a study article moves the study mission's gauge. */
@RunWith(RobolectricTestRunner.class)
public class MissionProgressTest {

    @Test
    public void readingAStudyArticleMovesTheStudyMission() throws InterruptedException {
        FragmentActivity home = AppHome.main();
        View tabs = home.findViewById(R.id.bottomNavigation);
        AppHome.tap(tabs, "学習");
        AppHome.settle();
        // The first study box opens the group list, where the article is then picked by its title.
        AppHome.shown(home, StudyFragment.class).requireView().findViewById(R.id.studyContentBox1).performClick();
        AppHome.settle();
        AppHome.tap(AppHome.shown(home, StudyGroupFragment.class).requireView(), "為替レート");
        AppHome.settle();
        // This tap is the only reading action the test takes before the gauge is checked.
        AppHome.shown(home, StudyArticleFragment.class).requireView().findViewById(R.id.tvDetailTypeBNextContent).performClick();
        AppHome.settle();

        AppHome.tap(tabs, "マイページ");
        AppHome.settle();
        View missions = AppHome.shown(home, ProfileFragment.class).requireView();
        ((ViewPager2) missions.findViewById(R.id.vpProfileViewPager)).setCurrentItem(4); // the campaign's missions
        AppHome.settle();
        View gauge = gauge(missions, "Read the study articles");
        assertEquals(View.VISIBLE, gauge.getVisibility());
        // The guideline sits beside the gauge in the same parent, so it is looked up from there.
        View end = ((View) gauge.getParent()).findViewById(R.id.guidelineProgressGauge); // placed at the part read
        // Both parts must hold: a left edge above 0 shows the guideline has moved off the start,
        // and the gauge's right edge must meet it exactly.
        assertTrue("the gauge's length shows the part read", end.getLeft() > 0 && gauge.getRight() == end.getLeft());
        // No trade is made in this test, so the trade mission's gauge is expected to be GONE.
        assertEquals(View.GONE, gauge(missions, "Win three trades").getVisibility());
    }

    /** The progress gauge of the mission row with that title. */
    private static View gauge(View missions, String title) {
        // A title that is not on screen gives null here, and the test fails with a
        // NullPointerException in the loop.
        View row = AppHome.find(missions, title);
        // Climbs from the title's view to the first ancestor whose subtree holds a gauge, which is
        // taken as that mission's row.
        while (row.findViewById(R.id.imgProgressGauge) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.imgProgressGauge);
    }
}

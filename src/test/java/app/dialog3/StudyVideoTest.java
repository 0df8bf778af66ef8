package app.dialog3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import app.article2.MissionVideoFragment;
import app.article2.StudyFragment;
import app.profile2.MemberStore;
import jp.co.belvarix.fxdemo.R;
import standin.AppHome;

/** Study tab → study videos (the login's studyvid list) → the chosen video plays from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StudyVideoTest {

    @Test
    public void aChosenStudyVideoPlays() throws InterruptedException {
        FragmentActivity home = AppHome.main();
        AppHome.tap(home.findViewById(R.id.bottomNavigation), "学習");
        AppHome.settle();
        AppHome.shown(home, StudyFragment.class).requireView().findViewById(R.id.btnStudyVideo).performClick();
        AppHome.settle();
        StudyVideoDialog videos = AppHome.shown(home, StudyVideoDialog.class);
        AppHome.tap(videos.requireView(), "What is FX?");
        AppHome.settle();

        VideoView player = AppHome.shown(home, MissionVideoFragment.class).requireView().findViewById(R.id.vvMissionVideo);
        assertEquals(MemberStore.getInstance().getApiBaseUrl() + "news/s/1.mp4", shadowOf(player).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(player).getCurrentVideoState());
    }
}

/*
 * Walks the study tab to two kinds of content. Picking an episode from the comic list opens
 * StaticWebFragment2; the test downloads the URL it was given to check the episode's text, then
 * uses the back icon to return. Picking a video from StudyVideoDialog opens MissionVideoFragment.
 * Its VideoView must point at the member's API base URL and be started, and system back must
 * remove it.
 */
package app.dialog3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import app.article2.MissionVideoFragment;
import app.article2.StudyFragment;
import app.chart.timespan.StaticWebFragment2;
import app.profile2.MemberStore;
import jp.co.belvarix.fxdemo.R;
import standin.AppHome;

/**
 * Study tab → the comic list → the chosen episode's page from the stand-in, and back; study videos (the login's
 * studyvid list) → the chosen video plays from the stand-in, and back leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyVideoTest {

    @Test
    public void aChosenComicOpensItsPageAndAChosenStudyVideoPlays() throws Exception {
        FragmentActivity home = AppHome.main();
        AppHome.tap(home.findViewById(R.id.bottomNavigation), "学習");
        AppHome.settle();
        AppHome.shown(home, StudyFragment.class).requireView().findViewById(R.id.btnStudyComic).performClick();
        AppHome.settle();
        // AppHome.tap picks the row whose text matches the episode title in the list dialog.
        AppHome.tap(AppHome.shown(home, MangaListDialog.class).requireView(), "第２話　リスクを知ろう");
        AppHome.settle();
        View comic = AppHome.shown(home, StaticWebFragment2.class).requireView();
        // The shadow WebView loads nothing, so the page's text comes from opening its URL
        // directly.
        try (InputStream in = new URL(shadowOf((WebView) comic.findViewById(R.id.wvStaticWeb)).getLastLoadedUrl()).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Comic 2"));
        }
        comic.findViewById(R.id.ivStaticWebBack).performClick();
        AppHome.settle();
        // The comic page must be gone before the study screen's video button is used.
        assertNull(AppHome.shown(home, StaticWebFragment2.class));
        AppHome.shown(home, StudyFragment.class).requireView().findViewById(R.id.btnStudyVideo).performClick();
        AppHome.settle();
        StudyVideoDialog videos = AppHome.shown(home, StudyVideoDialog.class);
        AppHome.tap(videos.requireView(), "What is FX?");
        AppHome.settle();

        VideoView player = AppHome.shown(home, MissionVideoFragment.class).requireView().findViewById(R.id.vvMissionVideo);
        // The video URL is built on the API base URL MemberStore holds, so the test takes the base
        // from there instead of fixing a host.
        assertEquals(MemberStore.getInstance().getApiBaseUrl() + "news/s/1.mp4", shadowOf(player).getVideoURIString());
        // ShadowVideoView keeps the last state the app asked of the view, and START means start()
        // was called.
        assertEquals(ShadowVideoView.START, shadowOf(player).getCurrentVideoState());
        home.onBackPressed();
        AppHome.settle();
        assertNull(AppHome.shown(home, MissionVideoFragment.class));
    }
}

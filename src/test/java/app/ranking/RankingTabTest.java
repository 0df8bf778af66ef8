/*
 * Opens the ranking tab from the main screen and checks three things in order: the WebView's last
 * loaded URL, read through the Robolectric shadow since nothing renders, the page that URL returns
 * when fetched directly, and the copy saved in the app's files directory as ranking.html.
 */
package app.ranking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.profile2.MemberStore;
import jp.co.belvarix.fxdemo.R;
import standin.AppHome;

/** The ranking tab opens the server's ranking page for this member; the start has cached that page. */
@RunWith(RobolectricTestRunner.class)
public class RankingTabTest {

    @Test
    public void rankingTabLoadsTheServersRankingPage() throws Exception {
        FragmentActivity home = AppHome.main();
        AppHome.tap(home.getWindow().getDecorView(), "ランキング");
        AppHome.settle();

        RankingFragment tab = AppHome.shown(home, RankingFragment.class);
        WebView web = tab.requireView().findViewById(R.id.webView);
        int me = MemberStore.getInstance().getMemberId();
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL carries the member id and a fixed ab_value of rank_a, so any other variant fails
        // this equality.
        assertEquals(MemberStore.getInstance().getApiBaseUrl() + "page/rank?member_id=" + me + "&ab_value=rank_a", url);
        String page;
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(page, page.contains("class=\"me\">FXトレーダー" + me));

        // getFileStreamPath resolves the name inside the app's private files directory, where the
        // start wrote its cached copy of the page.
        String cached = Files.readString(home.getFileStreamPath("ranking.html").toPath());
        assertTrue(cached, cached.contains("FXトレーダー" + me));
    }
}

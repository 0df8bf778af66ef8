/*
 * Feeds RouteCallback a sequence of URLs and page events, and checks which listener method each
 * one reached and in what order. A recording listener turns each call into a string. The final
 * equality compares the whole list, so an extra, missing or reordered call fails the test.
 */
package app.ranking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ranking tab's WebViewClient hands each kind of link to the screen. */
@RunWith(RobolectricTestRunner.class)
public class RouteCallbackTest {

    /**
     * Records every listener call as text; answer is what shouldOverrideUrl returns, so the test
     * chooses what the client reports for ordinary links.
     */
    private static final class Recorder implements RouteCallback.Listener {
        final List<String> calls = new ArrayList<>();
        boolean answer;

        @Override public void onBankSelected(String bankId, boolean isV2) { calls.add("bank " + bankId + " " + isV2); }
        @Override public void updateBackButton() { calls.add("back"); }
        @Override public void showGuideModal(String cvUrl) { calls.add("guide " + cvUrl); }
        @Override public void onPageFinished(WebView view, String url) { calls.add("finished " + url); }
        @Override public void openChatFromRanking() { calls.add("chat"); }
        @Override public boolean shouldOverrideUrl(String url) { calls.add("page " + url); return answer; }
    }

    @Test
    public void linksGoToTheirHandlers() {
        Recorder recorder = new Recorder();
        RouteCallback client = new RouteCallback(recorder);
        WebView view = new WebView(RuntimeEnvironment.getApplication());

        assertTrue(client.shouldOverrideUrlLoading(view, "fxnavi://chat_consultation"));
        // A link of the form unity:setFavorite:12:2 reaches onBankSelected with id 12, and the 2
        // is recorded as isV2 true.
        assertTrue(client.shouldOverrideUrlLoading(view, "unity:setFavorite:12:2"));
        assertTrue(client.shouldOverrideUrlLoading(view, "https://h.accesstrade.net/sp/cc?rk=1"));
        recorder.answer = false;
        // Links of no special kind go to shouldOverrideUrl, and with answer false the client
        // returns false as well, leaving the WebView to load the page itself.
        assertFalse(client.shouldOverrideUrlLoading(view, "http://localhost/page/rank/detail?id=3"));
        // The page-start event is expected to produce the single back call in the list, and the
        // page-finished event the finished call with its URL.
        client.onPageStarted(view, "http://localhost/page/rank", null);
        client.onPageFinished(view, "http://localhost/page/rank");

        assertEquals(List.of("chat", "bank 12 true", "guide https://h.accesstrade.net/sp/cc?rk=1",
                "page http://localhost/page/rank/detail?id=3", "back", "finished http://localhost/page/rank"),
                recorder.calls);
    }
}

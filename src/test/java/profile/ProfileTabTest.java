/*
 * Builds a member's record end to end: reaches the main screen, signs in a second device straight
 * over HTTP so a rival exists in the ranking, places a sell and closes it, then opens the profile
 * page. Each tab of the page's TabLayout is selected in turn and checked through child, which
 * finds the resumed child fragment of the given type. Every step ends in AppHome.settle, so server
 * answers and posted work land before the views are read.
 */
package profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static standin.AppHome.text;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.profile2.MemberStore;
import jp.co.belvarix.fxdemo.R;
import profile.ui.OtherProfileFragment;
import standin.AppHome;

/** My page: the member's stats, medals, the trade just placed in the history, the ranking and a rival's profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {

    @Test
    public void myPageShowsStatsMedalsHistoryRankingAndAnotherMember() throws Exception {
        FragmentActivity home = AppHome.main();
        String rival = signIn("rival-device").get("member_id").getAsString();
        // The sell is tapped at once, without waiting for trading to be enabled; tapTrade below
        // does wait before the closing buy.
        home.findViewById(R.id.btnBid).findViewById(R.id.imgButtonBg).performClick();
        AppHome.settle();
        AppHome.tapTrade(home.getWindow().getDecorView(), R.id.btnAsk); // closed at once: a loss of the spread
        AppHome.tap(home.getWindow().getDecorView(), "マイページ");
        AppHome.settle();

        ProfileFragment page = AppHome.shown(home, ProfileFragment.class);
        View root = page.requireView();
        // The ticker shows a fixed prefix followed by the member id kept in MemberStore.
        assertEquals("FXトレーダー" + MemberStore.getInstance().getMemberId(), text(root, R.id.tvProfileTickerText));
        assertEquals(String.valueOf(MemberStore.getInstance().getRankDay()), text(root, R.id.tvProfileTopRankDayLabel));

        TabLayout tabs = root.findViewById(R.id.tlProfileTabLayout);
        // Tab indices 1 to 3 are checked as medals, history and ranking, by the child type looked
        // for after each select.
        tabs.getTabAt(1).select();
        AppHome.settle();
        assertTrue(child(page, ProfileMedalFragment.class).requireView().findViewById(R.id.medalCellName).isShown());

        tabs.getTabAt(2).select();
        AppHome.settle();
        RecyclerView history = child(page, TradeHistoryFragment.class).requireView().findViewById(R.id.rvProfileHistory);
        assertEquals(2, history.getAdapter().getItemCount()); // the sell and the buy that closed it
        assertNotNull("a market order", AppHome.find(history, "成行"));

        tabs.getTabAt(3).select();
        AppHome.settle();
        View ranking = child(page, ProfileRankingFragment.class).requireView();
        // the rule: the wins list carries each member's count of won trades (none), not the profit
        AppHome.tap(ranking, "勝利数");
        AppHome.settle();
        assertEquals("0", text(ranking, R.id.tvProfileRankingScore));
        AppHome.tap(ranking, "FXトレーダー" + rival);
        // as on a device, the screen and its first page (whose views show the stats) are laid out before the answer
        home.getSupportFragmentManager().executePendingTransactions();
        View screen = home.getWindow().getDecorView();
        // Measured exactly at the window's present size and then laid out, so the new fragment's
        // views have a size before settle lets the answer arrive.
        screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, screen.getWidth(), screen.getHeight());
        AppHome.settle();
        OtherProfileFragment other = AppHome.shown(home, OtherProfileFragment.class);
        assertNotNull(other);
        assertEquals("FXトレーダー" + rival, text(other.requireView(), R.id.tvProfileOtherNickName));
    }

    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            // Only a resumed child counts, so a fragment that is kept but not resumed is skipped.
            if (type.isInstance(f) && f.isResumed()) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Another device signs in to the stand-in server, as the app does at its start. */
    static JsonObject signIn(String device) throws Exception {
        String pw = RuntimeEnvironment.getApplication().getString(R.string.api_pw);
        // The base URL is the system property AppHome sets when it starts the server, so AppHome
        // must already be loaded.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("fxdemo.server") + "api/member/auth").openConnection();
        // Output on makes this a POST, with the form fields as its body.
        c.setDoOutput(true);
        c.getOutputStream().write(("password=" + pw + "&uuid=" + device).getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            // The whole body is read and parsed as one JSON object; an answer that is not an
            // object throws.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}

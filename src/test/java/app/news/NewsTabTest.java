/*
 * Opens the news tab and checks, page by page, that each of its five pages lists an expected
 * title, then narrows the economic calendar through its filter. It also opens one item from the
 * news, column, sim-rank and video pages and comes back from each. Pages are reached through
 * page(), which selects the pager index and settles before returning that page's fragment; back()
 * pops whatever sits on top. URLs are checked through the arguments of the StaticWebFragment
 * currently shown.
 */
package app.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.jsoup.Jsoup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.article.NewsVideoFragment;
import app.chart.timespan.StaticWebFragment;
import app.news.filter.NewsFilterFragment;
import app.profile2.MemberStore;
import jp.co.belvarix.fxdemo.R;
import standin.AppHome;

/** The news tab: its five pages list what the stand-in serves; the calendar's filter; an item of each kind opens. */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {

    // a title from each page: columns, news, economic calendar, sim-rank, videos (data/content.json)
    private static final String[] TITLES = {"Leverage explained", "Euro slips as rate outlook shifts", "Retail sales",
            "Swap points compared", "Moving averages in five minutes"};

    /**
     * Set at the start of the test and read by page, back and shownUrl, so those helpers work only
     * after AppHome.main() has run.
     */
    private FragmentActivity home;

    private Fragment page(int index) throws InterruptedException {
        // The pager is looked up again on each call, from the NewsTabFragment shown at that
        // moment.
        ViewPager pager = AppHome.shown(home, NewsTabFragment.class).requireView().findViewById(R.id.viewPager);
        pager.setCurrentItem(index);
        AppHome.settle();
        // Returns the adapter's fragment for that index rather than whatever view the pager is
        // showing; the cast is to this package's PagerAdapter.
        return ((PagerAdapter) pager.getAdapter()).getFragment(index);
    }

    private void back() throws InterruptedException {
        // Settling after the back press lets the pop finish before the next lookup.
        home.onBackPressed();
        AppHome.settle();
    }

    @Test
    public void eachPageListsItsItemsTheFilterNarrowsTheCalendarAndItemsOpen() throws Exception {
        // Set before AppHome.main(), the call that builds the home screen, so the value is already
        // in place when the screen is made.
        System.setProperty("fxdemo.standin.exp", "1800"); // level 10, where the economic calendar page comes
        home = AppHome.main();
        AppHome.tap(home.findViewById(R.id.bottomNavigation), "ニュース");
        AppHome.settle();
        // The assertion message names the page fragment, so a failure shows which page lacked its
        // title.
        for (int i = 0; i < TITLES.length; i++) {
            Fragment page = page(i);
            assertNotNull(TITLES[i] + " on " + page, AppHome.find(page.requireView(), TITLES[i]));
        }

        // The calendar page is selected first, so the config button acts on it.
        page(2);
        home.findViewById(R.id.news_config_button).performClick();
        AppHome.settle();
        View filter = AppHome.shown(home, NewsFilterFragment.class).requireView();
        AppHome.tap(filter, "重要度 ★★"); // the calendar opens at the coming events: tomorrow's two are ★★
        AppHome.tap(filter, "アメリカ"); // the rule: a country off takes its events away, and only them
        filter.findViewById(R.id.btnNewsFilterClose).performClick();
        AppHome.settle();
        // The page is fetched again after the filter closes, to look at its view once the filter
        // has been applied.
        View calendar = page(2).requireView();
        // Two of the calendar's events must be gone and one must remain, which covers both halves
        // of the filter rule.
        assertNull(AppHome.find(calendar, "Retail sales"));
        assertNull(AppHome.find(calendar, "Consumer confidence"));
        assertNotNull(AppHome.find(calendar, "Policy rate decision"));

        AppHome.tap(page(1).requireView(), "Euro slips as rate outlook shifts");
        AppHome.settle();
        // The expected URL is the server base from the system property plus the article's page
        // path.
        assertEquals(System.getProperty("fxdemo.server") + "page/news/102", shownUrl());
        assertTrue(Jsoup.connect(shownUrl()).get().text().contains("The euro eased")); // the stand-in serves the article's text
        back();
        assertEquals("the chat button is back", View.VISIBLE, home.findViewById(R.id.layoutChatMenuToggle).getVisibility());
        page(0).requireView().findViewById(R.id.imgBanner).performClick(); // the banner's column comes by finance/xcol
        AppHome.settle();
        assertEquals(System.getProperty("fxdemo.server") + "page/column/301", shownUrl());
        back();
        AppHome.tap(page(3).requireView(), "Swap points compared");
        AppHome.settle();
        // A sim-rank item's URL must carry the current member's id as its query.
        assertTrue(shownUrl().endsWith("?member_id=" + MemberStore.getInstance().getMemberId()));
        back();
        AppHome.tap(page(4).requireView(), "Reading candlesticks");
        AppHome.settle();
        assertTrue(AppHome.shown(home, NewsVideoFragment.class).isVisible());
        back();
        // After leaving the video, the keep-screen-on bit must be clear: the flags masked with
        // FLAG_KEEP_SCREEN_ON give 0.
        assertEquals("the screen may sleep again", 0, home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private String shownUrl() {
        // If no StaticWebFragment is shown this throws, and requireArguments throws when the
        // fragment has no arguments.
        return AppHome.shown(home, StaticWebFragment.class).requireArguments().getString("argument_url");
    }
}

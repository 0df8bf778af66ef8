/*
 * Builds the custom views for the news tab strip and keeps the column data, tab titles and badge
 * icons in step. init must run first to supply the pager adapter, the binding whose tab layout is
 * decorated, and the inflater. When column data arrives, onColumnsLoaded stores it in
 * NewsColumnStore, derives the premium flag from it and rebuilds the tabs. That flag and the
 * member's level then choose which of four title arrays setupTabs and getTabTitle use.
 */
package app.profile2;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.binding.NewsFragmentBinding;
import app.news.PagerAdapter;
import app.news3.ColumnNewsFragment;
import app.tabs.BadgeChecker;
import app.theme.AppHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.FinanceNewsXColumnListDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceNewsXcolumnItemDao;
import jp.co.belvarix.fxdemo.data.model.news.NewsColumn;

public class NewsTabController {
    private static NewsTabController instance;

    private Context context;
    private PagerAdapter pagerAdapter;
    private NewsFragmentBinding tabLayoutHolder;
    private LayoutInflater inflater;
    private ImageView beginnerBadge;
    private ImageView tradeBadge;
    /**
     * Per-tab image numbers, filled lazily by getNewsImageName and kept for the life of this
     * singleton.
     */
    private SparseIntArray randomImageIds = new SparseIntArray();
    private int level = MemberStore.getInstance().getLevel2();

    public interface NewsTabListener {
        void onColumnsUpdated();
    }

    private NewsTabListener listener = null;

    private NewsTabController() {
        this.context = AppHolder.getInstance().getContext();
    }

    public static synchronized NewsTabController getInstance() {
        if (instance == null) {
            instance = new NewsTabController();
        }
        return instance;
    }

    public void init(PagerAdapter pagerAdapter, NewsFragmentBinding tabLayoutHolder,
                     LayoutInflater inflater) {
        this.pagerAdapter = pagerAdapter;
        this.tabLayoutHolder = tabLayoutHolder;
        this.inflater = inflater;
    }

    public void setListener(NewsTabListener listener) {
        this.listener = listener;
    }

    private Boolean isLevelTenOrAbove() {
        return MemberStore.getInstance().getLevel2() >= 10;
    }

    private void refreshChatFragment() {
        // Only the first page is refreshed, and only when it is a ColumnNewsFragment.
        Fragment fragment = this.pagerAdapter.getFragment(0);
        if (fragment instanceof ColumnNewsFragment) {
            ColumnNewsFragment chatFragment = (ColumnNewsFragment) fragment;
            chatFragment.loadData();
        }
    }

    /**
     * Needs init to have run. The chosen title array must hold at least as many entries as the tab
     * layout has tabs, since each tab reads tabNames[i].
     */
    public void setupTabs() {
        boolean premium = NewsColumnStore.getSharedInstance().isPremium();
        String[] tabNames;
        if (isLevelTenOrAbove()) {
            tabNames = premium
                    ? context.getResources().getStringArray(R.array.tab_news_senior)
                    : context.getResources().getStringArray(R.array.tab_news);
        } else {
            tabNames = premium
                    ? context.getResources().getStringArray(R.array.tab_news_senior_before_level_10)
                    : context.getResources().getStringArray(R.array.tab_news_before_level_10);
        }

        for (int i = 0; i < tabLayoutHolder.tabLayout.getTabCount(); i++) {
            View tabView = inflater.inflate(R.layout.tab_news, null);
            TextView tabLabel = tabView.findViewById(R.id.tabLabel);
            ImageView imgNotification = tabView.findViewById(R.id.imgNotification);

            String tabName = tabNames[i];

            // Badge views are remembered by tab name. updateBadges dereferences both of them, so
            // both names must appear among the titles.
            if (tabName.equals("初心者")) {
                beginnerBadge = imgNotification;
            } else if (tabName.equals("取引実績")) {
                tradeBadge = imgNotification;
            }

            tabLabel.setText(tabName);
            imgNotification.setTag(tabName);

            tabLayoutHolder.tabLayout.getTabAt(i).setCustomView(tabView);
        }

        updateBadges();
    }

    /**
     * The premium flag is set from whether any senior column exists before setupTabs runs, because
     * setupTabs reads it to choose the title array. The listener is only told when at least one
     * senior column exists.
     */
    public void onColumnsLoaded(FinanceNewsXColumnListDao responseDao) {
        List<FinanceNewsXcolumnItemDao> items = responseDao.getList();
        List<NewsColumn> columns = new ArrayList<>();

        for (FinanceNewsXcolumnItemDao dao : items) {
            columns.add(NewsColumn.fromDao(dao));
        }

        NewsColumnStore.getSharedInstance().setColumns(columns);

        List<NewsColumn> seniorColumns = NewsColumnStore.getSharedInstance().getSeniorColumns();
        NewsColumnStore.getSharedInstance().setPremium(!seniorColumns.isEmpty());

        pagerAdapter.notifyDataSetChanged();

        if (!seniorColumns.isEmpty()) {
            if (this.listener != null) {
                listener.onColumnsUpdated();
            }
        }

        setupTabs();
        refreshChatFragment();
    }

    /**
     * Creates a fresh BadgeChecker on each call, then shows or hides the two remembered badges.
     * The Boolean results are unboxed, so they must be non-null.
     */
    public void updateBadges() {
        BadgeChecker badgeChecker = new BadgeChecker();
        Boolean newXcol = badgeChecker.hasNewXcol(context);
        Boolean newSimrank = badgeChecker.hasNewSimrank(context);

        setBeginnerBadgeVisible(newXcol);
        setTradeBadgeVisible(newSimrank);
    }

    private void setBeginnerBadgeVisible(Boolean visible) {
        beginnerBadge.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTradeBadgeVisible(Boolean visible) {
        tradeBadge.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The first call for a tab picks a number from 0 to 9 and stores it, and later calls reuse it.
     * For example, if tab 2 draws 7, every call for tab 2 returns newsi_fx7. The -1 default marks
     * an empty slot because draws are never negative.
     */
    public String getNewsImageName(int tabIndex) {
        Random random = new Random();

        if (getRandomImageIds().get(tabIndex, -1) == -1) {
            getRandomImageIds().put(tabIndex, random.nextInt(10));
        }
        int id = getRandomImageIds().get(tabIndex);

        return String.format(Locale.getDefault(), "newsi_fx%d", id);
    }

    public SparseIntArray getRandomImageIds() {
        return randomImageIds;
    }

    /**
     * Uses the same four-way array choice as setupTabs and returns an empty string when index is
     * past the end of the array.
     */
    public String getTabTitle(int index) {
        boolean isPremium = NewsColumnStore.getSharedInstance().isPremium();
        String[] tabTitles;
        if (isLevelTenOrAbove()) {
            tabTitles = isPremium
                    ? context.getResources().getStringArray(R.array.tab_news_senior)
                    : context.getResources().getStringArray(R.array.tab_news);
        } else { // Level < 10
            tabTitles = isPremium
                    ? context.getResources().getStringArray(R.array.tab_news_senior_before_level_10)
                    : context.getResources().getStringArray(R.array.tab_news_before_level_10);
        }

        if (index < tabTitles.length) {
            return tabTitles[index];
        }
        return "";
    }
}

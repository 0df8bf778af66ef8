/*
 * Shows another member's profit figures and rankings under two custom tabs, switching between a
 * profit layout and a ranking layout. bindViews hands each label to the ProfitStats singleton,
 * which owns their content, builds one tab per string in the tab array, then calls ps.onResume.
 * onResume asks ProfitStats to refresh every time the fragment resumes. Back press returns to the
 * first tab before the host handles it.
 */
package profile.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.chart.timespan.OnBackPressedListener;

import app.profile2.ProfitStats;

import com.google.android.material.tabs.TabLayout;

import jp.co.belvarix.fxdemo.R;

public class TopFragment extends Fragment implements View.OnClickListener, OnBackPressedListener {
    private TextView levelLabel;
    private TextView totalLabel;
    private TextView todayLabel;
    private TextView winLabel;
    private TextView rankTotalLabel;
    private TextView rankWeekLabel;
    private TextView rankDayLabel;
    private TextView rankWinLabel;
    private TextView rankTrophyLabel;
    private TabLayout tabLayout;
    private FrameLayout profitLayout;
    private FrameLayout rankingLayout;

    /**
     * Position 0 shows profit and 1 shows ranking; unlike the trophy count in MedalFragment,
     * nothing is refreshed on the switch.
     */
    TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab.getPosition() == 0) {
                profitLayout.setVisibility(View.VISIBLE);
                rankingLayout.setVisibility(View.GONE);

            } else if (tab.getPosition() == 1) {
                profitLayout.setVisibility(View.GONE);
                rankingLayout.setVisibility(View.VISIBLE);
            }
        }
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {}
        @Override
        public void onTabReselected(TabLayout.Tab tab) {}
    };

    public static TopFragment newInstance() {
        final TopFragment fragment = new TopFragment();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean onBackPressed() {
        final TabLayout.Tab tab = tabLayout.getTabAt(0);
        // The press is consumed by selecting tab 0 when another tab is active; false is returned
        // on the first tab or when no tab exists.
        if (tab != null && !tab.isSelected()) {
            tab.select();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_profile_other_sub_top, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refreshes ProfitStats; on the first resume this follows the ps.onResume call
        // made from bindViews.
        ProfitStats.getInstance().onRefresh();
    }

    public void bindViews(View v) {
        levelLabel = v.findViewById(R.id.tvProfileOtherTopLevelLabel);
        totalLabel = v.findViewById(R.id.tvProfileOtherTopTotalLabel);
        todayLabel = v.findViewById(R.id.tvProfileOtherTopTodayLabel);
        winLabel = v.findViewById(R.id.tvProfileOtherTopWinLabel);

        rankTotalLabel = v.findViewById(R.id.tvProfileOtherTopRankTotalLabel);
        rankWeekLabel = v.findViewById(R.id.tvProfileOtherTopRankWeekLabel);
        rankDayLabel = v.findViewById(R.id.tvProfileOtherTopRankDayLabel);
        rankWinLabel = v.findViewById(R.id.tvProfileOtherTopRankWinLabel);
        rankTrophyLabel = v.findViewById(R.id.tvProfileOtherTopRankTrophyLabel);
        tabLayout = v.findViewById(R.id.tabLayout);
        profitLayout = v.findViewById(R.id.profitLayout);
        rankingLayout = v.findViewById(R.id.rankingLayout);

        final ProfitStats ps = ProfitStats.getInstance();
        // The mapping follows the setters, not the field names: levelLabel shows month profit,
        // totalLabel week profit and todayLabel total profit.
        ps.setMonthProfitText(levelLabel);
        ps.setWeekProfitText(totalLabel);
        ps.setTotalProfitText(todayLabel);
        ps.setWinCountText(winLabel);
        // rankTotalLabel receives the month ranking.
        ps.setRankMonthText(rankTotalLabel);
        ps.setRankWeekText(rankWeekLabel);
        ps.setRankDayText(rankDayLabel);
        ps.setRankWinText(rankWinLabel);
        ps.setRankTrophyText(rankTrophyLabel);

        tabLayout.setSelectedTabIndicatorHeight(0);

        final String[] subTabs = getResources().getStringArray(R.array.tab_profile_top);
        for (final String subTab : subTabs) {
            final View view = getLayoutInflater().inflate(R.layout.tab_profile_top, null);
            ((TextView) view.findViewById(R.id.tvProfileTopLabel)).setText(subTab);
            tabLayout.addTab(tabLayout.newTab().setCustomView(view));
        }
        // The listener is added after the tabs, so the automatic selection of the first tab does
        // not run it.
        tabLayout.addOnTabSelectedListener(tabListener);

        // This runs after every label is registered, so ProfitStats has all its target views when
        // it starts.
        ps.onResume();
    }
}

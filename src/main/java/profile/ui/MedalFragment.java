/*
 * Shows another member's medals and trophy count under two custom tabs, switching visibility
 * between a medal list layout and a trophy layout. bindViews looks up the views, builds one tab
 * per string in the tab array, attaches the listener and hands the list to CollectionGrid. The
 * trophy count is read from OtherProfile when the views are built and again whenever the second
 * tab is selected. Back press returns to the first tab before the host handles it.
 */
package profile.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.chart.timespan.OnBackPressedListener;

import app.profile2.CollectionGrid;
import app.profile2.OtherProfile;

import com.google.android.material.tabs.TabLayout;

import java.util.Locale;

import jp.co.belvarix.fxdemo.R;

public class MedalFragment extends Fragment implements OnBackPressedListener {
    private RecyclerView medalList;
    private TabLayout tabLayout;
    private TextView trophyCountText;
    private FrameLayout medalLayout;
    private RelativeLayout trophyLayout;

    /**
     * Tab 0 shows the medals; tab 1 refreshes the trophy count and then shows the trophies; any
     * other position changes nothing.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab.getPosition() == 0) {
                medalLayout.setVisibility(View.VISIBLE);
                trophyLayout.setVisibility(View.GONE);

            } else if (tab.getPosition() == 1) {
                updateTrophyCount();

                medalLayout.setVisibility(View.GONE);
                trophyLayout.setVisibility(View.VISIBLE);

            }
        }
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {}
        @Override
        public void onTabReselected(TabLayout.Tab tab) {}
    };

    private void updateTrophyCount() {
        // While the profile or its other section is still null the update is skipped, and the
        // previous text stays.
        if (OtherProfile.getInstance().getProfile() != null && OtherProfile.getInstance().getProfile().getOther() != null) {
            // Appends the 個 counter to the trophies value, so 12 becomes "12個".
            trophyCountText.setText(String.format(Locale.getDefault(),"%s個",  OtherProfile.getInstance().getProfile().getOther().getTrophies()));
        }
    }

    public static MedalFragment newInstance() {
        final MedalFragment fragment = new MedalFragment();
        final Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean onBackPressed() {
        final TabLayout.Tab tab = tabLayout.getTabAt(0);
        // The press is consumed only when another tab is active, by selecting the first; otherwise
        // false hands it to the caller.
        if (tab != null && !tab.isSelected()) {
            tab.select();
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_profile_other_sub_medal, container, false);
        bindViews(view);
        return view;
    }

    public void bindViews(View v) {
        medalList = v.findViewById(R.id.rvProfileOtherMedal);
        tabLayout = v.findViewById(R.id.tabLayout);
        medalLayout = v.findViewById(R.id.medalLayout);
        trophyLayout = v.findViewById(R.id.trophyLayout);
        trophyCountText = v.findViewById(R.id.tvTrophyCount);

        // A height of zero hides the selected-tab indicator.
        tabLayout.setSelectedTabIndicatorHeight(0);

        final String[] subTabs = getResources().getStringArray(R.array.tab_other_profile_medal);
        for (final String subTab : subTabs) {
            final View view = getLayoutInflater().inflate(R.layout.tab_profile_top, null);
            ((TextView) view.findViewById(R.id.tvProfileTopLabel)).setText(subTab);
            tabLayout.addTab(tabLayout.newTab().setCustomView(view));
        }
        // The listener is added after the tabs, so the automatic selection of the first added tab
        // does not run it.
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        updateTrophyCount();

        // CollectionGrid keeps the medal RecyclerView; this fragment sets no adapter on it.
        CollectionGrid.getInstance().setRecyclerView(medalList);
    }
}

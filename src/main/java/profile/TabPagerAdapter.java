/*
 * Supplies the fragments of a ViewPager2 tab pager. The page count comes from the constructor, and
 * each position from 0 to 4 maps to a new profile, medal, trade history, ranking or mission
 * fragment. FragmentStateAdapter creates fragments only as they are needed.
 */
package profile;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.mission.ui.MissionFragment;

public final class TabPagerAdapter extends FragmentStateAdapter {

    private final int pageCount;

    public TabPagerAdapter(@NonNull FragmentManager fragmentManager,
                           @NonNull Lifecycle lifecycle,
                           int pageCount) {
        super(fragmentManager, lifecycle);
        this.pageCount = pageCount;
    }

    @Override
    public int getItemCount() {
        // createFragment handles only positions 0 to 4, so any count above 5 makes the extra pages
        // throw when they are created.
        return pageCount;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return switch (position) {
            case 0 -> ProfileTopFragment.Companion.createInstance();
            case 1 -> ProfileMedalFragment.newInstance();
            case 2 -> TradeHistoryFragment.factory.create();
            case 3 -> ProfileRankingFragment.Companion.newInstance();
            case 4 -> MissionFragment.Companion.newInstance();
            // Positions outside 0 to 4 are rejected with IllegalArgumentException instead of
            // returning a blank page.
            default -> throw new IllegalArgumentException("Invalid tab position " + position);
        };
    }

}

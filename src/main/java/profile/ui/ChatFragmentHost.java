/*
 * Supplies another member's three profile sub-tab fragments to a ViewPager, building each page
 * only when the pager asks for its position. Only the trade history page receives the member id;
 * the top and medal pages are created without arguments.
 */
package profile.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Sub-tab pager of another member's profile: top, medals and that member's trade history, in the
 * order of R.array.tab_profile_other_sub.
 */
public class ChatFragmentHost extends FragmentPagerAdapter {

    private final int memberId;

    public ChatFragmentHost(FragmentManager fm, int memberId) {
        super(fm);
        this.memberId = memberId;
    }

    @Override
    public int getCount() {
        // Must equal the number of cases in getItem; a larger count would reach the default branch
        // and throw.
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return TopFragment.newInstance();
            case 1:
                return MedalFragment.newInstance();
            case 2:
                return TradeHistoryFragment.newInstance(memberId);
            default:
                throw new IllegalArgumentException("Invalid tab position " + position);
        }
    }
}

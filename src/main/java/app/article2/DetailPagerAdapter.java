/*
 * Supplies a two-page pager: page 0 is a new StudyFragment and page 1 a new
 * BasicMissionTabFragment wired to the listener given at construction.
 */
package app.article2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import mission.view.BasicMissionTabFragment;

@SuppressWarnings("deprecation")
public class DetailPagerAdapter extends FragmentPagerAdapter {
    BasicMissionTabFragment.MissionCompletedListener listener;

    public DetailPagerAdapter(FragmentManager fm, BasicMissionTabFragment.MissionCompletedListener listener) {
        super(fm);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:
                return StudyFragment.newInstance();
            case 1:
                BasicMissionTabFragment fragment = BasicMissionTabFragment.newInstance();
                fragment.setListener(listener);
                return fragment;
        }
        return null;
    }
}

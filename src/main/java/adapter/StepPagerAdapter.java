/*
 * Feeds a four-page step guide to a ViewPager: pages 0 to 2 are GuideModalFragment2 instances
 * created with the keys step_modal1 to step_modal3, and page 3 is a GuideModalFinalFragment. Each
 * page gets the same GuideModalActions object as its listener when getItem creates it.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.chart.timespan.GuideModalActions;
import app.chart.timespan.GuideModalFinalFragment;
import app.chart.timespan.GuideModalFragment2;

public class
StepPagerAdapter extends FragmentPagerAdapter {

    /**
     * Listener handed to every page, so all steps report their actions to one object.
     */
    GuideModalActions modalSource;

    public StepPagerAdapter(FragmentManager fm, GuideModalActions src) {
        super(fm);
        modalSource = src;
    }

    // Returns total number of pages.
    @Override
    public int getCount() {
        // Must match the cases in getItem, which returns null for any position beyond 3.
        return 4;
    }

    // Returns the fragment to display for that page.
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                GuideModalFragment2 fragment0 = GuideModalFragment2.newInstance("step_modal1");
                fragment0.setListener(modalSource);
                return fragment0;
            case 1:
                GuideModalFragment2 fragment1 = GuideModalFragment2.newInstance("step_modal2");
                fragment1.setListener(modalSource);
                return fragment1;
            case 2:
                GuideModalFragment2 fragment2 = GuideModalFragment2.newInstance("step_modal3");
                fragment2.setListener(modalSource);
                return fragment2;
            case 3:
                GuideModalFinalFragment fragment3 = GuideModalFinalFragment.newInstance();
                fragment3.setListener(modalSource);
                return fragment3;
            default:
                return null;
        }
    }
}

/*
 * Supplies a pager with five tutorial slides, creating one StepUpTutorialSlideFragment per
 * position and keeping no saved pager state.
 */
package jp.co.belvarix.fxdemo.screen.step_up.tutorial;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public final class StepUpTutorialAdapter extends FragmentStatePagerAdapter {

    /**
     * The slide fragment also reads this to find its last page: index 4.
     */
    public static final int TOTAL_PAGE = 5;
    public static final Companion Companion = new Companion();

    public StepUpTutorialAdapter(FragmentManager fragmentManager) {
        // 1: only the current fragment is resumed
        super(fragmentManager, 1);
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built per request, and the position becomes its page index.
        return StepUpTutorialSlideFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return TOTAL_PAGE;
    }

    @Override
    public Parcelable saveState() {
        // Returning null stores no adapter state, so pages are rebuilt from their positions after
        // recreation.
        return null;
    }

    public static final class Companion {
        private Companion() {}
    }
}

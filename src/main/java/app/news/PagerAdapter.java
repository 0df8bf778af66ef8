/*
 * Supplies the news tab pages to a ViewPager, choosing four to six fragments from two runtime
 * values: NewsColumnStore's premium state and MemberStore's getLevel2. getCount and getItem must
 * read those values the same way, because getItem remaps positions to skip the page that only
 * premium users get. instantiateItem and destroyItem keep a position-to-fragment map so
 * getFragment can reach live pages, and getItemPosition makes every page rebuild on
 * notifyDataSetChanged. saveState drops the saved fragment states before they are persisted.
 */
package app.news;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.econ.EconomicApi;
import app.news2.NewsListFragment;
import app.selteren.SelteRenFragment;
import app.newsvideo.NewsVideoListFragment;

import app.profile2.NewsColumnStore;
import app.profile2.MemberStore;

import app.news3.ColumnNewsFragment;

public class PagerAdapter extends FragmentStatePagerAdapter
{
    //保持しているフラグメントのマップ
    SparseArray fragments = new SparseArray<>();

    public PagerAdapter(FragmentManager fm)
    {
        super(fm);
    }

    //保持しているフラグメントを返すメソッド
    public Fragment getFragment(int position)
    {
        // Returns null for any position not currently instantiated, because the map only holds
        // pages between instantiateItem and destroyItem.
        return (Fragment)fragments.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object oe)
    {
        //位置indexのフラグメントを削除
        fragments.remove(position);
        super.destroyItem(container, position, oe);
    }

    /**
     * Premium adds one page, and getLevel2 of 10 or more adds five instead of four, so the total
     * is 6, 5, 5 or 4 pages; getItem must map each of these positions to a fragment.
     */
    @Override
    public int getCount()
    {
        int count = 0;
        if (NewsColumnStore.getSharedInstance().isPremium()) {
            count++;
        }
        if (MemberStore.getInstance().getLevel2() >= 10) {
            count += 5;
        } else {
            count += 4;
        }
        return count;
    }

    @Override
    public Fragment getItem(int position)
    {
        Fragment fragment = null;
        // Non-premium users skip index 1, so every position above 0 shifts up by one; for example,
        // a non-premium user at level 12 sees five pages, and positions 0 to 4 become 0, 2, 3, 4
        // and 5.
        if( NewsColumnStore.getSharedInstance().isPremium() == false && position > 0 ) {
            position++;
        }
        // The higher-level branch puts EconomicApi at 3, which moves the last two pages one slot
        // later than in the else branch.
        if( MemberStore.getInstance().getLevel2() >= 10 ) {
            if (position == 0) {
                fragment = ColumnNewsFragment.newInstance("");
            } else if (position == 1) {
                fragment = ColumnNewsFragment.newInstance("上級者");
            }
            else if( position == 2 ) {
                fragment = NewsListFragment.newInstance();
            }
            else if( position == 3 ) {
                fragment = EconomicApi.newInstance();
            }
            else if (position == 4) {
                fragment = SelteRenFragment.newInstance();
            }
            else if (position == 5) {
                fragment = NewsVideoListFragment.newInstance();
            }
        } else {
            if (position == 0) {
                fragment = ColumnNewsFragment.newInstance("");
            } else if (position == 1) {
                fragment = ColumnNewsFragment.newInstance("上級者");
            }
            else if( position == 2 ) {
                fragment = NewsListFragment.newInstance();
            }
            else if (position == 3) {
                fragment = SelteRenFragment.newInstance();
            }
            else if (position == 4) {
                fragment = NewsVideoListFragment.newInstance();
            }
        }
        // Null when the remapped position matches no branch.
        return fragment;
    }

    // notifyDataSetChangedでfragmentを強制的に再作成する
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // super either reuses a fragment it already tracks for this position or creates one
        // through getItem.
        Fragment fragment = (Fragment)super.instantiateItem(container, position);
        //fragmentsにアクセス出来るように、positionをキーにしてfragmentを保持
        fragments.put(position, fragment);
        return fragment;
    }

    // 保存する状態からフラグメントの状態配列を外す
    @Override
    public Parcelable saveState() {
        // Leaves a breadcrumb in the crash log each time the pager state is saved.
        FirebaseCrashlytics.getInstance().log("NewsTabAdapter saveState");
        Bundle bundle = (Bundle) super.saveState();
        // super can return null when there is nothing to save, so the bundle is only edited when
        // present.
        if (bundle != null) {
            bundle.putParcelableArray("states", null);
        }
        return bundle;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }
}

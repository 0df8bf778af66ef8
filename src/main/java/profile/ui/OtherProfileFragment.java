/*
 * Hosts another member's profile: a header whose views are handed to the OtherProfile singleton,
 * and a ViewPager of sub pages for the member id passed in the arguments. onCreate injects the
 * navigator and reads the id. onCreateView binds the views, registers them with OtherProfile,
 * builds the pager and its tabs, then clears the profile. Back presses go first to the current
 * pager page, then return the pager to page 0, and onPause clears the ProfitStats singleton.
 */
package profile.ui;

import navigation.BottomNavigator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.chart.timespan.OnBackPressedListener;

import app.profile2.OtherProfile;
import app.profile2.ProfitStats;

import app.ui.InjectableFragment;

import com.google.android.material.tabs.TabLayout;

import jp.co.belvarix.fxdemo.R;

public class OtherProfileFragment extends InjectableFragment implements View.OnClickListener, OnBackPressedListener {
    /**
     * It is set by OtherProfileFragmentMembersInjector during inject in onCreate and is used by
     * the back button.
     */
    BottomNavigator presenter;

    private ImageView backButton;
    private TextView goFxText;
    private ImageView goFxIcon;
    private TextView occupationTitleText;
    private TextView nickNameText;
    private TextView titleText;
    private TextView introLabelText;
    private ImageView avatarImage;
    private TabLayout tabLayout; 
    private ViewPager viewPager;

    private int memberId;

    public static OtherProfileFragment newInstance(int memberId) {
        final OtherProfileFragment fragment = new OtherProfileFragment();
        final Bundle args = new Bundle();
        // onCreate reads this key with requireArguments, so the fragment has to be built here.
        args.putInt("ARG_MEMBER_ID", memberId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean onBackPressed() {
        // The pager adapter tags its pages as "android:switcher:<pager id>:<position>"
        final Fragment fragment = getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vpProfileOterViewPager + ":" + viewPager.getCurrentItem());
        // The current page's own back handling comes first; if it consumes the press, for example
        // by returning a sub page to its first tab, nothing else happens.
        if (fragment instanceof OnBackPressedListener) {
            final boolean consumed = ((OnBackPressedListener) fragment).onBackPressed();
            if (consumed) {
                return true;
            }
        }

        // Otherwise a page other than the first is turned back to page 0 before the host gets the
        // press.
        if (viewPager != null && viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0);
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            presenter.navigateBack();
        }else if (v == goFxText || v == goFxIcon) {
            // Both the link label and its icon open the same link through OtherProfile.
            OtherProfile.getInstance().openLink();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the views exist, so presenter is set before the back button can be
        // clicked.
        getPresentationComponent().inject(this);
        // This throws if the fragment was created without arguments.
        memberId = requireArguments().getInt("ARG_MEMBER_ID");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_profile_other, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the ProfitStats singleton that TopFragment fills and refreshes in onResume.
        ProfitStats.getInstance().clearStats();
    }

    public void bindViews(View view) {
        backButton = view.findViewById(R.id.ivProfileOtherBack);
        goFxText = view.findViewById(R.id.tvProfileOtherGoFx);
        goFxIcon = view.findViewById(R.id.ivProfileOtherGoFx);
        occupationTitleText = view.findViewById(R.id.tvProfileOtheroccupationTitle);
        nickNameText = view.findViewById(R.id.tvProfileOtherNickName);
        titleText = view.findViewById(R.id.tvProfileOtherTitle);
        introLabelText = view.findViewById(R.id.tvProfileOtherIntroLabel);
        avatarImage = view.findViewById(R.id.ivProfileOtherAvatar);
        tabLayout = view.findViewById(R.id.tlProfileOtherTabLayout);
        viewPager = view.findViewById(R.id.vpProfileOterViewPager);

        // OtherProfile keeps these header views, so profile data reaches the screen through the
        // singleton and not through this fragment.
        final OtherProfile op = OtherProfile.getInstance();
        op.setLinkLabel(goFxText);
        op.setLinkIcon(goFxIcon);
        op.setOccupationText(occupationTitleText);
        op.setNicknameText(nickNameText);
        op.setTitleText(titleText);
        op.setIntroText(introLabelText);
        op.setAvatar(avatarImage);

        setupViewPager();

        backButton.setOnClickListener(this);
        goFxText.setOnClickListener(this);
        goFxIcon.setOnClickListener(this);

        // This runs after the header views are registered, on every view creation.
        op.clearProfile();
    }

    public void setupViewPager() {
        final ChatFragmentHost adapter = new ChatFragmentHost(getChildFragmentManager(), memberId);
        viewPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, and the loop below then gives each
        // one a custom view.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.setSelectedTabIndicatorHeight(0);

        final String[] subTabs = getResources().getStringArray(R.array.tab_profile_other_sub);
        // Labels come from the string array by index, so the array needs at least as many entries
        // as the adapter has pages.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            final View v = getLayoutInflater().inflate(R.layout.tab_profile_sub, null);
            ((TextView)v.findViewById(R.id.tvProfileSubLabel)).setText(subTabs[i]);
            tabLayout.getTabAt(i).setCustomView(v);
        }
    }
}

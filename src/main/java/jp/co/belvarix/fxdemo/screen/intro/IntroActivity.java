/*
 * Hosts the intro flow: it shows TermsFragment with the acceptance controls and logs one intro
 * screen view. onCreate must inject dependencies before onStart runs, because the logging path
 * reads the injected analytics logger and throws if it is unset.
 */
package jp.co.belvarix.fxdemo.screen.intro;

import android.os.Bundle;
import android.os.Handler;

import analytics.AnalyticsLogger;
import analytics.AnalyticsScreen;

import app.campaign.InjectableActivity;
import app.profile2.MemberStore;

import kotlin.jvm.internal.Intrinsics;

import jp.co.belvarix.fxdemo.R;

public final class IntroActivity extends InjectableActivity {
    public AnalyticsLogger analyticsService;
    private boolean introStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        getInjector().inject(this);

        // The fragment is only added on a fresh start. After recreation, the fragment manager
        // restores the existing TermsFragment, and replacing it would lose its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainerViewIntro, TermsFragment.Companion.newInstance(true)).commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        trackIntroOnce();
    }

    /**
     * introStarted is per instance, so repeated onStart calls log once, but a recreated activity
     * starts with false and logs again. The screen-view event is posted to the main looper, so it
     * runs after the current lifecycle callback finishes.
     */
    private final void trackIntroOnce() {
        if (introStarted) {
            return;
        }
        introStarted = true;
        getAnalyticsService().setUserIdFromInteger(MemberStore.getInstance().getMemberId());
        new Handler(getMainLooper()).post(() ->
            IntroActivity.trackIntroSlider(IntroActivity.this));
    }

    private static final void trackIntroSlider(IntroActivity introActivity) {
        Intrinsics.checkNotNullParameter(introActivity, "this$0");
        introActivity.getAnalyticsService().logScreenViewEvent(AnalyticsScreen.INTRO_SLIDER);
    }

    /**
     * Throws if inject has not yet filled analyticsService.
     */
    public final AnalyticsLogger getAnalyticsService() {
        AnalyticsLogger analyticsService = this.analyticsService;
        if (analyticsService != null) {
            return analyticsService;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analyticsService");
        return null;
    }
}

/*
 * Static helpers that write dependencies straight into ProfileTopFragment's fields. Each method
 * sets one field, so those fields must be reachable from this package. The class is abstract and
 * only its static methods are used, so injection must run before the fragment reads any of these
 * fields.
 */
package profile;

import dagger.MembersInjector;

import analytics.AnalyticsLogger;
import navigation.BottomNavigator;
import app.stepup.prefs.AppSharedPreferences;
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator;
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeViewModelFactory;

/**
 * Only the static methods are used here, so the class is never instantiated.
 */
public abstract class ModeFragmentMembersInjector implements MembersInjector<ProfileTopFragment> {
    public static void injectAnalyticsService(ProfileTopFragment instance, AnalyticsLogger analyticsService) {
        instance.analyticsService = analyticsService;
    }

    public static void injectAppSharedPref(ProfileTopFragment instance, AppSharedPreferences appSharedPref) {
        instance.appSharedPref = appSharedPref;
    }

    public static void injectBottomNavigator(ProfileTopFragment instance, BottomNavigator bottomNavigator) {
        instance.bottomNavigator = bottomNavigator;
    }

    public static void injectScreenNavigator(ProfileTopFragment instance, QuickModeNavigator screenNavigator) {
        instance.screenNavigator = screenNavigator;
    }

    public static void injectViewModelFactory(ProfileTopFragment instance, QuickModeViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}

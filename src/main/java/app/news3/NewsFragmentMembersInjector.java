/*
 * Static setters that write the analytics logger, bottom navigator and view-model factory into the
 * public fields of the column news fragment. Each setter overwrites whatever its field already
 * held.
 */
package app.news3;

import navigation.BottomNavigator;

import analytics.AnalyticsLogger;

import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeViewModelFactory;

import dagger.MembersInjector;

public abstract class NewsFragmentMembersInjector implements MembersInjector<ColumnNewsFragment> {

    public static void injectAnalyticsService(ColumnNewsFragment instance, AnalyticsLogger analyticsService) {
        instance.analyticsService = analyticsService;
    }

    public static void injectBottomNavigator(ColumnNewsFragment instance, BottomNavigator bottomNavigator) {
        instance.bottomNavigator = bottomNavigator;
    }

    public static void injectViewModelFactory(ColumnNewsFragment instance, QuickModeViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}

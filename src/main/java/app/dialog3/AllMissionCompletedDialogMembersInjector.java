/*
 * Static helpers that write the analytics logger and the navigator straight into
 * AllMissionCompletedDialog's public fields. The dialog's getters throw until these fields are
 * set.
 */
package app.dialog3;

import analytics.AnalyticsLogger;

import dagger.MembersInjector;

import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator;

public abstract class AllMissionCompletedDialogMembersInjector implements MembersInjector<AllMissionCompletedDialog> {

    public static void injectAnalyticsService(AllMissionCompletedDialog instance, AnalyticsLogger analyticsService) {
        instance.analyticsService = analyticsService;
    }

    public static void injectScreenNavigator(AllMissionCompletedDialog instance, QuickModeNavigator screenNavigator) {
        instance.screenNavigator = screenNavigator;
    }
}

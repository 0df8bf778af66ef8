/*
 * Static setters that write the analytics logger and navigator straight into the dialog's public
 * fields. Until both have run, the dialog's getters throw instead of returning null.
 */
package app.dialog.model;

import analytics.AnalyticsLogger;

import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator;

import dagger.MembersInjector;

public abstract class IndicatorUnlockModalDialogInjector implements MembersInjector<IndicatorUnlockModalDialog> {

    public static void injectAnalyticsService(IndicatorUnlockModalDialog instance, AnalyticsLogger analyticsService) {
        instance.analyticsService = analyticsService;
    }

    public static void injectScreenNavigator(IndicatorUnlockModalDialog instance, QuickModeNavigator screenNavigator) {
        instance.screenNavigator = screenNavigator;
    }
}

/*
 * Static setter the injection framework uses to place the analytics logger into DailyLoginPopup's
 * package-private field.
 */
package app.dialog3;

import analytics.AnalyticsLogger;

import dagger.MembersInjector;

public abstract class DailyLoginPopupMembersInjector implements MembersInjector<DailyLoginPopup> {

    public static void injectAnalyticsService(DailyLoginPopup instance, AnalyticsLogger analyticsService) {
        instance.analyticsService = analyticsService;
    }
}

/*
 * Dagger member-injection helper that writes the analytics logger straight into an IntroActivity's
 * analyticsService field.
 */
package app.ui.binding;

import analytics.AnalyticsLogger;

import dagger.MembersInjector;

import jp.co.belvarix.fxdemo.screen.intro.IntroActivity;

public abstract class IntroActivityBindings implements MembersInjector<IntroActivity> {
    public static void injectAnalyticsService(IntroActivity instance, AnalyticsLogger analyticsService) {
        instance.analyticsService = analyticsService;
    }
}

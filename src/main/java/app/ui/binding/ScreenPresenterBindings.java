/*
 * Dagger member-injection helper that writes the analytics logger straight into a TermsFragment's
 * analyticsService field.
 */
package app.ui.binding;

import analytics.AnalyticsLogger;

import dagger.MembersInjector;

import jp.co.belvarix.fxdemo.screen.intro.TermsFragment;

public abstract class ScreenPresenterBindings implements MembersInjector<TermsFragment> {
    public static void bindPresenter(TermsFragment instance, AnalyticsLogger analyticsService) {
        instance.analyticsService = analyticsService;
    }
}

/*
 * Static Dagger member-injection helpers that assign the analytics logger and feedback mailer
 * fields of StepUpLockModalDialog; onCreate depends on the logger being set before it logs the
 * dialog.
 */
package app.dialog.model;

import analytics.AnalyticsLogger;

import dagger.MembersInjector;

import feedback.FeedbackMailer;

public abstract class StepUpLockModalInjector implements MembersInjector<StepUpLockModalDialog> {
    public static void injectAnalyticsService(StepUpLockModalDialog instance, AnalyticsLogger analyticsService) {
        instance.analyticsService = analyticsService;
    }

    public static void injectPresenter(StepUpLockModalDialog instance, FeedbackMailer presenter) {
        instance.presenter = presenter;
    }
}

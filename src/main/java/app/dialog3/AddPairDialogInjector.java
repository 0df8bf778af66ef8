/*
 * Static setters that assign AddPairDialog's package-private tracker and presenter fields for
 * Dagger member injection.
 */
package app.dialog3;

import dagger.MembersInjector;

import feedback.FeedbackMailer;

import analytics.AnalyticsLogger;

public abstract class AddPairDialogInjector implements MembersInjector {

    public static void injectTracker(AddPairDialog dialog, AnalyticsLogger tracker) {
        dialog.tracker = tracker;
    }

    public static void injectPresenter(AddPairDialog dialog, FeedbackMailer presenter) {
        dialog.presenter = presenter;
    }
}

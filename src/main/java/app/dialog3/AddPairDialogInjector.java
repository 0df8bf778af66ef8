package app.dialog3;

import o7.a_2;

import feedback.FeedbackMailer;

import analytics.AnalyticsLogger;

/**
 * Assigns the injected dependencies straight to AddPairDialog's package-private fields.
 */
public abstract class AddPairDialogInjector implements a_2 {

    public static void injectTracker(AddPairDialog dialog, AnalyticsLogger tracker) {
        dialog.tracker = tracker;
    }

    public static void injectPresenter(AddPairDialog dialog, FeedbackMailer presenter) {
        dialog.presenter = presenter;
    }
}

package app.dialog3;

import analytics.AnalyticsLogger;

import o7.a_2;

/**
 * Sets CvCompletedDialog's injected tracker field.
 */
public abstract class CvCompletedDialogInjector implements a_2 {
    public static void injectTracker(CvCompletedDialog instance, AnalyticsLogger tracker) {
        instance.tracker = tracker;
    }
}

/*
 * Static setter that writes the injected AnalyticsLogger into CvCompletedDialog's package-private
 * tracker field.
 */
package app.dialog3;

import analytics.AnalyticsLogger;

import dagger.MembersInjector;

public abstract class CvCompletedDialogInjector implements MembersInjector {
    public static void injectTracker(CvCompletedDialog instance, AnalyticsLogger tracker) {
        instance.tracker = tracker;
    }
}

/*
 * Single static setter that assigns an AnalyticsLogger to a CommentFeedbackDialog's
 * package-private analytics field, replacing any earlier value.
 */
package app.chart.timespan;

import analytics.AnalyticsLogger;
import dagger.MembersInjector;

// Static field-injection helper for CommentFeedbackDialog.
public abstract class FeedbackDialogInjector implements MembersInjector {
  public static void injectAnalytics(CommentFeedbackDialog fragment, AnalyticsLogger logger) {
    fragment.analytics = logger;
  }
}

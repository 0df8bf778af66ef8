/*
 * Single static setter that assigns an AnalyticsLogger to a ReviewDialog's package-private
 * analytics field.
 */
package app.chart.timespan;

import analytics.AnalyticsLogger;
import dagger.MembersInjector;

// Static field-injection helper for ReviewDialog.
public abstract class ReviewDialogInjector implements MembersInjector {
  public static void injectAnalytics(ReviewDialog dialog, AnalyticsLogger logger) {
    dialog.analytics = logger;
  }
}

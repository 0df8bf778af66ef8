/*
 * Sets RewardPlusLifeDialog's injected fields directly through static helpers, one for each field.
 */
package app.dialog3;

import dagger.MembersInjector;

import analytics.AnalyticsLogger;

import feedback.FeedbackMailer;

public abstract class RewardPlusLifeDialogMembersInjector implements MembersInjector {
  public static void injectTracker(RewardPlusLifeDialog instance, AnalyticsLogger tracker) {
    // A direct field write, which works because the field is package-private and this class is in
    // the same package.
    instance.tracker = tracker;
  }

  public static void injectActionHandler(RewardPlusLifeDialog instance, FeedbackMailer actionHandler) {
    instance.actionHandler = actionHandler;
  }
}

package app.dialog3;

import o7.a_2;

import analytics.AnalyticsLogger;

import feedback.FeedbackMailer;

/**
 * Assigns the injected fields directly, so they must stay package-visible and non-private.
 */
public abstract class RewardPlusLifeDialogMembersInjector implements a_2 {
  public static void injectTracker(RewardPlusLifeDialog instance, AnalyticsLogger tracker) {
    instance.tracker = tracker;
  }

  public static void injectActionHandler(RewardPlusLifeDialog instance, FeedbackMailer actionHandler) {
    instance.actionHandler = actionHandler;
  }
}

/*
 * Static helpers that put a ProfileRepository and an AnalyticsLogger into a StopLossFragment's
 * fields, each assigning one field.
 */
package app.stoploss;

import analytics.AnalyticsLogger;

import app.stepup.prefs.ProfileRepository;

import dagger.MembersInjector;

public abstract class MembersInjectorBase implements MembersInjector {
  public static void injectUseCase(StopLossFragment instance, ProfileRepository profileRepository) {
    // The repository lands in the field named stopLossPreferences.
    instance.stopLossPreferences = profileRepository;
  }

  public static void injectEventBus(StopLossFragment instance, AnalyticsLogger analyticsService) {
    instance.analyticsService = analyticsService;
  }
}

/*
 * Fills three fields of a StepUpTutorialFragment from providers. injectMembers asks each provider
 * once per call, in this order: preferences, navigator, analytics. It then assigns each value
 * through a static inject method. The static methods can also be called on their own to set a
 * single field. They write the fragment's fields directly, so those fields must stay accessible
 * from this package.
 */
package jp.co.belvarix.fxdemo.screen.step_up.tutorial;

import javax.inject.Provider;

import analytics.AnalyticsLogger;

import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator;

import app.stepup.prefs.UserPreferencesRepository;

import dagger.MembersInjector;

public final class StepUpTutorialFragment_MembersInjector implements MembersInjector<StepUpTutorialFragment> {
  private final Provider<UserPreferencesRepository> userPreferencesProvider;

  private final Provider<QuickModeNavigator> screenNavigatorProvider;

  private final Provider<AnalyticsLogger> analyticsServiceProvider;

  public StepUpTutorialFragment_MembersInjector(
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<QuickModeNavigator> screenNavigatorProvider,
      Provider<AnalyticsLogger> analyticsServiceProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.screenNavigatorProvider = screenNavigatorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<StepUpTutorialFragment> create(
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<QuickModeNavigator> screenNavigatorProvider,
      Provider<AnalyticsLogger> analyticsServiceProvider) {
    return new StepUpTutorialFragment_MembersInjector(userPreferencesProvider, screenNavigatorProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(StepUpTutorialFragment instance) {
    // A fresh get() runs for each injected instance, so scoping of the values is decided by the
    // providers, not here.
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectScreenNavigator(instance, screenNavigatorProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static void injectAnalyticsService(StepUpTutorialFragment instance,
      AnalyticsLogger analyticsService) {
    // Plain field assignment with no null check; whatever the provider returned is stored as is.
    instance.analyticsService = analyticsService;
  }

  public static void injectScreenNavigator(StepUpTutorialFragment instance,
      QuickModeNavigator screenNavigator) {
    instance.screenNavigator = screenNavigator;
  }

  public static void injectUserPreferences(StepUpTutorialFragment instance,
      UserPreferencesRepository userPreferences) {
    instance.userPreferences = userPreferences;
  }
}

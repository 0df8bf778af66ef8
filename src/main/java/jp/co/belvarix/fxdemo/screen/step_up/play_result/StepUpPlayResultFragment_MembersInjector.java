/*
 * Copies five dependencies into fields of a StepUpPlayResultFragment for Dagger's member
 * injection. The constructor keeps one Provider per dependency. Each injectMembers call asks every
 * provider for a value once, in a fixed order, and passes it to a matching static setter that
 * writes the fragment field directly. The static setters also work alone, so a caller holding
 * ready values can fill a single field without any provider. The fragment fields must be
 * non-private and visible from this package, because the setters assign them by plain field
 * access.
 */
package jp.co.belvarix.fxdemo.screen.step_up.play_result;

import analytics.AnalyticsLogger;

import app.core.RemoteConfigManager;

import app.stepup.prefs.UserPreferencesRepository;

import javax.inject.Provider;

import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator;
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeViewModelFactory;

import dagger.MembersInjector;

/**
 * Its only state is the five final providers, so one injector can fill any number of fragments.
 * Whether those fragments share the same dependency objects depends on what each provider returns.
 */
public final class StepUpPlayResultFragment_MembersInjector implements MembersInjector<StepUpPlayResultFragment> {
  private final Provider<QuickModeNavigator> screenNavigatorProvider;

  private final Provider<UserPreferencesRepository> userPreferencesProvider;

  private final Provider<QuickModeViewModelFactory> viewModelFactoryProvider;

  private final Provider<AnalyticsLogger> analyticsServiceProvider;

  private final Provider<RemoteConfigManager> remoteConfigUtilsProvider;

  /**
   * Only stores the providers and calls none of them; values are fetched when injectMembers runs.
   */
  public StepUpPlayResultFragment_MembersInjector(
      Provider<QuickModeNavigator> screenNavigatorProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<QuickModeViewModelFactory> viewModelFactoryProvider,
      Provider<AnalyticsLogger> analyticsServiceProvider,
      Provider<RemoteConfigManager> remoteConfigUtilsProvider) {
    this.screenNavigatorProvider = screenNavigatorProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.remoteConfigUtilsProvider = remoteConfigUtilsProvider;
  }

  /**
   * Static entry that just wraps the constructor, so no provider is touched here.
   */
  public static MembersInjector<StepUpPlayResultFragment> create(
      Provider<QuickModeNavigator> screenNavigatorProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<QuickModeViewModelFactory> viewModelFactoryProvider,
      Provider<AnalyticsLogger> analyticsServiceProvider,
      Provider<RemoteConfigManager> remoteConfigUtilsProvider) {
    return new StepUpPlayResultFragment_MembersInjector(screenNavigatorProvider, userPreferencesProvider, viewModelFactoryProvider, analyticsServiceProvider, remoteConfigUtilsProvider);
  }

  /**
   * Fields are assigned in provider order. If one provider's get throws, the fields set before it
   * stay filled and the later ones keep their old values.
   */
  @Override
  public void injectMembers(StepUpPlayResultFragment instance) {
    injectScreenNavigator(instance, screenNavigatorProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectRemoteConfigUtils(instance, remoteConfigUtilsProvider.get());
  }

  /**
   * Writes only this one field and reads nothing else, so it can run before or after the other
   * setters.
   */
  public static void injectScreenNavigator(StepUpPlayResultFragment instance,
      QuickModeNavigator screenNavigator) {
    instance.screenNavigator = screenNavigator;
  }

  public static void injectUserPreferences(StepUpPlayResultFragment instance,
      UserPreferencesRepository userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectViewModelFactory(StepUpPlayResultFragment instance,
      QuickModeViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalyticsService(StepUpPlayResultFragment instance,
      AnalyticsLogger analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectRemoteConfigUtils(StepUpPlayResultFragment instance,
      RemoteConfigManager remoteConfigUtils) {
    instance.remoteConfigUtils = remoteConfigUtils;
  }
}

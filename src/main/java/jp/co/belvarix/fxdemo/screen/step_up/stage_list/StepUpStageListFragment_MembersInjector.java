/*
 * Assigns five dependencies to a StepUpStageListFragment for Dagger's member injection: the
 * navigator, dialogs manager, view model factory, analytics logger and user preferences. The
 * injector holds one Provider for each. Every injectMembers call takes one value from each
 * provider in that order and stores it through a static setter that writes the fragment field by
 * direct access, so those fields cannot be private. Each static setter also works alone when a
 * value is already at hand.
 */
package jp.co.belvarix.fxdemo.screen.step_up.stage_list;

import analytics.AnalyticsLogger;

import app.dialog.DialogsManager;

import app.stepup.prefs.UserPreferencesRepository;

import javax.inject.Provider;

import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator;
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeViewModelFactory;

import dagger.MembersInjector;

/**
 * Keeps no per-fragment state, only final providers, so a single instance can serve repeated
 * injections.
 */
public final class StepUpStageListFragment_MembersInjector implements MembersInjector<StepUpStageListFragment> {
  private final Provider<QuickModeNavigator> screenNavigatorProvider;

  private final Provider<DialogsManager> dialogsManagerProvider;

  private final Provider<QuickModeViewModelFactory> viewModelFactoryProvider;

  private final Provider<AnalyticsLogger> analyticsServiceProvider;

  private final Provider<UserPreferencesRepository> userPreferencesProvider;

  /**
   * Stores the providers unchanged; none is called until injection runs.
   */
  public StepUpStageListFragment_MembersInjector(
      Provider<QuickModeNavigator> screenNavigatorProvider,
      Provider<DialogsManager> dialogsManagerProvider,
      Provider<QuickModeViewModelFactory> viewModelFactoryProvider,
      Provider<AnalyticsLogger> analyticsServiceProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider) {
    this.screenNavigatorProvider = screenNavigatorProvider;
    this.dialogsManagerProvider = dialogsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<StepUpStageListFragment> create(
      Provider<QuickModeNavigator> screenNavigatorProvider,
      Provider<DialogsManager> dialogsManagerProvider,
      Provider<QuickModeViewModelFactory> viewModelFactoryProvider,
      Provider<AnalyticsLogger> analyticsServiceProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider) {
    return new StepUpStageListFragment_MembersInjector(screenNavigatorProvider, dialogsManagerProvider, viewModelFactoryProvider, analyticsServiceProvider, userPreferencesProvider);
  }

  /**
   * Provider reads and assignments alternate in the listed order. A failure in one provider leaves
   * the earlier fields set and the later ones untouched. A second call on the same fragment
   * replaces all five fields with whatever the providers return then.
   */
  @Override
  public void injectMembers(StepUpStageListFragment instance) {
    injectScreenNavigator(instance, screenNavigatorProvider.get());
    injectDialogsManager(instance, dialogsManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectScreenNavigator(StepUpStageListFragment instance,
      QuickModeNavigator screenNavigator) {
    instance.screenNavigator = screenNavigator;
  }

  public static void injectDialogsManager(StepUpStageListFragment instance,
      DialogsManager dialogsManager) {
    instance.dialogsManager = dialogsManager;
  }

  public static void injectViewModelFactory(StepUpStageListFragment instance,
      QuickModeViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalyticsService(StepUpStageListFragment instance,
      AnalyticsLogger analyticsService) {
    instance.analyticsService = analyticsService;
  }

  /**
   * Affects only the user preferences field and reads nothing from the fragment.
   */
  public static void injectUserPreferences(StepUpStageListFragment instance,
      UserPreferencesRepository userPreferences) {
    instance.userPreferences = userPreferences;
  }
}

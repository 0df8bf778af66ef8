/*
 * Dagger MembersInjector that fills the fragment's four @Inject fields. It holds one Provider per
 * field. injectMembers asks each Provider for a value in turn (view model factory, navigator,
 * dialogs manager, analytics logger) and writes it through a static setter. The static setters
 * assign the fragment's public fields directly, so a component can also set a single field without
 * building this class. Whether a Provider returns a new or shared instance on each get depends on
 * how its binding is scoped, not on this class.
 */
package jp.co.belvarix.fxdemo.screen.step_up.history;

import analytics.AnalyticsLogger;

import app.dialog.DialogsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator;
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeViewModelFactory;

public final class StepUpHistoryFragment_MembersInjector implements MembersInjector<StepUpHistoryFragment> {
  /**
   * Each Provider is queried once per injectMembers call.
   */
  private final Provider<QuickModeViewModelFactory> viewModelFactoryProvider;

  private final Provider<QuickModeNavigator> screenNavigatorProvider;

  private final Provider<DialogsManager> dialogsManagerProvider;

  private final Provider<AnalyticsLogger> analyticsServiceProvider;

  public StepUpHistoryFragment_MembersInjector(
      Provider<QuickModeViewModelFactory> viewModelFactoryProvider,
      Provider<QuickModeNavigator> screenNavigatorProvider,
      Provider<DialogsManager> dialogsManagerProvider,
      Provider<AnalyticsLogger> analyticsServiceProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.screenNavigatorProvider = screenNavigatorProvider;
    this.dialogsManagerProvider = dialogsManagerProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * Static factory; it passes the four Providers straight to the constructor.
   */
  public static MembersInjector<StepUpHistoryFragment> create(
      Provider<QuickModeViewModelFactory> viewModelFactoryProvider,
      Provider<QuickModeNavigator> screenNavigatorProvider,
      Provider<DialogsManager> dialogsManagerProvider,
      Provider<AnalyticsLogger> analyticsServiceProvider) {
    return new StepUpHistoryFragment_MembersInjector(viewModelFactoryProvider, screenNavigatorProvider, dialogsManagerProvider, analyticsServiceProvider);
  }

  /**
   * Until this runs, the fragment's getters for these fields throw.
   */
  public void injectMembers(StepUpHistoryFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectScreenNavigator(instance, screenNavigatorProvider.get());
    injectDialogsManager(instance, dialogsManagerProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  /**
   * This works only because the fragment's fields are public and not final.
   */
  public static void injectAnalyticsService(StepUpHistoryFragment instance,
      AnalyticsLogger analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectDialogsManager(StepUpHistoryFragment instance,
      DialogsManager dialogsManager) {
    instance.dialogsManager = dialogsManager;
  }

  public static void injectScreenNavigator(StepUpHistoryFragment instance,
      QuickModeNavigator screenNavigator) {
    instance.screenNavigator = screenNavigator;
  }

  public static void injectViewModelFactory(StepUpHistoryFragment instance,
      QuickModeViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

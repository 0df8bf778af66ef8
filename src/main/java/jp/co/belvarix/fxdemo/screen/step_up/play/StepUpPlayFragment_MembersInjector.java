/*
 * Injects four collaborators into a StepUpPlayFragment: a view model factory, a screen navigator,
 * a dialogs manager and an analytics logger. Each one comes from its own provider, held in a
 * field. injectMembers takes one value from each provider and passes it to a static setter that
 * assigns the matching fragment field directly. The static setters can also be called on their
 * own, for example to supply test doubles without any providers.
 */
package jp.co.belvarix.fxdemo.screen.step_up.play;

import analytics.AnalyticsLogger;

import dagger.MembersInjector;

import app.dialog.DialogsManager;

import javax.inject.Provider;

import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator;
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeViewModelFactory;

public final class StepUpPlayFragment_MembersInjector implements MembersInjector<StepUpPlayFragment> {
  private final Provider<QuickModeViewModelFactory> viewModelFactoryProvider;

  private final Provider<QuickModeNavigator> screenNavigatorProvider;

  private final Provider<DialogsManager> dialogsManagerProvider;

  private final Provider<AnalyticsLogger> analyticsServiceProvider;

  public StepUpPlayFragment_MembersInjector(
      Provider<QuickModeViewModelFactory> viewModelFactoryProvider,
      Provider<QuickModeNavigator> screenNavigatorProvider,
      Provider<DialogsManager> dialogsManagerProvider,
      Provider<AnalyticsLogger> analyticsServiceProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.screenNavigatorProvider = screenNavigatorProvider;
    this.dialogsManagerProvider = dialogsManagerProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<StepUpPlayFragment> create(
      Provider<QuickModeViewModelFactory> viewModelFactoryProvider,
      Provider<QuickModeNavigator> screenNavigatorProvider,
      Provider<DialogsManager> dialogsManagerProvider,
      Provider<AnalyticsLogger> analyticsServiceProvider) {
    return new StepUpPlayFragment_MembersInjector(viewModelFactoryProvider, screenNavigatorProvider, dialogsManagerProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(StepUpPlayFragment instance) {
    // Values are fetched and assigned in this order: view model factory, navigator, dialogs
    // manager, analytics. If a provider throws, the fields after it stay unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectScreenNavigator(instance, screenNavigatorProvider.get());
    injectDialogsManager(instance, dialogsManagerProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  /**
   * These are plain field assignments with no null checks, so a null argument leaves the fragment
   * field null.
   */
  public static void injectViewModelFactory(StepUpPlayFragment instance,
      QuickModeViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectScreenNavigator(StepUpPlayFragment instance,
      QuickModeNavigator screenNavigator) {
    instance.screenNavigator = screenNavigator;
  }

  public static void injectDialogsManager(StepUpPlayFragment instance,
      DialogsManager dialogsManager) {
    instance.dialogsManager = dialogsManager;
  }

  /**
   * The AnalyticsLogger goes into the fragment field named analyticsService, so the two names must
   * change together.
   */
  public static void injectAnalyticsService(StepUpPlayFragment instance,
      AnalyticsLogger analyticsService) {
    instance.analyticsService = analyticsService;
  }
}

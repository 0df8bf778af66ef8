/*
 * Fills five fields of a StepUpStageInfoFragment for Dagger's member injection: the navigator,
 * view model factory, step-up history model, analytics logger and dialogs manager. One Provider
 * per field is kept from construction. injectMembers fetches a value from each exactly once and
 * passes it to the matching static setter, which assigns the field directly, so those fields need
 * at least package visibility. The setters can also be used on their own to fill one field without
 * providers.
 */
package jp.co.belvarix.fxdemo.screen.step_up.stage_info;

import analytics.AnalyticsLogger;

import app.dialog.DialogsManager;

import javax.inject.Provider;

import jp.co.belvarix.fxdemo.data.database.StepUpHistoryModel;
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator;
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeViewModelFactory;

import dagger.MembersInjector;

/**
 * Holds nothing but its final providers, so it can be reused for many fragments.
 */
public final class StepUpStageInfoFragment_MembersInjector implements MembersInjector<StepUpStageInfoFragment> {
  private final Provider<QuickModeNavigator> screenNavigatorProvider;

  private final Provider<QuickModeViewModelFactory> viewModelFactoryProvider;

  private final Provider<StepUpHistoryModel> stepUpHistoryModelProvider;

  private final Provider<AnalyticsLogger> analyticsServiceProvider;

  private final Provider<DialogsManager> dialogsManagerProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers.
   */
  public StepUpStageInfoFragment_MembersInjector(
      Provider<QuickModeNavigator> screenNavigatorProvider,
      Provider<QuickModeViewModelFactory> viewModelFactoryProvider,
      Provider<StepUpHistoryModel> stepUpHistoryModelProvider,
      Provider<AnalyticsLogger> analyticsServiceProvider,
      Provider<DialogsManager> dialogsManagerProvider) {
    this.screenNavigatorProvider = screenNavigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.stepUpHistoryModelProvider = stepUpHistoryModelProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.dialogsManagerProvider = dialogsManagerProvider;
  }

  public static MembersInjector<StepUpStageInfoFragment> create(
      Provider<QuickModeNavigator> screenNavigatorProvider,
      Provider<QuickModeViewModelFactory> viewModelFactoryProvider,
      Provider<StepUpHistoryModel> stepUpHistoryModelProvider,
      Provider<AnalyticsLogger> analyticsServiceProvider,
      Provider<DialogsManager> dialogsManagerProvider) {
    return new StepUpStageInfoFragment_MembersInjector(screenNavigatorProvider, viewModelFactoryProvider, stepUpHistoryModelProvider, analyticsServiceProvider, dialogsManagerProvider);
  }

  /**
   * Values are fetched and assigned one at a time in the order listed. If a provider throws
   * partway, earlier fields are already set and later ones are unchanged. Calling this again on
   * the same fragment overwrites every field with new provider results.
   */
  @Override
  public void injectMembers(StepUpStageInfoFragment instance) {
    injectScreenNavigator(instance, screenNavigatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectStepUpHistoryModel(instance, stepUpHistoryModelProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectDialogsManager(instance, dialogsManagerProvider.get());
  }

  public static void injectScreenNavigator(StepUpStageInfoFragment instance,
      QuickModeNavigator screenNavigator) {
    instance.screenNavigator = screenNavigator;
  }

  public static void injectViewModelFactory(StepUpStageInfoFragment instance,
      QuickModeViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Sets just the history model field and touches nothing else on the fragment.
   */
  public static void injectStepUpHistoryModel(StepUpStageInfoFragment instance,
      StepUpHistoryModel stepUpHistoryModel) {
    instance.stepUpHistoryModel = stepUpHistoryModel;
  }

  public static void injectAnalyticsService(StepUpStageInfoFragment instance,
      AnalyticsLogger analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectDialogsManager(StepUpStageInfoFragment instance,
      DialogsManager dialogsManager) {
    instance.dialogsManager = dialogsManager;
  }
}

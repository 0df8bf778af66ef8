/*
 * Supplies StepUpPlayViewModel instances from seven providers: game loading and result sending use
 * cases, a dimension converter, user preferences, date utilities, shared preferences and chart
 * utilities. get() takes one value from each provider on every call and passes them by position to
 * newInstance, which calls the view model constructor. create is the static entry point that wraps
 * the seven providers into a factory.
 */
package jp.co.belvarix.fxdemo.screen.step_up.play;

import javax.inject.Provider;

import app.core.DateUtils;

import app.stepup.prefs.AppSharedPreferences;
import app.stepup.prefs.UserPreferencesRepository;

import jp.co.belvarix.fxdemo.fragment.quick_mode.common.DimensionConverter;
import jp.co.belvarix.fxdemo.screen.step_up.use_cases.StepUpGameLoadUseCase;
import jp.co.belvarix.fxdemo.screen.step_up.use_cases.StepUpSendResultUseCase;
import jp.co.belvarix.fxdemo.screen.step_up.utils.StepUpChartUtils;

public final class StepUpPlayViewModel_Factory implements Provider<StepUpPlayViewModel> {
  private final Provider<StepUpGameLoadUseCase> stepUpGameLoadUseCaseProvider;

  private final Provider<StepUpSendResultUseCase> stepUpSendResultUseCaseProvider;

  private final Provider<DimensionConverter> viewUtilsProvider;

  private final Provider<UserPreferencesRepository> userPreferencesProvider;

  private final Provider<DateUtils> dateTimeUtilsProvider;

  private final Provider<AppSharedPreferences> appSharedPrefProvider;

  private final Provider<StepUpChartUtils> stepUpChartUtilsProvider;

  /**
   * Only stores the providers and never calls them, so no dependency is created until get() runs.
   */
  public StepUpPlayViewModel_Factory(
      Provider<StepUpGameLoadUseCase> stepUpGameLoadUseCaseProvider,
      Provider<StepUpSendResultUseCase> stepUpSendResultUseCaseProvider,
      Provider<DimensionConverter> viewUtilsProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<DateUtils> dateTimeUtilsProvider,
      Provider<AppSharedPreferences> appSharedPrefProvider,
      Provider<StepUpChartUtils> stepUpChartUtilsProvider) {
    this.stepUpGameLoadUseCaseProvider = stepUpGameLoadUseCaseProvider;
    this.stepUpSendResultUseCaseProvider = stepUpSendResultUseCaseProvider;
    this.viewUtilsProvider = viewUtilsProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.dateTimeUtilsProvider = dateTimeUtilsProvider;
    this.appSharedPrefProvider = appSharedPrefProvider;
    this.stepUpChartUtilsProvider = stepUpChartUtilsProvider;
  }

  @Override
  public StepUpPlayViewModel get() {
    // All seven get() calls run on every request, in constructor argument order. Because the seven
    // types all differ, passing them in the wrong order fails to compile instead of silently
    // swapping dependencies.
    return newInstance(stepUpGameLoadUseCaseProvider.get(), stepUpSendResultUseCaseProvider.get(), viewUtilsProvider.get(), userPreferencesProvider.get(), dateTimeUtilsProvider.get(), appSharedPrefProvider.get(), stepUpChartUtilsProvider.get());
  }

  public static StepUpPlayViewModel_Factory create(
      Provider<StepUpGameLoadUseCase> stepUpGameLoadUseCaseProvider,
      Provider<StepUpSendResultUseCase> stepUpSendResultUseCaseProvider,
      Provider<DimensionConverter> viewUtilsProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<DateUtils> dateTimeUtilsProvider,
      Provider<AppSharedPreferences> appSharedPrefProvider,
      Provider<StepUpChartUtils> stepUpChartUtilsProvider) {
    return new StepUpPlayViewModel_Factory(stepUpGameLoadUseCaseProvider, stepUpSendResultUseCaseProvider, viewUtilsProvider, userPreferencesProvider, dateTimeUtilsProvider, appSharedPrefProvider, stepUpChartUtilsProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved. get() goes through this
   * method too, so both paths share a single constructor call, and a change to the view model's
   * constructor only needs updating here and in the provider list.
   */
  public static StepUpPlayViewModel newInstance(StepUpGameLoadUseCase stepUpGameLoadUseCase,
      StepUpSendResultUseCase stepUpSendResultUseCase, DimensionConverter viewUtils,
      UserPreferencesRepository userPreferencesRepository, DateUtils dateTimeUtils,
      AppSharedPreferences appSharedPref, StepUpChartUtils stepUpChartUtils) {
    return new StepUpPlayViewModel(stepUpGameLoadUseCase, stepUpSendResultUseCase, viewUtils, userPreferencesRepository, dateTimeUtils, appSharedPref, stepUpChartUtils);
  }
}

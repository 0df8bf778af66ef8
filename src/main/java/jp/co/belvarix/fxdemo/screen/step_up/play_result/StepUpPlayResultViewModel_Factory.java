/*
 * Builds StepUpPlayResultViewModel objects from five providers of its constructor arguments. get
 * pulls one value from each provider, in constructor parameter order, and passes them to
 * newInstance, which calls the constructor. Every get therefore returns a new view model, while
 * its dependencies may be shared or fresh depending on each provider. create and the public
 * constructor only store the providers and call none of them, so building the factory has no side
 * effects of its own. newInstance can also be called directly with ready values, without any
 * provider.
 */
package jp.co.belvarix.fxdemo.screen.step_up.play_result;

import javax.inject.Provider;

import jp.co.belvarix.fxdemo.data.database.StepUpStarModel;
import jp.co.belvarix.fxdemo.screen.step_up.use_cases.StepUpGetTradingDetailUseCase;
import jp.co.belvarix.fxdemo.screen.step_up.utils.StepUpChartUtils;

import app.stepup.prefs.UserPreferencesRepository;

import profile.mission.MissionProgressUpdateUseCase;

/**
 * Because it implements Provider, it can be handed to any code that expects a
 * Provider<StepUpPlayResultViewModel>.
 */
public final class StepUpPlayResultViewModel_Factory implements Provider<StepUpPlayResultViewModel> {
  private final Provider<StepUpGetTradingDetailUseCase> stepUpGetTradingDetailUseCaseProvider;

  private final Provider<StepUpChartUtils> stepUpChartUtilsProvider;

  private final Provider<UserPreferencesRepository> userPreferencesProvider;

  private final Provider<StepUpStarModel> stepUpStarModelProvider;

  private final Provider<MissionProgressUpdateUseCase> profileTabMissionProgressUpdateUseCaseProvider;

  public StepUpPlayResultViewModel_Factory(
      Provider<StepUpGetTradingDetailUseCase> stepUpGetTradingDetailUseCaseProvider,
      Provider<StepUpChartUtils> stepUpChartUtilsProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<StepUpStarModel> stepUpStarModelProvider,
      Provider<MissionProgressUpdateUseCase> profileTabMissionProgressUpdateUseCaseProvider) {
    this.stepUpGetTradingDetailUseCaseProvider = stepUpGetTradingDetailUseCaseProvider;
    this.stepUpChartUtilsProvider = stepUpChartUtilsProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.stepUpStarModelProvider = stepUpStarModelProvider;
    this.profileTabMissionProgressUpdateUseCaseProvider = profileTabMissionProgressUpdateUseCaseProvider;
  }

  /**
   * All five providers are read before the constructor runs. If one throws, the later providers
   * are not asked and no view model is created.
   */
  @Override
  public StepUpPlayResultViewModel get() {
    return newInstance(stepUpGetTradingDetailUseCaseProvider.get(), stepUpChartUtilsProvider.get(), userPreferencesProvider.get(), stepUpStarModelProvider.get(), profileTabMissionProgressUpdateUseCaseProvider.get());
  }

  public static StepUpPlayResultViewModel_Factory create(
      Provider<StepUpGetTradingDetailUseCase> stepUpGetTradingDetailUseCaseProvider,
      Provider<StepUpChartUtils> stepUpChartUtilsProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<StepUpStarModel> stepUpStarModelProvider,
      Provider<MissionProgressUpdateUseCase> profileTabMissionProgressUpdateUseCaseProvider) {
    return new StepUpPlayResultViewModel_Factory(stepUpGetTradingDetailUseCaseProvider, stepUpChartUtilsProvider, userPreferencesProvider, stepUpStarModelProvider, profileTabMissionProgressUpdateUseCaseProvider);
  }

  /**
   * Values pass through by position, so the argument order must match the
   * StepUpPlayResultViewModel constructor.
   */
  public static StepUpPlayResultViewModel newInstance(
      StepUpGetTradingDetailUseCase stepUpGetTradingDetailUseCase, StepUpChartUtils stepUpChartUtils,
      UserPreferencesRepository userPreferences, StepUpStarModel stepUpStarModel,
      MissionProgressUpdateUseCase profileTabMissionProgressUpdateUseCase) {
    return new StepUpPlayResultViewModel(stepUpGetTradingDetailUseCase, stepUpChartUtils, userPreferences, stepUpStarModel, profileTabMissionProgressUpdateUseCase);
  }
}

/*
 * Creates a new StepUpStageInfoViewModel on each get from three providers: the star model, user
 * preferences and the hard-level check use case. get reads each provider once, in constructor
 * order, and forwards the values to newInstance, which only calls the constructor. create and the
 * constructor store the providers without calling them.
 */
package jp.co.belvarix.fxdemo.screen.step_up.stage_info;

import javax.inject.Provider;

import jp.co.belvarix.fxdemo.data.database.StepUpStarModel;
import jp.co.belvarix.fxdemo.screen.step_up.use_case.CheckStepUpHardLevelEnableUseCase;

import app.stepup.prefs.UserPreferencesRepository;

public final class StepUpStageInfoViewModel_Factory implements Provider<StepUpStageInfoViewModel> {
  private final Provider<StepUpStarModel> stepUpStarModelProvider;

  private final Provider<UserPreferencesRepository> userPreferencesProvider;

  private final Provider<CheckStepUpHardLevelEnableUseCase> checkStepUpHardLevelEnableUseCaseProvider;

  public StepUpStageInfoViewModel_Factory(Provider<StepUpStarModel> stepUpStarModelProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<CheckStepUpHardLevelEnableUseCase> checkStepUpHardLevelEnableUseCaseProvider) {
    this.stepUpStarModelProvider = stepUpStarModelProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.checkStepUpHardLevelEnableUseCaseProvider = checkStepUpHardLevelEnableUseCaseProvider;
  }

  /**
   * Providers are read left to right before construction. If one throws, no view model is built
   * and the remaining providers are not asked.
   */
  @Override
  public StepUpStageInfoViewModel get() {
    return newInstance(stepUpStarModelProvider.get(), userPreferencesProvider.get(), checkStepUpHardLevelEnableUseCaseProvider.get());
  }

  public static StepUpStageInfoViewModel_Factory create(
      Provider<StepUpStarModel> stepUpStarModelProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<CheckStepUpHardLevelEnableUseCase> checkStepUpHardLevelEnableUseCaseProvider) {
    return new StepUpStageInfoViewModel_Factory(stepUpStarModelProvider, userPreferencesProvider, checkStepUpHardLevelEnableUseCaseProvider);
  }

  /**
   * Being static, it lets code holding ready values build the view model without any provider; the
   * argument order matches the constructor.
   */
  public static StepUpStageInfoViewModel newInstance(StepUpStarModel stepUpStarModel,
      UserPreferencesRepository userPreferences,
      CheckStepUpHardLevelEnableUseCase checkStepUpHardLevelEnableUseCase) {
    return new StepUpStageInfoViewModel(stepUpStarModel, userPreferences, checkStepUpHardLevelEnableUseCase);
  }
}

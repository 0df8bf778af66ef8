package jp.co.belvarix.fxdemo.screen.step_up.stage_list;

import javax.inject.Provider;

import app.core.DateUtils;

import jp.co.belvarix.fxdemo.data.database.StepUpHistoryModel;
import jp.co.belvarix.fxdemo.data.database.StepUpLockDialogModel;
import jp.co.belvarix.fxdemo.screen.step_up.use_case.CheckStepUpHardLevelEnableUseCase;
import jp.co.belvarix.fxdemo.screen.step_up.use_cases.FetchHistoryAndSaveToDbUseCase;
import jp.co.belvarix.fxdemo.screen.step_up.use_cases.StepUpGetStageListUseCase;

import app.stepup.prefs.UserPreferencesRepository;

public final class StepUpStageListViewModel_Factory implements Provider<StepUpStageListViewModel> {
  /**
   * Providers are kept rather than resolved values, so no dependency is created or looked up until
   * get() runs.
   */
  private final Provider<UserPreferencesRepository> userPreferencesProvider;

  private final Provider<StepUpGetStageListUseCase> stepUpGetStageListUseCaseProvider;

  private final Provider<StepUpLockDialogModel> stepUpLockDialogModelProvider;

  private final Provider<FetchHistoryAndSaveToDbUseCase> fetchHistoryAndSaveToDbUseCaseProvider;

  private final Provider<StepUpHistoryModel> stepUpHistoryModelProvider;

  /**
   * Typed DateUtils and passed on under the parameter name dateTimeUtils in newInstance.
   */
  private final Provider<DateUtils> dateTimeUtilsProvider;

  private final Provider<CheckStepUpHardLevelEnableUseCase> checkStepUpHardLevelEnableUseCaseProvider;

  public StepUpStageListViewModel_Factory(
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<StepUpGetStageListUseCase> stepUpGetStageListUseCaseProvider,
      Provider<StepUpLockDialogModel> stepUpLockDialogModelProvider,
      Provider<FetchHistoryAndSaveToDbUseCase> fetchHistoryAndSaveToDbUseCaseProvider,
      Provider<StepUpHistoryModel> stepUpHistoryModelProvider,
      Provider<DateUtils> dateTimeUtilsProvider,
      Provider<CheckStepUpHardLevelEnableUseCase> checkStepUpHardLevelEnableUseCaseProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.stepUpGetStageListUseCaseProvider = stepUpGetStageListUseCaseProvider;
    this.stepUpLockDialogModelProvider = stepUpLockDialogModelProvider;
    this.fetchHistoryAndSaveToDbUseCaseProvider = fetchHistoryAndSaveToDbUseCaseProvider;
    this.stepUpHistoryModelProvider = stepUpHistoryModelProvider;
    this.dateTimeUtilsProvider = dateTimeUtilsProvider;
    this.checkStepUpHardLevelEnableUseCaseProvider = checkStepUpHardLevelEnableUseCaseProvider;
  }

  @Override
  public StepUpStageListViewModel get() {
    // Every provider is asked on every call, left to right in declaration order, so whether two
    // view models share a dependency depends only on each provider's own scoping. All seven
    // parameter types differ, so putting the arguments in the wrong order fails to compile instead
    // of silently swapping dependencies.
    return newInstance(userPreferencesProvider.get(), stepUpGetStageListUseCaseProvider.get(), stepUpLockDialogModelProvider.get(), fetchHistoryAndSaveToDbUseCaseProvider.get(), stepUpHistoryModelProvider.get(), dateTimeUtilsProvider.get(), checkStepUpHardLevelEnableUseCaseProvider.get());
  }

  /**
   * Same result as calling the constructor directly, with the providers in the same order.
   */
  public static StepUpStageListViewModel_Factory create(
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<StepUpGetStageListUseCase> stepUpGetStageListUseCaseProvider,
      Provider<StepUpLockDialogModel> stepUpLockDialogModelProvider,
      Provider<FetchHistoryAndSaveToDbUseCase> fetchHistoryAndSaveToDbUseCaseProvider,
      Provider<StepUpHistoryModel> stepUpHistoryModelProvider,
      Provider<DateUtils> dateTimeUtilsProvider,
      Provider<CheckStepUpHardLevelEnableUseCase> checkStepUpHardLevelEnableUseCaseProvider) {
    return new StepUpStageListViewModel_Factory(userPreferencesProvider, stepUpGetStageListUseCaseProvider, stepUpLockDialogModelProvider, fetchHistoryAndSaveToDbUseCaseProvider, stepUpHistoryModelProvider, dateTimeUtilsProvider, checkStepUpHardLevelEnableUseCaseProvider);
  }

  /**
   * Does no lookups of its own, so callers that supply instances directly (for example test
   * doubles) get a view model wired exactly as get() would wire it.
   */
  public static StepUpStageListViewModel newInstance(UserPreferencesRepository userPreferences,
      StepUpGetStageListUseCase stepUpGetStageListUseCase,
      StepUpLockDialogModel stepUpLockDialogModel,
      FetchHistoryAndSaveToDbUseCase fetchHistoryAndSaveToDbUseCase,
      StepUpHistoryModel stepUpHistoryModel, DateUtils dateTimeUtils,
      CheckStepUpHardLevelEnableUseCase checkStepUpHardLevelEnableUseCase) {
    // The argument order here must match the StepUpStageListViewModel constructor's parameter
    // order.
    return new StepUpStageListViewModel(userPreferences, stepUpGetStageListUseCase, stepUpLockDialogModel, fetchHistoryAndSaveToDbUseCase, stepUpHistoryModel, dateTimeUtils, checkStepUpHardLevelEnableUseCase);
  }
}

/*
 * Builds StepUpSendResultUseCase objects, which need the most dependencies of these factories: a
 * learning repository, user preferences, a medal-unlock-status model, a history model, a date
 * utility and a StepUpGetStageListUseCase. All six providers are stored once in final fields, and
 * get() resolves them in that order and forwards the values to newInstance. The stage-list
 * dependency also comes through a provider, so each get() obtains a stage-list use case from it.
 * If that provider is a StepUpGetStageListUseCase_Factory, it resolves its own four dependencies
 * at that point.
 */
package jp.co.belvarix.fxdemo.screen.step_up.use_cases;

import javax.inject.Provider;

import app.core.DateUtils;

import jp.co.belvarix.fxdemo.data.database.StepUpHistoryModel;
import jp.co.belvarix.fxdemo.data.database.StepUpMedalUnlockStatusModel;

import app.remote.LearningRepository;

import app.stepup.prefs.UserPreferencesRepository;

public final class StepUpSendResultUseCase_Factory implements Provider<StepUpSendResultUseCase> {
  private final Provider<LearningRepository> learningApiCallProvider;

  private final Provider<UserPreferencesRepository> userPreferencesProvider;

  private final Provider<StepUpMedalUnlockStatusModel> stepUpMedalUnlockStatusModelProvider;

  private final Provider<StepUpHistoryModel> stepUpHistoryModelProvider;

  private final Provider<DateUtils> dateTimeUtilsProvider;

  /**
   * Any Provider<StepUpGetStageListUseCase> fits here; get() calls it once per call, after the
   * other five, because Java evaluates arguments left to right.
   */
  private final Provider<StepUpGetStageListUseCase> stepUpGetStageListUseCaseProvider;

  public StepUpSendResultUseCase_Factory(Provider<LearningRepository> learningApiCallProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<StepUpMedalUnlockStatusModel> stepUpMedalUnlockStatusModelProvider,
      Provider<StepUpHistoryModel> stepUpHistoryModelProvider,
      Provider<DateUtils> dateTimeUtilsProvider,
      Provider<StepUpGetStageListUseCase> stepUpGetStageListUseCaseProvider) {
    this.learningApiCallProvider = learningApiCallProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.stepUpMedalUnlockStatusModelProvider = stepUpMedalUnlockStatusModelProvider;
    this.stepUpHistoryModelProvider = stepUpHistoryModelProvider;
    this.dateTimeUtilsProvider = dateTimeUtilsProvider;
    this.stepUpGetStageListUseCaseProvider = stepUpGetStageListUseCaseProvider;
  }

  /**
   * If any of the six providers fails, the call stops before the use case constructor runs, and
   * nothing undoes the providers that were already called.
   */
  @Override
  public StepUpSendResultUseCase get() {
    return newInstance(learningApiCallProvider.get(), userPreferencesProvider.get(), stepUpMedalUnlockStatusModelProvider.get(), stepUpHistoryModelProvider.get(), dateTimeUtilsProvider.get(), stepUpGetStageListUseCaseProvider.get());
  }

  public static StepUpSendResultUseCase_Factory create(
      Provider<LearningRepository> learningApiCallProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<StepUpMedalUnlockStatusModel> stepUpMedalUnlockStatusModelProvider,
      Provider<StepUpHistoryModel> stepUpHistoryModelProvider,
      Provider<DateUtils> dateTimeUtilsProvider,
      Provider<StepUpGetStageListUseCase> stepUpGetStageListUseCaseProvider) {
    return new StepUpSendResultUseCase_Factory(learningApiCallProvider, userPreferencesProvider, stepUpMedalUnlockStatusModelProvider, stepUpHistoryModelProvider, dateTimeUtilsProvider, stepUpGetStageListUseCaseProvider);
  }

  /**
   * Argument order mirrors the field order; all six types are distinct, so a wrong order is caught
   * at compile time.
   */
  public static StepUpSendResultUseCase newInstance(LearningRepository learningApiCall,
      UserPreferencesRepository userPreferences,
      StepUpMedalUnlockStatusModel stepUpMedalUnlockStatusModel,
      StepUpHistoryModel stepUpHistoryModel, DateUtils dateTimeUtils,
      StepUpGetStageListUseCase stepUpGetStageListUseCase) {
    return new StepUpSendResultUseCase(learningApiCall, userPreferences, stepUpMedalUnlockStatusModel, stepUpHistoryModel, dateTimeUtils, stepUpGetStageListUseCase);
  }
}

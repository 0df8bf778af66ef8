/*
 * Supplies FetchHistoryAndSaveToDbUseCase instances wired with a learning repository, a history
 * model and a date utility. The three providers are fixed at construction, and get() pulls one
 * value from each, in field order, and hands them to newInstance. Callers that already hold the
 * three objects can call newInstance directly. No built use case is kept, so repeated get() calls
 * yield separate objects.
 */
package jp.co.belvarix.fxdemo.screen.step_up.use_cases;

import javax.inject.Provider;

import app.core.DateUtils;

import jp.co.belvarix.fxdemo.data.database.StepUpHistoryModel;

import app.remote.LearningRepository;

public final class FetchHistoryAndSaveToDbUseCase_Factory implements Provider<FetchHistoryAndSaveToDbUseCase> {
  private final Provider<LearningRepository> learningApiCallProvider;

  private final Provider<StepUpHistoryModel> stepUpHistoryModelProvider;

  private final Provider<DateUtils> dateTimeUtilsProvider;

  public FetchHistoryAndSaveToDbUseCase_Factory(
      Provider<LearningRepository> learningApiCallProvider,
      Provider<StepUpHistoryModel> stepUpHistoryModelProvider,
      Provider<DateUtils> dateTimeUtilsProvider) {
    this.learningApiCallProvider = learningApiCallProvider;
    this.stepUpHistoryModelProvider = stepUpHistoryModelProvider;
    this.dateTimeUtilsProvider = dateTimeUtilsProvider;
  }

  @Override
  public FetchHistoryAndSaveToDbUseCase get() {
    return newInstance(learningApiCallProvider.get(), stepUpHistoryModelProvider.get(), dateTimeUtilsProvider.get());
  }

  public static FetchHistoryAndSaveToDbUseCase_Factory create(
      Provider<LearningRepository> learningApiCallProvider,
      Provider<StepUpHistoryModel> stepUpHistoryModelProvider,
      Provider<DateUtils> dateTimeUtilsProvider) {
    return new FetchHistoryAndSaveToDbUseCase_Factory(learningApiCallProvider, stepUpHistoryModelProvider, dateTimeUtilsProvider);
  }

  /**
   * Argument order must match the use case constructor: repository, then history model, then date
   * utility; the three types differ, so a swapped order would not compile.
   */
  public static FetchHistoryAndSaveToDbUseCase newInstance(LearningRepository learningApiCall,
      StepUpHistoryModel stepUpHistoryModel, DateUtils dateTimeUtils) {
    return new FetchHistoryAndSaveToDbUseCase(learningApiCall, stepUpHistoryModel, dateTimeUtils);
  }
}

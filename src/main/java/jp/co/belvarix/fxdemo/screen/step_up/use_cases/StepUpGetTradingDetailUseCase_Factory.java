/*
 * Supplies StepUpGetTradingDetailUseCase objects that need only a learning repository and a date
 * utility. get() asks each provider once per call, repository first, and passes both values to
 * newInstance; create and the constructor only store the two providers.
 */
package jp.co.belvarix.fxdemo.screen.step_up.use_cases;

import javax.inject.Provider;

import app.core.DateUtils;

import app.remote.LearningRepository;

public final class StepUpGetTradingDetailUseCase_Factory implements Provider<StepUpGetTradingDetailUseCase> {
  private final Provider<LearningRepository> learningApiCallProvider;

  private final Provider<DateUtils> dateTimeUtilsProvider;

  public StepUpGetTradingDetailUseCase_Factory(
      Provider<LearningRepository> learningApiCallProvider,
      Provider<DateUtils> dateTimeUtilsProvider) {
    this.learningApiCallProvider = learningApiCallProvider;
    this.dateTimeUtilsProvider = dateTimeUtilsProvider;
  }

  @Override
  public StepUpGetTradingDetailUseCase get() {
    return newInstance(learningApiCallProvider.get(), dateTimeUtilsProvider.get());
  }

  public static StepUpGetTradingDetailUseCase_Factory create(
      Provider<LearningRepository> learningApiCallProvider,
      Provider<DateUtils> dateTimeUtilsProvider) {
    return new StepUpGetTradingDetailUseCase_Factory(learningApiCallProvider, dateTimeUtilsProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the use case without going through
   * any provider.
   */
  public static StepUpGetTradingDetailUseCase newInstance(LearningRepository learningApiCall,
      DateUtils dateTimeUtils) {
    return new StepUpGetTradingDetailUseCase(learningApiCall, dateTimeUtils);
  }
}

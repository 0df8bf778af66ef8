/*
 * Builds StepUpHistoryViewModel instances for Dagger by taking a StepUpHistoryModel and a
 * FetchHistoryAndSaveToDbUseCase from its two providers and passing them to the view model
 * constructor.
 */
package jp.co.belvarix.fxdemo.screen.step_up.history;

import javax.inject.Provider;

import jp.co.belvarix.fxdemo.data.database.StepUpHistoryModel;
import jp.co.belvarix.fxdemo.screen.step_up.use_cases.FetchHistoryAndSaveToDbUseCase;

public final class StepUpHistoryViewModel_Factory implements Provider<StepUpHistoryViewModel> {
  private final Provider<StepUpHistoryModel> stepUpHistoryModelProvider;

  private final Provider<FetchHistoryAndSaveToDbUseCase> fetchHistoryAndSaveToDbUseCaseProvider;

  public StepUpHistoryViewModel_Factory(Provider<StepUpHistoryModel> stepUpHistoryModelProvider,
      Provider<FetchHistoryAndSaveToDbUseCase> fetchHistoryAndSaveToDbUseCaseProvider) {
    this.stepUpHistoryModelProvider = stepUpHistoryModelProvider;
    this.fetchHistoryAndSaveToDbUseCaseProvider = fetchHistoryAndSaveToDbUseCaseProvider;
  }

  @Override
  public StepUpHistoryViewModel get() {
    // Both providers are asked again on every call, so whether instances are shared depends on how
    // those providers are scoped. The model is fetched first, then the use case, matching the
    // constructor order.
    return newInstance(stepUpHistoryModelProvider.get(), fetchHistoryAndSaveToDbUseCaseProvider.get());
  }

  public static StepUpHistoryViewModel_Factory create(
      Provider<StepUpHistoryModel> stepUpHistoryModelProvider,
      Provider<FetchHistoryAndSaveToDbUseCase> fetchHistoryAndSaveToDbUseCaseProvider) {
    return new StepUpHistoryViewModel_Factory(stepUpHistoryModelProvider, fetchHistoryAndSaveToDbUseCaseProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the view model directly, with no
   * providers involved.
   */
  public static StepUpHistoryViewModel newInstance(StepUpHistoryModel stepUpHistoryModel,
      FetchHistoryAndSaveToDbUseCase fetchHistoryAndSaveToDbUseCase) {
    return new StepUpHistoryViewModel(stepUpHistoryModel, fetchHistoryAndSaveToDbUseCase);
  }
}

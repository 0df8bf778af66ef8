/*
 * Builds StepUpHistoryModel objects, asking the DAO provider on each get() call; the static create
 * and newInstance methods build the factory or the model directly.
 */
package jp.co.belvarix.fxdemo.data.database;

import javax.inject.Provider;

public final class StepUpHistoryModel_Factory implements Provider<StepUpHistoryModel> {
  private final Provider<StepUpHistoryDao> stepUpHistoryDaoProvider;

  public StepUpHistoryModel_Factory(Provider<StepUpHistoryDao> stepUpHistoryDaoProvider) {
    this.stepUpHistoryDaoProvider = stepUpHistoryDaoProvider;
  }

  @Override
  public StepUpHistoryModel get() {
    // A fresh provider lookup happens on every call.
    return newInstance(stepUpHistoryDaoProvider.get());
  }

  public static StepUpHistoryModel_Factory create(
      Provider<StepUpHistoryDao> stepUpHistoryDaoProvider) {
    return new StepUpHistoryModel_Factory(stepUpHistoryDaoProvider);
  }

  public static StepUpHistoryModel newInstance(StepUpHistoryDao stepUpHistoryDao) {
    return new StepUpHistoryModel(stepUpHistoryDao);
  }
}

/*
 * Dependency-injection provider for StepUpLockDialogModel. On each call, get() takes a
 * StepUpLockDialogDao from its provider and passes it to newInstance, which constructs a new
 * model.
 */
package jp.co.belvarix.fxdemo.data.database;

import javax.inject.Provider;

public final class StepUpLockDialogModel_Factory implements Provider<StepUpLockDialogModel> {
  private final Provider<StepUpLockDialogDao> stepUpLockDialogDaoProvider;

  public StepUpLockDialogModel_Factory(Provider<StepUpLockDialogDao> stepUpLockDialogDaoProvider) {
    this.stepUpLockDialogDaoProvider = stepUpLockDialogDaoProvider;
  }

  @Override
  public StepUpLockDialogModel get() {
    return newInstance(stepUpLockDialogDaoProvider.get());
  }

  public static StepUpLockDialogModel_Factory create(
      Provider<StepUpLockDialogDao> stepUpLockDialogDaoProvider) {
    return new StepUpLockDialogModel_Factory(stepUpLockDialogDaoProvider);
  }

  /**
   * Lets a caller build the model directly from a DAO instance it already holds, without creating
   * a factory.
   */
  public static StepUpLockDialogModel newInstance(StepUpLockDialogDao stepUpLockDialogDao) {
    return new StepUpLockDialogModel(stepUpLockDialogDao);
  }
}

/*
 * Builds StepUpEventModel objects, asking the DAO provider for a value on each get() call;
 * newInstance builds one directly from a DAO already in hand.
 */
package jp.co.belvarix.fxdemo.data.database;

import javax.inject.Provider;

public final class StepUpEventModel_Factory implements Provider<StepUpEventModel> {
  private final Provider<StepUpEventDao> stepUpEventDaoProvider;

  public StepUpEventModel_Factory(Provider<StepUpEventDao> stepUpEventDaoProvider) {
    this.stepUpEventDaoProvider = stepUpEventDaoProvider;
  }

  @Override
  public StepUpEventModel get() {
    return newInstance(stepUpEventDaoProvider.get());
  }

  /**
   * Static entry point that wraps the given provider in a new factory.
   */
  public static StepUpEventModel_Factory create(
      Provider<StepUpEventDao> stepUpEventDaoProvider) {
    return new StepUpEventModel_Factory(stepUpEventDaoProvider);
  }

  public static StepUpEventModel newInstance(StepUpEventDao stepUpEventDao) {
    return new StepUpEventModel(stepUpEventDao);
  }
}

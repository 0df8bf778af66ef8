/*
 * Supplies StepUpStarModel objects by taking a StepUpStarDao from the given provider and passing
 * it to the model's constructor.
 */
package jp.co.belvarix.fxdemo.data.database;

import javax.inject.Provider;

public final class StepUpStarModel_Factory implements Provider<StepUpStarModel> {
  private final Provider<StepUpStarDao> stepUpStarDaoProvider;

  public StepUpStarModel_Factory(Provider<StepUpStarDao> stepUpStarDaoProvider) {
    this.stepUpStarDaoProvider = stepUpStarDaoProvider;
  }

  /**
   * Asks the provider for a DAO and builds a new model on every call; nothing is cached here.
   */
  @Override
  public StepUpStarModel get() {
    return newInstance(stepUpStarDaoProvider.get());
  }

  public static StepUpStarModel_Factory create(
      Provider<StepUpStarDao> stepUpStarDaoProvider) {
    return new StepUpStarModel_Factory(stepUpStarDaoProvider);
  }

  public static StepUpStarModel newInstance(StepUpStarDao stepUpStarDao) {
    return new StepUpStarModel(stepUpStarDao);
  }
}

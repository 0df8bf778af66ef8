/*
 * Dependency-injection provider for StepUpMedalUnlockStatusModel, which needs two dependencies:
 * the medal unlock DAO and UserPreferencesRepository. get() takes one instance from each provider,
 * the DAO first, and hands both to newInstance. newInstance calls the model's constructor in that
 * same argument order. create builds a factory from the two providers.
 */
package jp.co.belvarix.fxdemo.data.database;

import javax.inject.Provider;

import app.stepup.prefs.UserPreferencesRepository;

public final class StepUpMedalUnlockStatusModel_Factory implements Provider<StepUpMedalUnlockStatusModel> {
  private final Provider<StepUpMedalUnlockStatusDao> stepUpMedalUnlockStatusDaoProvider;

  private final Provider<UserPreferencesRepository> userPreferencesProvider;

  public StepUpMedalUnlockStatusModel_Factory(
      Provider<StepUpMedalUnlockStatusDao> stepUpMedalUnlockStatusDaoProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider) {
    this.stepUpMedalUnlockStatusDaoProvider = stepUpMedalUnlockStatusDaoProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public StepUpMedalUnlockStatusModel get() {
    // Constructs a new model on every call. Whether the DAO and preferences instances are shared
    // between models depends on how their providers are scoped.
    return newInstance(stepUpMedalUnlockStatusDaoProvider.get(), userPreferencesProvider.get());
  }

  public static StepUpMedalUnlockStatusModel_Factory create(
      Provider<StepUpMedalUnlockStatusDao> stepUpMedalUnlockStatusDaoProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider) {
    return new StepUpMedalUnlockStatusModel_Factory(stepUpMedalUnlockStatusDaoProvider, userPreferencesProvider);
  }

  /**
   * Static, so a model can be built from instances already in hand. The arguments must keep the
   * order of the model's constructor.
   */
  public static StepUpMedalUnlockStatusModel newInstance(
      StepUpMedalUnlockStatusDao stepUpMedalUnlockStatusDao,
      UserPreferencesRepository userPreferences) {
    return new StepUpMedalUnlockStatusModel(stepUpMedalUnlockStatusDao, userPreferences);
  }
}

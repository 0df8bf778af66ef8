/*
 * Builds CheckStepUpHardLevelEnableUseCase objects from two injected providers, one for the star
 * model and one for user preferences. The constructor or create stores the providers, and each
 * get() call asks both providers for a value and passes them to newInstance, so a fresh use case
 * is made on every call.
 */
package jp.co.belvarix.fxdemo.screen.step_up.use_case;

import javax.inject.Provider;

import jp.co.belvarix.fxdemo.data.database.StepUpStarModel;

import app.stepup.prefs.UserPreferencesRepository;

public final class CheckStepUpHardLevelEnableUseCase_Factory implements Provider<CheckStepUpHardLevelEnableUseCase> {
  private final Provider<StepUpStarModel> stepUpStarModelProvider;

  private final Provider<UserPreferencesRepository> userPreferencesProvider;

  public CheckStepUpHardLevelEnableUseCase_Factory(
      Provider<StepUpStarModel> stepUpStarModelProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider) {
    this.stepUpStarModelProvider = stepUpStarModelProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  /**
   * Calls stepUpStarModelProvider before userPreferencesProvider, since Java evaluates arguments
   * left to right; a null provider fails here with NullPointerException, not when the factory is
   * constructed.
   */
  @Override
  public CheckStepUpHardLevelEnableUseCase get() {
    return newInstance(stepUpStarModelProvider.get(), userPreferencesProvider.get());
  }

  public static CheckStepUpHardLevelEnableUseCase_Factory create(
      Provider<StepUpStarModel> stepUpStarModelProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider) {
    return new CheckStepUpHardLevelEnableUseCase_Factory(stepUpStarModelProvider, userPreferencesProvider);
  }

  public static CheckStepUpHardLevelEnableUseCase newInstance(StepUpStarModel stepUpStarModel,
      UserPreferencesRepository userPreferences) {
    return new CheckStepUpHardLevelEnableUseCase(stepUpStarModel, userPreferences);
  }
}

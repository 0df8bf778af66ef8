/*
 * Creates StepUpNotificationUseCase objects from a medal-unlock-status model and user preferences.
 * The two providers are fixed when the factory is built, and each get() call resolves both and
 * passes them to newInstance, producing a new use case every time.
 */
package jp.co.belvarix.fxdemo.screen.step_up.use_cases;

import javax.inject.Provider;

import jp.co.belvarix.fxdemo.data.database.StepUpMedalUnlockStatusModel;

import app.stepup.prefs.UserPreferencesRepository;

public final class StepUpNotificationUseCase_Factory implements Provider<StepUpNotificationUseCase> {
  private final Provider<StepUpMedalUnlockStatusModel> stepUpMedalUnlockStatusModelProvider;

  private final Provider<UserPreferencesRepository> userPreferencesProvider;

  public StepUpNotificationUseCase_Factory(
      Provider<StepUpMedalUnlockStatusModel> stepUpMedalUnlockStatusModelProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider) {
    this.stepUpMedalUnlockStatusModelProvider = stepUpMedalUnlockStatusModelProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  /**
   * The medal-unlock-status provider is called first, then the preferences provider; if either
   * provider throws, no use case is made and the exception propagates out of get().
   */
  @Override
  public StepUpNotificationUseCase get() {
    return newInstance(stepUpMedalUnlockStatusModelProvider.get(), userPreferencesProvider.get());
  }

  public static StepUpNotificationUseCase_Factory create(
      Provider<StepUpMedalUnlockStatusModel> stepUpMedalUnlockStatusModelProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider) {
    return new StepUpNotificationUseCase_Factory(stepUpMedalUnlockStatusModelProvider, userPreferencesProvider);
  }

  /**
   * Parameter order matches the use case constructor, with the model first and preferences second.
   */
  public static StepUpNotificationUseCase newInstance(
      StepUpMedalUnlockStatusModel stepUpMedalUnlockStatusModel,
      UserPreferencesRepository userPreferences) {
    return new StepUpNotificationUseCase(stepUpMedalUnlockStatusModel, userPreferences);
  }
}

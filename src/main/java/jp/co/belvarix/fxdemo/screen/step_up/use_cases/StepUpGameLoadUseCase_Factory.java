/*
 * Creates StepUpGameLoadUseCase objects from providers for the learning repository, the date
 * utility and user preferences. get() resolves all three providers on each call and forwards the
 * results through newInstance, so the factory keeps no use case between calls and its output
 * depends only on what the providers return.
 */
package jp.co.belvarix.fxdemo.screen.step_up.use_cases;

import javax.inject.Provider;

import app.core.DateUtils;

import app.remote.LearningRepository;

import app.stepup.prefs.UserPreferencesRepository;

public final class StepUpGameLoadUseCase_Factory implements Provider<StepUpGameLoadUseCase> {
  private final Provider<LearningRepository> learningApiCallProvider;

  private final Provider<DateUtils> dateTimeUtilsProvider;

  private final Provider<UserPreferencesRepository> userPreferencesProvider;

  /**
   * Providers are stored as given, with no null checks; a null one surfaces only when get() calls
   * it.
   */
  public StepUpGameLoadUseCase_Factory(Provider<LearningRepository> learningApiCallProvider,
      Provider<DateUtils> dateTimeUtilsProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider) {
    this.learningApiCallProvider = learningApiCallProvider;
    this.dateTimeUtilsProvider = dateTimeUtilsProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public StepUpGameLoadUseCase get() {
    return newInstance(learningApiCallProvider.get(), dateTimeUtilsProvider.get(), userPreferencesProvider.get());
  }

  /**
   * Static equivalent of the constructor, which lets callers build the factory without using new.
   */
  public static StepUpGameLoadUseCase_Factory create(
      Provider<LearningRepository> learningApiCallProvider,
      Provider<DateUtils> dateTimeUtilsProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider) {
    return new StepUpGameLoadUseCase_Factory(learningApiCallProvider, dateTimeUtilsProvider, userPreferencesProvider);
  }

  public static StepUpGameLoadUseCase newInstance(LearningRepository learningApiCall,
      DateUtils dateTimeUtils, UserPreferencesRepository userPreferences) {
    return new StepUpGameLoadUseCase(learningApiCall, dateTimeUtils, userPreferences);
  }
}

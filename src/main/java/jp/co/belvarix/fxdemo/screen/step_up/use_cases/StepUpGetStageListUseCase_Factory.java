/*
 * Produces StepUpGetStageListUseCase objects that combine a learning repository, a star model, a
 * lock-dialog model and user preferences. Each of the four providers is held in a final field, and
 * get() queries them in declaration order and passes the values to newInstance. Because this class
 * is itself a Provider<StepUpGetStageListUseCase>, an instance of it can be handed to
 * StepUpSendResultUseCase_Factory, which needs such a provider.
 */
package jp.co.belvarix.fxdemo.screen.step_up.use_cases;

import javax.inject.Provider;

import jp.co.belvarix.fxdemo.data.database.StepUpLockDialogModel;
import jp.co.belvarix.fxdemo.data.database.StepUpStarModel;

import app.remote.LearningRepository;

import app.stepup.prefs.UserPreferencesRepository;

public final class StepUpGetStageListUseCase_Factory implements Provider<StepUpGetStageListUseCase> {
  private final Provider<LearningRepository> learningApiCallProvider;

  private final Provider<StepUpStarModel> stepUpStarModelProvider;

  private final Provider<StepUpLockDialogModel> stepUpLockDialogModelProvider;

  private final Provider<UserPreferencesRepository> userPreferencesProvider;

  public StepUpGetStageListUseCase_Factory(Provider<LearningRepository> learningApiCallProvider,
      Provider<StepUpStarModel> stepUpStarModelProvider,
      Provider<StepUpLockDialogModel> stepUpLockDialogModelProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider) {
    this.learningApiCallProvider = learningApiCallProvider;
    this.stepUpStarModelProvider = stepUpStarModelProvider;
    this.stepUpLockDialogModelProvider = stepUpLockDialogModelProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  /**
   * Every call resolves all four providers again, so two calls give two use case objects; whether
   * those objects share the same models depends on what each provider returns.
   */
  @Override
  public StepUpGetStageListUseCase get() {
    return newInstance(learningApiCallProvider.get(), stepUpStarModelProvider.get(), stepUpLockDialogModelProvider.get(), userPreferencesProvider.get());
  }

  public static StepUpGetStageListUseCase_Factory create(
      Provider<LearningRepository> learningApiCallProvider,
      Provider<StepUpStarModel> stepUpStarModelProvider,
      Provider<StepUpLockDialogModel> stepUpLockDialogModelProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider) {
    return new StepUpGetStageListUseCase_Factory(learningApiCallProvider, stepUpStarModelProvider, stepUpLockDialogModelProvider, userPreferencesProvider);
  }

  /**
   * Builds the use case straight from ready instances and skips the providers; the parameter order
   * must follow the use case constructor.
   */
  public static StepUpGetStageListUseCase newInstance(LearningRepository learningApiCall,
      StepUpStarModel stepUpStarModel, StepUpLockDialogModel stepUpLockDialogModel,
      UserPreferencesRepository userPreferences) {
    return new StepUpGetStageListUseCase(learningApiCall, stepUpStarModel, stepUpLockDialogModel, userPreferences);
  }
}

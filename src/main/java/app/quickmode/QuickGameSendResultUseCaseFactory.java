/*
 * Dagger factory for QuickGameSendResultUseCase. create stores four providers, and get resolves
 * one value from each and passes them to newInstance, which calls the use case constructor in the
 * same order. newInstance can also be used directly with ready-made dependencies.
 */
package app.quickmode;

import app.core.DateUtils;
import app.remote.GameRepository;
import app.stepup.prefs.AppSharedPreferences;
import dagger.internal.Factory;
import jp.co.belvarix.fxdemo.data.database.QuickModePlayStatusModel;

import javax.inject.Provider;

public final class QuickGameSendResultUseCaseFactory implements Factory<QuickGameSendResultUseCase> {
  private final Provider<GameRepository> gameApiCallProvider;

  private final Provider<AppSharedPreferences> appSharedPref;

  private final Provider<DateUtils> dataTimeUtils;

  /**
   * The play-status model comes through a provider like the others, so it is only obtained when
   * get runs.
   */
  private final Provider<QuickModePlayStatusModel> quickModePlayStatusModelProvider;

  public QuickGameSendResultUseCaseFactory(
      Provider<GameRepository> gameApiCallProvider,
      Provider<AppSharedPreferences> appSharedPref,
      Provider<DateUtils> dataTimeUtils,
      Provider<QuickModePlayStatusModel> quickModePlayStatusModelProvider) {
    this.gameApiCallProvider = gameApiCallProvider;
    this.appSharedPref = appSharedPref;
    this.dataTimeUtils = dataTimeUtils;
    this.quickModePlayStatusModelProvider = quickModePlayStatusModelProvider;
  }

  /**
   * Each call asks all four providers again, so the scoping of the returned objects is decided by
   * their bindings, not here.
   */
  @Override
  public QuickGameSendResultUseCase get() {
    return newInstance(
        gameApiCallProvider.get(),
        appSharedPref.get(),
        dataTimeUtils.get(),
        quickModePlayStatusModelProvider.get());
  }

  public static QuickGameSendResultUseCaseFactory create(
      Provider<GameRepository> gameApiCallProvider,
      Provider<AppSharedPreferences> appSharedPref,
      Provider<DateUtils> dataTimeUtils,
      Provider<QuickModePlayStatusModel> quickModePlayStatusModelProvider) {
    return new QuickGameSendResultUseCaseFactory(
        gameApiCallProvider,
        appSharedPref,
        dataTimeUtils,
        quickModePlayStatusModelProvider);
  }

  /**
   * The four arguments go straight to the use case constructor, which throws if any of them is
   * null.
   */
  public static QuickGameSendResultUseCase newInstance(GameRepository gameApiCallProvider,
      AppSharedPreferences appSharedPref, DateUtils dataTimeUtils,
      QuickModePlayStatusModel quickModePlayStatusModel) {
    return new QuickGameSendResultUseCase(
        gameApiCallProvider,
        appSharedPref,
        dataTimeUtils,
        quickModePlayStatusModel);
  }
}

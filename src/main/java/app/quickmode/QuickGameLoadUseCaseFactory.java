/*
 * Dagger factory that builds a QuickGameLoadUseCase from four providers. create wraps the
 * providers in a factory, and get pulls one value from each provider and hands them to
 * newInstance, which calls the use case constructor. The static newInstance also lets callers
 * build the use case directly from ready values, without any provider.
 */
package app.quickmode;

import app.core.DateUtils;
import app.remote.GameRepository;
import app.stepup.prefs.AppSharedPreferences;
import dagger.internal.Factory;
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.AppCommon;
import jp.co.belvarix.fxdemo.fragment.quick_mode.play.QuickGameLoadUseCase;

import javax.inject.Provider;

public final class QuickGameLoadUseCaseFactory implements Factory<QuickGameLoadUseCase> {
  private final Provider<GameRepository> gameApiCallProvider;

  private final Provider<AppCommon> appCommonProvider;

  private final Provider<AppSharedPreferences> appSharedPrefProvider;

  private final Provider<DateUtils> dateTimeUtilsProvider;

  public QuickGameLoadUseCaseFactory(
      Provider<GameRepository> gameApiCallProvider,
      Provider<AppCommon> appCommonProvider,
      Provider<AppSharedPreferences> appSharedPrefProvider,
      Provider<DateUtils> dateTimeUtilsProvider) {
    this.gameApiCallProvider = gameApiCallProvider;
    this.appCommonProvider = appCommonProvider;
    this.appSharedPrefProvider = appSharedPrefProvider;
    this.dateTimeUtilsProvider = dateTimeUtilsProvider;
  }

  /**
   * Queries every provider anew on each call, so whether the dependencies are shared depends on
   * how each provider is bound.
   */
  @Override
  public QuickGameLoadUseCase get() {
    // The argument order must match the use case constructor: repository, common, preferences,
    // then date utils.
    return newInstance(
        gameApiCallProvider.get(),
        appCommonProvider.get(),
        appSharedPrefProvider.get(),
        dateTimeUtilsProvider.get());
  }

  public static QuickGameLoadUseCaseFactory create(
      Provider<GameRepository> gameApiCallProvider,
      Provider<AppCommon> appCommonProvider,
      Provider<AppSharedPreferences> appSharedPrefProvider,
      Provider<DateUtils> dateTimeUtilsProvider) {
    return new QuickGameLoadUseCaseFactory(
        gameApiCallProvider,
        appCommonProvider,
        appSharedPrefProvider,
        dateTimeUtilsProvider);
  }

  public static QuickGameLoadUseCase newInstance(GameRepository gameApiCallProvider,
      AppCommon appCommon, AppSharedPreferences appSharedPref, DateUtils dateTimeUtils) {
    return new QuickGameLoadUseCase(gameApiCallProvider, appCommon, appSharedPref, dateTimeUtils);
  }
}

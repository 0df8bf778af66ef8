/*
 * Dagger factory that produces a QuickModePlayViewModel from five providers: three use cases, a
 * dimension converter and shared preferences. create wraps the providers, and get resolves each
 * one and passes the values to newInstance, which calls the view model constructor.
 */
package app.quickmode;

import app.stepup.prefs.AppSharedPreferences;
import dagger.internal.Factory;
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.DimensionConverter;
import jp.co.belvarix.fxdemo.fragment.quick_mode.play.QuickGameLoadUseCase;
import jp.co.belvarix.fxdemo.fragment.quick_mode.play.QuickModePlayViewModel;

import javax.inject.Provider;

/**
 * Its type argument is QuickModePlayViewModel, so get returns a view model rather than a use case.
 */
public final class QuickModePlayUseCaseFactory implements Factory<QuickModePlayViewModel> {
  private final Provider<QuickGameLoadUseCase> quickGameLoadUseCaseProvider;

  private final Provider<QuickGameSendResultUseCase> quickGameSendResultUseCaseProvider;

  private final Provider<QuickGameUpdateProfileUseCase> quickGameUpdateProfileUseCaseProvider;

  /**
   * Holds a DimensionConverter provider; newInstance receives that value as viewUtils.
   */
  private final Provider<DimensionConverter> quickModeCommonProvider;

  private final Provider<AppSharedPreferences> appSharedPrefProvider;

  public QuickModePlayUseCaseFactory(
      Provider<QuickGameLoadUseCase> quickGameLoadUseCaseProvider,
      Provider<QuickGameSendResultUseCase> quickGameSendResultUseCaseProvider,
      Provider<QuickGameUpdateProfileUseCase> quickGameUpdateProfileUseCaseProvider,
      Provider<DimensionConverter> quickModeCommonProvider,
      Provider<AppSharedPreferences> appSharedPrefProvider) {
    this.quickGameLoadUseCaseProvider = quickGameLoadUseCaseProvider;
    this.quickGameSendResultUseCaseProvider = quickGameSendResultUseCaseProvider;
    this.quickGameUpdateProfileUseCaseProvider = quickGameUpdateProfileUseCaseProvider;
    this.quickModeCommonProvider = quickModeCommonProvider;
    this.appSharedPrefProvider = appSharedPrefProvider;
  }

  /**
   * Every call resolves all five providers again and constructs a new view model; the factory
   * itself keeps no instance.
   */
  @Override
  public QuickModePlayViewModel get() {
    return newInstance(
        quickGameLoadUseCaseProvider.get(),
        quickGameSendResultUseCaseProvider.get(),
        quickGameUpdateProfileUseCaseProvider.get(),
        quickModeCommonProvider.get(),
        appSharedPrefProvider.get());
  }

  public static QuickModePlayUseCaseFactory create(
      Provider<QuickGameLoadUseCase> quickGameLoadUseCaseProvider,
      Provider<QuickGameSendResultUseCase> quickGameSendResultUseCaseProvider,
      Provider<QuickGameUpdateProfileUseCase> quickGameUpdateProfileUseCaseProvider,
      Provider<DimensionConverter> quickModeCommonProvider,
      Provider<AppSharedPreferences> appSharedPrefProvider) {
    return new QuickModePlayUseCaseFactory(
        quickGameLoadUseCaseProvider,
        quickGameSendResultUseCaseProvider,
        quickGameUpdateProfileUseCaseProvider,
        quickModeCommonProvider,
        appSharedPrefProvider);
  }

  /**
   * The parameter order is fixed by the view model constructor: the load, send-result and
   * update-profile use cases, then the converter and preferences. Swapping two use cases would not
   * compile because their types differ.
   */
  public static QuickModePlayViewModel newInstance(QuickGameLoadUseCase quickGameLoadUseCase,
      QuickGameSendResultUseCase quickGameSendResultUseCase,
      QuickGameUpdateProfileUseCase quickGameUpdateProfileUseCase, DimensionConverter viewUtils,
      AppSharedPreferences appSharedPref) {
    // No null checks happen here; the arguments pass through unchanged.
    return new QuickModePlayViewModel(
        quickGameLoadUseCase,
        quickGameSendResultUseCase,
        quickGameUpdateProfileUseCase,
        viewUtils,
        appSharedPref);
  }
}

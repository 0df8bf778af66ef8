/*
 * Builds column view models from an API holder and a preferences store, both obtained from
 * providers.
 */
package app.news3;

import app.api.ApiHolder;
import app.stepup.prefs.AppSharedPreferences;

import javax.inject.Provider;

public final class NewsViewModelFactory implements Provider<ColumnViewModel> {
  private final Provider<ApiHolder> apiProvider;

  private final Provider<AppSharedPreferences> appSharedPrefProvider;

  public NewsViewModelFactory(Provider<ApiHolder> apiProvider,
      Provider<AppSharedPreferences> appSharedPrefProvider) {
    this.apiProvider = apiProvider;
    this.appSharedPrefProvider = appSharedPrefProvider;
  }

  @Override
  public ColumnViewModel get() {
    // Asks both providers again on every call and always builds a new view model, so two calls
    // never share an instance.
    return newInstance(apiProvider.get(), appSharedPrefProvider.get());
  }

  public static NewsViewModelFactory create(Provider<ApiHolder> apiProvider,
      Provider<AppSharedPreferences> appSharedPrefProvider) {
    return new NewsViewModelFactory(apiProvider, appSharedPrefProvider);
  }

  /**
   * Builds a view model directly from ready values, for callers that already hold the API holder
   * and preferences.
   */
  public static ColumnViewModel newInstance(ApiHolder api,
      AppSharedPreferences appSharedPref) {
    return new ColumnViewModel(api, appSharedPref);
  }
}

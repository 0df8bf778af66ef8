/*
 * Builds QuickModePlayStatusModel objects from a DAO provider and a DateUtils provider. get()
 * pulls a value from each provider on every call, so whether instances are shared depends on those
 * providers. newInstance skips the providers for callers that already hold both dependencies.
 */
package jp.co.belvarix.fxdemo.data.database;

import javax.inject.Provider;

import app.core.DateUtils;

public final class QuickModePlayStatusModel_Factory implements Provider<QuickModePlayStatusModel> {
  private final Provider<QuickModePlayStatusDao> quickModeDaoProvider;

  private final Provider<DateUtils> dateTimeUtilsProvider;

  public QuickModePlayStatusModel_Factory(Provider<QuickModePlayStatusDao> quickModeDaoProvider,
      Provider<DateUtils> dateTimeUtilsProvider) {
    this.quickModeDaoProvider = quickModeDaoProvider;
    this.dateTimeUtilsProvider = dateTimeUtilsProvider;
  }

  @Override
  public QuickModePlayStatusModel get() {
    // Arguments go to the constructor in order: DAO first, then DateUtils.
    return newInstance(quickModeDaoProvider.get(), dateTimeUtilsProvider.get());
  }

  public static QuickModePlayStatusModel_Factory create(
      Provider<QuickModePlayStatusDao> quickModeDaoProvider,
      Provider<DateUtils> dateTimeUtilsProvider) {
    return new QuickModePlayStatusModel_Factory(quickModeDaoProvider, dateTimeUtilsProvider);
  }

  public static QuickModePlayStatusModel newInstance(QuickModePlayStatusDao quickModeDao,
      DateUtils dateTimeUtils) {
    return new QuickModePlayStatusModel(quickModeDao, dateTimeUtils);
  }
}

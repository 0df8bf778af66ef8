package jp.co.belvarix.fxdemo.data.database;

import e8.a_2;

/**
 * Builds a new WidgetRateModel on each get(), casting the provider's result to WidgetRateDao.
 */
public final class WidgetRateModel_Factory implements a_2 {
  private final a_2 widgetRateDaoProvider;

  public WidgetRateModel_Factory(a_2 widgetRateDaoProvider) {
    this.widgetRateDaoProvider = widgetRateDaoProvider;
  }

  @Override
  public WidgetRateModel get() {
    return newInstance((WidgetRateDao) widgetRateDaoProvider.get());
  }

  public static WidgetRateModel_Factory create(a_2 widgetRateDaoProvider) {
    return new WidgetRateModel_Factory(widgetRateDaoProvider);
  }

  public static WidgetRateModel newInstance(WidgetRateDao widgetRateDao) {
    return new WidgetRateModel(widgetRateDao);
  }
}

package jp.co.belvarix.fxdemo.data.database;

import e8.a_2;

/**
 * Builds a new WidgetRateChartModel on each get(), pulling the DAO from the provider; the
 * provider's result is cast to WidgetRateChartDao.
 */
public final class WidgetRateChartModel_Factory implements a_2 {
  private final a_2 widgetRateChartDaoProvider;

  public WidgetRateChartModel_Factory(a_2 widgetRateChartDaoProvider) {
    this.widgetRateChartDaoProvider = widgetRateChartDaoProvider;
  }

  @Override
  public WidgetRateChartModel get() {
    return newInstance((WidgetRateChartDao) widgetRateChartDaoProvider.get());
  }

  public static WidgetRateChartModel_Factory create(
      a_2 widgetRateChartDaoProvider) {
    return new WidgetRateChartModel_Factory(widgetRateChartDaoProvider);
  }

  public static WidgetRateChartModel newInstance(WidgetRateChartDao widgetRateChartDao) {
    return new WidgetRateChartModel(widgetRateChartDao);
  }
}

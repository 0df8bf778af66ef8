/*
 * Supplies WidgetRateChartModel instances for injection, each built around the WidgetRateChartDao
 * taken from the wrapped provider at that call.
 */
package jp.co.belvarix.fxdemo.data.database;

import javax.inject.Provider;

public final class WidgetRateChartModel_Factory implements Provider {
  private final Provider widgetRateChartDaoProvider;

  public WidgetRateChartModel_Factory(Provider widgetRateChartDaoProvider) {
    this.widgetRateChartDaoProvider = widgetRateChartDaoProvider;
  }

  @Override
  public WidgetRateChartModel get() {
    // The raw provider's result is cast, so a provider of another type fails here with
    // ClassCastException; each call builds a new model.
    return newInstance((WidgetRateChartDao) widgetRateChartDaoProvider.get());
  }

  public static WidgetRateChartModel_Factory create(
      Provider widgetRateChartDaoProvider) {
    return new WidgetRateChartModel_Factory(widgetRateChartDaoProvider);
  }

  public static WidgetRateChartModel newInstance(WidgetRateChartDao widgetRateChartDao) {
    return new WidgetRateChartModel(widgetRateChartDao);
  }
}

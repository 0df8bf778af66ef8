/*
 * Supplies WidgetRateModel instances for injection, each built around the WidgetRateDao taken from
 * the wrapped provider at that call.
 */
package jp.co.belvarix.fxdemo.data.database;

import javax.inject.Provider;

public final class WidgetRateModel_Factory implements Provider {
  private final Provider widgetRateDaoProvider;

  public WidgetRateModel_Factory(Provider widgetRateDaoProvider) {
    this.widgetRateDaoProvider = widgetRateDaoProvider;
  }

  @Override
  public WidgetRateModel get() {
    // Casts the raw provider's result, so any other type throws ClassCastException; each call
    // builds a new model.
    return newInstance((WidgetRateDao) widgetRateDaoProvider.get());
  }

  public static WidgetRateModel_Factory create(Provider widgetRateDaoProvider) {
    return new WidgetRateModel_Factory(widgetRateDaoProvider);
  }

  public static WidgetRateModel newInstance(WidgetRateDao widgetRateDao) {
    return new WidgetRateModel(widgetRateDao);
  }
}

/*
 * Operations on widget rate chart rows, implemented over the widget_rate_chart table by
 * WidgetRateChartDao_Impl.
 */
package jp.co.belvarix.fxdemo.data.database;

import java.util.List;

public interface WidgetRateChartDao {
    List<WidgetRateChart> getWidgetRateChartListByName(String name);

    void insert(WidgetRateChart widgetRateChart);

    void insertAll(WidgetRateChart... rateChartList);

    void deleteAll();

}

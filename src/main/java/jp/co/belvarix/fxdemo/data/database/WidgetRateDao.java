/*
 * Operations on widget rate rows, implemented over the widget_rate table by WidgetRateDao_Impl.
 */
package jp.co.belvarix.fxdemo.data.database;

import java.util.List;

public interface WidgetRateDao {
    List<WidgetRate> getWidgetRateList();

    WidgetRate getWidgetRateListByName(String name);

    void insert(WidgetRate rate);

    void insertAll(WidgetRate... rates);

    void deleteAll();

}

/*
 * Wraps WidgetRateDao so every call runs on the IO dispatcher, letting coroutine callers read,
 * insert and clear stored widget rates without blocking their own thread.
 */
package jp.co.belvarix.fxdemo.data.database

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WidgetRateModel(private val widgetRateDao: WidgetRateDao) {

    suspend fun getWidgetRateList(): List<WidgetRate> {
        return withContext(Dispatchers.IO) {
            widgetRateDao.getWidgetRateList();
        }
    }

    suspend fun insert(widget: WidgetRate) {
        withContext(Dispatchers.IO) {
            widgetRateDao.insert(widget);
        }
    }

    suspend fun insertAll(rates: List<WidgetRate>) {
        withContext(Dispatchers.IO) {
            // The spread turns the list into the DAO's vararg array; an empty list passes an empty
            // array.
            widgetRateDao.insertAll(*rates.toTypedArray());
        }
    }

    suspend fun deleteAll() {
        withContext(Dispatchers.IO) {
            widgetRateDao.deleteAll();
        }
    }

}

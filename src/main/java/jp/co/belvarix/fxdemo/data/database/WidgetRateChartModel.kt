/*
 * Wraps WidgetRateChartDao in suspend functions, and each one runs its DAO call on Dispatchers.IO,
 * so callers need not do the database work on their own dispatcher. The model keeps no state
 * beyond the DAO, and any call order, such as deleteAll before insertAll, is up to the caller.
 */
package jp.co.belvarix.fxdemo.data.database

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WidgetRateChartModel(
        private val widgetRateChartDao: WidgetRateChartDao
) {
    /**
     * WidgetRateByChartDBに１件登録
     *
     * @param widgetRateChart 登録するデータ
     */
    suspend fun insert(widgetRateChart: WidgetRateChart) {
        withContext(Dispatchers.IO) {
            widgetRateChartDao.insert(widgetRateChart)
        }
    }

    /**
     * WidgetteRateByChartDBに引数のnameに一致したデータを取得
     *
     * @param name 取得したいデータ
     * @return 引数nameに一致したデータ
     */
    suspend fun getWidgetRateListByName(name: String): List<WidgetRateChart> {
        // DBから対象のNameのやつだけ引っ張る
        return withContext(Dispatchers.IO) {
            // The list built on the IO dispatcher is returned to the calling coroutine.
            widgetRateChartDao.getWidgetRateChartListByName(name)
        }
    }

    /**
     * WidgetteRateByChartDBに全て削除
     *
     */
    suspend fun deleteAll() {
        withContext(Dispatchers.IO) {
            widgetRateChartDao.deleteAll()
        }
    }

    /**
     * WidgetRateByChartDBに複数件登録
     *
     * @param widgetRateChartList 登録するデータ
     */
    suspend fun insertAll(widgetRateChartList: List<WidgetRateChart>) {
        withContext(Dispatchers.IO) {
            // The spread operator turns the list into the DAO's vararg argument, and an empty list
            // passes no rows.
            widgetRateChartDao.insertAll(*widgetRateChartList.toTypedArray())
        }
    }
}

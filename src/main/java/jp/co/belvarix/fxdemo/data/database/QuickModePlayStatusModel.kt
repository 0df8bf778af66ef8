/*
 * Wraps QuickModePlayStatusDao with date-aware helpers, running each suspend call on
 * Dispatchers.IO. Dates come from DateUtils.getTodayString(), so inserted rows and the daily count
 * share the same date key.
 */
package jp.co.belvarix.fxdemo.data.database

import androidx.lifecycle.LiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.core.DateUtils

class QuickModePlayStatusModel(
    private val quickModeDao: QuickModePlayStatusDao,
    private val dateTimeUtils: DateUtils,
) {

    /**
     * Returns true when the DAO counts at least one done row for this id, for example a count of 1
     * gives true and 0 gives false.
     */
    suspend fun isGameDone(id: String): Boolean {
        return withContext(Dispatchers.IO) {
            return@withContext quickModeDao.getGameDoneCountById(id) > 0
        }
    }

    /**
     * The date is read once when this is called. The returned LiveData keeps following that date
     * even after midnight, so callers must call again to get the new day's count.
     */
    fun getTodayDoneCount(): LiveData<Int> {
        val playDate = dateTimeUtils.getTodayString()
        return quickModeDao.getDoneCountByDate(playDate)
    }

    suspend fun setAsDone(id: String) {
        withContext(Dispatchers.IO) {
            quickModeDao.setAsDone(id)
        }
    }

    /**
     * Stamps the row with today's date and DONE. The nested withContext in insert is already on
     * IO.
     */
    suspend fun insertIdAsDone(id: String) {
        withContext(Dispatchers.IO) {
            val playDate = dateTimeUtils.getTodayString()
            val quickModePlayStatus =
                QuickModePlayStatus(id, playDate, DONE)
            insert(quickModePlayStatus)
        }
    }

    suspend fun insert(quickModePlayStatus: QuickModePlayStatus) {
        withContext(Dispatchers.IO) {
            quickModeDao.insert(quickModePlayStatus)
        }
    }

    /**
     * Flag values stored in QuickModePlayStatus.isDone.
     */
    companion object {
        const val DONE = 1
        const val NOT_DONE = 0
    }
}

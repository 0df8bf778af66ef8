/*
 * Wraps StepUpHistoryDao so that history writes and counted or filtered reads run on the IO
 * dispatcher when called from coroutines.
 */
package jp.co.belvarix.fxdemo.data.database

import androidx.sqlite.db.SimpleSQLiteQuery
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpDifficultLevel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StepUpHistoryModel(private val stepUpHistoryDao: StepUpHistoryDao) {

    suspend fun deleteAllThenInsert(stepUpHistoryList: List<StepUpHistory>) = withContext(Dispatchers.IO) {
        stepUpHistoryDao.deleteThenInsertAllTransaction(stepUpHistoryList)
    }

    /**
     * Returned directly from the DAO on each access, without switching dispatcher.
     */
    val allHistory get() = stepUpHistoryDao.getAllHistory()

    suspend fun getHistoryCountByIdAndDifficult() = withContext(Dispatchers.IO) {
        // The aliases match StepUpHistoryCount's column names. For example, three rows for one
        // menu id at NORMAL and one row at another level give two count rows, 3 and 1.
        val query = SimpleSQLiteQuery("SELECT learning_contents_menu_id AS learningContentsMenuId, difficult_level AS difficultLevel, COUNT(1) AS count FROM step_up_history GROUP BY learning_contents_menu_id, difficult_level")
        stepUpHistoryDao.getHistoryCountList(query)
    }

    suspend fun getTheMostProfitHistoryByMenuIdAndLevel(learningContentsMenuId: String, difficultLevel: StepUpDifficultLevel) = withContext(
        Dispatchers.IO) {
        stepUpHistoryDao.getTheMostProfitHistoryByMenuIdAndLevel(learningContentsMenuId, difficultLevel)
    }

}

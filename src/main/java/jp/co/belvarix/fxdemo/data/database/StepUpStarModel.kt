/*
 * Stores and reads the stars earned in step-up learning through the DAO. The suspend methods run
 * each DAO call on the IO dispatcher, while the LiveData getter hands back the DAO's observable as
 * is.
 */
package jp.co.belvarix.fxdemo.data.database

import androidx.lifecycle.LiveData
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpDifficultLevel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ステップアップ学習で獲得したスターをDBに格納・DBから取得する。
 */
class StepUpStarModel(
    private val stepUpStarDao: StepUpStarDao
) {
    /**
     * Replaces the stored stars with the given list through one DAO call, so deletion and
     * insertion are not issued separately.
     */
    suspend fun deleteAllThenInsert(
        stepUpStarList: List<StepUpStar>
    ) {
        withContext(Dispatchers.IO) {
            stepUpStarDao.deleteThenInsertAllTransaction(stepUpStarList)
        }
    }

    /**
     * The result is nullable, so callers must handle the case where the DAO returns no star record
     * for this menu and difficulty pair.
     */
    suspend fun getStarCountByMenuIdAndDifficultLevel(
        learningContentsMenuId: String,
        difficultLevel: StepUpDifficultLevel
    ): StepUpStar? = withContext(Dispatchers.IO) {
        return@withContext stepUpStarDao.getStarCountByMenuIdAndDifficultLevel(
            learningContentsMenuId,
            difficultLevel
        )
    }

    /**
     * This method is not suspend and does not switch dispatchers; it returns the DAO's LiveData as
     * is.
     */
    fun getStarCountByMenuIdAndDifficultLevelLiveData(
        learningContentsMenuId: String,
        difficultLevel: StepUpDifficultLevel
    ): LiveData<StepUpStar?> =
        stepUpStarDao.getStarCountByMenuIdAndDifficultLevelLiveData(
            learningContentsMenuId,
            difficultLevel
        )
}

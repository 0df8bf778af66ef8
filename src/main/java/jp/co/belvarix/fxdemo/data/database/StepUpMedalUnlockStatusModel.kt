/*
 * Wraps the medal unlock-status DAO so clearing, bulk inserting and reading rows each run on
 * Dispatchers.IO rather than on the calling coroutine's thread.
 */
package jp.co.belvarix.fxdemo.data.database

import app.stepup.prefs.UserPreferencesRepository
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpDifficultLevel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StepUpMedalUnlockStatusModel(
    private val stepUpMedalUnlockStatusDao: StepUpMedalUnlockStatusDao,
    private val userPreferences: UserPreferencesRepository
) {
    suspend fun deleteAll() = withContext(Dispatchers.IO) {
        stepUpMedalUnlockStatusDao.deleteAll()
    }

    suspend fun getAllUnlockedMedal(): List<StepUpMedalUnlockStatus> = withContext(Dispatchers.IO) {
        stepUpMedalUnlockStatusDao.getAllUnlockedMedal()
    }

    /**
     * Despite its name, this looks a medal up by the pair of chart type and difficulty level. The
     * result is nullable, so callers must handle a missing row.
     */
    suspend fun getMedalStatusById(chartType: StepUpChartType, difficultLevel: StepUpDifficultLevel): StepUpMedalUnlockStatus? = withContext(Dispatchers.IO) {
        stepUpMedalUnlockStatusDao.getMedalStatusByChartTypeAndDifficultLevel(chartType, difficultLevel)
    }

    /**
     * The list is spread into a vararg array, so an empty list still makes one DAO call, with no
     * rows.
     */
    suspend fun insertAll(stepUpMedalUnlockStatusList: List<StepUpMedalUnlockStatus>) = withContext(Dispatchers.IO) {
        stepUpMedalUnlockStatusDao.insertAll(*stepUpMedalUnlockStatusList.toTypedArray())
    }
}

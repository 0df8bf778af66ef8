/*
 * Provides suspend access to the stored step-up event through StepUpEventDao, moving each DAO call
 * onto Dispatchers.IO so callers may use it from the main thread.
 */
package jp.co.belvarix.fxdemo.data.database

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StepUpEventModel(
    private val stepUpEventDao: StepUpEventDao
) {

    /**
     * Returns null when the DAO finds no event.
     */
    suspend fun getStepUpEvent(): StepUpEvent? {
        return withContext(Dispatchers.IO) {
            return@withContext stepUpEventDao.getStepUpEvent()
        }
    }

    suspend fun insert(stepUpEvent: StepUpEvent) {
        withContext(Dispatchers.IO) {
            stepUpEventDao.insert(stepUpEvent)
        }
    }
}

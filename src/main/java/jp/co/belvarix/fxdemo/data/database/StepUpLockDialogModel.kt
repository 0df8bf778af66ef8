/*
 * Wraps StepUpLockDialogDao so both its delete-then-insert transaction and its single-row read run
 * on Dispatchers.IO, off the calling coroutine's thread.
 */
package jp.co.belvarix.fxdemo.data.database

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StepUpLockDialogModel(
    private val stepUpLockDialogDao: StepUpLockDialogDao,
) {
    suspend fun deleteThenInsert(stepUpLockDialog: StepUpLockDialog) = withContext(Dispatchers.IO) {
        stepUpLockDialogDao.deleteThenInsertTransaction(stepUpLockDialog)
    }

    suspend fun getStepUpLockDialog(): StepUpLockDialog? = withContext(Dispatchers.IO) {
        stepUpLockDialogDao.getStepUpLockDialog()
    }
}

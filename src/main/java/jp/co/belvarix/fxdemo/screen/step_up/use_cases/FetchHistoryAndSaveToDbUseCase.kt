/*
 * Downloads the play history on the IO dispatcher and turns each entry into a StepUpHistory, with
 * its createdAt formatted by DateUtils. That list then replaces every stored history row. The
 * caller learns the outcome only through the two callbacks, which run on the main dispatcher.
 */
package jp.co.belvarix.fxdemo.screen.step_up.use_cases

import app.core.DateUtils
import app.remote.LearningRepository
import jp.co.belvarix.fxdemo.data.dao.step_up.LearningcontentsGetPlayHistories
import jp.co.belvarix.fxdemo.data.database.StepUpHistory
import jp.co.belvarix.fxdemo.data.database.StepUpHistoryModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.awaitResponse

class FetchHistoryAndSaveToDbUseCase(
    private val learningApiCallProvider: LearningRepository,
    private val stepUpHistoryModel: StepUpHistoryModel,
    private val dateTimeUtils: DateUtils,
) {
    fun exec(successCallback: () -> Unit, failCallback: () -> Unit) {
        // The scope is created per call and kept nowhere, so nothing can cancel the work once it
        // starts.
        CoroutineScope(Dispatchers.Main).launch {
            // any exception during the request is treated as a failed response
            val task = withContext(Dispatchers.IO) {
                try {
                    // LearningRepository hands out an untyped Call; the service declares this type.
                    @Suppress("UNCHECKED_CAST")
                    (learningApiCallProvider.getPlayHistories() as Call<LearningcontentsGetPlayHistories>).awaitResponse()
                } catch (e: Exception) {
                    null
                }
            }

            // A thrown exception (task is null) and a non-success status both end here, since
            // null?.isSuccessful is null and null != true.
            if (task?.isSuccessful != true) {
                return@launch failCallback()
            }

            // convert to stepUpHistory and insert to db
            val data = task.body()!!.history.map {
                StepUpHistory.fromHistoryApiResponse(
                    it,
                    dateTimeUtils.formatDateTimeSlash(it.createdAt)
                )
            }

            // The stored rows are only touched after the whole list is built, so an exception
            // while mapping leaves the old rows in place.
            stepUpHistoryModel.deleteAllThenInsert(data)
            successCallback()
        }
    }
}

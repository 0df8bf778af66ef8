/*
 * Sends a finished step-up play result to the learning API and, when the server returns a body,
 * starts the follow-up work: a profit update, a stage list refresh, a rewrite of the medal table,
 * a rewrite of the history table and a play count increment. The success callback receives the
 * first history entry's id. A failed call, an error response or a missing body goes to the
 * optional fail callback instead. Each follow-up runs in its own coroutine or enqueued call, so
 * the success callback does not wait for the medal or history writes to finish.
 */
package jp.co.belvarix.fxdemo.screen.step_up.use_cases

import app.core.DateUtils
import app.core.SwitchState
import events.MedalUpdatedEvent
import app.extensions.log
import jp.co.belvarix.fxdemo.data.dao.step_up.LearningcontentsSendResult
import jp.co.belvarix.fxdemo.data.dao.step_up.LearningcontentsSendResultMember
import jp.co.belvarix.fxdemo.data.dao.step_up.LearningcontentsUpdateMemberProfit
import jp.co.belvarix.fxdemo.data.dao.step_up.common.LearningHistory
import jp.co.belvarix.fxdemo.data.database.StepUpHistory
import jp.co.belvarix.fxdemo.data.database.StepUpHistoryModel
import jp.co.belvarix.fxdemo.data.database.StepUpMedalUnlockStatus
import jp.co.belvarix.fxdemo.data.database.StepUpMedalUnlockStatusModel
import jp.co.belvarix.fxdemo.screen.step_up.play.data.TradeLog
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpDifficultLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import app.stepup.prefs.UserPreferencesRepository
import app.remote.LearningRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StepUpSendResultUseCase(
    private val learningApiCallProvider: LearningRepository,
    private val userPreferences: UserPreferencesRepository,
    private val stepUpMedalUnlockStatusModel: StepUpMedalUnlockStatusModel,
    private val stepUpHistoryModel: StepUpHistoryModel,
    private val dateTimeUtils: DateUtils,
    private val stepUpGetStageListUseCase: StepUpGetStageListUseCase
) {

    private val TAG: String = "StepUpSendResultUseCase"

    /**
     * The medal event is posted only after the table rewrite returns, so subscribers that read the
     * table see the new rows.
     */
    private fun updateMemberMedalData(member: LearningcontentsSendResultMember) {
        CoroutineScope(Dispatchers.Main).launch {
            updateStepUpMedalState(member)
            EventBus.getDefault().post(MedalUpdatedEvent())
        }
    }

    /**
     * Fire-and-forget: the server's answer is discarded, and a failed profit update is neither
     * retried nor reported to the caller.
     */
    private fun updateMoney(profit: Long) {
        learningApiCallProvider.updateMemberProfit(profit)
            .enqueue(object : Callback<LearningcontentsUpdateMemberProfit> {
                override fun onResponse(
                    call: Call<LearningcontentsUpdateMemberProfit>,
                    response: Response<LearningcontentsUpdateMemberProfit>
                ) {
                    // The response is not used
                }

                override fun onFailure(
                    call: Call<LearningcontentsUpdateMemberProfit>,
                    t: Throwable
                ) {
                    // Failures are ignored
                }
            })
    }


    /**
     * Triggers a stage list fetch with no-op callbacks, so any stored star counts change only
     * through the side effects of StepUpGetStageListUseCase.
     */
    private fun updateStarCountDatabase() {
        stepUpGetStageListUseCase.fetchStageList({
            // Nothing to do on success
        },
            {
                // Nothing to do on failure
            })
    }

    /**
     * Each medal in the response becomes one row, always at NORMAL level, and is unlocked only
     * when getStatus equals SwitchState.ENABLE.value.
     */
    private suspend fun updateStepUpMedalState(member: LearningcontentsSendResultMember) {
        val list = member.learningContentsMedals.map {
            StepUpMedalUnlockStatus(
                StepUpChartType.fromString(it.learningContentsMenuId),
                StepUpDifficultLevel.NORMAL,
                it.getStatus == SwitchState.ENABLE.value
            )
        }
        // Deleting before inserting replaces the table wholesale, so an empty medal list from the
        // server leaves the table empty.
        stepUpMedalUnlockStatusModel.deleteAll()
        stepUpMedalUnlockStatusModel.insertAll(list)
    }

    /**
     * Reads, increments and stores the count before running the callback; a stored 4 becomes 5,
     * and only then does execCallback run.
     */
    private fun updateUserPlayCountThenExec(execCallback: () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            val count = userPreferences.readStepUpPlayCount() + 1
            userPreferences.setStepUpPlayCount(count)
            execCallback.invoke()
        }
    }


    fun sendResult(
        learningContentsMenuId: String,
        learningContentsResultsId: String,
        typeId: Int,
        subTypeId: Int,
        profit: Long,
        start: String,
        end: String,
        difficultLevel: StepUpDifficultLevel,
        winRate: String,
        tradeLogs: List<TradeLog>,
        pfrom: String,
        pto: String,
        chartStart: String,
        chartEnd: String,
        span: String,
        chartType: StepUpChartType,
        successCallback: (Int) -> Unit,
        failCallback: (() -> Unit)? = null
    ) {
        learningApiCallProvider.sendResult(
            learningContentsMenuId,
            learningContentsResultsId,
            typeId,
            subTypeId,
            profit,
            start,
            end,
            difficultLevel.value,
            winRate,
            tradeLogs,
            pfrom,
            pto,
            chartStart,
            chartEnd,
            span,
            chartType
        )
            .enqueue(object : Callback<LearningcontentsSendResult> {
                // Network or conversion failures are logged and reported; a null failCallback
                // means the caller is never told.
                override fun onFailure(call: Call<LearningcontentsSendResult>, t: Throwable) {
                    log(TAG, t.toString())
                    failCallback?.invoke()
                }

                override fun onResponse(
                    call: Call<LearningcontentsSendResult>,
                    response: Response<LearningcontentsSendResult>
                ) {
                    if (response.isSuccessful) {
                        log(TAG, "success")
                        response.body()?.let {
                            // first() needs at least one history entry; an empty list throws here
                            // before any follow-up work starts.
                            val dbCapitalMemId = it.history.first().memberLearningContentsId
                            updateMoney(profit)
                            updateStarCountDatabase()
                            updateMemberMedalData(it.member)
                            updateHistoryDb(it.history)
                            // The success callback runs last, after the play count has been saved,
                            // but independently of the medal and history coroutines.
                            updateUserPlayCountThenExec { successCallback(dbCapitalMemId) }
                        } ?: failCallback?.invoke()
                    } else {
                        // The error body is logged, or an empty string when there is none.
                        log(TAG, response.errorBody()?.string() ?: "")
                        failCallback?.invoke()
                    }
                }
            })
    }

    /**
     * Public, so a history list from elsewhere can also be stored; createdAt is reformatted with
     * formatDateTimeSlash for each entry before saving.
     */
    fun updateHistoryDb(historyListFromApi: List<LearningHistory>) {
        val historyList = historyListFromApi.map {
            StepUpHistory.fromHistoryApiResponse(
                it,
                dateTimeUtils.formatDateTimeSlash(it.createdAt)
            )
        }
        CoroutineScope(Dispatchers.Main).launch {
            // Replaces all stored history with this list rather than merging, so entries missing
            // from the response are dropped.
            stepUpHistoryModel.deleteAllThenInsert(historyList)
        }
    }

}

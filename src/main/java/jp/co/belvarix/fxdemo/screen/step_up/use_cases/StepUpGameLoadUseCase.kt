/*
 * Loads one step-up learning session. load enqueues the repository request. On a successful
 * response with a body, parseGameData runs in a background coroutine. It turns the chart points
 * into labelled chart entries, maps chart indexes to character dialogue and to pause points, and
 * filters and sorts the easy and hard result tiers. All five values are handed to successCallback
 * on the main dispatcher. An error response, a null body or a network failure calls failCallback
 * instead, if one is given. The parsing suspends because it reads each dialogue's shown state from
 * user preferences.
 */
package jp.co.belvarix.fxdemo.screen.step_up.use_cases

import app.core.DateUtils
import app.core.SwitchState
import app.extensions.log
import app.remote.LearningRepository
import app.stepup.prefs.UserPreferencesRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import jp.co.belvarix.fxdemo.data.dao.step_up.LearningcontentsGetLearningData
import jp.co.belvarix.fxdemo.data.dao.step_up.LearningcontentsGetLearningDataDialogue
import jp.co.belvarix.fxdemo.data.dao.step_up.LearningcontentsGetLearningDataResult
import jp.co.belvarix.fxdemo.data.dao.step_up.common.LearningChartData
import jp.co.belvarix.fxdemo.screen.step_up.play.StepUpChartEntry
import jp.co.belvarix.fxdemo.screen.step_up.play.StepUpPlayResultModel
import jp.co.belvarix.fxdemo.screen.step_up.play.data.CharacterMessageUi
import jp.co.belvarix.fxdemo.screen.step_up.play.data.StepUpGrandpaMessageGroup
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpDifficultLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StepUpGameLoadUseCase(
    private val learningApiCallProvider: LearningRepository,
    private val dateTimeUtils: DateUtils,
    private val userPreferences: UserPreferencesRepository
) {
    private val TAG = "StepUpGameLoadUseCase"
    /**
     * Each chart point is serialized to JSON with Gson and read back as a StepUpChartEntry, so
     * fields whose JSON names match carry over. The output keeps the input order and has the same
     * size.
     */
    private fun getEntryList(
        type: StepUpChartType,
        list: List<LearningChartData>
    ): List<StepUpChartEntry> {
        val sourceEntryList: MutableList<StepUpChartEntry> = ArrayList(list.size)
        for (data in list) {
            val json = Gson()
            val entry: StepUpChartEntry = json.fromJson<StepUpChartEntry>(
                json.toJson(data),
                object : TypeToken<StepUpChartEntry>() {}.getType()
            )
            // Ichimoku cloud charts label each point with its month and day. All other chart types
            // use the time of day.
            entry.dataLabel = if (type == StepUpChartType.TYPE_6_ICHIMOKU_CLOUD)
                dateTimeUtils.formatMonthDay(data.timestamp)
            else
                dateTimeUtils.formatTimeOfDay(data.timestamp)
            sourceEntryList.add(entry)
        }
        return sourceEntryList
    }

    /**
     * Keeps only enabled rows and sorts each list by border, highest first; for example, borders
     * 50, 80, 30 become 80, 50, 30. The first argument becomes the easy list and the second the
     * hard list.
     */
    private fun getResultModel(
        list: List<LearningcontentsGetLearningDataResult>,
        list1: List<LearningcontentsGetLearningDataResult>
    ): StepUpPlayResultModel {
        val easyList = list.filter { obj: LearningcontentsGetLearningDataResult -> obj.enabled == SwitchState.ENABLE.getValue() }.sortedByDescending { obj: LearningcontentsGetLearningDataResult -> obj.border }
        val hardList = list1.filter{ obj: LearningcontentsGetLearningDataResult -> obj.enabled == SwitchState.ENABLE.getValue() }.sortedByDescending { obj: LearningcontentsGetLearningDataResult -> obj.border }

        return StepUpPlayResultModel(easyList, hardList)
    }

    /**
     * Returns two maps keyed by chart index. The first holds the stage and dialog IDs where play
     * should stop for a dialogue not yet shown. The second holds the character message to display
     * at that index.
     */
    private suspend fun parseDialog(
        dataList: List<LearningChartData>, list1: List<LearningcontentsGetLearningDataDialogue>
    ):Pair<HashMap<Int, Pair<String, String>>, HashMap<Int, CharacterMessageUi>>{

        val messageStopIndexMap = HashMap<Int, Pair<String, String>>()
        val dataDialogueMap = HashMap<Int, CharacterMessageUi>()

        val grandpaMessageGroupList = ArrayList<StepUpGrandpaMessageGroup>()
        // Only groups flagged to stop the chart, without duplicates of an already listed secondary message
        val grandpaMessageStopFlgGroupList = ArrayList<StepUpGrandpaMessageGroup>()
        // Only dialogues with enabled "1" are used, and any entry that the factory turns into null
        // is dropped.
        list1.filter {
            it.enabled == "1"
        }.forEach { grandpaMessage ->
            val messageGroup = StepUpGrandpaMessageGroup.getGrandpaMessageGroupByApiResponseDialogData(grandpaMessage)
            if (messageGroup != null) {
                var isAddToStopFlgList = false
                // A stop-flagged group joins the stop list only when no group already in it
                // reports its first message as a duplicate secondary message. Every group is still
                // added to the display list.
                if(grandpaMessage.stopFlg == "1"){
                    var duplicateCount = 0
                    grandpaMessageStopFlgGroupList.forEach {
                        if(it.isDuplicateWithThisSecondaryMessage(messageGroup.firstMessage)){
                            duplicateCount++
                        }
                    }
                    if(duplicateCount == 0){
                        isAddToStopFlgList = true
                    }
                }

                if(isAddToStopFlgList){
                    grandpaMessageStopFlgGroupList.add(messageGroup)
                }
                grandpaMessageGroupList.add(messageGroup)
            }
        }

        // Each chart point is matched by its parsed datetime against the message time ranges.
        dataList.forEachIndexed { index1, dataItem ->
            val timestamp = dataItem.datetime
            val timeData = dateTimeUtils.parseLocalDateTime(timestamp)

            // This is the first remaining stop group whose first-message range contains this
            // point's time.
            val isInRangeStopFlg = grandpaMessageStopFlgGroupList.find { stopFlgMessageGroup ->
                dateTimeUtils.isTimeInRange(
                    stopFlgMessageGroup.firstMessage.startDateTime,
                    stopFlgMessageGroup.firstMessage.endDateTime,
                    timeData
                )
            }

            if(isInRangeStopFlg != null){
                val stageId = isInRangeStopFlg.firstMessage.stageId
                val dialogId = isInRangeStopFlg.firstMessage.dialogId
                // first() takes the current stored shown state and suspends until the flow emits
                // it.
                val isShown = userPreferences.observeStageDialog(stageId, dialogId).first()
                if(!isShown)
                    messageStopIndexMap.put(index1, Pair(stageId, dialogId))

                // Removing the matched group means each stop group can mark at most one index, the
                // earliest point in its range. This happens even when no stop is recorded because
                // the dialog was already shown.
                grandpaMessageStopFlgGroupList.remove(isInRangeStopFlg)
            }

            // Groups are checked in list order, and the loop breaks on the first match, so an
            // earlier group wins when ranges overlap.
            for (grandMessageGroup in grandpaMessageGroupList) {
                val firstMessage = grandMessageGroup.firstMessage
                val secondMessage = grandMessageGroup.secondMessage

                if (secondMessage == null) {
                    val isInRange = dateTimeUtils.isTimeInRange(
                        firstMessage.startDateTime, firstMessage.endDateTime, timeData
                    )
                    if (isInRange) {
                        val characterMessageUi =
                            CharacterMessageUi(firstMessage.dialogId, firstMessage.message)
                        dataDialogueMap.put(index1, characterMessageUi)
                        break
                    }
                } else {
                    // A two-message group covers the span from the start of its first message to
                    // the end of its second.
                    val isInRange = dateTimeUtils.isTimeInRange(
                        firstMessage.startDateTime, secondMessage.endDateTime, timeData
                    )
                    if (isInRange) {
                        val isShown = userPreferences.observeStageDialog(firstMessage.stageId, firstMessage.dialogId).first()

                        // Once the first dialog has been shown, the point gets the second message
                        // if it falls inside the second message's own range, otherwise the first.
                        if(isShown){
                            val isSecondMessage = dateTimeUtils.isTimeInRange(
                                secondMessage.startDateTime, secondMessage.endDateTime, timeData
                            )
                            if(isSecondMessage){
                                val characterMessageUi =
                                    CharacterMessageUi(
                                        secondMessage.dialogId,
                                        secondMessage.message
                                    )
                                dataDialogueMap.put(index1, characterMessageUi)
                            }else{
                                val characterMessageUi =
                                    CharacterMessageUi(
                                        firstMessage.dialogId,
                                        firstMessage.message
                                    )
                                dataDialogueMap.put(index1, characterMessageUi)
                            }
                        }else{
                            // If the first dialog has not been shown, this counts the indexes
                            // already carrying the first dialog ID. For example, with points 3, 4
                            // and 5 in range: index 3 finds none and gets the first message with
                            // the second message's text attached. Indexes 4 and 5 each find a
                            // match and get only the second message's text, still under the first
                            // dialog ID.
                            var indexCount = 0
                            dataDialogueMap.forEach {
                                if(it.value.dialogId ==  firstMessage.dialogId){
                                    indexCount++
                                }
                            }
                            val messageNeedToAdd = if(indexCount == 0) firstMessage else secondMessage
                            val characterMessageUi =
                                CharacterMessageUi(
                                    firstMessage.dialogId,
                                    messageNeedToAdd.message,
                                    if(indexCount == 0) secondMessage.message else null
                                )
                            dataDialogueMap.put(index1, characterMessageUi)
                        }
                        break
                    }
                }
            }
        }

        return Pair(messageStopIndexMap, dataDialogueMap)
    }

    /**
     * The work is launched in a new CoroutineScope on Dispatchers.IO, so it is not tied to the
     * caller. The callback arguments are the entries, start money, stop map, message map and
     * result model.
     */
    private fun parseGameData(
        chartType: StepUpChartType,
        responseBody: LearningcontentsGetLearningData,
        successCallback: (List<StepUpChartEntry>, Float, HashMap<Int, Pair<String, String>>, HashMap<Int, CharacterMessageUi>, StepUpPlayResultModel) -> Unit,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val entryList = getEntryList(chartType, responseBody.chart)
            val dialogModels  = parseDialog(responseBody.chart, responseBody.dialogues)
            val messageStopIndexMap = dialogModels.first
            val messageIndexMap = dialogModels.second
            val resultModel = getResultModel(responseBody.results, responseBody.resultsHard)
            val startMoney = responseBody.startMoney.toFloat()
            // The callback is switched to Dispatchers.Main so the receiver can update UI state
            // directly.
            withContext(Dispatchers.Main){
                successCallback.invoke(entryList, startMoney, messageStopIndexMap, messageIndexMap, resultModel)
            }
        }

    }

    /**
     * Returns at once because the request is enqueued. Success is reported only after the
     * background parse finishes. When failCallback is null, failures are only logged.
     */
    fun load(
        learningContentsMenuId: String,
        chartType: StepUpChartType,
        difficultLevel: StepUpDifficultLevel,
        successCallback: (List<StepUpChartEntry>, Float, HashMap<Int, Pair<String, String>>, HashMap<Int, CharacterMessageUi>, StepUpPlayResultModel) -> Unit,
        failCallback: (() -> Unit)? = null
    ) {
        learningApiCallProvider.getLearningData(learningContentsMenuId, difficultLevel).enqueue(object : Callback<LearningcontentsGetLearningData?> {
            override fun onResponse(
                call: Call<LearningcontentsGetLearningData?>,
                response: Response<LearningcontentsGetLearningData?>
            ) {
                if (response.isSuccessful) {
                    log(TAG, "success")
                    val responseBody = response.body()
                    // A successful status with an empty body is treated as a failure.
                    if(responseBody != null){
                        parseGameData(chartType, responseBody, successCallback)
                    }else{
                        failCallback?.invoke()
                    }
                } else {
                    // The error body text is logged, or an empty string when there is no error
                    // body.
                    val errorResponse: ResponseBody? = response.errorBody()
                    log(TAG, errorResponse?.string() ?: "")
                    failCallback?.invoke()
                }
            }

            override fun onFailure(
                call: Call<LearningcontentsGetLearningData?>, t: Throwable
            ) {
                // Network and conversion failures arrive here and are treated the same as an error
                // response.
                log(TAG, t.toString())
                failCallback?.invoke()
            }
        })
    }
}

/*
 * Fetches trading details for a learning content id through an enqueued repository call. On an IO
 * coroutine it turns the chart data into chart entries and pairs trading results with chart points
 * to build trade log markers. Both lists are then handed back on the main thread. An unsuccessful
 * response, a null body or a transport error goes only to the optional fail callback, and the
 * success callback runs only after a non-null body.
 */
package jp.co.belvarix.fxdemo.screen.step_up.use_cases

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.core.DateUtils
import app.extensions.log
import jp.co.belvarix.fxdemo.data.dao.step_up.LearningcontentsGetTradingdetails
import jp.co.belvarix.fxdemo.data.dao.step_up.LearningcontentsGetTradingdetailsTradingResult
import jp.co.belvarix.fxdemo.data.dao.step_up.common.LearningChartData
import jp.co.belvarix.fxdemo.screen.step_up.play.StepUpChartEntry
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType
import jp.co.belvarix.fxdemo.screen.step_up.play_result.StepUpTradeLogData
import jp.co.belvarix.fxdemo.screen.step_up.play_result.StepUpTradeLogType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.remote.LearningRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.trade.Side

class StepUpGetTradingDetailUseCase(
    private val learningApiCallProvider: LearningRepository,
    private val dateTimeUtils: DateUtils
) {
    private val TAG = StepUpGetTradingDetailUseCase::class.java.simpleName

    /**
     * boring math function to parse our api data to our app data
     */
    private fun getEntryList(type: StepUpChartType, list: List<LearningChartData>): List<StepUpChartEntry> {
        // Each chart item is serialised to JSON and read back as a StepUpChartEntry, so values
        // carry across by matching JSON field names; a new Gson instance is built for every item.
        return list.map {
            val entry = Gson().let { gson ->
                gson.fromJson<StepUpChartEntry>(
                    gson.toJson(it),
                    object : TypeToken<StepUpChartEntry>() {}.type
                )
            }
            // Ichimoku cloud charts label points by month and day, and every other chart type
            // labels them by time of day.
            entry.dataLabel =
                if (type == StepUpChartType.TYPE_6_ICHIMOKU_CLOUD) dateTimeUtils.formatMonthDay(it.timestamp)
                else dateTimeUtils.formatTimeOfDay(it.timestamp)
            entry
        }
    }

    /**
     * boring math function to parse our api data to our app data
     */
    private fun getTradeLogs(
        list: List<LearningChartData>,
        list1: List<LearningcontentsGetTradingdetailsTradingResult>
    ): List<StepUpTradeLogData> {
        // Maps each chart timestamp to its index and data; if a timestamp repeats, associateBy
        // keeps the later point.
        val mappedChartData = list.withIndex().associateBy({ it.value.timestamp }, { it.index to it.value })

        val logs = ArrayList<StepUpTradeLogData>()
        // Starting as true makes the first matched result an opening trade.
        var isOpenPosition = true
        list1.sortedBy { it.datetimeTs }.forEach {
            // A result with no chart point at its timestamp is skipped and does not flip the
            // toggle, so matched t1, unmatched t2 and matched t3 give open then close.
            val (index, chartData) = mappedChartData[it.datetimeTs] ?: return@forEach
            val side = Side.fromType(it.odir.toString())
            val type =
                if (isOpenPosition) {
                    StepUpTradeLogType.OPEN_POSITION
                } else {
                    // A profit of exactly zero counts as a loss.
                    if (it.profit > 0) StepUpTradeLogType.CLOSE_POSITION_PROFIT
                    else StepUpTradeLogType.CLOSE_POSITION_LOSS
                }
            // The marker sits at the candle's high for BID and at its low for ASK.
            val value = when (side) {
                Side.BID -> chartData.high.toFloat()
                Side.ASK -> chartData.low.toFloat()
            }
            logs.add(StepUpTradeLogData(index, type, side, value))
            // matched results alternate between opening and closing a position
            isOpenPosition = !isOpenPosition
        }
        return logs
    }

    /**
     * boring math function to parse our api data to our app data
     */
    private fun parseGameData(
        type: StepUpChartType,
        tradingdetails: LearningcontentsGetTradingdetails,
        successCallback: (List<StepUpChartEntry>, List<StepUpTradeLogData>) -> Unit
    ) {
        // A new scope is created on each call, so the job is not bound to any caller's lifecycle
        // and is not cancelled with it.
        CoroutineScope(Dispatchers.IO).launch {
            // move the heavy task to background thread
            val entryList = getEntryList(type, tradingdetails.chart)
            val logList = getTradeLogs(tradingdetails.chart, tradingdetails.tradingResult)
            // The callback runs on the main dispatcher, so callers can update the UI directly.
            withContext(Dispatchers.Main) {
                successCallback(entryList, logList)
            }
        }
    }

    fun getTradingDetails(
        id: Int,
        chartType: StepUpChartType,
        successCallback: (List<StepUpChartEntry>, List<StepUpTradeLogData>) -> Unit,
        failCallback: (() -> Unit)? = null
    ) {
        learningApiCallProvider.getTradingDetails(id).enqueue(object : Callback<LearningcontentsGetTradingdetails> {
            override fun onResponse(
                call: Call<LearningcontentsGetTradingdetails>,
                response: Response<LearningcontentsGetTradingdetails>
            ) {
                // A successful status with a null body skips the let block and reaches the fail
                // callback below.
                if (response.isSuccessful) {
                    log(TAG, "success")
                    response.body()?.let {
                        parseGameData(chartType, it, successCallback)
                        // Returning here keeps the fail callback from also running after a parsed
                        // body.
                        return
                    }
                } else {
                    // Logs the error body as a string, or an empty string when there is none.
                    log(TAG, response.errorBody()?.string() ?: "")
                }
                failCallback?.invoke()
            }

            override fun onFailure(call: Call<LearningcontentsGetTradingdetails>, t: Throwable) {
                log(TAG, t.toString())
                failCallback?.invoke()
            }
        })
    }
}

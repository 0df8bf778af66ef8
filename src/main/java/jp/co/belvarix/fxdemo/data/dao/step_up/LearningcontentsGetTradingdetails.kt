/*
 * Groups chart data and trading results from one JSON response, each mapped by Gson into its own
 * list.
 */
package jp.co.belvarix.fxdemo.data.dao.step_up

import com.google.gson.annotations.SerializedName
import jp.co.belvarix.fxdemo.data.dao.step_up.common.LearningChartData

data class LearningcontentsGetTradingdetails
(
    @SerializedName("chart")
    val chart: List<LearningChartData>,

    @SerializedName("trading_result")
    val tradingResult: List<LearningcontentsGetTradingdetailsTradingResult>
)

package jp.co.belvarix.fxdemo.data.dao.step_up

import com.google.gson.annotations.SerializedName
import jp.co.belvarix.fxdemo.data.dao.step_up.common.LearningChartData

/**
 * レスポンス
 */
data class LearningcontentsGetLearningData(
    @field:SerializedName("chart") val chart: List<LearningChartData>,
    @field:SerializedName("dialogues") val dialogues: List<LearningcontentsGetLearningDataDialogue>,
    @field:SerializedName("results") val results: List<LearningcontentsGetLearningDataResult>,
    @field:SerializedName("results_hard") val resultsHard: List<LearningcontentsGetLearningDataResult>,
    @field:SerializedName("start_money") val startMoney: String,
)

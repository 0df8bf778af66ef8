package jp.co.belvarix.fxdemo.data.dao.step_up

import app.annotations.c_2
import jp.co.belvarix.fxdemo.data.dao.step_up.common.LearningChartData

/**
 * レスポンス
 */
data class LearningcontentsGetLearningData(
    @field:c_2("chart") val chart: List<LearningChartData>,
    @field:c_2("dialogues") val dialogues: List<LearningcontentsGetLearningDataDialogue>,
    @field:c_2("results") val results: List<LearningcontentsGetLearningDataResult>,
    @field:c_2("results_hard") val resultsHard: List<LearningcontentsGetLearningDataResult>,
    @field:c_2("start_money") val startMoney: String,
)

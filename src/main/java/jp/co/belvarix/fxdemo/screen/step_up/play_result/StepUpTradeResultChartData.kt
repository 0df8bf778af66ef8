package jp.co.belvarix.fxdemo.screen.step_up.play_result

import jp.co.belvarix.fxdemo.screen.step_up.play.StepUpChartEntry
import jp.co.belvarix.fxdemo.screen.step_up.play.StepUpMountainChartGroup
import jp.co.belvarix.fxdemo.screen.step_up.play.data.SignalData

/**
 * Data model for trade result chart.
 */
data class StepUpTradeResultChartData(

    val chartEntryList: List<StepUpChartEntry>,

    val signalDataList: List<SignalData>,

    val bottomChartMinMaxPair: Pair<Float, Float>?,

    val mountainChartPathList: List<StepUpMountainChartGroup>?,

    val tradeLogs: List<StepUpTradeLogData>
)

/*
 * Immutable chart snapshot: entries, padded upper and lower bounds, signals, optional bottom-chart
 * range and mountain path groups; isUpdate defaults to false.
 */
package jp.co.belvarix.fxdemo.screen.step_up.play

import jp.co.belvarix.fxdemo.screen.step_up.play.data.SignalData

data class StepUpChartData(
    val chartEntryList: List<StepUpChartEntry>,
    val maxWithTopPadding: Float,
    val minWithBottomPadding: Float,
    val signalDataList: List<SignalData>,
    val bottomChartMinMaxPair: Pair<Float, Float>?,
    val mountainChartPathList: List<StepUpMountainChartGroup>?,
    val isUpdate: Boolean = false
)

/*
 * Models a chart screen as loading, error, or success carrying everything needed to draw it: main
 * and oscillator data, axis values, layout setting, highlights and y maximum.
 */
package jp.co.belvarix.fxdemo.view.superchart.data

import jp.co.belvarix.fxdemo.view.superchart.ChartType
import jp.co.belvarix.fxdemo.view.superchart.model.MainChartData
import jp.co.belvarix.fxdemo.view.superchart.model.OscillatorData
import jp.co.belvarix.fxdemo.view.superchart.model.XAxisValue

sealed class ChartUiState {
    /**
     * Loading and Error are singletons, so callers match them with is or by identity.
     */
    object Loading : ChartUiState()

    data class Success(
        val chartType: ChartType,
        val plotCount: Int,
        val yMaxValue: Float,
        val chartData: MainChartData,
        val oscillatorData: OscillatorData,
        val xAxisValue: List<XAxisValue>,
        val chartLayoutSetting: ChartLayoutSetting,
        val isProfit: Boolean?,
        val highlightList: List<HorizontalChartHighlight>
    ) : ChartUiState()

    object Error : ChartUiState()
}

/*
 * Collects chart UI state and redraws the super chart view only for Success states; Loading and
 * Error leave the last drawn chart unchanged.
 */
package app.chart

import jp.co.belvarix.fxdemo.view.superchart.data.ChartUiState
import kotlinx.coroutines.flow.collectLatest

/**
 * Flow collect Job (ViewModel ChartUiState).
 */
private suspend fun TradeFragment.chartStateCollectJob() {

    viewModel.chartUiState.collectLatest { chartUiState ->
        when (chartUiState) {
            // return@collectLatest only ends the block for this value, so collection continues
            // with the next state.
            ChartUiState.Loading -> {
                return@collectLatest
            }

            // Error is ignored here, with no message and no reset of the chart.
            ChartUiState.Error -> {
            }

            is ChartUiState.Success -> {
                with(chartUiState) {
                    // The state's fields are passed in one call, so the view redraws from a single
                    // snapshot rather than field by field; a newer state cancels this block only
                    // while it is suspended.
                    superChartView.onChartValueUpdated(
                        dataCount = plotCount,
                        latestPrice = yMaxValue,
                        chartData = chartData,
                        oscillatorData = oscillatorData,
                        xAxisValue = xAxisValue,
                        chartType = chartType,
                        chartLayoutSetting = chartLayoutSetting,
                        isProfit = isProfit,
                        highLightList = highlightList
                    )
                }
            }
        }
    }
}

internal suspend fun ChartStateCollectJob(chartScreen: TradeFragment) = chartScreen.chartStateCollectJob()

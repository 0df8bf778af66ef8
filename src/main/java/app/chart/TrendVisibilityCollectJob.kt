/*
 * Shows or hides the chart's trend lines for each visibility value; values are applied in order,
 * so the last one emitted decides what stays on screen.
 */
package app.chart

/**
 * Flow collect Job (trendLinesVisibleFlow).
 */
private suspend fun TradeFragment.trendVisibilityCollectJob() {
    viewModel.trendLinesVisibleFlow.collect { shouldShow ->
        if (shouldShow) {
            showTrendLines()
        } else {
            hideTrendLines()
        }
    }
}

internal suspend fun TrendVisibilityCollectJob(chartScreen: TradeFragment) = chartScreen.trendVisibilityCollectJob()

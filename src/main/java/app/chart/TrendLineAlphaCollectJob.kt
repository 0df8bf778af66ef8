/*
 * Dims the trend-line settings button to half opacity while loading and restores full opacity
 * otherwise; only alpha changes, so clicks are still accepted.
 */
package app.chart

/**
 * Flow collect Job (loadingStateFlow).
 */
private suspend fun TradeFragment.trendLineAlphaCollectJob() {
    viewModel.loadingStateFlow.collect { isLoading ->
        btnTrendLineSetting.alpha =
            if (isLoading) 0.5f else 1.0f
    }
}

internal suspend fun TrendLineAlphaCollectJob(chartScreen: TradeFragment) = chartScreen.trendLineAlphaCollectJob()

package app.chart

/**
 * Flow collect Job (getRealtimeRequestFlow).
 */
internal suspend fun ChartIndicatorCollectJob(chartScreen: TradeFragment) =
    chartScreen.NewIndicatorCollector().collectNewIndicator()

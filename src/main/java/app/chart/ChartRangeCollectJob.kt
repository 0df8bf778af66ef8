package app.chart

/**
 * Flow collect Job (getNonRealtimeFlow).
 */
internal suspend fun ChartRangeCollectJob(chartScreen: TradeFragment) =
    chartScreen.BottomLabelCollector().collectBottomLabel()

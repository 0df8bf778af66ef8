package app.chart

/**
 * Flow collect Job (getBidAskSwitchFlow).
 */
internal suspend fun ChartRangeCollectJob(chartScreen: TradeFragment) =
    chartScreen.BottomLabelCollector().collectBottomLabel()

package app.chart

/**
 * Flow collect Job (getUserSpreadFlow).
 */
internal suspend fun ChartLoadingCollectJob(chartScreen: TradeFragment) =
    chartScreen.IntValueCollector().collectIntValue()

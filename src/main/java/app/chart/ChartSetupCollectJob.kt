package app.chart

/**
 * Flow collect Job (getCurrencyIconFlow).
 */
internal suspend fun ChartSetupCollectJob(chartScreen: TradeFragment) =
    chartScreen.CurrentIconCollector().collectCurrentIcon()

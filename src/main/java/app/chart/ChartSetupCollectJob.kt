package app.chart

/**
 * Flow collect Job (getSpreadTypeFlow).
 */
internal suspend fun ChartSetupCollectJob(chartScreen: TradeFragment) =
    chartScreen.CurrentIconCollector().collectCurrentIcon()

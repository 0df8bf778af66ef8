package app.chart

/**
 * Flow collect Job (getSpanMinutesFlow).
 */
internal suspend fun ChartLoadingCollectJob(chartScreen: TradeFragment) =
    chartScreen.IntValueCollector().collectIntValue()

package app.chart

/**
 * Flow collect Job (getNewIndicatorBadgeFlow).
 */
internal suspend fun ChartIndicatorCollectJob(chartScreen: TradeFragment) =
    chartScreen.NewIndicatorCollector().collectNewIndicator()

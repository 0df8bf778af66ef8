package app.chart

/**
 * Flow collect Job (getGiveAwayDialogFlow).
 */
internal suspend fun ChartOscillatorCollectJob(chartScreen: TradeFragment) =
    chartScreen.OscillatorCollector().collectOscillator()

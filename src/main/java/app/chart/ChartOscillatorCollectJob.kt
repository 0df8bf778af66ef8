package app.chart

/**
 * Flow collect Job (getOscillatorShownFlow).
 */
internal suspend fun ChartOscillatorCollectJob(chartScreen: TradeFragment) =
    chartScreen.OscillatorCollector().collectOscillator()

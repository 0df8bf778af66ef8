package app.chart

/**
 * Flow collect Job (stopLossRateFlow).
 */
private suspend fun TradeFragment.plotFlowCollectJob() {
    // The collector is built once for the whole collection and bound to this fragment.
    viewModel.stopLossRateFlow.collect(
        PlotFlowCollector()
    )
}

internal suspend fun PlotFlowCollectJob(chartScreen: TradeFragment) = chartScreen.plotFlowCollectJob()

/*
 * Collects the stop-loss-enabled flow into a PlotFlowCollector that each call creates anew.
 */
package app.chart

/**
 * Flow collect Job (stopLossEnabledFlow).
 */
private suspend fun TradeFragment.plotFlowCollectJob() {
    viewModel.stopLossEnabledFlow.collect(
        PlotFlowCollector()
    )
}

internal suspend fun PlotFlowCollectJob(chartScreen: TradeFragment) = chartScreen.plotFlowCollectJob()

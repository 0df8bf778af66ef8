package app.chart

/**
 * Flow collect Job (getOrderStateFlow).
 */
internal suspend fun TradeStateCollectJob(chartScreen: TradeFragment) =
    chartScreen.CampaignIconCollector().collectCampaign()

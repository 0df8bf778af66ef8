package app.chart

/**
 * Flow collect Job (getGiveAwayStateFlow).
 */
internal suspend fun TradeStateCollectJob(chartScreen: TradeFragment) =
    chartScreen.CampaignIconCollector().collectCampaign()

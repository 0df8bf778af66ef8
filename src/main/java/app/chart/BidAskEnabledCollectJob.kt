/*
 * Collects the view model's trade-buttons-enabled flow and applies each value to the fragment, the
 * bid, ask and tutorial buttons, and the shared TradePanel singleton.
 */
package app.chart

import app.profile2.TradePanel
import kotlinx.coroutines.flow.collectLatest

/**
 * Flow collect Job (tradeButtonsEnabled).
 */
private suspend fun TradeFragment.bidAskEnabledCollectJob() {
    viewModel.tradeButtonsEnabled.collectLatest { value ->
        setBidAskEnabled(value)
        btnBid.updateBidAskButton(value)
        btnAsk.updateBidAskButton(value)
        btnBidTutorial.updateBidAskButton(value)
        btnAskTutorial.updateBidAskButton(value)
        TradePanel.getInstance().setTradeEnabled(value)
    }

}

/**
 * Exposes the private extension to callers; it suspends for as long as the flow is collected.
 */
internal suspend fun BidAskEnabledCollectJob(chartScreen: TradeFragment) = chartScreen.bidAskEnabledCollectJob()

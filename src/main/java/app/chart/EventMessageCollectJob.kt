/*
 * Collects give-away campaign steps and, for the eligible-apply and how-to-apply steps, opens the
 * step's url with its source through openWebLinkNotFullScreen; all other steps are skipped.
 */
package app.chart

import app.campaign3.GiveAwayCampaignStep

/**
 * Flow collect Job (giveAwayWebLinkFlow).
 */
private suspend fun TradeFragment.eventMessageCollectJob() {
    // Unlike collectLatest, collect finishes handling one step before taking the next, so steps
    // are handled in emission order.
    viewModel.giveAwayWebLinkFlow.collect { event ->
        when (event) {
            is GiveAwayCampaignStep.GiveAwayCampaignEligibleApply -> {

                openWebLinkNotFullScreen(event.url, event.source)
            }

            is GiveAwayCampaignStep.GiveAwayCampaignHowToApply -> {
                openWebLinkNotFullScreen(event.url, event.source)
            }

            else -> return@collect
        }
    }
}

internal suspend fun EventMessageCollectJob(chartScreen: TradeFragment) = chartScreen.eventMessageCollectJob()

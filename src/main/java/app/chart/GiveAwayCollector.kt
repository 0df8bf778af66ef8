/*
 * Handles one campaign step: an eligible-apply step marks the give-away as shown in the view model
 * and shows a campaign dialog built from the step's url and member id, while any other step does
 * nothing. Unlike the job functions, it handles single events rather than collecting a flow.
 */
package app.chart

import app.campaign3.GiveAwayCampaignStep
import app.dialog3.GiveAwayCampaignDialog

/**
 * Give Away collector for a campaign step.
 */
 suspend fun TradeFragment.giveAwayCollector(event: GiveAwayCampaignStep) {
    when (event) {
        is GiveAwayCampaignStep.GiveAwayCampaignEligibleApply -> {
            // The shown mark is set before the dialog is added.
            viewModel.markGiveAwayShown()
            GiveAwayCampaignDialog.factory
                .newInstance(event.url, event.memberId)
                .let { dialog ->
                    parentFragmentManager.beginTransaction().apply {
                        add(dialog, "AmazonGiveAwayCampaignDialogFragment")
                        // commitAllowingStateLoss lets the transaction run even after the
                        // fragment's state has been saved, so the dialog can be dropped if that
                        // state is later restored.
                        commitAllowingStateLoss()
                    }
                }
        }
        else -> {}
    }
}

/**
 * The returned lambda keeps a reference to the fragment and can be passed wherever a suspend step
 * handler is expected.
 */
internal fun GiveAwayCollector(chartScreen: TradeFragment): suspend (GiveAwayCampaignStep) -> Unit =
    { event -> chartScreen.giveAwayCollector(event) }

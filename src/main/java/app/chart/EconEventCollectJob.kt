/*
 * For each batch of economic events emitted, builds a time-triggered event dialog and adds it
 * through the parent fragment manager.
 */
package app.chart

import app.dialog3.EconEventDialog
import app.dialog3.EventTriggerType

/**
 * Flow collect Job (econEventsFlow).
 */
private suspend fun TradeFragment.econEventCollectJob() {
    viewModel.econEventsFlow.collect { events ->
        val dialog = EconEventDialog.newInstanceWithEvents(
            EventTriggerType.TIME_BASED,
            events
        )
        // Each emission adds a separate dialog under the same tag; commit() schedules the
        // transaction rather than running it at once.
        parentFragmentManager
            .beginTransaction()
            .add(dialog, "EconEventDialogFragment")
            .commit()
    }
}

internal suspend fun EconEventCollectJob(chartScreen: TradeFragment) = chartScreen.econEventCollectJob()

/*
 * For each stop-loss pips value, updates the TradePanel singleton and the fragment's stop-loss
 * label, which shows "-" when the pips display is off.
 */
package app.chart

import android.text.SpannableString
import app.extensions.shrinkLastChars
import app.profile2.TradePanel
import java.util.Locale

/**
 * Flow collect Job (stopLossPipsFlow).
 */
private suspend fun TradeFragment.stopLossPipsCollectJob() {
    viewModel.stopLossPipsFlow.collect { pips ->
        val stopLossPips = if (isStopLossPipsShown()) {
            // %s formats any pips type through its toString, so 12 gives "12pips"; its last four
            // characters, the suffix, are what shrinkLastChars(4, 0.7f) is applied to.
            String.format(Locale.getDefault(), "%spips", pips).shrinkLastChars(4, 0.7f)
        } else SpannableString("-")

        // TradePanel receives the raw pips even when the label shows "-", and its text refresh
        // runs only after the value is set.
        TradePanel.getInstance().setStopLossPips(pips)
        tvStopLossConfig.text = stopLossPips
        TradePanel.getInstance().updateStopLossText()
    }
}

internal suspend fun StopLossPipsCollectJob(chartScreen: TradeFragment) = chartScreen.stopLossPipsCollectJob()

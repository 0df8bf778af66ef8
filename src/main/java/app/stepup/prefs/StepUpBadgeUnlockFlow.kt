/*
 * Emits, for each Preferences snapshot from the wrapped flow, whether the badge unlock modal flag
 * for this chart type and suffix is stored as true.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StepUpBadgeUnlockFlow(
    private val flow: Flow<Preferences>,
    private val type: StepUpChartType,
    private val suffix: String,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(StepUpBadgeUnlockMapper(collector, type, suffix))
    }

    private class StepUpBadgeUnlockMapper(
        private val collector: FlowCollector<Boolean>,
        private val type: StepUpChartType,
        private val suffix: String,
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // The %d conversion needs an integral type.value, otherwise format throws; value 3
            // with suffix abc gives a key ending _3_abc.
            val key = "STEP_UP_BADGE_UNLOCK_MODAL_SHOWN_%d_%s".format(type.value, suffix)
            // A missing flag reads as false.
            val result = (value.get(booleanPreferencesKey(key)) as Boolean?) ?: false
            collector.emit(result)
        }
    }
}

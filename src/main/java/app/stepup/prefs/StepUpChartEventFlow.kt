/*
 * Emits, for each Preferences snapshot from the wrapped flow, whether the chart event flag keyed
 * by the two given strings is stored as true.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StepUpChartEventFlow(
    private val flow: Flow<Preferences>,
    private val first: String,
    private val second: String,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(StepUpChartEventMapper(collector, first, second))
    }

    private class StepUpChartEventMapper(
        private val collector: FlowCollector<Boolean>,
        private val first: String,
        private val second: String,
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // Order matters: first A and second B give a key ending _A_B, which is distinct from
            // _B_A.
            val key = "STEP_UP_CHART_EVENT_SHOWN_%s_%s".format(first, second)
            // A missing flag reads as false.
            val result = (value.get(booleanPreferencesKey(key)) as Boolean?) ?: false
            collector.emit(result)
        }
    }
}

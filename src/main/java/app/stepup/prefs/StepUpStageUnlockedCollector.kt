/*
 * Maps each preferences snapshot to the STEP_UP_STAGE_UNLOCKED flag and forwards it downstream; a
 * missing key is reported as false.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class StepUpStageUnlockedCollector(private val collector: FlowCollector<Boolean>): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val key = booleanPreferencesKey("STEP_UP_STAGE_UNLOCKED")
        collector.emit(value[key] ?: false)
    }
}

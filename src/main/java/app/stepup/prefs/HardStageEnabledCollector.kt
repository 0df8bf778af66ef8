/*
 * Turns each Preferences snapshot into the IS_HARD_STAGE_ENABLE flag and emits it downstream; an
 * absent key yields false, so the flag reads as off until it is written.
 */
package app.stepup.prefs

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class HardStageEnabledCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(
            value[booleanPreferencesKey("IS_HARD_STAGE_ENABLE")] ?: false,
        )
    }
}

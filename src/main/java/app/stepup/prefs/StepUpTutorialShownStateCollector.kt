/*
 * Emits the STEP_UP_IS_SHOWN_TUTORIAL flag for each snapshot, false when absent; it uses the same
 * key and default as StepUpTutorialShownCollector, so both give equal values.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class StepUpTutorialShownStateCollector(private val collector: FlowCollector<Boolean>): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val key = booleanPreferencesKey("STEP_UP_IS_SHOWN_TUTORIAL")
        collector.emit(value[key] ?: false)
    }
}

/*
 * Reads STEP_UP_IS_SHOWN_TUTORIAL from each preferences snapshot and emits it to the wrapped
 * collector, using false when unset; StepUpTutorialShownStateCollector reads the same key the same
 * way.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class StepUpTutorialShownCollector(private val collector: FlowCollector<Boolean>): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val key = booleanPreferencesKey("STEP_UP_IS_SHOWN_TUTORIAL")
        val isShownTutorial = value[key] ?: false
        collector.emit(isShownTutorial)
    }
}

/*
 * Maps each Preferences snapshot to the STEP_UP_IS_PINCH_TUTORIAL_SHOWN flag, and emits false
 * while the key has never been written.
 */
package app.stepup.prefs

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class PinchTutorialShownCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(
            value[booleanPreferencesKey("STEP_UP_IS_PINCH_TUTORIAL_SHOWN")] ?: false,
        )
    }
}

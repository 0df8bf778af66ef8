/*
 * Reads the IS_LEARNING_CONTENT_OPEN flag from each preferences snapshot and passes it on to the
 * wrapped collector.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class LearningContentOpenMapper(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key yields false, so the flag reads false until something stores it.
        downstream.emit(value[booleanPreferencesKey("IS_LEARNING_CONTENT_OPEN")] ?: false)
    }
}

/*
 * Forwards the IS_LEARNING_CONTENT_OPEN flag from each snapshot to the wrapped collector, the same
 * key LearningContentOpenMapper reads.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class LearningContentOpenStateMapper(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key gives false.
        downstream.emit(value[booleanPreferencesKey("IS_LEARNING_CONTENT_OPEN")] ?: false)
    }
}

/*
 * Forwards the test_pattern_user flag from each preferences snapshot, defaulting to false; this
 * key is lowercase, unlike the other keys here, so writers must match that spelling exactly.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class TestPatternUserCollector(private val collector: FlowCollector<Boolean>): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val key = booleanPreferencesKey("test_pattern_user")
        collector.emit(value[key] ?: false)
    }
}

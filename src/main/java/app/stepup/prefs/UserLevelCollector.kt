/*
 * Emits the stored USER_LEVEL integer for each preferences snapshot; when the key is unset the
 * level defaults to 1, not 0.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class UserLevelCollector(private val collector: FlowCollector<Int>): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val key = intPreferencesKey("USER_LEVEL")
        collector.emit(value[key] ?: 1)
    }
}

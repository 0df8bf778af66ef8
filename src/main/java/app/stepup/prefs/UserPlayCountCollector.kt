/*
 * Emits the stored play count from each preferences snapshot to the wrapped collector; a missing
 * STEP_UP_USER_PLAY_COUNT key yields 0, so an empty store reports zero plays.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class UserPlayCountCollector(private val collector: FlowCollector<Int>): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val key = intPreferencesKey("STEP_UP_USER_PLAY_COUNT")
        val userPlayCount = value[key] ?: 0
        collector.emit(userPlayCount)
    }
}

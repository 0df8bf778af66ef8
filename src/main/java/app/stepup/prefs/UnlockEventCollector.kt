/*
 * Forwards each preferences snapshot downstream as its unlock-event Boolean; an absent key becomes
 * false, so one value goes out per snapshot.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class UnlockEventCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val isUnlockEvent = value[booleanPreferencesKey("IS_STEP_UP_PREMIUM_UNLOCK_EVENT")]
        collector.emit(isUnlockEvent ?: false)
    }
}

/*
 * Forwards each preferences snapshot downstream as its unlock-event Boolean, sending false when
 * the key is absent, so every snapshot yields one value.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class FilteredPremiumCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val isUnlockEvent = value[booleanPreferencesKey("IS_STEP_UP_PREMIUM_UNLOCK_EVENT")]
        collector.emit(isUnlockEvent ?: false)
    }
}

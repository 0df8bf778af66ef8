/*
 * Emits the string stored under LAST_SHOW_PROFILE_MISSION_DAILY_DIALOG for every Preferences
 * snapshot, or "" when absent, so an absent key and a stored "" look the same.
 */
package app.stepup.prefs

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

class LastShownDailyDialogCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(
            value[stringPreferencesKey("LAST_SHOW_PROFILE_MISSION_DAILY_DIALOG")] ?: "",
        )
    }
}

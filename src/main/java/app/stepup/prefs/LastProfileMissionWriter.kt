package app.stepup.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

class LastProfileMissionWriter(
    private val value: String,
) {
    suspend operator fun invoke(store: MutablePreferences) {
        // Stored as a string entry via stringPreferencesKey, unlike the Boolean flags here.
        store.set(stringPreferencesKey("LAST_SHOW_PROFILE_MISSION_DAILY_DIALOG"), value)
    }
}

/*
 * Stores the given string under STEP_UP_HOLIDAY_SHOWN_TUTORIAL, replacing whatever string that key
 * held before in the passed preferences.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal class StepUpHolidayTutorialWriter(
    private val value: String,
) {
    suspend fun createAndRun(receiver: MutablePreferences) {
        receiver[stringPreferencesKey("STEP_UP_HOLIDAY_SHOWN_TUTORIAL")] = value
    }
}

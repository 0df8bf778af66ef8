/*
 * A preferences edit action that stores count under STEP_UP_USER_PLAY_COUNT as an Int, replacing
 * the previous value rather than adding to it.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

internal class StepUpPlayCountWriter(
    private val count: Int,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[intPreferencesKey("STEP_UP_USER_PLAY_COUNT")] = count
    }
}

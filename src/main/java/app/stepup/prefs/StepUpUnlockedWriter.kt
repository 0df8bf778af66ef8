/*
 * A preferences edit action that writes the unlocked argument to STEP_UP_STAGE_UNLOCKED, so the
 * same class both sets and clears the flag.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal class StepUpUnlockedWriter(
    private val unlocked: Boolean,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[booleanPreferencesKey("STEP_UP_STAGE_UNLOCKED")] = unlocked
    }
}

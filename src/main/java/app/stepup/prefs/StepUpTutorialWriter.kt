/*
 * A preferences edit action that sets STEP_UP_IS_SHOWN_TUTORIAL to true; it takes no argument, so
 * it cannot set the flag back to false.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal class StepUpTutorialWriter : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[booleanPreferencesKey("STEP_UP_IS_SHOWN_TUTORIAL")] = true
    }
}

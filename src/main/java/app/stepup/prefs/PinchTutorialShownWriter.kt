/*
 * Sets STEP_UP_IS_PINCH_TUTORIAL_SHOWN to true on the given preferences; it takes no input and
 * cannot clear the flag.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal class PinchTutorialShownWriter {
    suspend fun createAndRun(receiver: MutablePreferences) {
        receiver[booleanPreferencesKey("STEP_UP_IS_PINCH_TUTORIAL_SHOWN")] = true
    }
}

/*
 * Writes the shown flag into the passed MutablePreferences under
 * IS_HARD_STAGE_UNLOCK_DIALOG_SHOWN, replacing any earlier value for that key.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal class HardStageUnlockDialogWriter(
    private val shown: Boolean,
) {
    suspend fun createAndRun(receiver: MutablePreferences) {
        receiver[booleanPreferencesKey("IS_HARD_STAGE_UNLOCK_DIALOG_SHOWN")] = shown
    }
}

/*
 * Stores the given flag under the boolean key IS_HARD_STAGE_ENABLE whenever createAndRun is called
 * on a mutable preferences snapshot.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal class HardStageEnableWriter(
    private val enabled: Boolean,
) {
    suspend fun createAndRun(receiver: MutablePreferences) {
        receiver[booleanPreferencesKey("IS_HARD_STAGE_ENABLE")] = enabled
    }
}

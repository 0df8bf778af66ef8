/*
 * Writes the unlocked value under IS_STEP_UP_PREMIUM_UNLOCK_EVENT into the mutable preferences
 * handed to createAndRun, replacing any prior value.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal class PremiumUnlockEventWriter(
    private val unlocked: Boolean,
) {
    suspend fun createAndRun(receiver: MutablePreferences) {
        receiver[booleanPreferencesKey("IS_STEP_UP_PREMIUM_UNLOCK_EVENT")] = unlocked
    }
}

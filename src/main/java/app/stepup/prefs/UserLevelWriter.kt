/*
 * A preferences edit action that stores level under USER_LEVEL as an Int exactly as given,
 * overwriting any value already stored.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

internal class UserLevelWriter(
    private val level: Int,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[intPreferencesKey("USER_LEVEL")] = level
    }
}

/*
 * A suspending preferences edit that stores enabled under is_ranking_ab_v3 and overwrites any
 * earlier value; it writes only when invoked.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal class RankingAbWriter(
    private val enabled: Boolean,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[booleanPreferencesKey("is_ranking_ab_v3")] = enabled
    }
}

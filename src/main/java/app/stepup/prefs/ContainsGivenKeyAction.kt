/*
 * Writes true under a boolean key formed from IS_CONTAINS_THE_GIVEN_KEY_ plus the given key, and
 * returns nothing to the caller.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class ContainsGivenKeyAction(private val key: String) {
    suspend operator fun invoke(editor: MutablePreferences) {
        val preferenceKey = booleanPreferencesKey(String.format("IS_CONTAINS_THE_GIVEN_KEY_%s", key))
        editor[preferenceKey] = true
    }
}

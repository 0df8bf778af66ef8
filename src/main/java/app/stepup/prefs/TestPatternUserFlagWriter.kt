/*
 * Sets the lowercase-keyed test pattern user flag in the preferences passed in, replacing any
 * earlier value.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class TestPatternUserFlagWriter(
    private val value: Boolean,
) {
    suspend operator fun invoke(store: MutablePreferences) {
        store.set(booleanPreferencesKey("test_pattern_user"), value)
    }
}

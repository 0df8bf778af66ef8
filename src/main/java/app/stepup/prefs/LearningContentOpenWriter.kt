/*
 * Sets a fixed Boolean flag in the mutable preferences passed in, overwriting any earlier value
 * under that key.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class LearningContentOpenWriter(
    private val value: Boolean,
) {
    suspend operator fun invoke(store: MutablePreferences) {
        store.set(booleanPreferencesKey("IS_LEARNING_CONTENT_OPEN"), value)
    }
}

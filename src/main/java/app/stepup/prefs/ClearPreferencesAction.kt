/*
 * Removes every stored preference from the given editor in one call.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.MutablePreferences

class ClearPreferencesAction {
    suspend operator fun invoke(editor: MutablePreferences) {
        editor.clear()
    }
}

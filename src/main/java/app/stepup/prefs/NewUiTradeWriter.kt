/*
 * Stores the enabled flag under is_new_ui_trade, the key NewUiTradeMapper reads with a default of
 * true.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal class NewUiTradeWriter(
    private val enabled: Boolean,
) {
    suspend fun createAndRun(receiver: MutablePreferences) {
        receiver[booleanPreferencesKey("is_new_ui_trade")] = enabled
    }
}

/*
 * Stores the new-indicator flag for one type under the same name-based key NewIndicatorFlow reads,
 * so writing false ends its default true.
 */
package app.stepup.prefs

import app.chart.PremiumIndicatorType
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class NewIndicatorWriter(
    private val type: PremiumIndicatorType,
    private val value: Boolean,
) {
    suspend operator fun invoke(store: MutablePreferences) {
        val targetKey = "IS_NEW_INDICATOR_%s".format(type.name)
        store.set(booleanPreferencesKey(targetKey), value)
    }
}

/*
 * Records that a chart event was shown by setting a boolean key, built from both parts, to true in
 * the editor.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class ChartEventShownAction(private val part1: String, private val part2: String) {
    suspend operator fun invoke(editor: MutablePreferences) {
        // Parts "x" and "y" give STEP_UP_CHART_EVENT_SHOWN_x_y.
        val key = booleanPreferencesKey(String.format("STEP_UP_CHART_EVENT_SHOWN_%s_%s", part1, part2))
        editor[key] = true
    }
}

/*
 * Marks a badge-unlock modal as shown by writing true into the given preferences editor, under a
 * boolean key built from the chart type and a suffix.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType

class BadgeUnlockModalShownAction(
    private val chartType: StepUpChartType,
    private val suffix: String
) {
    suspend operator fun invoke(editor: MutablePreferences) {
        // For example, a chart value of 3 with suffix "a" gives the key
        // STEP_UP_BADGE_UNLOCK_MODAL_SHOWN_3_a.
        val key = booleanPreferencesKey(
            String.format(
                "STEP_UP_BADGE_UNLOCK_MODAL_SHOWN_%d_%s",
                chartType.value,
                suffix
            )
        )
        editor[key] = true
    }
}

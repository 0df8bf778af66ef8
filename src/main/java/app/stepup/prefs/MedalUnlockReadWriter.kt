/*
 * Sets one boolean key to true, built from type.value and s, so each distinct pair gets its own
 * read flag, and nothing here clears it.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType

internal class MedalUnlockReadWriter(
    private val type: StepUpChartType,
    private val s: String,
) {
    suspend fun createAndRun(receiver: MutablePreferences) {
        receiver[booleanPreferencesKey("STEP_UP_IS_MEDAL_UNLOCK_READ_${type.value}_${s}")] = true
    }
}

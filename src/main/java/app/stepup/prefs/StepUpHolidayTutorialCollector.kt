/*
 * Maps each preferences snapshot to the stored holiday tutorial string and passes it to the
 * wrapped collector, emitting an empty string when the key is unset.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class StepUpHolidayTutorialCollector(private val collector: FlowCollector<String>): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val key = stringPreferencesKey("STEP_UP_HOLIDAY_SHOWN_TUTORIAL")
        collector.emit(value[key] ?: "")
    }
}

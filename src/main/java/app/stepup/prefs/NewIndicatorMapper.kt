/*
 * Reads the key IS_NEW_INDICATOR_ followed by type.name from each snapshot and forwards the
 * Boolean to the wrapped collector.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.chart.PremiumIndicatorType
import kotlinx.coroutines.flow.FlowCollector

class NewIndicatorMapper(
    private val downstream: FlowCollector<Boolean>,
    private val type: PremiumIndicatorType,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Defaults to true, so an indicator with no stored flag is reported as true.
        downstream.emit(value[booleanPreferencesKey("IS_NEW_INDICATOR_${type.name}")] ?: true)
    }
}

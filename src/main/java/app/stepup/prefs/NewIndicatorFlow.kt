/*
 * Reports, for each Preferences snapshot from the wrapped flow, whether the indicator of the given
 * type is still flagged as new. NewIndicatorWriter formats the same key, so storing false there
 * makes this flow emit false.
 */
package app.stepup.prefs

import app.chart.PremiumIndicatorType
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewIndicatorFlow(
    private val flow: Flow<Preferences>,
    private val type: PremiumIndicatorType,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(NewIndicatorMapper(collector, type))
    }

    private class NewIndicatorMapper(
        private val collector: FlowCollector<Boolean>,
        private val type: PremiumIndicatorType,
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // The key depends only on the type's name, so renaming a type leaves its stored flag
            // unread.
            val targetKey = "IS_NEW_INDICATOR_%s".format(type.name)
            // An indicator counts as new until the flag has been stored.
            val result = (value.get(booleanPreferencesKey(targetKey)) as Boolean?) ?: true
            collector.emit(result)
        }
    }
}

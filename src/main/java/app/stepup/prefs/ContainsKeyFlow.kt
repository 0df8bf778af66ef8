/*
 * Maps each Preferences snapshot from the wrapped flow to whether the flag built from the given
 * key is stored as true, emitting once per snapshot.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContainsKeyFlow(
    private val flow: Flow<Preferences>,
    private val key: String,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(ContainsKeyMapper(collector, key))
    }

    private class ContainsKeyMapper(
        private val collector: FlowCollector<Boolean>,
        private val key: String,
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            val targetKey = "IS_CONTAINS_THE_GIVEN_KEY_%s".format(key)
            // A missing entry reads as null and becomes false, so a flag that was never written
            // reports false.
            val result = (value.get(booleanPreferencesKey(targetKey)) as Boolean?) ?: false
            collector.emit(result)
        }
    }
}

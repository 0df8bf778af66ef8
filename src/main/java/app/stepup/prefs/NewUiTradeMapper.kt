/*
 * Forwards the is_new_ui_trade flag from each preferences snapshot to the wrapped collector.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class NewUiTradeMapper(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset key emits true, not false; a value stored by NewUiTradeWriter replaces that
        // default.
        downstream.emit(value[booleanPreferencesKey("is_new_ui_trade")] ?: true)
    }
}

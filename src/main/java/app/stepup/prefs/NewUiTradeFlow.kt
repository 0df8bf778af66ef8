/*
 * Wraps a preferences stream so each collector receives, through NewUiTradeMapper, the
 * is_new_ui_trade flag from every emitted snapshot.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewUiTradeFlow(
    private val downstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        downstream.collect(
            NewUiTradeMapper(collector),
        )
}

/*
 * A cold Flow<Boolean> over the unlock dialog flag; each collect runs upstream through a fresh
 * HardStageUnlockDialogCollector, so every snapshot yields one value.
 */
package app.stepup.prefs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class HardStageUnlockDialogFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            HardStageUnlockDialogCollector(collector = collector)
        )
    }
}

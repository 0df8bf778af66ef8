/*
 * Emits, for each Preferences snapshot, whether IS_HARD_STAGE_UNLOCK_DIALOG_SHOWN is stored as
 * true, and emits false when the key is absent.
 */
package app.stepup.prefs

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class HardStageUnlockDialogCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(
            value[booleanPreferencesKey("IS_HARD_STAGE_UNLOCK_DIALOG_SHOWN")] ?: false,
        )
    }
}

/*
 * Exposes the hard-stage-enabled flag as a Flow<Boolean>: collecting it collects upstream and maps
 * every snapshot through HardStageEnabledCollector.
 */
package app.stepup.prefs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class HardStageEnabledFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            HardStageEnabledCollector(collector = collector)
        )
    }
}

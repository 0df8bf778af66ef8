/*
 * A cold Flow<Boolean> for the pinch tutorial flag; each collect call runs upstream through a new
 * PinchTutorialShownCollector.
 */
package app.stepup.prefs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class PinchTutorialShownFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            PinchTutorialShownCollector(collector = collector)
        )
    }
}

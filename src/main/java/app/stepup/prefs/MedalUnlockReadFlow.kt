/*
 * A Flow<Boolean> that tells whether the medal given by chartType and id has been read; each
 * collect wraps the downstream collector in a MedalUnlockReadCollector and collects upstream
 * through it, so every snapshot yields one value.
 */
package app.stepup.prefs

import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class MedalUnlockReadFlow(
    private val upstream: Flow<Preferences>,
    private val chartType: StepUpChartType,
    private val id: String,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            MedalUnlockReadCollector(
                collector = collector,
                chartType = chartType,
                id = id,
            ),
        )
    }
}

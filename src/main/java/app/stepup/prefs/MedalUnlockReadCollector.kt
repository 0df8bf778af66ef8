/*
 * Reads a per-medal read flag from each Preferences snapshot and emits it downstream, treating a
 * missing key as false.
 */
package app.stepup.prefs

import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import java.util.Locale

class MedalUnlockReadCollector(
    private val collector: FlowCollector<Boolean>,
    private val chartType: StepUpChartType,
    private val id: String,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // The key joins chartType.value, which must be integral for %d, with id; Locale.ROOT keeps
        // the digits ASCII, so value 2 and id "m1" give STEP_UP_IS_MEDAL_UNLOCK_READ_2_m1.
        collector.emit(
            value[
                booleanPreferencesKey(
                    String.format(Locale.ROOT, "STEP_UP_IS_MEDAL_UNLOCK_READ_%d_%s", chartType.value, id),
                ),
            ] ?: false,
        )
    }
}

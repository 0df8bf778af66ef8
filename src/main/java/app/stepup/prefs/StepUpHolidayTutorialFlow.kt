/*
 * Exposes a String flow: collecting it collects the source preferences and routes each snapshot
 * through StepUpHolidayTutorialCollector, one emission per snapshot.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StepUpHolidayTutorialFlow(
    private val source: Flow<Preferences>,
): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(StepUpHolidayTutorialCollector(collector))
    }
}

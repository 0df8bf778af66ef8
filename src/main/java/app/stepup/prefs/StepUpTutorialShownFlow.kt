/*
 * Boolean flow of the tutorial-shown flag: collecting it collects the source and passes each
 * snapshot through StepUpTutorialShownCollector.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StepUpTutorialShownFlow(
    private val source: Flow<Preferences>,
): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(StepUpTutorialShownCollector(collector))
    }
}

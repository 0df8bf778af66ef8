/*
 * Adapts a preferences stream to Booleans through LearningContentOpenStateMapper; nothing is read
 * until a collector calls collect.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LearningContentOpenStateFlow(
    private val downstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        downstream.collect(
            LearningContentOpenStateMapper(collector),
        )
}

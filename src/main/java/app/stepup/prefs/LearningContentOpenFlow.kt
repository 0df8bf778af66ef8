/*
 * Turns a stream of preferences snapshots into a Boolean stream by wrapping each collector in
 * LearningContentOpenMapper, so one Boolean goes out per snapshot.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LearningContentOpenFlow(
    private val downstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        downstream.collect(
            LearningContentOpenMapper(collector),
        )
}

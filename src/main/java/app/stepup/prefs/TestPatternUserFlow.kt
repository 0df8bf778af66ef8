/*
 * Boolean flow that collects the source preferences and emits the test-pattern-user flag through
 * TestPatternUserCollector for every snapshot.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TestPatternUserFlow(
    private val source: Flow<Preferences>,
): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(TestPatternUserCollector(collector))
    }
}

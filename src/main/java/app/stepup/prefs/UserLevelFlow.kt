/*
 * Int flow of the user level, produced by collecting the source and passing each snapshot through
 * UserLevelCollector.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserLevelFlow(
    private val source: Flow<Preferences>,
): Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(UserLevelCollector(collector))
    }
}

/*
 * Each collect starts a new collection of the preferences flow, wrapping the caller's collector in
 * UnlockEventCollector to emit unlock-event Booleans.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnlockEventFlow(private val userPrefFlow: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        userPrefFlow.collect(UnlockEventCollector(collector))
    }
}

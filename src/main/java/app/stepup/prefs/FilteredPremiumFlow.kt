/*
 * Boolean flow that, on each collection, collects the preferences flow and maps every snapshot to
 * its unlock-event flag through FilteredPremiumCollector.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredPremiumFlow(private val userPrefFlow: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        userPrefFlow.collect(FilteredPremiumCollector(collector))
    }
}

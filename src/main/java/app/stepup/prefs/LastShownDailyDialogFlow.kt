/*
 * A Flow<String> of the last-shown daily dialog value: collecting it collects upstream and passes
 * each snapshot through LastShownDailyDialogCollector.
 */
package app.stepup.prefs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class LastShownDailyDialogFlow(
    private val upstream: Flow<Preferences>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            LastShownDailyDialogCollector(collector = collector)
        )
    }
}

/*
 * Wraps a Preferences flow so that each upstream snapshot becomes the campaign dialog flag for
 * dialogKey, through CampaignShownCollector.
 */
package app.stepup.prefs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class CampaignShownFlow(
    private val upstream: Flow<Preferences>,
    private val dialogKey: String,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            CampaignShownCollector(collector = collector, dialogKey = dialogKey)
        )
    }
}

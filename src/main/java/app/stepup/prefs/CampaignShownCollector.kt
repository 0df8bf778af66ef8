/*
 * Maps each Preferences snapshot to the campaign dialog flag for one dialogKey and forwards it
 * downstream as a Boolean; a missing key counts as false.
 */
package app.stepup.prefs

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class CampaignShownCollector(
    private val collector: FlowCollector<Boolean>,
    private val dialogKey: String,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // The key is rebuilt on every emission by putting dialogKey into the pattern, so dialogKey
        // "A" reads the key ending in _SHOWN_A.
        collector.emit(
            value[
                booleanPreferencesKey(
                    String.format(
                        "IS_PROFILE_TAB_CAMPAIGN_COMPLETE_ALL_MISSION_DIALOG_SHOWN_%s",
                        dialogKey,
                    ),
                ),
            ] ?: false,
        )
    }
}

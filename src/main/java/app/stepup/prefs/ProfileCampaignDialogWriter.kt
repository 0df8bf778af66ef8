/*
 * Records whether the campaign completion dialog was shown, with the suffix appended to the key so
 * each suffix keeps its own separate flag.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class ProfileCampaignDialogWriter(
    private val suffix: String,
    private val value: Boolean,
) {
    suspend operator fun invoke(store: MutablePreferences) {
        val key = "IS_PROFILE_TAB_CAMPAIGN_COMPLETE_ALL_MISSION_DIALOG_SHOWN_%s".format(suffix)
        store.set(booleanPreferencesKey(key), value)
    }
}

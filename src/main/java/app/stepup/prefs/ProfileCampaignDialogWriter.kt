package app.stepup.prefs

import f0.a_2
import f0.f_2

class ProfileCampaignDialogWriter(
    private val suffix: String,
    private val value: Boolean,
) {
    suspend operator fun invoke(store: a_2) {
        // Each suffix gets its own flag, so the dialog state is tracked per suffix.
        val key = "IS_PROFILE_TAB_CAMPAIGN_COMPLETE_ALL_MISSION_DIALOG_SHOWN_%s".format(suffix)
        store.j(f_2.a(key), value)
    }
}

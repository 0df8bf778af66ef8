/*
 * Fetches the current giveaway phase from GetGiveAwayEventStateUseCase and branches on each of the
 * three EventPhase values. The phase is recomputed from the campaign on every call.
 */
package giveaway

import app.campaign2.EventPhase
import app.core.DateUtils
import app.stepup.prefs.CampaignRepository

class GiveAwayStateLoader(
    private val giveAwayCampaignPreferences: CampaignRepository,
    private val dateTimeUtils: DateUtils,
    private val getGiveAwayEventStateUseCase: GetGiveAwayEventStateUseCase
) {
    suspend fun loadState() {
        when (getGiveAwayEventStateUseCase.getState()) {
            EventPhase.BEFORE_EVENT -> {}
            EventPhase.DURING_EVENT -> {}
            EventPhase.EVENT_CLOSED -> {}
        }
    }
}

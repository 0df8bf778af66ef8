/*
 * Recomputes the giveaway phase and saves it for the default campaign, as the state that
 * observeGiveAwayState exposes.
 */
package giveaway

import app.stepup.prefs.CampaignRepository
import theme.ThemeCampaigns
import kotlinx.coroutines.flow.first

class GiveAwayStateUpdater(
    private val getGiveAwayEventStateUseCase: GetGiveAwayEventStateUseCase,
    private val giveAwayCampaignPreferences: CampaignRepository,
) {
    suspend fun updateState() {
        val giveAwayState = getGiveAwayEventStateUseCase.getState()
        val previousGiveAwayState = giveAwayCampaignPreferences.observeGiveAwayState(ThemeCampaigns.Default.campaignType).first()
        // Only the first stored value is read, and the write is skipped when that value already
        // matches.
        if (giveAwayState == previousGiveAwayState) {
            return
        }
        giveAwayCampaignPreferences.setGiveAwayState(ThemeCampaigns.Default.campaignType, giveAwayState)
    }
}

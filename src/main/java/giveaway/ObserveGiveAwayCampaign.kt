/*
 * Turns a campaign, the user's progress count, the icon-hidden flag and the stored giveaway phase
 * into an EligibilityState flow. The state is re-evaluated whenever any of the four sources emits.
 */
package giveaway

import app.campaign2.EligibilityState
import app.campaign2.EventPhase
import app.core.DateUtils
import app.stepup.prefs.CampaignRepository
import jp.co.belvarix.fxdemo.data.database.CampaignModel
import jp.co.belvarix.fxdemo.data.database.CampaignType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ObserveGiveAwayCampaign(
    private val campaignModel: CampaignModel,
    private val giveAwayCampaignPreferences: CampaignRepository,
    private val dateTimeUtils: DateUtils
) {
    fun observe(campaignType: CampaignType): Flow<EligibilityState> {
        return combine(
            campaignModel.getCampaign(campaignType),
            giveAwayCampaignPreferences.observeProgressCount(campaignType),
            giveAwayCampaignPreferences.observeIconHidden(campaignType),
            giveAwayCampaignPreferences.observeGiveAwayState(campaignType)
        ) { campaign, userCount, isClaimed, giveAwayState ->
            when {
                campaign == null -> EligibilityState.Loading.INSTANCE
                // Loading covers both a missing campaign and any stored phase other than
                // DURING_EVENT, so eligibility is shown only during the event.
                giveAwayState != EventPhase.DURING_EVENT -> EligibilityState.Loading.INSTANCE
                else -> {
                    val count = campaign.numberOfTimes
                    // With numberOfTimes 3, a userCount of 3 gives Eligible and 2 gives
                    // Ineligible.
                    val isCompleted = userCount >= count
                    if (isCompleted) {
                        EligibilityState.Eligible(
                            !isClaimed,
                            campaign,
                            userCount
                        )
                    } else {
                        EligibilityState.Ineligible(
                            !isClaimed,
                            campaign,
                            userCount
                        )
                    }
                }
            }
        }
    }
}

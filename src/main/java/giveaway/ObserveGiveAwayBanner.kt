/*
 * Emits a banner model for a campaign while the user may apply for its giveaway, and null
 * otherwise. It combines the campaign, progress-count and activation flows, so the result is
 * recomputed whenever any of them emits.
 */
package giveaway

import app.core.DateUtils
import app.stepup.prefs.CampaignRepository
import app.profile2.MemberStore
import app.campaign3.GiveAwayCampaignStep.GiveAwayCampaignEligibleApply
import jp.co.belvarix.fxdemo.data.database.CampaignModel
import jp.co.belvarix.fxdemo.data.database.CampaignType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ObserveGiveAwayBanner(
    private val campaignModel: CampaignModel,
    private val giveAwayCampaignPreferences: CampaignRepository,
    private val dateTimeUtils: DateUtils
) {
    fun observeBanner(campaignType: CampaignType): Flow<GiveAwayCampaignEligibleApply?> =
        combine(
            campaignModel.getCampaign(campaignType),
            giveAwayCampaignPreferences.observeProgressCount(campaignType),
            giveAwayCampaignPreferences.observeGiveAwayActive(campaignType)
        ) { campaign, progressCount, isActivated ->
            campaign?.run {
                val isCampaignDuration = dateTimeUtils.isNowInRange(start, end)
                // With numberOfTimes 5, a progress count of 5 or more is eligible and 4 is not.
                val isEligible = progressCount >= numberOfTimes
                // A banner needs all three conditions: now is within start and end, the user is
                // eligible, and the giveaway is not yet activated. A null campaign also yields
                // null through the run safe call.
                if (isCampaignDuration && isEligible && !isActivated) {
                    GiveAwayCampaignEligibleApply(
                        campaign.getUrl(isEligible),
                        MemberStore.getInstance().getMemberId().toString(),
                        campaign.getIconSource(isEligible)
                    )
                } else {
                    null
                }
            }
        }
}

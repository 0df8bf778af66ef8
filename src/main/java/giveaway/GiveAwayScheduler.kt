/*
 * Waits until the default campaign's next phase boundary, then stores the new phase in
 * CampaignRepository. While isBeforeNow holds for the start, the boundary is the start; while now
 * is in range, it is the end. The caller's coroutine stays suspended for the whole wait.
 */
package giveaway

import app.campaign2.EventPhase
import app.core.DateUtils
import app.stepup.prefs.CampaignRepository
import theme.ThemeCampaigns
import java.util.concurrent.TimeUnit
import jp.co.belvarix.fxdemo.data.database.CampaignModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import org.joda.time.Seconds

class GiveAwayScheduler(
    private val campaignModel: CampaignModel,
    private val giveAwayCampaignPreferences: CampaignRepository,
    private val dateTimeUtils: DateUtils,
) {
    suspend fun checkAndSchedule() {
        val campaign = campaignModel.getCampaign(ThemeCampaigns.Default.campaignType).first() ?: return
        val startDate = dateTimeUtils.parseLocalDateTime(campaign.start)
        if (dateTimeUtils.isBeforeNow(startDate)) {
            // Joda counts only whole seconds, dropping the fraction, so a start 3600.7 seconds
            // away gives 3600.
            val delaySeconds = Seconds.secondsBetween(dateTimeUtils.getNow(), startDate).seconds.toLong()
            scheduleDelayed(delaySeconds, EventPhase.DURING_EVENT)
        } else if (dateTimeUtils.isNowInRange(campaign.start, campaign.end)) {
            val endDate = dateTimeUtils.parseLocalDateTime(campaign.end)
            val delaySeconds = Seconds.secondsBetween(dateTimeUtils.getNow(), endDate).seconds.toLong()
            scheduleDelayed(delaySeconds, EventPhase.EVENT_CLOSED)
        }
    }

    private suspend fun scheduleDelayed(delaySeconds: Long, eventPhase: EventPhase) {
        // A boundary a day or more away is not scheduled at all. The extra second puts the write
        // just past the boundary, so 3600 waits 3601 seconds.
        if (delaySeconds < TimeUnit.DAYS.toSeconds(1)) {
            delay((delaySeconds + 1) * 1000)
            giveAwayCampaignPreferences.setGiveAwayState(ThemeCampaigns.Default.campaignType, eventPhase)
        }
    }
}

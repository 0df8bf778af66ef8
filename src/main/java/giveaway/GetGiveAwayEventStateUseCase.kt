/*
 * Derives the giveaway EventPhase for the default theme campaign from the campaign's start and end
 * strings. GiveAwayStateUpdater and GiveAwayStateLoader use it to get the current phase.
 */
package giveaway

import app.campaign2.EventPhase
import app.core.DateUtils
import theme.ThemeCampaigns
import jp.co.belvarix.fxdemo.data.database.CampaignModel
import kotlinx.coroutines.flow.first

class GetGiveAwayEventStateUseCase(
    private val campaignModel: CampaignModel,
    private val dateTimeUtils: DateUtils
) {
    suspend fun getState(): EventPhase =
        campaignModel.getCampaign(ThemeCampaigns.Default.campaignType).first()?.run {
            // A missing campaign, or a blank start, end or condition, yields EVENT_CLOSED.
            // Otherwise isBeforeNow on start gives BEFORE_EVENT, then isBeforeNow on end gives
            // DURING_EVENT, and anything else is closed.
            if (start.isEmpty() || end.isEmpty() || condition.isEmpty()) return EventPhase.EVENT_CLOSED
            val eventStart = dateTimeUtils.parseLocalDateTime(start)
            if (dateTimeUtils.isBeforeNow(eventStart)) return EventPhase.BEFORE_EVENT
            val eventEnd = dateTimeUtils.parseLocalDateTime(end)
            if (dateTimeUtils.isBeforeNow(eventEnd)) return EventPhase.DURING_EVENT
            EventPhase.EVENT_CLOSED
        } ?: EventPhase.EVENT_CLOSED
}

package jp.co.belvarix.fxdemo.data.database

import app.annotations.NameAlias
import app.core.DateUtils
import jp.co.belvarix.fxdemo.data.dao.MemberAuthMissionCampaign
import org.joda.time.LocalDateTime

/**
 * Each field's NameAlias gives its snake_case key. The four schedule times may be null, but every
 * string and the winner flag are always non-null, so readers never need null checks on them.
 */
data class ProfileTabCampaign(

    @field:NameAlias("id")
    val id: Int,

    @field:NameAlias("mission_start_at")
    val missionStartAt: LocalDateTime?,

    @field:NameAlias("mission_end_at")
    val missionEndAt: LocalDateTime?,

    @field:NameAlias("winner_notification_start_at")
    val winnerNotificationStartAt: LocalDateTime?,

    @field:NameAlias("winner_notification_end_at")
    val winnerNotificationEndAt: LocalDateTime?,

    @field:NameAlias("win_icon")
    val winIcon: String,

    @field:NameAlias("campaign_page_url")
    val campaignPageUrl: String,

    @field:NameAlias("banner_url")
    val bannerUrl: String,

    @field:NameAlias("background_url")
    val backgroundUrl: String,

    @field:NameAlias("finish_background_url")
    val finishBackgroundUrl: String,

    @field:NameAlias("popup_start_img_url")
    val popupStartImgUrl: String,

    @field:NameAlias("popup_finish_img_url")
    val popupFinishImgUrl: String,

    @field:NameAlias("mission_clear_icon_url")
    val missionClearIconUrl: String,

    @field:NameAlias("mission_clear_cover_url")
    val missionClearCoverUrl: String,

    @field:NameAlias("gift_code_img")
    val giftCodeImg: String,

    @field:NameAlias("is_winner")
    val isWinner: Boolean,

    @field:NameAlias("campaign_result_message")
    val campaignResultMessage: String,

    @field:NameAlias("mission_campaign_eng_name")
    val missionCampaignEngName: String,
) {

    /**
     * JvmStatic lets Java callers write ProfileTabCampaign.fromDto(...) without going through
     * Companion.
     */
    companion object {
        // Returns null when the DTO carries no campaign id; missing strings become empty.
        @JvmStatic
        fun fromDto(dto: MemberAuthMissionCampaign, dateTimeUtil: DateUtils): ProfileTabCampaign? {
            // The campaign id is the only value that must be present. Every other field falls back
            // to a default.
            val missionCampaignId = dto.missionCampaignId ?: return null
            // The notification window and the result message both come from the nested
            // winnerNotification, which may be absent. The result message is its comment, not a
            // top-level field. The English name is read from missionCampaignName. A missing winner
            // flag is read as not won.
            return ProfileTabCampaign(
                id = missionCampaignId,
                missionCampaignEngName = dto.missionCampaignName ?: "",
                missionStartAt = dateTimeUtil.parseToLocalDateTime(dto.missionStartAt),
                missionEndAt = dateTimeUtil.parseToLocalDateTime(dto.missionEndAt),
                winnerNotificationStartAt = dateTimeUtil.parseToLocalDateTime(dto.winnerNotification?.startAt),
                winnerNotificationEndAt = dateTimeUtil.parseToLocalDateTime(dto.winnerNotification?.endAt),
                winIcon = dto.winIcon ?: "",
                campaignPageUrl = dto.campaignPageUrl ?: "",
                bannerUrl = dto.bannerUrl ?: "",
                backgroundUrl = dto.backgroundUrl ?: "",
                finishBackgroundUrl = dto.finishBackgroundUrl ?: "",
                popupStartImgUrl = dto.popupStartImgUrl ?: "",
                popupFinishImgUrl = dto.popupFinishImgUrl ?: "",
                missionClearIconUrl = dto.missionClearIconUrl ?: "",
                missionClearCoverUrl = dto.missionClearCoverUrl ?: "",
                giftCodeImg = dto.giftCodeImg ?: "",
                campaignResultMessage = dto.winnerNotification?.comment ?: "",
                isWinner = dto.isWinner ?: false,
            )
        }
    }
}

/*
 * Holds one mission campaign's schedule, artwork URLs and winner result as an immutable value. It
 * is built from a MemberAuthMissionCampaign through fromDto, which maps each DTO field one-to-one
 * and passes the raw time values through DateUtils. The SerializedName keys let Gson write and
 * read the same shape. Readers get the four schedule times as LocalDateTime, or null.
 */
package jp.co.belvarix.fxdemo.data.database

import com.google.gson.annotations.SerializedName
import app.core.DateUtils
import jp.co.belvarix.fxdemo.data.dao.MemberAuthMissionCampaign
import org.joda.time.LocalDateTime

/**
 * Each field's SerializedName gives its snake_case key. The four schedule times may be null, but every
 * string and the winner flag are always non-null, so readers never need null checks on them.
 */
data class ProfileTabCampaign(

    @field:SerializedName("id")
    val id: Int,

    @field:SerializedName("mission_start_at")
    val missionStartAt: LocalDateTime?,

    @field:SerializedName("mission_end_at")
    val missionEndAt: LocalDateTime?,

    @field:SerializedName("winner_notification_start_at")
    val winnerNotificationStartAt: LocalDateTime?,

    @field:SerializedName("winner_notification_end_at")
    val winnerNotificationEndAt: LocalDateTime?,

    @field:SerializedName("win_icon")
    val winIcon: String,

    @field:SerializedName("campaign_page_url")
    val campaignPageUrl: String,

    @field:SerializedName("banner_url")
    val bannerUrl: String,

    @field:SerializedName("background_url")
    val backgroundUrl: String,

    @field:SerializedName("finish_background_url")
    val finishBackgroundUrl: String,

    @field:SerializedName("popup_start_img_url")
    val popupStartImgUrl: String,

    @field:SerializedName("popup_finish_img_url")
    val popupFinishImgUrl: String,

    @field:SerializedName("mission_clear_icon_url")
    val missionClearIconUrl: String,

    @field:SerializedName("mission_clear_cover_url")
    val missionClearCoverUrl: String,

    @field:SerializedName("gift_code_img")
    val giftCodeImg: String,

    @field:SerializedName("is_winner")
    val isWinner: Boolean,

    @field:SerializedName("campaign_result_message")
    val campaignResultMessage: String,

    @field:SerializedName("mission_campaign_eng_name")
    val missionCampaignEngName: String,
) {

    // @JvmStatic lets Java callers use ProfileTabCampaign.fromDto(...) directly, without going
    // through the Companion instance.
    companion object {
        // Returns null when the DTO carries no campaign id; missing strings become empty.
        @JvmStatic
        fun fromDto(dto: MemberAuthMissionCampaign, dateTimeUtil: DateUtils): ProfileTabCampaign? {
            // The id is the only required input. If missionCampaignId is null, the method returns
            // null before reading any other field or calling DateUtils, so no partial object is
            // ever built.
            val missionCampaignId = dto.missionCampaignId ?: return null
            // Named arguments keep this mapping independent of the constructor's parameter order.
            // Two fields draw on differently named DTO sources: missionCampaignEngName comes from
            // missionCampaignName, and campaignResultMessage comes from the nested
            // winnerNotification.comment. When winnerNotification is null, both notification times
            // receive a null input through the safe call, and the message becomes "". A missing
            // isWinner defaults to false, for example when the DTO has id 5 and no winner flag.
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

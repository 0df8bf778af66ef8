/*
 * Holds one mission campaign read from JSON through Gson, with each snake_case key tied to a
 * Kotlin property by @SerializedName. Its winner notification and mission list are parsed into the
 * two nested types declared alongside it in this package.
 */
package jp.co.belvarix.fxdemo.data.dao

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key that is absent from the JSON leaves null instead of
 * failing. The start and end times and the image fields stay raw strings; nothing here parses or
 * checks them.
 */
data class MemberAuthMissionCampaign(
        @SerializedName("mission_campaign_id")
    val missionCampaignId: Int?,
        @SerializedName("mission_group_id")
    val missionGroupId: Int?,
        @SerializedName("name")
    val name: String?,
        @SerializedName("mission_campaign_name")
    val missionCampaignName: String?,
        @SerializedName("mission_start_at")
    val missionStartAt: String?,
        @SerializedName("mission_end_at")
    val missionEndAt: String?,
        @SerializedName("win_icon")
    val winIcon: String?,
        @SerializedName("campaign_page_url")
    val campaignPageUrl: String?,
        @SerializedName("banner_url")
    val bannerUrl: String?,
        @SerializedName("background_url")
    val backgroundUrl: String?,
        @SerializedName("finish_background_url")
    val finishBackgroundUrl: String?,
        @SerializedName("popup_start_img_url")
    val popupStartImgUrl: String?,
        @SerializedName("popup_finish_img_url")
    val popupFinishImgUrl: String?,
        @SerializedName("mission_clear_icon_url")
    val missionClearIconUrl: String?,
        @SerializedName("mission_clear_cover_url")
    val missionClearCoverUrl: String?,
        @SerializedName("is_winner")
    val isWinner: Boolean?,
        @SerializedName("winner_notification")
    val winnerNotification: MemberAuthMissionCampaignWinnerNotification?,
        @SerializedName("gift_code_img")
    val giftCodeImg: String?,
        @SerializedName("missions")
    val missions: List<MemberAuthMissionCampaignMission>?
)

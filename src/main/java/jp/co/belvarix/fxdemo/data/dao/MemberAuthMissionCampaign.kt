package jp.co.belvarix.fxdemo.data.dao

import app.annotations.c_2

/**
 * Every field is nullable, so any key absent from the payload leaves that property null rather
 * than failing the whole campaign. Callers must null-check each value, including missions and
 * winnerNotification. Dates and URLs stay as raw strings; no parsing or validation happens here.
 */
data class MemberAuthMissionCampaign(
        @c_2("mission_campaign_id")
    val missionCampaignId: Int?,
        @c_2("mission_group_id")
    val missionGroupId: Int?,
        @c_2("name")
    val name: String?,
        @c_2("mission_campaign_name")
    val missionCampaignName: String?,
        @c_2("mission_start_at")
    val missionStartAt: String?,
        @c_2("mission_end_at")
    val missionEndAt: String?,
        @c_2("win_icon")
    val winIcon: String?,
        @c_2("campaign_page_url")
    val campaignPageUrl: String?,
        @c_2("banner_url")
    val bannerUrl: String?,
        @c_2("background_url")
    val backgroundUrl: String?,
        @c_2("finish_background_url")
    val finishBackgroundUrl: String?,
        @c_2("popup_start_img_url")
    val popupStartImgUrl: String?,
        @c_2("popup_finish_img_url")
    val popupFinishImgUrl: String?,
        @c_2("mission_clear_icon_url")
    val missionClearIconUrl: String?,
        @c_2("mission_clear_cover_url")
    val missionClearCoverUrl: String?,
        @c_2("is_winner")
    val isWinner: Boolean?,
        @c_2("winner_notification")
    val winnerNotification: MemberAuthMissionCampaignWinnerNotification?,
        @c_2("gift_code_img")
    val giftCodeImg: String?,
        @c_2("missions")
    val missions: List<MemberAuthMissionCampaignMission>?
)

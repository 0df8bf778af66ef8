/*
 * Holds the winner notice nested in a campaign, with its comment and start and end times kept as
 * raw strings.
 */
package jp.co.belvarix.fxdemo.data.dao

import com.google.gson.annotations.SerializedName

/**
 * Unlike the campaign, every field here has a non-null type.
 */
data class MemberAuthMissionCampaignWinnerNotification(
        @SerializedName("comment")
    val comment: String,
        @SerializedName("end_at")
    val endAt: String,
        @SerializedName("mission_tab_id")
    val missionTabId: String,
        @SerializedName("start_at")
    val startAt: String
)

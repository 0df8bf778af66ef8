/*
 * Describes one entry of a campaign's mission list, bound from JSON keys by @SerializedName.
 */
package jp.co.belvarix.fxdemo.data.dao

import com.google.gson.annotations.SerializedName

/**
 * progress and numberOfTimes are plain Ints, and no check here keeps progress within
 * numberOfTimes.
 */
data class MemberAuthMissionCampaignMission(
        @SerializedName("mission_id")
    val missionId: Int,
        @SerializedName("name")
    val name: String,
        @SerializedName("condition_name")
    val conditionName: String,
        @SerializedName("condition_detail")
    val conditionDetail: String,
        @SerializedName("goto")
    val goto: String,
        @SerializedName("number_of_times")
    val numberOfTimes: Int,
        @SerializedName("progress")
    val progress: Int
)

package jp.co.belvarix.fxdemo.data.dao

import app.annotations.c_2

/**
 * All fields are non-null, so a mission entry lacking any key cannot be represented. progress and
 * numberOfTimes are kept as separate counts; nothing here bounds one by the other.
 */
data class MemberAuthMissionCampaignMission(
        @c_2("mission_id")
    val missionId: Int,
        @c_2("name")
    val name: String,
        @c_2("condition_name")
    val conditionName: String,
        @c_2("condition_detail")
    val conditionDetail: String,
        @c_2("goto")
    val goto: String,
        @c_2("number_of_times")
    val numberOfTimes: Int,
        @c_2("progress")
    val progress: Int
)

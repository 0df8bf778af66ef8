package jp.co.belvarix.fxdemo.data.dao

import app.annotations.c_2

/**
 * Every field is non-null, and startAt and endAt remain unparsed strings.
 */
data class MemberAuthMissionCampaignWinnerNotification(
        @c_2("comment")
    val comment: String,
        @c_2("end_at")
    val endAt: String,
        @c_2("mission_tab_id")
    val missionTabId: String,
        @c_2("start_at")
    val startAt: String
)

/*
 * Holds one learning-history entry as Gson reads it from JSON, with each property bound to the
 * snake_case key in its SerializedName annotation.
 */
package jp.co.belvarix.fxdemo.data.dao.step_up.common

import com.google.gson.annotations.SerializedName

/**
 * Profit, win rate, buys, sells and the dates are plain strings that callers must parse; only
 * memberLearningContentsId is an Int and only comment is nullable.
 */
data class LearningHistory(
    @SerializedName("buys") val buys: String,
    @SerializedName("chart_type") val chartType: String,
    @SerializedName("comment") val comment: String?,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("end_date") val endDate: String,
    @SerializedName("learning_contents_menu_id") val learningContentsMenuId: String,
    @SerializedName("level") val level: String,
    @SerializedName("member_id") val memberId: String,
    @SerializedName("member_learning_contents_id") val memberLearningContentsId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("play_timestamp") val playTimestamp: String,
    @SerializedName("profit") val profit: String,
    @SerializedName("sells") val sells: String,
    @SerializedName("start_date") val startDate: String,
    @SerializedName("win_rate") val winRate: String
)

/*
 * Holds one game result record that Gson decodes from JSON, each property read from its
 * SerializedName key.
 */
package jp.co.belvarix.fxdemo.data.dao.quickgame

import com.google.gson.annotations.SerializedName

/**
 * Every property is a String, including buys, sells, profit and the dates, so callers parse them
 * before doing arithmetic or comparisons.
 */
data class GameSendresultGame (
    @SerializedName("buys") val buys: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("end_date") val endDate: String,
    @SerializedName("game_id") val gameId: String,
    @SerializedName("member_game_id") val memberGameId: String,
    @SerializedName("member_id") val memberId: String,
    @SerializedName("play_timestamp") val playTimestamp: String,
    @SerializedName("profit") val profit: String,
    @SerializedName("sells") val sells: String,
    @SerializedName("start_date") val startDate: String
)

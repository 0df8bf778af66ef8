/*
 * Holds one row of a hard_list entry's list as Gson reads it from JSON. It links to its menu
 * through learning_contents_menu_id and names itself through learning_contents_menu_hard_id.
 */
package jp.co.belvarix.fxdemo.data.dao.step_up

import com.google.gson.annotations.SerializedName

/**
 * Every field is typed String, including the three profit borders, the play times and the chart
 * start and end, so any arithmetic or comparison on them needs parsing first.
 */
data class LearningcontentsGetLearningListHardListList(
    @SerializedName("chart_end")
    val chartEnd: String,
    @SerializedName("chart_start")
    val chartStart: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("learning_contents_menu_hard_id")
    val learningContentsMenuHardId: String,
    @SerializedName("learning_contents_menu_id")
    val learningContentsMenuId: String,
    @SerializedName("legtype")
    val legtype: String,
    @SerializedName("pfrom")
    val pfrom: String,
    @SerializedName("playtimes")
    val playtimes: String,
    @SerializedName("profit_border1")
    val profitBorder1: String,
    @SerializedName("profit_border2")
    val profitBorder2: String,
    @SerializedName("profit_border3")
    val profitBorder3: String,
    @SerializedName("pto")
    val pto: String,
    @SerializedName("updated_at")
    val updatedAt: String
)

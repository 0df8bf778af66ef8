/*
 * Models one value of the hard_list map: a named menu entry with a chart type and its rows, mapped
 * by Gson.
 */
package jp.co.belvarix.fxdemo.data.dao.step_up

import com.google.gson.annotations.SerializedName

data class LearningcontentsGetLearningListHardList(
    @SerializedName("chart_type")
    val chartType: String,
    @SerializedName("learning_contents_menu_id")
    val learningContentsMenuId: String,
    @SerializedName("list")
    val list: List<LearningcontentsGetLearningListHardListList>,
    @SerializedName("name")
    val name: String
)

package jp.co.belvarix.fxdemo.data.dao.step_up

import com.google.gson.annotations.SerializedName

/**
 * 学習コンテンツのメダル (Hard)
 */
data class LearningContentsMedalsHard(
    @field:SerializedName("chart_type") val chartType: String,
    @field:SerializedName("get_status") val getStatus: String,
    @field:SerializedName("learning_contents_menu_id") val learningContentsMenuId: String,
    @field:SerializedName("name") val name: String,
)

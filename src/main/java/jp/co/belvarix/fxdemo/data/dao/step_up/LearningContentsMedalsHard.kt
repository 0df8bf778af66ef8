package jp.co.belvarix.fxdemo.data.dao.step_up

import app.annotations.c_2

/**
 * 学習コンテンツのメダル (Hard)
 */
data class LearningContentsMedalsHard(
    @field:c_2("chart_type") val chartType: String,
    @field:c_2("get_status") val getStatus: String,
    @field:c_2("learning_contents_menu_id") val learningContentsMenuId: String,
    @field:c_2("name") val name: String,
)

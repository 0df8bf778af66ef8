package jp.co.belvarix.fxdemo.data.dao.step_up.common

import com.google.gson.annotations.SerializedName

/**
 * 学習コンテンツメダル
 *
 * @property chartType チャートタイプ
 * @property getStatus 獲得状況
 * @property learningContentsMenuId 学習コンテンツメニューID
 * @property name 名称
 */
data class LearningContentsMedal (

    @SerializedName("chart_type")
    val chartType: String,
    @SerializedName("get_status")
    val getStatus: String,
    @SerializedName("learning_contents_menu_id")
    val learningContentsMenuId: String,
    @SerializedName("name")
    val name: String

)

/*
 * Pairs a learning-contents menu id with its total profit, both kept as strings from JSON.
 */
package jp.co.belvarix.fxdemo.data.dao.step_up

import com.google.gson.annotations.SerializedName

data class LearningcontentsGetLearningListTotalProfit(

    @SerializedName("learning_contents_menu_id")
    val learningContentsMenuId: String,

    @SerializedName("total_profit")
    val totalProfit: String
)

/*
 * Pairs a high_score string with a learning_contents_menu_id, and serves both high_scores lists in
 * LearningcontentsGetLearningList.
 */
package jp.co.belvarix.fxdemo.data.dao.step_up

import com.google.gson.annotations.SerializedName

data class LearningcontentsGetLearningListHighScore(
    @SerializedName("high_score")
    val highScore: String,
    @SerializedName("learning_contents_menu_id")
    val learningContentsMenuId: String
)

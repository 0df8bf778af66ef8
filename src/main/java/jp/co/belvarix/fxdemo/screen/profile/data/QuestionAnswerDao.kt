/*
 * Gson mapping for one question and answer pair read from JSON.
 */
package jp.co.belvarix.fxdemo.screen.profile.data

import com.google.gson.annotations.SerializedName

data class QuestionAnswerDao(
    @SerializedName("answer")
    val answer: String,
    @SerializedName("question")
    val question: String
)

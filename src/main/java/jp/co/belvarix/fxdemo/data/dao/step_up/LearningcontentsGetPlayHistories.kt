/*
 * Wraps the JSON history array as a list of LearningHistory entries for Gson.
 */
package jp.co.belvarix.fxdemo.data.dao.step_up

import com.google.gson.annotations.SerializedName
import jp.co.belvarix.fxdemo.data.dao.step_up.common.LearningHistory

data class LearningcontentsGetPlayHistories
(
    @SerializedName("history")
    val history: List<LearningHistory>
)

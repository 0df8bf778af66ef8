/*
 * Gson binds the "history" array to a list of LearningHistory entries and the "member" object to a
 * nested member result.
 */
package jp.co.belvarix.fxdemo.data.dao.step_up

import com.google.gson.annotations.SerializedName
import jp.co.belvarix.fxdemo.data.dao.step_up.common.LearningHistory

data class LearningcontentsSendResult (
    @field:SerializedName("history")
    val history: List<LearningHistory>,
    @field:SerializedName("member")
    val member: LearningcontentsSendResultMember
)

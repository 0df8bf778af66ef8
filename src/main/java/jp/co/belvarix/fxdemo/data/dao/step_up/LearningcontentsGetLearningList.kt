/*
 * Describes the learning-list payload as Gson reads it: each property is filled from the JSON key
 * named in its @SerializedName, so Kotlin names can differ from the wire names. Nested entries use
 * the sibling step_up types, with hard_list mapping string keys to
 * LearningcontentsGetLearningListHardList values.
 */
package jp.co.belvarix.fxdemo.data.dao.step_up

import com.google.gson.annotations.SerializedName

/**
 * Scalar values such as playcount and reward_bankid are typed String, so callers parse them.
 */
data class LearningcontentsGetLearningList(
    @SerializedName("hard_list")
    val hardList: Map<String, LearningcontentsGetLearningListHardList>,
    @SerializedName("high_scores")
    val highScores: List<LearningcontentsGetLearningListHighScore>,
    @SerializedName("high_scores_hard")
    val highScoresHard: List<LearningcontentsGetLearningListHighScore>,
    @SerializedName("list")
    val list: List<LearningcontentsGetLearningListList>,
    @SerializedName("playcount")
    val playCount: String,
    @SerializedName("reward_bankid")
    val rewardBankId: String,
    @SerializedName("reward_img")
    val rewardImg: String,
    @SerializedName("reward_link")
    val rewardLink: String,
    @SerializedName("service_name")
    val serviceName: String,
    @SerializedName("total_profits")
    val totalProfits: List<LearningcontentsGetLearningListTotalProfit>
)

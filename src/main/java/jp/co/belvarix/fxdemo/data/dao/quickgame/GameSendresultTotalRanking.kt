package jp.co.belvarix.fxdemo.data.dao.quickgame

import com.google.gson.annotations.SerializedName

/**
 * 全体ランキング
 */
data class GameSendresultTotalRanking(
    @field:SerializedName("comparison") val comparison: Any,
    @field:SerializedName("rankingData") val rankingData: List<GameSendresultRankingData>,
    @field:SerializedName("targetUser") val targetUser: GameSendresultTargetUser,
)

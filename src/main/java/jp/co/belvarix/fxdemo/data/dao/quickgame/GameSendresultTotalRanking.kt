package jp.co.belvarix.fxdemo.data.dao.quickgame

import app.annotations.c_2

/**
 * 全体ランキング
 */
data class GameSendresultTotalRanking(
    @field:c_2("comparison") val comparison: Any,
    @field:c_2("rankingData") val rankingData: List<GameSendresultRankingData>,
    @field:c_2("targetUser") val targetUser: GameSendresultTargetUser,
)

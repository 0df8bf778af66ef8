package jp.co.belvarix.fxdemo.data.dao.quickgame

import app.annotations.c_2

/**
 * Same fields as GameGetgamerankingBeforeranking. comparison is untyped Any, so callers must cast
 * it before reading it.
 */
data class GameGetgamerankingDailyranking(
    @field:c_2("comparison")
    val comparison: Any,
    @field:c_2("rankingData")
    val rankingData: List<GameGetgamerankingRankingData>,
    @field:c_2("targetUser")
    val targetUser: GameGetgamerankingTargetUser
)

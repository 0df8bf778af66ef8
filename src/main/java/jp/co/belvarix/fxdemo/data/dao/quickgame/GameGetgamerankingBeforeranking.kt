package jp.co.belvarix.fxdemo.data.dao.quickgame

import app.annotations.c_2

/**
 * Same shape as GameGetgamerankingDailyranking. comparison is typed Any, so callers must check its
 * runtime type before use.
 */
data class GameGetgamerankingBeforeranking(
    @field:c_2("comparison")
    val comparison: Any,
    @field:c_2("rankingData")
    val rankingData: List<GameGetgamerankingRankingData>,
    @field:c_2("targetUser")
    val targetUser: GameGetgamerankingTargetUser
)

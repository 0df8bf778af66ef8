/*
 * Same three-field shape as GameGetgamerankingBeforeranking; comparison stays Any, so callers must
 * cast or convert Gson's generic values themselves.
 */
package jp.co.belvarix.fxdemo.data.dao.quickgame

import com.google.gson.annotations.SerializedName

data class GameGetgamerankingDailyranking(
    @field:SerializedName("comparison")
    val comparison: Any,
    @field:SerializedName("rankingData")
    val rankingData: List<GameGetgamerankingRankingData>,
    @field:SerializedName("targetUser")
    val targetUser: GameGetgamerankingTargetUser
)

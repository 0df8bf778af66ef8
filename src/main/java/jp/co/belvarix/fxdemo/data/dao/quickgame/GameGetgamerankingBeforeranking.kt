/*
 * Gson model of a ranking payload: rows in rankingData, one targetUser, and comparison typed Any,
 * so Gson fills it with generic maps, lists or primitives.
 */
package jp.co.belvarix.fxdemo.data.dao.quickgame

import com.google.gson.annotations.SerializedName

data class GameGetgamerankingBeforeranking(
    @field:SerializedName("comparison")
    val comparison: Any,
    @field:SerializedName("rankingData")
    val rankingData: List<GameGetgamerankingRankingData>,
    @field:SerializedName("targetUser")
    val targetUser: GameGetgamerankingTargetUser
)

/*
 * Groups a total-ranking response into ranked rows, the targetUser row, and a comparison value
 * typed Any that accepts whatever JSON shape arrives.
 */
package jp.co.belvarix.fxdemo.data.dao.quickgame

import com.google.gson.annotations.SerializedName

data class GameGetgamerankingTotalranking(
    @SerializedName("comparison")
    val comparison: Any,
    @SerializedName("rankingData")
    val rankingData: List<GameGetgamerankingRankingData>,
    @SerializedName("targetUser")
    val targetUser: GameGetgamerankingTargetUser
)

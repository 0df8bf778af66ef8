/*
 * Holds one ranking entry that Gson decodes from JSON, each property read from its SerializedName
 * key.
 */
package jp.co.belvarix.fxdemo.data.dao.quickgame

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Gson reads increase into a BigDecimal, which keeps its decimal digits exact, and rank into an
 * Int, while totalProfit and the dates stay Strings.
 */
data class GameSendresultRankingData (
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("game_id") val gameId: String,
    @SerializedName("increase") val increase: BigDecimal,
    @SerializedName("member_id") val memberId: String,
    @SerializedName("nickname") val nickname: String,
    @SerializedName("pfrom") val pfrom: String,
    @SerializedName("pto") val pto: String,
    @SerializedName("rank") val rank: Int,
    @SerializedName("rank_id") val rankId: String,
    @SerializedName("total_profit") val totalProfit: String,
    @SerializedName("updated_at") val updatedAt: String
)

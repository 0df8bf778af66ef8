package jp.co.belvarix.fxdemo.data.dao.quickgame

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * TargetUser - 対象ユーザーの成績
 */
data class GameSendresultTargetUser(
    @field:SerializedName("comparison_profit") val comparisonProfit: Int,
    @field:SerializedName("created_at") val createdAt: String,
    @field:SerializedName("game_id") val gameId: String,
    @field:SerializedName("increase") val increase: BigDecimal,
    @field:SerializedName("member_id") val memberId: String,
    @field:SerializedName("nickname") val nickname: String,
    @field:SerializedName("pfrom") val pfrom: String,
    @field:SerializedName("pto") val pto: String,
    @field:SerializedName("rank") val rank: Int,
    @field:SerializedName("rank_id") val rankId: String,
    @field:SerializedName("total_profit") val totalProfit: String,
    @field:SerializedName("updated_at") val updatedAt: String,
)

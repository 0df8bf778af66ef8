/*
 * Holds one member's row from a game-ranking response, with Gson's SerializedName annotations
 * mapping each snake_case JSON key onto a camelCase property.
 */
package jp.co.belvarix.fxdemo.data.dao.quickgame

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Every property is nullable, so a missing key leaves its field null. Profit and increase use
 * BigDecimal to keep exact decimals, and timestamps stay raw strings.
 */
data class GameGetgamerankingTargetUser(
    @SerializedName("comparison_profit")
    val comparisonProfit: BigDecimal?,
    @SerializedName("create_timestamp")
    val createTimestamp: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("game_id")
    val gameId: String?,
    @SerializedName("increase")
    val increase: BigDecimal?,
    @SerializedName("member_id")
    val memberId: Int?,
    @SerializedName("nickname")
    val nickname: String?,
    @SerializedName("pfrom")
    val pfrom: String?,
    @SerializedName("pto")
    val pto: String?,
    @SerializedName("rank")
    val rank: Int?,
    @SerializedName("rank_id")
    val rankId: String?,
    @SerializedName("total_profit")
    val totalProfit: BigDecimal?,
    @SerializedName("updated_at")
    val updatedAt: String?
)

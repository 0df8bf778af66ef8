package jp.co.belvarix.fxdemo.data.dao.quickgame

import app.annotations.c_2
import java.math.BigDecimal

/**
 * Unlike GameGetgamerankingRankingData, memberId and totalProfit are Strings here, not Int and
 * BigDecimal. Matching a comparison entry to ranking rows, or comparing profits, needs an explicit
 * conversion first.
 */
data class GameGetgamerankingComparison(
    @field:c_2("created_at")
    val createdAt: String,
    @field:c_2("game_id")
    val gameId: String,
    @field:c_2("increase")
    val increase: BigDecimal,
    @field:c_2("member_id")
    val memberId: String,
    @field:c_2("nickname")
    val nickname: String,
    @field:c_2("pfrom")
    val pfrom: String,
    @field:c_2("pto")
    val pto: String,
    @field:c_2("rank")
    val rank: Int,
    @field:c_2("rank_id")
    val rankId: String,
    @field:c_2("total_profit")
    val totalProfit: String,
    @field:c_2("updated_at")
    val updatedAt: String
)

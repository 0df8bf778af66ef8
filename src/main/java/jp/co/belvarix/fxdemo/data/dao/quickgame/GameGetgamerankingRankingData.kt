package jp.co.belvarix.fxdemo.data.dao.quickgame

import app.annotations.c_2
import java.math.BigDecimal

/**
 * memberId is Int and totalProfit is BigDecimal here, while GameGetgamerankingComparison holds
 * both as Strings. Only increase and totalProfit are BigDecimal; createdAt, createTimestamp and
 * updatedAt stay plain Strings, unparsed.
 */
data class GameGetgamerankingRankingData(
    @field:c_2("create_timestamp")
    val createTimestamp: String,
    @field:c_2("created_at")
    val createdAt: String,
    @field:c_2("game_id")
    val gameId: String,
    @field:c_2("increase")
    val increase: BigDecimal,
    @field:c_2("member_id")
    val memberId: Int,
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
    val totalProfit: BigDecimal,
    @field:c_2("updated_at")
    val updatedAt: String
)

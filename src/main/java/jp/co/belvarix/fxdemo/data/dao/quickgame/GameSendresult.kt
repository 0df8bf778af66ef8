/*
 * Wraps one result response as four nested parts, namely event trophies, per-game entries, member
 * data and total ranking, each read from its JSON key.
 */
package jp.co.belvarix.fxdemo.data.dao.quickgame

import com.google.gson.annotations.SerializedName

data class GameSendresult(
    @SerializedName("eventTrophies")
    val eventTrophies: EventTrophiesDao,
    @SerializedName("games")
    val games: List<GameSendresultGame>,
    @SerializedName("member")
    val member: GameSendresultMember,
    @SerializedName("totalRanking")
    val totalRanking: GameSendresultTotalRanking
)

package jp.co.belvarix.fxdemo.data.dao.quickgame

import com.google.gson.annotations.SerializedName

/**
 * Each ranking key is bound by its SerializedName name, so the camel-case keys here must match the payload
 * exactly.
 */
data class GameGetgameranking (
    @SerializedName("beforeRanking")val beforeRanking :GameGetgamerankingBeforeranking,
    @SerializedName("dailyRanking")val dailyRanking :GameGetgamerankingDailyranking,
    @SerializedName("totalRanking")val totalRanking :GameGetgamerankingTotalranking,
)

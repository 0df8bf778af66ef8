package jp.co.belvarix.fxdemo.data.dao.quickgame

import app.annotations.c_2

/**
 * Each ranking key is bound by its c_2 name, so the camel-case keys here must match the payload
 * exactly.
 */
data class GameGetgameranking (
    @c_2("beforeRanking")val beforeRanking :GameGetgamerankingBeforeranking,
    @c_2("dailyRanking")val dailyRanking :GameGetgamerankingDailyranking,
    @c_2("totalRanking")val totalRanking :GameGetgamerankingTotalranking,
)

package jp.co.belvarix.fxdemo.data.dao

import app.annotations.NameAlias

/**
 * Every field is a String, numeric rates included, so callers must parse ask, bid and the rate
 * bounds themselves. Each property maps to the snake_case key named in its NameAlias, and renaming
 * a property keeps that key.
 */
data class FinanceWidgetRatesPairrate(
    @NameAlias("ask") val ask: String,
    @NameAlias("bid") val bid: String,
    @NameAlias("chart") val chart: List<FinanceWidgetRatesPairrateChart>,
    @NameAlias("create_date") val createDate: String,
    @NameAlias("maxrate") val maxrate: String,
    @NameAlias("minrate") val minrate: String,
    @NameAlias("pair") val pair: String,
    @NameAlias("rate") val rate: String,
    @NameAlias("srate") val srate: String,
    @NameAlias("tick_rate_id") val tickRateId: String
)

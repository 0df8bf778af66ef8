package jp.co.belvarix.fxdemo.data.dao

import com.google.gson.annotations.SerializedName

/**
 * Every field is a String, numeric rates included, so callers must parse ask, bid and the rate
 * bounds themselves. Each property maps to the snake_case key named in its SerializedName, and renaming
 * a property keeps that key.
 */
data class FinanceWidgetRatesPairrate(
    @SerializedName("ask") val ask: String,
    @SerializedName("bid") val bid: String,
    @SerializedName("chart") val chart: List<FinanceWidgetRatesPairrateChart>,
    @SerializedName("create_date") val createDate: String,
    @SerializedName("maxrate") val maxrate: String,
    @SerializedName("minrate") val minrate: String,
    @SerializedName("pair") val pair: String,
    @SerializedName("rate") val rate: String,
    @SerializedName("srate") val srate: String,
    @SerializedName("tick_rate_id") val tickRateId: String
)

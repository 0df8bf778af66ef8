/*
 * Holds one bar of chart data as decoded by Gson, pairing each JSON key named in @SerializedName
 * with a property: open, high, low and close prices, the bar's time split into string parts,
 * volume, and precomputed indicator values such as moving averages, Bollinger bands, RSI, MACD and
 * Ichimoku lines.
 */
package jp.co.belvarix.fxdemo.screen.step_up.play

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; Gson can build
 * the object through it, and any key missing from the JSON leaves its default of zero, an empty
 * string, or true for visible. Only high, low, dataLabel, datetime and visible are var and can be
 * changed after decoding. As a data class, equals and copy cover all of these properties.
 */
data class StepUpChartEntry(
    @SerializedName("open") val open: Float = 0.0f,
    @SerializedName("barendtime") val barendtime: String = "",
    @SerializedName("barstarttime") val barstarttime: String = "",
    @SerializedName("chart_kabu_id") val chartKabuId: String = "",
    @SerializedName("close") val close: Float = 0.0f,
    @SerializedName("day") val day: String = "",
    @SerializedName("high") var high: Float = 0.0f,
    @SerializedName("hour") val hour: String = "",
    @SerializedName("timestamp") val timestamp: Long = 0,
    @SerializedName("low") var low: Float = 0.0f,
    @SerializedName("mcode") val mcode: String = "",
    @SerializedName("minute") val minute: String = "",
    @SerializedName("month") val month: String = "",
    @SerializedName("trades") val trades: String = "",
    @SerializedName("volume") val volume: Int = 0,
    @SerializedName("vwap") val vwap: String = "",
    @SerializedName("year") val year: String = "",
    @SerializedName("dataLabel") var dataLabel: String = "",
    @SerializedName("datetime") var datetime: String = "",
    @SerializedName("avg25") val avg25: Float = 0.0f,
    @SerializedName("avg5") val avg5: Float = 0.0f,
    @SerializedName("boll_m") val bollingerMiddle: Float = 0.0f,
    @SerializedName("boll_higho") val bollingerUpperInner: Float = 0.0f,
    @SerializedName("boll_high2o") val bollingerUpperOuter: Float = 0.0f,
    @SerializedName("boll_lowo") val bollingerLowerInner: Float = 0.0f,
    @SerializedName("boll_low2o") val bollingerLowerOuter: Float = 0.0f,
    @SerializedName("rsi") val rsi: Float = 0.0f,
    @SerializedName("macd") val macd: Float = 0.0f,
    @SerializedName("macd_sig") val macdSig: Float = 0.0f,
    @SerializedName("macd_slope") val macdSlope: Float = 0.0f,
    @SerializedName("conversion_line") val conversionLine: Float = 0f,   //転換線
    @SerializedName("base_line") val baseLine: Float = 0f,    //基準線
    @SerializedName("leading_span1") val leadingSpan1: Float = 0f,    //先行スパン1
    @SerializedName("leading_span2") val leadingSpan2: Float = 0f,    //先行スパン2
    @SerializedName("lagging_span") val laggingSpan: Float = 0f,    //遅行線
    @SerializedName("visible") var visible: Boolean = true
)

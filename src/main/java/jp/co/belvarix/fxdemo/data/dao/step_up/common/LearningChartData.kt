package jp.co.belvarix.fxdemo.data.dao.step_up.common

import com.google.gson.annotations.SerializedName

/**
 * 学習チャートデータ
 *
 * @property avg12 12MA 12平均値
 * @property avg25 25MA 25平均値
 * @property avg26 26MA 26平均値
 * @property avg5 5MA 5平均値
 * @property avg75 75MA 75平均値
 * @property bollHigh2o Bollinger Bandの+2σ
 * @property bollHigh3o Bollinger Bandの+3σ
 * @property bollHigho Bollinger Bandの+1σ
 * @property bollLow2o Bollinger Bandの-2σ
 * @property bollLow3o Bollinger Bandの-3σ
 * @property bollLowo Bollinger Bandの-1σ
 * @property bollM Bollinger Band中央値
 * @property close 終値
 * @property conversionLine 転換線
 * @property baseLine 基準線
 * @property laggingSpan 遅行線
 * @property leadingSpan1 先行スパン1
 * @property leadingSpan2 先行スパン2
 * @property createdAt 作成日時
 * @property datetime 対応日時
 * @property high 高値
 * @property id ID
 * @property low 安値
 * @property macd MACD
 * @property macdSig MACDシグナル
 * @property macdSlope MACD傾き
 * @property open 始値
 * @property rsi RSI
 * @property timestamp タイムスタンプ
 */
data class LearningChartData (

    @SerializedName("avg12")
    val avg12: String,
    @SerializedName("avg25")
    val avg25: String,
    @SerializedName("avg26")
    val avg26: String,
    @SerializedName("avg5")
    val avg5 : String,
    @SerializedName("avg75")
    val avg75: String,
    @SerializedName("boll_high2o")
    val bollHigh2o: String,
    @SerializedName("boll_high3o")
    val bollHigh3o: String,
    @SerializedName("boll_higho")
    val bollHigho: String,
    @SerializedName("boll_low2o")
    val bollLow2o: String,
    @SerializedName("boll_low3o")
    val bollLow3o: String,
    @SerializedName("boll_lowo")
    val bollLowo: String,
    @SerializedName("boll_m")
    val bollM: String,
    @SerializedName("close")
    val close: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("datetime")
    val datetime: String,
    @SerializedName("high")
    val high: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("low")
    val low: String,
    @SerializedName("macd")
    val macd: String,
    @SerializedName("macd_sig")
    val macdSig: String,
    @SerializedName("macd_slope")
    val macdSlope: String,
    @SerializedName("conversion_line")
    val conversionLine: String?,
    @SerializedName("base_line")
    val baseLine: String?,
    @SerializedName("leading_span1")
    val leadingSpan1: String?,
    @SerializedName("leading_span2")
    val leadingSpan2: String?,
    @SerializedName("lagging_span")
    val laggingSpan: String?,
    @SerializedName("open")
    val open: String,
    @SerializedName("rsi")
    val rsi: String,
    @SerializedName("timestamp")
    val timestamp: Long

)

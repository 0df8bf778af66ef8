package jp.co.belvarix.fxdemo.data.database

import com.google.gson.annotations.SerializedName

/**
 * データベース用データクラス
 *
 * @param id チャートID
 * @param index データの位置(0,1,2...)
 * @param value チャートの引数側データ
 * @param avg5 5本移動平均
 * @param avg25 25本移動平均
 * @param avg75 75本移動平均
 * @param bollingerUpper2Sd 2σ上
 * @param bollingerUpper1Sd 1σ上
 * @param bollingerMiddle 真ん中
 * @param bollingerLower1Sd 1σ下
 * @param bollingerLower2Sd 2σ下
 * @param eventPinIds 関連するピンのID
 * @param dateTime 日付
 * @param candle ローソク足データ
 */
data class TradeChartEntry(
    @SerializedName("id") val id: Int,
    @SerializedName("index") val index: Int,
    @SerializedName("value") val value: Float,
    @SerializedName("candle") val candle: Candle? = null,
    @SerializedName("avg5") val avg5: Float? = null,
    @SerializedName("avg25") val avg25: Float? = null,
    @SerializedName("avg75") val avg75: Float? = null,
    @SerializedName("bollinger_upper2_sd") val bollingerUpper2Sd: Float? = null,
    @SerializedName("bollinger_upper1_sd") val bollingerUpper1Sd: Float? = null,
    @SerializedName("bollinger_middle") val bollingerMiddle: Float? = null,
    @SerializedName("bollinger_lower1_sd") val bollingerLower1Sd: Float? = null,
    @SerializedName("bollinger_lower2_sd") val bollingerLower2Sd: Float? = null,
    @SerializedName("event_pin_ids") val eventPinIds: String? = null,
    @SerializedName("datetime") val dateTime: String,
    @SerializedName("datetime_short") val dateTimeShort: String,
    @SerializedName("datetime_long") val dateTimeLong: String
)

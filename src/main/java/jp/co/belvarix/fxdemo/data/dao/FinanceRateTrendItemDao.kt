/*
 * Holds one trend-line data point mapped by Gson from JSON keys: rate, 5/25/75 averages, Bollinger
 * bands from -3σ to +3σ around their mean, RSI, price count and creation stamps. Every value,
 * numbers and timestamps included, is a non-null String, so callers parse them themselves.
 */
package jp.co.belvarix.fxdemo.data.dao

import com.google.gson.annotations.SerializedName

/**
 * Unlike the economic event class, it does not implement Parcelable; as a data class it gets
 * equality and copy over all sixteen fields.
 */
data class FinanceRateTrendItemDao(

  // 平均 (25)
  @field:SerializedName("avg25")
  val avg25: String,

  // 平均 (5)
  @field:SerializedName("avg5")
  val avg5: String,

  @field:SerializedName("avg75")
  val avg75: String,

  // ボリンジャーバンド (+2σ)
  @field:SerializedName("boll_high2o")
  val bollHigh2o: String,

  // ボリンジャーバンド（+3σ）
  @field:SerializedName("boll_high3o")
  val bollHigh3o: String,

  // ボリンジャーバンド（+1σ）
  @field:SerializedName("boll_higho")
  val bollHigho: String,

  // ボリンジャーバンド (-2σ)
  @field:SerializedName("boll_low2o")
  val bollLow2o: String,

  // ボリンジャーバンド（-3σ）
  @field:SerializedName("boll_low3o")
  val bollLow3o: String,

  // ボリンジャーバンド（-1σ）
  @field:SerializedName("boll_lowo")
  val bollLowo: String,

  // ボリンジャーバンド（移動平均）
  @field:SerializedName("boll_m")
  val bollM: String,

  // 生成年月日
  @field:SerializedName("create_date")
  val createDate: String,

  // 生成タイムスタンプ
  @field:SerializedName("create_ts")
  val createTs: String,

  // 価格の件数
  @field:SerializedName("price_count")
  val priceCount: String,

  // レート.
  @field:SerializedName("rate")
  val rate: String,

  // RSI
  @field:SerializedName("rsi")
  val rsi: String,

  // トレンドライン ID
  @field:SerializedName("trend_line_id")
  val trendLineId: String
)

/*
 * Holds one economic event record as Gson decodes it from JSON, with each constructor property
 * bound to a snake_case key through its field annotation. Dates, times, flags, importance and
 * results stay as raw strings, and nothing here parses or checks them. Implementing Parcelable
 * lets the record travel in Intent or Bundle extras.
 */
package jp.co.belvarix.fxdemo.data.dao

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FinanceRateEconEvtDao(

  // 国ID
  @field:SerializedName("country_id")
  val countryId: Int?,

  // 経済指標作成日時
  @field:SerializedName("created_at")
  val createdAt: String,

  // 通貨ペアID
  @field:SerializedName("currency_pair_id")
  val currencyPairId: String?,

  // 日付（日本時間）
  @field:SerializedName("date_ja")
  val dateJa: String?,

  // 日付（現地時刻）
  @field:SerializedName("date_local")
  val dateLocal: String?,

  // 有効 / 無効
  @field:SerializedName("enabled")
  val enabled: String,

  // 経済イベントID
  @field:SerializedName("id")
  val id: Int,

  // 重要度
  @field:SerializedName("importance")
  val importance: String?,

  // 経済イベント名
  @field:SerializedName("name")
  val name: String?,

  // 経済指標プッシュ通知送信有効
  @field:SerializedName("push")
  val push: String,

  // プッシュ通知発行
  @field:SerializedName("push_time_bf")
  val pushTimeBf: String,

  // 経済指標実績
  @field:SerializedName("result")
  val result: String,

  // 時刻（日本時間）
  @field:SerializedName("time_ja")
  val timeJa: String?,

  // 時刻（現地時刻）
  @field:SerializedName("time_local")
  val timeLocal: String,

  // 短縮翻訳名
  @field:SerializedName("trans_sml")
  val transSml: String?,

  // 経済指標更新日時
  @field:SerializedName("updated_at")
  val updatedAt: String,

  // 日付（unixタイムスタンプ）
  @field:SerializedName("uts_ja")
  val utsJa: String

): Parcelable

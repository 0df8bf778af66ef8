package jp.co.belvarix.fxdemo.data.dao

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson model of one daily login entry, Parcelable so a dialog can take it in its arguments. day is
 * "1" (Monday) to "7" (Sunday); enabled and install_flag are "0"/"1"; type and layout are codes
 * kept as strings. Gson skips Kotlin null checks, so absent keys leave null.
 */
@Parcelize
data class DailyBonusDailypDao(
  @field:SerializedName("day")
  val day: String?,
  @field:SerializedName("enabled")
  val enabled: String?,
  @field:SerializedName("install_flag")
  val installFlag: String?,
  @field:SerializedName("type")
  val type: String?,
  @field:SerializedName("layout")
  val layout: String?,
  @field:SerializedName("imgurl")
  val imgurl: String?,
  @field:SerializedName("act")
  val act: String?,
  @field:SerializedName("linkurl")
  val linkurl: String?
) : Parcelable

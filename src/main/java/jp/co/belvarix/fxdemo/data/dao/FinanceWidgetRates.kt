/*
 * Wraps a widget rate response: the per-pair list under "pairrates" plus the "srate" string.
 */
package jp.co.belvarix.fxdemo.data.dao

import com.google.gson.annotations.SerializedName

data class FinanceWidgetRates(

  // 為替レートリスト.
  @field:SerializedName("pairrates")
  val pairrates: List<FinanceWidgetRatesPairrate>,

  @field:SerializedName("srate")
  val srate: String

)

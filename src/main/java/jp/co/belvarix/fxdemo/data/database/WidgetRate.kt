/*
 * Holds one named rate with its start, maximum and minimum values as mapped by Gson, and every
 * field has a default, so the constructor can run with no arguments.
 */
package jp.co.belvarix.fxdemo.data.database

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class WidgetRate(
        @SerializedName("name")
        val name: String = "",
        @SerializedName("rate")
        val rate: BigDecimal = BigDecimal.ZERO,
        @SerializedName("start_rate")
        val startRate: BigDecimal = BigDecimal.ZERO,
        @SerializedName("max_rate")
        val maxRate: BigDecimal = BigDecimal.ZERO,
        @SerializedName("min_rate")
        val minRate: BigDecimal = BigDecimal.ZERO
)

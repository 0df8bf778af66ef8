/*
 * Maps one chart point for Gson, pairing an id and name with a BigDecimal rate, each with a
 * default.
 */
package jp.co.belvarix.fxdemo.data.database

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class WidgetRateChart(
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("name")
        val name: String = "",
        @SerializedName("rate")
        val rate: BigDecimal = BigDecimal.ZERO
)

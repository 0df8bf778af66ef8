/*
 * Models a rate response decoded by Gson: a list of rate items, the day's minimum and maximum as
 * strings, and optional trend and economic-event lists.
 */
package jp.co.belvarix.fxdemo.data.dao

import com.google.gson.annotations.SerializedName

/**
 * trend and econEvt default to null when this class is built in Kotlin without them.
 */
data class FinanceRateCollectionDao(
    @field:SerializedName("rates") val rates: List<FinanceRateRatesItemDao>,
    @field:SerializedName("todaymin") val todaymin: String,
    @field:SerializedName("todaymax") val todaymax: String,
    @field:SerializedName("trend") val trend: List<FinanceRateTrendItemDao>? = null,
    @field:SerializedName("econ_evt") val econEvt: List<FinanceRateEconEvtDao>? = null
)

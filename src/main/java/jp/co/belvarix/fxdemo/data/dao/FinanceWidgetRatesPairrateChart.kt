/*
 * Holds one chart point of a pair's rates, read by Gson from the JSON key named in each
 * SerializedName, with every value kept as a String for callers to parse.
 */
package jp.co.belvarix.fxdemo.data.dao

import com.google.gson.annotations.SerializedName

/**
 * Only ask, bid and rate are typed nullable, so a point may lack quotes while its time and range
 * fields are treated as present.
 */
data class FinanceWidgetRatesPairrateChart(
    @SerializedName("ask") val ask: String?,
    @SerializedName("bid") val bid: String?,
    @SerializedName("cnded15") val cnded15: String,
    @SerializedName("cndst1") val cndst1: String,
    @SerializedName("conversn") val conversn: String,
    @SerializedName("create_date") val createDate: String,
    @SerializedName("hour") val hour: String,
    @SerializedName("max15") val max15: String,
    @SerializedName("min15") val min15: String,
    @SerializedName("minute") val minute: String,
    @SerializedName("money_rate_id") val moneyRateId: String,
    @SerializedName("rate") val rate: String?
)

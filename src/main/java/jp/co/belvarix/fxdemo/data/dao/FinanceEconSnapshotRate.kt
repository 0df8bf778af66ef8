/*
 * Holds one rate row as Gson reads it, with every value typed as String, so callers must parse
 * numbers such as ask, bid and rate themselves.
 */
package jp.co.belvarix.fxdemo.data.dao

import com.google.gson.annotations.SerializedName

data class FinanceEconSnapshotRate(
        @field:SerializedName("ask")
        val ask: String,
        @field:SerializedName("bid")
        val bid: String,
        @field:SerializedName("cnded5")
        val cnded5: String,
        @field:SerializedName("cndst1")
        val cndst1: String,
        @field:SerializedName("conversn")
        val conversn: String,
        @field:SerializedName("create_date")
        val createDate: String,
        @field:SerializedName("hour")
        val hour: String,
        @field:SerializedName("max5")
        val max5: String,
        @field:SerializedName("min5")
        val min5: String,
        @field:SerializedName("minute")
        val minute: String,
        @field:SerializedName("money_rate_id")
        val moneyRateId: String,
        @field:SerializedName("rate")
        val rate: String
)

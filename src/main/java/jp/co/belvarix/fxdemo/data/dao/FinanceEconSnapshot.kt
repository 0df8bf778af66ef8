/*
 * Gson reads the JSON rates array into a list of FinanceEconSnapshotRate rows.
 */
package jp.co.belvarix.fxdemo.data.dao

import com.google.gson.annotations.SerializedName

data class FinanceEconSnapshot(
        @field:SerializedName("rates")
        val rates: List<FinanceEconSnapshotRate>
)

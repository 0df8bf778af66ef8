/*
 * Same econ_evt shape as FinanceEconGetEventsDao, kept as a separate Gson response type.
 */
package jp.co.belvarix.fxdemo.data.dao

import com.google.gson.annotations.SerializedName

data class FinanceEconGetFutureEventsDao(
        @field:SerializedName("econ_evt")
        val econEvt: List<FinanceEconEvt>
)

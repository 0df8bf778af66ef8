/*
 * Gson maps the JSON key econ_evt onto a list of FinanceEconEvt.
 */
package jp.co.belvarix.fxdemo.data.dao

import com.google.gson.annotations.SerializedName

data class FinanceEconGetEventsDao(
        @field:SerializedName("econ_evt")
        val econEvt: List<FinanceEconEvt>
)

/*
 * Gson fills two FinanceEconEvt lists, one from the JSON key list and one from past.
 */
package jp.co.belvarix.fxdemo.data.dao

import com.google.gson.annotations.SerializedName

data class FinanceEconGetNewsEvents(
        @field:SerializedName("list")
        val list: List<FinanceEconEvt>,
        @field:SerializedName("past")
        val past: List<FinanceEconEvt>
)

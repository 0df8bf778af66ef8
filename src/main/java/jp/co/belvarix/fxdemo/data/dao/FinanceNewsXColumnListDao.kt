/*
 * Gson maps the JSON list array to FinanceNewsXcolumnItemDao items.
 */
package jp.co.belvarix.fxdemo.data.dao

import com.google.gson.annotations.SerializedName

data class FinanceNewsXColumnListDao(
        @field:SerializedName("list")
        val list: List<FinanceNewsXcolumnItemDao>
)

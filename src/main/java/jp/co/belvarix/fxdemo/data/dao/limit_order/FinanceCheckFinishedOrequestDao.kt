/*
 * Gson maps the JSON "filled_order" object to filledOrder, leaving it null when absent.
 */
package jp.co.belvarix.fxdemo.data.dao.limit_order

import jp.co.belvarix.fxdemo.data.dao.limit_order.common.FilledOrderDao
import com.google.gson.annotations.SerializedName

data class FinanceCheckFinishedOrequestDao(
    @SerializedName("filled_order")
    val filledOrder: FilledOrderDao?
)

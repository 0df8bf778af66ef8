/*
 * Gson fills member and order from their JSON keys, and order stays null when absent.
 */
package jp.co.belvarix.fxdemo.data.dao.limit_order

import com.google.gson.annotations.SerializedName

data class FinanceGetOrequestDao(
    @SerializedName("member")
    val member: FinanceGetOrequestMemberDao,
    @SerializedName("order")
    val order: FinanceGetOrequestOrderDao?
)

/*
 * Gson maps a detail payload into this type: the "member" key becomes one member record and
 * "orequest" becomes a list of filled orders.
 */
package jp.co.belvarix.fxdemo.data.dao.limit_order

import jp.co.belvarix.fxdemo.data.dao.limit_order.common.FilledOrderDao

import com.google.gson.annotations.SerializedName

data class FinanceOrequestDetailDao(
    @field:SerializedName("member")
    val member: FinanceOrequestDetailMemberDao,
    @field:SerializedName("orequest")
    val orequest: List<FilledOrderDao>,
)

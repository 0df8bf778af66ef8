/*
 * Wraps the two top-level JSON objects, member and orequest, into one result that Gson
 * deserializes in a single pass.
 */
package jp.co.belvarix.fxdemo.data.dao.limit_order

import com.google.gson.annotations.SerializedName
import jp.co.belvarix.fxdemo.data.dao.limit_order.common.FilledOrderDao

/**
 * orequest is nullable, so callers must handle a response with no order.
 */
data class FinanceStartOrequestDao(
    @SerializedName("member")
    val member: FinanceStartOrequestMemberDao,
    @SerializedName("orequest")
    val orequest: FilledOrderDao?
)

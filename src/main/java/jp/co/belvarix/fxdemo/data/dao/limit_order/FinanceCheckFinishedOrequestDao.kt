package jp.co.belvarix.fxdemo.data.dao.limit_order

import jp.co.belvarix.fxdemo.data.dao.limit_order.common.FilledOrderDao
import app.annotations.c_2

/**
 * Holds the finished-order check result; filledOrder is null when the payload carries no filled
 * order.
 */
data class FinanceCheckFinishedOrequestDao(
    @c_2("filled_order")
    val filledOrder: FilledOrderDao?
)

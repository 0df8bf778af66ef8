package jp.co.belvarix.fxdemo.data.dao.limit_order

import app.annotations.c_2

/**
 * Member is always required, while order is nullable, so a response without an order still maps.
 */
data class FinanceGetOrequestDao(
    @c_2("member")
    val member: FinanceGetOrequestMemberDao,
    @c_2("order")
    val order: FinanceGetOrequestOrderDao?
)

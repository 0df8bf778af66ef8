package jp.co.belvarix.fxdemo.data.dao.limit_order

import jp.co.belvarix.fxdemo.data.dao.limit_order.common.FilledOrderDao

import app.annotations.c_2

/**
 * Pairs one member record with its request entries. The orequest list may be empty, and it reuses
 * the shared FilledOrderDao shape.
 */
data class FinanceOrequestDetailDao(
    @field:c_2("member")
    val member: FinanceOrequestDetailMemberDao,
    @field:c_2("orequest")
    val orequest: List<FilledOrderDao>,
)

/*
 * Fetches the order with the stored member id, access token and app version. A coroutine on the
 * main dispatcher then writes the order and the matching trade state into MemberStore and informs
 * the callback. Each call makes its own scope, not tied to any screen, so the request finishes
 * even if the caller is gone.
 */
package finance.order

import app.profile2.FinanceApiManager
import app.profile2.MemberStore
import app.remote.AuthCallback
import app.remote.FinanceApiService
import app.trade.OrderData
import app.trade.OrderState
import jp.co.belvarix.fxdemo.data.dao.FinanceGetorderCollectionDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Reads the member's current order from the server and sets the trade state from it: an open
 * order (ostatus "0") is a held position, anything else leaves no position. The callback, when
 * given, gets the reply or the failure.
 */
class OrderReloader(
    val financeApi: FinanceApiService
) {
    fun reload(callback: AuthCallback<FinanceGetorderCollectionDao>?) {
        val member = MemberStore.getInstance()
        // Credentials are read at call time, before the coroutine starts.
        val memberId = member.memberId.toString()
        val accessToken = member.accessToken
        val version = FinanceApiManager.getInstance().appVersion
        CoroutineScope(Dispatchers.Main).launch {
            val response = try {
                financeApi.getOrderSuspend(memberId, accessToken, version)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (response == null) {
                callback?.onError()
                return@launch
            }
            val order = response.order
            // Stored even when the order is null, which clears any previous one.
            member.setOrderStartOrder(order)
            // ostatus "0" gives Holding.Market. Any other status, such as "1", or no order at all
            // gives NoPosition.
            member.tradeState = if (order != null && order.ostatus == "0") {
                OrderState.Holding.Market(OrderData.fromFinanceOrder(order))
            } else {
                OrderState.NoPosition()
            }
            // Called after tradeState is set, so the callback already sees the new state.
            callback?.onSuccess(response)
        }
    }
}

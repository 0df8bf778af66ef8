/*
 * Places an order by sending a submit request through the finance API on an IO coroutine,
 * sometimes fetching an existing order request's detail at the same time, then reports the result
 * through an AuthCallback. placeOrder reads member credentials and panel values, starts both
 * requests with async, and waits for both. It then passes the responses to submitOrder, which
 * picks onSuccess or onError. An exception from either request ends in onError through a custom
 * exception handler.
 */
package finance.order

import app.trade2.ClosingPosition
import app.profile2.MemberStore
import app.profile2.TradePanel
import app.remote.AuthCallback
import app.remote.FinanceApiService
import app.trade.OrderState
import app.trade.Side
import jp.co.belvarix.fxdemo.data.dao.limit_order.FinanceStartOrequestDao
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class OrderSubmitter(
    val financeApi: FinanceApiService
) {
    /**
     * Picks the outcome from submitResp's HTTP status alone: a 2xx code with a body goes to
     * onSuccess, and any other status goes to onError.
     */
    private suspend fun submitOrder(
        authCallback: AuthCallback<FinanceStartOrequestDao>,
        submitResp: Response<FinanceStartOrequestDao>,
        checkResp: Response<*>?
    ) {
        when {
            submitResp.isSuccessful -> {
                // A successful response with a null body calls neither onSuccess nor onError, so
                // the caller never hears back.
                submitResp.body()?.let {
                    withContext(Dispatchers.Main) { authCallback.onSuccess(it) }
                }
            }

            else -> {
                // onError runs on the IO dispatcher, unlike onSuccess, which is switched to the
                // main thread.
                authCallback.onError()
            }
        }
    }
    /**
     * editLimit is sent as "1" or "0", and when it is true no detail lookup is made; rate and
     * baselineRate go out as Float.toString text, so 1.5f becomes "1.5".
     */
    fun placeOrder(
        tradeState: OrderState,
        orderId: String,
        processState: ClosingPosition,
        editLimit: Boolean,
        side: Side,
        rate: Float,
        baselineRate: Float,
        callback: AuthCallback<FinanceStartOrequestDao>
    ) {
        // Credentials and lotCount are read on the calling thread before launch, while the other
        // TradePanel values are read later inside the IO coroutine.
        val member = MemberStore.getInstance()
        val memberId = member.memberId.toString()
        val accessToken = member.accessToken
        val lotCount = TradePanel.instance.lotCount

        // Without this handler, a network exception in either request has nowhere to go; here it
        // is printed and reported through onError on the main thread.
        val handleException = object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
            CoroutineExceptionHandler {
            override fun handleException(
                context: CoroutineContext,
                exception: Throwable
            ) {
                exception.printStackTrace()
                // A new Main-dispatcher scope delivers onError on the main thread, the same thread
                // that onSuccess uses.
                CoroutineScope(Dispatchers.Main).launch { callback.onError() }
            }
        }

        val scope = CoroutineScope(Dispatchers.IO + handleException)
        scope.launch {
            // Both async children start at once, so the two requests run in parallel; if either
            // throws, the parent launch fails and the handler reports onError, even when the other
            // request succeeded.
            val submitDeferred = async {
                financeApi.startOrequestSuspend(
                    memberId,
                    accessToken,
                    "10.3.20",
                    orderId,
                    processState.value.toString(),
                    if (editLimit) "1" else "0",
                    rate.toString(),
                    side.direction.toString(),
                    TradePanel.instance.defaultOrderCount.toString(),
                    TradePanel.instance.rateStringFrom,
                    TradePanel.instance.rateStringTo,
                    lotCount.toString(),
                    baselineRate.toString(),
                )
            }

            // Stays null unless the detail request starts, and then checkResp below is null as
            // well.
            var checkDeferred: Deferred<Response<*>>? = null

            // Placed 状態で注文データがある場合のみ詳細を取得する
            if (tradeState is OrderState.PendingEntry && !editLimit) {
                val orderData = tradeState.orderData
                if (orderData != null) {
                    checkDeferred = async {
                        financeApi.getOrequestDetailSuspend(
                            memberId,
                            accessToken,
                            "10.3.20",
                            orderData.orderRequestId
                        )
                    }
                }
            }
            // Waits for the submit request first and then for the detail request.
            val submitResp = submitDeferred.await()
            val checkResp = checkDeferred?.await()
            submitOrder(
                authCallback = callback,
                submitResp = submitResp,
                checkResp = checkResp
            )
        }

    }



}

/*
 * Sends the cancel request for the member's pending limit order and reports only whether it
 * succeeded. The blocking call runs on the IO dispatcher, and the callback runs back on the main
 * thread.
 */
package finance.order

import app.profile2.FinanceApiManager
import app.profile2.MemberStore
import app.remote.AuthCallback
import app.remote.FinanceApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.EmptyResult

/**
 * Clears the way for a market order: withdraws the member's pending limit order request, so the
 * market order does not stand next to it. The caller starts the market order on success.
 */
class OrderSender(
    val financeApi: FinanceApiService
) {
    fun send(callback: AuthCallback<EmptyResult>) {
        val member = MemberStore.getInstance()
        val memberId = member.memberId.toString()
        val accessToken = member.accessToken
        val version = FinanceApiManager.getInstance().appVersion
        CoroutineScope(Dispatchers.Main).launch {
            val sent = try {
                withContext(Dispatchers.IO) {
                    financeApi.cancelOrequest(memberId, accessToken, version).execute()
                }.isSuccessful
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            if (sent) callback.onSuccess(EmptyResult) else callback.onError()
        }
    }
}

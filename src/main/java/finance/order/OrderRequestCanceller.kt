/*
 * Sends the cancel request, then on success fetches the request's detail, one after the other in
 * one coroutine on the main dispatcher. Any failure along the way, whether an error status, an
 * empty body or an exception, reaches the callback as onError.
 */
package finance.order

import app.profile2.FinanceApiManager
import app.profile2.MemberStore
import app.remote.AuthCallback
import app.remote.FinanceApiService
import jp.co.belvarix.fxdemo.data.dao.limit_order.FinanceOrequestDetailDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Cancels the member's pending limit order request, then reads that request back so the caller
 * sees its final state. Both requests run in turn; the callback is called on the main thread.
 */
class OrderRequestCanceller(
    val financeApi: FinanceApiService
) {
    fun cancel(orequestId: String?, callback: AuthCallback<FinanceOrequestDetailDao>) {
        val member = MemberStore.getInstance()
        val memberId = member.memberId.toString()
        val accessToken = member.accessToken
        val version = FinanceApiManager.getInstance().appVersion
        CoroutineScope(Dispatchers.Main).launch {
            val detail = try {
                // execute() blocks, so it runs on the IO dispatcher. The coroutine resumes on main
                // afterwards.
                val cancelled = withContext(Dispatchers.IO) {
                    financeApi.cancelOrequest(memberId, accessToken, version).execute()
                }
                // Only a successful HTTP status leads to the detail read. Otherwise the detail is
                // null.
                if (cancelled.isSuccessful) {
                    // body() is null for an unsuccessful reply, so a failed detail read also ends
                    // in onError.
                    financeApi.getOrequestDetailSuspend(memberId, accessToken, version, orequestId).body()
                } else {
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (detail != null) callback.onSuccess(detail) else callback.onError()
        }
    }
}

/*
 * Wraps one finance API request as a cold Flow that emits a single column-list result or fails
 * with an exception.
 */
package app.news

import app.profile2.MemberStore
import app.remote.FinanceApiService
import jp.co.belvarix.fxdemo.data.dao.FinanceNewsXColumnListDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.IOException

class FinanceNewsRepository(private val financeApiService: FinanceApiService) {

    /**
     * Nothing runs until collection, and each collection repeats the request with the member id
     * and token read at that moment.
     */
    fun fetchNews(): Flow<FinanceNewsXColumnListDao> = flow {
        val response = financeApiService.getXColumnListSuspend(
            MemberStore.getInstance().getMemberId(),
            MemberStore.getInstance().token,
            "10.3.20",
            "a"
        )

        if (response.isSuccessful) {
            // 获取响应体并进行空安全处理
            response.body()?.let {
                emit(it) // 发射数据
            } ?: throw NullPointerException("Response body is null")
        } else {
            // 手动抛出错误
            throw IOException("Request failed with code: ${response.code()}")
        }
    }
}

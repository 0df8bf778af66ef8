/*
 * Gets currency rates for the home-screen widget from the server and stores them in the local
 * database, calling a success callback at the end. fetch picks credentials in order: the
 * MemberStore token, then the member id and token cached in AppConfig, and otherwise requestAuth.
 * requestAuth caches the credentials it receives and then goes on to fetchRates. fetchRates passes
 * a successful, non-null body to saveRates, which replaces the stored rate and chart rows on the
 * IO dispatcher. The callback runs only when the whole chain succeeds; auth failures are retried,
 * and rate failures are only logged.
 */
package app.widget

import android.content.Context
import android.os.Handler
import app.extensions.log
import app.extensions.logMessage
import app.profile2.MemberStore
import app.remote.FinanceApiService
import app.remote.MemberApiService
import app.util.DeviceInfo
import jp.co.belvarix.fxdemo.R
import jp.co.belvarix.fxdemo.data.dao.FinanceWidgetRates
import jp.co.belvarix.fxdemo.data.dao.MemberAuthCollectionDao
import jp.co.belvarix.fxdemo.data.database.DatabaseClient
import jp.co.belvarix.fxdemo.data.database.WidgetRate
import jp.co.belvarix.fxdemo.data.database.WidgetRateChart
import jp.co.belvarix.fxdemo.data.database.WidgetRateChartModel
import jp.co.belvarix.fxdemo.data.database.WidgetRateModel
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * ホーム画面通貨ウィジェット用レートを取得するくん
 */
class WidgetRateFetcher(
    private val context: Context
) {

    private val tag: String = "FetchWidgetDataUseCase"
    /**
     * The base URL comes from the "fxdemo.server" system property with "api/" appended, so an
     * override must end in "/" for Retrofit to accept it.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("fxdemo.server", "https://rates.example/") + "api/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun fetch(onSuccessCallback: () -> Unit) {
        val cache = AppConfig.getInstance()
        val cachedMemberId: String? = cache.memberId
        // The cache holds the member id and access token saved by requestAuth; here they are read
        // as a fallback.
        val cachedAccessToken: String? = cache.accessToken

        val memberData = MemberStore.getInstance()
        val accessToken = memberData.accessToken
        when {
            accessToken != null -> {
                logMessage("FetchWidgetDataUseCase fetch using MemberDataManager token")
                // The access token is passed as the second argument and the member id as the
                // first, matching fetchRates(memberId, accessToken).
                val memberId = memberData.memberId.toString()
                fetchRates(memberId, accessToken, onSuccessCallback)
            }
            // Both cached values are needed; if only one is present, control falls through to a
            // fresh auth.
            cachedMemberId != null && cachedAccessToken != null -> {
                logMessage("FetchWidgetDataUseCase fetch using WidgetMemberAuthCache token")
                fetchRates(cachedMemberId, cachedAccessToken, onSuccessCallback)
            }
            else -> {
                logMessage("FetchWidgetDataUseCase auth")
                requestAuth(onSuccessCallback)
            }
        }
    }

    /**
     * retryCount counts down 5, 4, 3, 2, 1, 0, and no retry is scheduled at 0, so at most six auth
     * requests are made, 5 seconds apart.
     */
    private fun requestAuth(onSuccessCallback: () -> Unit, retryCount: Int = 5) {
        val password = context.resources.getString(R.string.api_pw)
        val os = "1"
        val di = DeviceInfo.getInstance()
        val deviceId = di.getAndroidId(context)
        val placeholder = "-"
        val receiver = "a"
        val appVersion = "10.3.20"

        val service = retrofit.create(MemberApiService::class.java)
        service.authenticate(password, os, deviceId, placeholder, receiver, appVersion)
            .enqueue(object : Callback<MemberAuthCollectionDao> {
                override fun onFailure(call: Call<MemberAuthCollectionDao>, t: Throwable) {
                    logMessage("FetchWidgetDataUseCase auth retry $retryCount")
                    if (retryCount > 0) {
                        // This Handler is bound to the looper of the thread that delivers the
                        // Retrofit callback, and the delayed retry runs there.
                        val handler = Handler()
                        handler.postDelayed({ requestAuth(onSuccessCallback, retryCount -1) }, 5000)
                    }
                }

                override fun onResponse(call: Call<MemberAuthCollectionDao>, response: Response<MemberAuthCollectionDao>) {
                    if (response.isSuccessful) {
                        val value = response.body()
                        // A successful response with an empty body stops the chain: there is no
                        // retry and the callback is not invoked.
                        if (value != null) {
                            val memberId = value.memberId
                            val accessToken = value.accessToken
                            // The credentials are stored before the rates are fetched, so later
                            // fetch calls take the cached branch and skip auth.
                            AppConfig.getInstance().apply {
                                this.memberId = memberId
                                this.accessToken = accessToken
                            }
                            fetchRates(memberId, accessToken, onSuccessCallback)
                        }
                    } else {
                        logMessage("FetchWidgetDataUseCase auth retry $retryCount")
                        if (retryCount > 0) {
                            val handler = Handler()
                            handler.postDelayed({ requestAuth(onSuccessCallback, retryCount -1) }, 5000)
                        }
                    }
                }
            })
    }

    private fun fetchRates(memberId: String, accessToken: String, onSuccessCallback: () -> Unit) {
        logMessage("FetchWidgetDataUseCase start fetch")
        val service = retrofit.create(FinanceApiService::class.java)
        service.getWidgetRates(memberId, accessToken, "10.3.20").enqueue(object : Callback<FinanceWidgetRates> {
            // A network failure is only logged; it is not retried and onSuccessCallback is not
            // called.
            override fun onFailure(call: Call<FinanceWidgetRates>, t: Throwable) {
                log(tag, t.toString())
            }

            override fun onResponse(call: Call<FinanceWidgetRates>, response: Response<FinanceWidgetRates>) {
                if (response.isSuccessful) {
                    log(tag, "FetchWidgetDataUseCase success")
                    val value = response.body()
                    if (value != null) {
                        saveRates(context, value, onSuccessCallback)
                    }
                } else {
                    val errorBody = response.errorBody()
                    // If the server sends no error body, an empty string is logged.
                    log(tag, errorBody?.string() ?: "")
                }
            }
        })
    }

    private fun saveRates(context: Context, response: FinanceWidgetRates, onSuccessCallback: () -> Unit) {
        val database = DatabaseClient.getInstance(context)
        val widgetRateModel = WidgetRateModel(database.widgetRateDao)
        val widgetRateChartModel = WidgetRateChartModel(database.widgetRateChartDao)

        // A new scope is created on every call. The old rows are deleted first and the new ones
        // are inserted after, so any reader sees empty tables in between.
        CoroutineScope(Dispatchers.IO).launch {
            widgetRateModel.deleteAll()
            widgetRateChartModel.deleteAll()

            val rates: MutableList<WidgetRate> = mutableListOf()
            for (pairRate in response.pairrates) {
                // A pair without srate, minrate or maxrate is skipped entirely, so it gets neither
                // a rate row nor chart rows.
                if (pairRate.srate.isNullOrEmpty() || pairRate.minrate.isNullOrEmpty() || pairRate.maxrate.isNullOrEmpty()) {
                    continue
                }

                // The rate is taken from the first chart point with a non-null rate. For example,
                // rates [null, "1.23", "1.25"] give 1.23. If there is no such point, or that point
                // does not parse, the rate is ZERO; later points are not tried.
                val rate: BigDecimal = pairRate.chart.firstOrNull { it.rate != null }?.rate?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                // BigDecimal(String) throws NumberFormatException on non-numeric text, which ends
                // the coroutine after the deletes and before the callback.
                rates.add(WidgetRate(pairRate.pair, rate, BigDecimal(pairRate.srate), BigDecimal(pairRate.maxrate), BigDecimal(pairRate.minrate)))

                val charts = mutableListOf<WidgetRateChart>()
                for (chart in pairRate.chart) {
                    // Chart points with a null rate are dropped. moneyRateId is converted with
                    // toInt and serves as the chart row's id.
                    val rate = chart.rate?: continue
                    charts.add(WidgetRateChart(chart.moneyRateId.toInt(), pairRate.pair, BigDecimal(rate)))
                }

                // Chart rows are inserted once per pair inside the loop, while rate rows are
                // collected and inserted in one batch after it.
                widgetRateChartModel.insertAll(charts)
            }
            widgetRateModel.insertAll(rates)
            // The callback runs on an IO dispatcher thread, not on the main thread.
            onSuccessCallback.invoke()
        }
    }
}

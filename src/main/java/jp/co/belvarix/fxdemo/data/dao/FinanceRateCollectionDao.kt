package jp.co.belvarix.fxdemo.data.dao

import app.annotations.c_2

/**
 * Only trend and econ_evt may be missing and default to null; rates and the day's min and max are
 * required strings.
 */
data class FinanceRateCollectionDao(
    @field:c_2("rates") val rates: List<FinanceRateRatesItemDao>,
    @field:c_2("todaymin") val todaymin: String,
    @field:c_2("todaymax") val todaymax: String,
    @field:c_2("trend") val trend: List<FinanceRateTrendItemDao>? = null,
    @field:c_2("econ_evt") val econEvt: List<FinanceRateEconEvtDao>? = null
)

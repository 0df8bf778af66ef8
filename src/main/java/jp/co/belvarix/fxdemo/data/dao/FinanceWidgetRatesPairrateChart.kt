package jp.co.belvarix.fxdemo.data.dao

import app.annotations.NameAlias

/**
 * Only ask, bid and rate are nullable, so a chart point may lack prices, and readers must handle
 * null there while the time and range fields are always present.
 */
data class FinanceWidgetRatesPairrateChart(
    @NameAlias("ask") val ask: String?,
    @NameAlias("bid") val bid: String?,
    @NameAlias("cnded15") val cnded15: String,
    @NameAlias("cndst1") val cndst1: String,
    @NameAlias("conversn") val conversn: String,
    @NameAlias("create_date") val createDate: String,
    @NameAlias("hour") val hour: String,
    @NameAlias("max15") val max15: String,
    @NameAlias("min15") val min15: String,
    @NameAlias("minute") val minute: String,
    @NameAlias("money_rate_id") val moneyRateId: String,
    @NameAlias("rate") val rate: String?
)

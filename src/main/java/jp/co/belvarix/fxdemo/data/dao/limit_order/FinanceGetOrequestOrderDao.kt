package jp.co.belvarix.fxdemo.data.dao.limit_order

import app.annotations.c_2

/**
 * Each field is bound to its wire key through the c_2 annotation, so renaming a Kotlin property is
 * safe but changing a key string breaks the mapping. Nearly every value, money and rates included,
 * stays a String, so callers must parse numbers themselves. Only orderFilled is an Int, and
 * endDate is typed Any, so its runtime type depends on whatever the payload carries.
 */
data class FinanceGetOrequestOrderDao(
    @field:c_2("add_exp")
    val addExp: String,
    @field:c_2("after_money")
    val afterMoney: String,
    @field:c_2("amount")
    val amount: String,
    @field:c_2("before_money")
    val beforeMoney: String,
    @field:c_2("create_date")
    val createDate: String,
    @field:c_2("cur_rate")
    val curRate: String,
    @field:c_2("cutoff_date")
    val cutoffDate: String,
    @field:c_2("end_date")
    val endDate: Any,
    @field:c_2("isfake")
    val isfake: String,
    @field:c_2("leverage")
    val leverage: String,
    @field:c_2("lot")
    val lot: String,
    @field:c_2("maxhours")
    val maxhours: String,
    @field:c_2("member_id")
    val memberId: String,
    @field:c_2("odir")
    val odir: String,
    @field:c_2("old_rate")
    val oldRate: String,
    @field:c_2("orate_end")
    val orateEnd: String,
    @field:c_2("orate_start")
    val orateStart: String,
    @field:c_2("order_filled")
    val orderFilled: Int,
    @field:c_2("order_id")
    val orderId: String,
    @field:c_2("oremain")
    val oremain: String,
    @field:c_2("orequest_id")
    val orequestId: String,
    @field:c_2("ostatus")
    val ostatus: String,
    @field:c_2("pair")
    val pair: String,
    @field:c_2("pfrom")
    val pfrom: String,
    @field:c_2("process_flg")
    val processFlg: String,
    @field:c_2("profit")
    val profit: String,
    @field:c_2("pto")
    val pto: String,
    @field:c_2("set_rate")
    val setRate: String,
    @field:c_2("user_level")
    val userLevel: String
)

package jp.co.belvarix.fxdemo.data.dao.limit_order

import com.google.gson.annotations.SerializedName

/**
 * Each field is bound to its wire key through the SerializedName annotation, so renaming a Kotlin property is
 * safe but changing a key string breaks the mapping. Nearly every value, money and rates included,
 * stays a String, so callers must parse numbers themselves. Only orderFilled is an Int, and
 * endDate is typed Any, so its runtime type depends on whatever the payload carries.
 */
data class FinanceGetOrequestOrderDao(
    @field:SerializedName("add_exp")
    val addExp: String,
    @field:SerializedName("after_money")
    val afterMoney: String,
    @field:SerializedName("amount")
    val amount: String,
    @field:SerializedName("before_money")
    val beforeMoney: String,
    @field:SerializedName("create_date")
    val createDate: String,
    @field:SerializedName("cur_rate")
    val curRate: String,
    @field:SerializedName("cutoff_date")
    val cutoffDate: String,
    @field:SerializedName("end_date")
    val endDate: Any,
    @field:SerializedName("isfake")
    val isfake: String,
    @field:SerializedName("leverage")
    val leverage: String,
    @field:SerializedName("lot")
    val lot: String,
    @field:SerializedName("maxhours")
    val maxhours: String,
    @field:SerializedName("member_id")
    val memberId: String,
    @field:SerializedName("odir")
    val odir: String,
    @field:SerializedName("old_rate")
    val oldRate: String,
    @field:SerializedName("orate_end")
    val orateEnd: String,
    @field:SerializedName("orate_start")
    val orateStart: String,
    @field:SerializedName("order_filled")
    val orderFilled: Int,
    @field:SerializedName("order_id")
    val orderId: String,
    @field:SerializedName("oremain")
    val oremain: String,
    @field:SerializedName("orequest_id")
    val orequestId: String,
    @field:SerializedName("ostatus")
    val ostatus: String,
    @field:SerializedName("pair")
    val pair: String,
    @field:SerializedName("pfrom")
    val pfrom: String,
    @field:SerializedName("process_flg")
    val processFlg: String,
    @field:SerializedName("profit")
    val profit: String,
    @field:SerializedName("pto")
    val pto: String,
    @field:SerializedName("set_rate")
    val setRate: String,
    @field:SerializedName("user_level")
    val userLevel: String
)

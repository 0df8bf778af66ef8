/*
 * Holds one filled-order record as read from JSON, using Gson's SerializedName annotations to map
 * the record's snake_case keys onto camelCase properties and optionally carrying level-up data
 * that is built from the same record.
 */
package jp.co.belvarix.fxdemo.data.dao.limit_order.common

import com.google.gson.annotations.SerializedName
import jp.co.belvarix.fxdemo.data.dao.level_up.LevelUpDefault
import jp.co.belvarix.fxdemo.data.dao.level_up.LevelUpInfoDao

/**
 * Most values, including rates, money, amounts and dates, are held as raw strings, so callers must
 * parse them before doing math. Only lot, odir, order_filled and process_flg are typed as Int. The
 * two level-up properties default to null, so records that lack those keys still map to this
 * class.
 */
data class FilledOrderDao(
    @SerializedName("add_exp")
    val addExp: String,
    @SerializedName("after_money")
    val afterMoney: String,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("before_money")
    val beforeMoney: String,
    @SerializedName("create_date")
    val createDate: String,
    @SerializedName("cur_rate")
    val curRate: String,
    @SerializedName("cutoff_date")
    val cutoffDate: String,
    @SerializedName("end_date")
    val endDate: String,
    @SerializedName("isfake")
    val isfake: String,
    @SerializedName("leverage")
    val leverage: String,
    @SerializedName("lot")
    val lot: Int,
    @SerializedName("maxhours")
    val maxhours: String,
    @SerializedName("member_id")
    val memberId: String,
    @SerializedName("odir")
    val odir: Int,
    @SerializedName("old_rate")
    val oldRate: String,
    @SerializedName("orate_end")
    val orateEnd: String,
    @SerializedName("orate_start")
    val orateStart: String,
    @SerializedName("order_filled")
    val orderFilled: Int,
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("orequest_id")
    val orequestId: String,
    @SerializedName("ostatus")
    val ostatus: String,
    @SerializedName("pair")
    val pair: String,
    @SerializedName("pfrom")
    val pfrom: String,
    @SerializedName("process_flg")
    val processFlg: Int,
    @SerializedName("profit")
    val profit: String,
    @SerializedName("pto")
    val pto: String,
    @SerializedName("result_img")
    val resultImg: String,
    @SerializedName("result_link")
    val resultLink: String,
    @SerializedName("set_rate")
    val setRate: String,
    @SerializedName("tip")
    val tip: String,
    @SerializedName("user_level")
    val userLevel: String,
    @SerializedName("level_up_info")
    val levelUpInfo: LevelUpInfoDao? = null,
    @SerializedName("level_up_default")
    val levelUpDefault: LevelUpDefault?= null,
)

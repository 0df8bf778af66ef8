/*
 * Holds one stop-loss order record as Gson decodes it, binding each property to the JSON key in
 * its SerializedName annotation, including short keys such as ostatus, odir and pfrom.
 */
package jp.co.belvarix.fxdemo.data.dao.stop_loss

import com.google.gson.annotations.SerializedName

/**
 * Only memberId is nullable, but Gson sets fields by reflection and skips Kotlin's null checks, so
 * a missing key can still leave a non-null String null; flags like isFake and isStopLoss remain
 * unparsed strings.
 */
data class StopLossDao(
    @SerializedName("order_id") val orderId: String,
    @SerializedName("member_id") val memberId: String?,

    @SerializedName("ostatus") val ostatus: String,
    @SerializedName("orate_start") val orateStart: String,
    @SerializedName("orate_end") val orateEnd: String,

    @SerializedName("leverage") val leverage: String,
    @SerializedName("lot") val lot: String,
    @SerializedName("odir") val odir: String,
    @SerializedName("pair") val pair: String,
    @SerializedName("amount") val amount: String,
    @SerializedName("profit") val profit: String,
    @SerializedName("maxhours") val maxhours: String,
    @SerializedName("create_date") val createDate: String,
    @SerializedName("end_date") val endDate: String,
    @SerializedName("cutoff_date") val cutoffDate: String,
    @SerializedName("add_exp") val addExp: String,
    @SerializedName("pfrom") val pfrom: String,
    @SerializedName("pto") val pto: String,
    @SerializedName("isfake") val isFake: String,
    @SerializedName("push_sent") val pushSent: String,
    @SerializedName("user_level") val userLevel: String,
    @SerializedName("is_stoploss") val isStopLoss: String
)

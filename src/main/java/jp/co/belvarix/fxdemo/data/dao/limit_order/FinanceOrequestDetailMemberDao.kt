/*
 * Holds one member record from a JSON response, with Gson filling each constructor property from
 * the JSON key named in its annotation. Data flows one way: Gson turns the JSON text into this
 * immutable object, builds the nested enquete object as its own type, and callers then read the
 * properties. The class has no methods of its own and no shared state, so no call order is needed.
 * Being a data class, it compares by value across every property and offers copy and componentN
 * functions.
 */
package jp.co.belvarix.fxdemo.data.dao.limit_order

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName strings, not the Kotlin property names, decide which JSON key fills each
 * property, so a property can be renamed freely while editing a key string changes what gets
 * parsed. Properties typed Any take whatever shape the JSON holds: with Gson's default object
 * handling a JSON string becomes String, a number becomes Double, true or false becomes Boolean,
 * an object becomes a map, an array becomes a list, and null stays null. Nearly every other value,
 * numeric-looking ones included, is kept as String, and only hasenquete is read as Int. Parameter
 * order fixes the order of the componentN functions and of positional constructor calls.
 */
data class FinanceOrequestDetailMemberDao(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("access_token_prev")
    val accessTokenPrev: String,
    @SerializedName("adj_adid")
    val adjAdid: Any,
    @SerializedName("adj_idfv")
    val adjIdfv: Any,
    @SerializedName("advisoropen")
    val advisoropen: String,
    @SerializedName("age")
    val age: String,
    @SerializedName("bank_id")
    val bankId: String,
    @SerializedName("cert_status")
    val certStatus: String,
    @SerializedName("charge")
    val charge: String,
    @SerializedName("chargesecs")
    val chargesecs: String,
    @SerializedName("chtime")
    val chtime: String,
    @SerializedName("conv_b1")
    val convB1: String,
    @SerializedName("conv_b2")
    val convB2: String,
    @SerializedName("conv_b3")
    val convB3: String,
    @SerializedName("conv_chat")
    val convChat: String,
    @SerializedName("conv_chat_date")
    val convChatDate: String,
    @SerializedName("conv_chat_left")
    val convChatLeft: String,
    @SerializedName("conv_chat_msgid")
    val convChatMsgid: String,
    @SerializedName("conv_chat_msgid2")
    val convChatMsgid2: Any,
    @SerializedName("conv_chat_push_date")
    val convChatPushDate: String,
    @SerializedName("conv_chat_status")
    val convChatStatus: String,
    @SerializedName("conv_life")
    val convLife: String,
    @SerializedName("conv_pair")
    val convPair: String,
    @SerializedName("conv_pair2")
    val convPair2: String,
    @SerializedName("conv_pair3")
    val convPair3: String,
    @SerializedName("create_app_ver")
    val createAppVer: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("cvlink_sent_at")
    val cvlinkSentAt: String,
    @SerializedName("cvlink_suggest")
    val cvlinkSuggest: String,
    @SerializedName("cvlinkpush")
    val cvlinkpush: String,
    @SerializedName("cvlinktime")
    val cvlinktime: String,
    @SerializedName("cvlinkurl")
    val cvlinkurl: Any,
    @SerializedName("device_token")
    val deviceToken: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("email_send_mode")
    val emailSendMode: String,
    @SerializedName("enquete")
    val enquete: FinanceOrequestDetailMemberEnqueteDao,
    @SerializedName("env")
    val env: Any,
    @SerializedName("exp")
    val exp: String,
    @SerializedName("fxhist")
    val fxhist: String,
    @SerializedName("gender")
    val gender: String,
    @SerializedName("hasenquete")
    val hasenquete: Int,
    @SerializedName("idfa")
    val idfa: String,
    @SerializedName("imgurl")
    val imgurl: String,
    @SerializedName("intro")
    val intro: String,
    @SerializedName("invite_status")
    val inviteStatus: String,
    @SerializedName("ip_address")
    val ipAddress: String,
    @SerializedName("kaisetupair")
    val kaisetupair: String,
    @SerializedName("key")
    val key: String,
    @SerializedName("lbonus_enable")
    val lbonusEnable: String,
    @SerializedName("level")
    val level: String,
    @SerializedName("leverage")
    val leverage: String,
    @SerializedName("life")
    val life: String,
    @SerializedName("logined_at")
    val loginedAt: String,
    @SerializedName("logined_ts")
    val loginedTs: String,
    @SerializedName("maxlife")
    val maxlife: String,
    @SerializedName("maxlots")
    val maxlots: String,
    @SerializedName("maxtime")
    val maxtime: String,
    @SerializedName("member_id")
    val memberId: String,
    @SerializedName("member_status")
    val memberStatus: String,
    @SerializedName("money")
    val money: String,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("now_app_ver")
    val nowAppVer: String,
    @SerializedName("occupation")
    val occupation: String,
    @SerializedName("os")
    val os: String,
    @SerializedName("playTimes")
    val playTimes: String,
    @SerializedName("progress")
    val progress: String,
    @SerializedName("push_enable")
    val pushEnable: String,
    @SerializedName("push_enable_alert")
    val pushEnableAlert: String,
    @SerializedName("push_enable_trade")
    val pushEnableTrade: String,
    @SerializedName("push_lastid")
    val pushLastid: String,
    @SerializedName("push_order_n")
    val pushOrderN: String,
    @SerializedName("push_sent_at")
    val pushSentAt: Any,
    @SerializedName("ranking_ab")
    val rankingAb: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("transfer_code")
    val transferCode: String,
    @SerializedName("transfer_until")
    val transferUntil: String,
    @SerializedName("trophies")
    val trophies: String,
    @SerializedName("twitter_id")
    val twitterId: String,
    @SerializedName("usepair")
    val usepair: String,
    @SerializedName("uuid")
    val uuid: String
)

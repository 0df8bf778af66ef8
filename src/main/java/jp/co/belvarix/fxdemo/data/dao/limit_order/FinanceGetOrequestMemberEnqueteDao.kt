/*
 * Gson reads one member enquete record into this class, with each SerializedName key mapped to its
 * property and dates kept as unparsed strings.
 */
package jp.co.belvarix.fxdemo.data.dao.limit_order

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any take any JSON value, which Gson turns into a Double, String, Boolean, list
 * or map, so callers must check the runtime type.
 */
data class FinanceGetOrequestMemberEnqueteDao(
    @SerializedName("accept_date")
    val acceptDate: String,
    @SerializedName("age")
    val age: Any,
    @SerializedName("ban_date")
    val banDate: String,
    @SerializedName("create_date")
    val createDate: String,
    @SerializedName("end_date")
    val endDate: String,
    @SerializedName("enquete_id")
    val enqueteId: String,
    @SerializedName("iamt")
    val iamt: Any,
    @SerializedName("icontact")
    val icontact: Any,
    @SerializedName("icontactw")
    val icontactw: Any,
    @SerializedName("igoal")
    val igoal: Any,
    @SerializedName("member_id")
    val memberId: String,
    @SerializedName("pstatus")
    val pstatus: String
)

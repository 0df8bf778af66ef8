/*
 * Holds one enquete record of a member, filled by Gson from JSON. Each property takes the value of
 * the key named in its SerializedName annotation.
 */
package jp.co.belvarix.fxdemo.data.dao.limit_order

import com.google.gson.annotations.SerializedName

/**
 * The Any-typed properties take whatever Gson makes of the JSON value. A JSON number arrives as
 * Double, a string as String, and an object as a map, so callers must check the type before using
 * it.
 */
data class FinanceOrequestDetailMemberEnqueteDao(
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

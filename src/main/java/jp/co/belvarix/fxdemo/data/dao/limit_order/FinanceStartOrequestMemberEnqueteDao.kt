/*
 * Holds one enquete record of a member from the start-orequest data, filled by Gson using the JSON
 * key in each SerializedName annotation.
 */
package jp.co.belvarix.fxdemo.data.dao.limit_order

import com.google.gson.annotations.SerializedName

/**
 * Its keys and types match FinanceOrequestDetailMemberEnqueteDao field for field. age, iamt,
 * icontact, icontactw and igoal are Any, so Gson gives Double for numbers and String for text.
 */
data class FinanceStartOrequestMemberEnqueteDao(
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

/*
 * Gson maps each snake_case key of the enquete object to a property through SerializedName, so
 * changing an alias string breaks that key's binding.
 */
package jp.co.belvarix.fxdemo.data.dao.step_up

import com.google.gson.annotations.SerializedName

/**
 * Any-typed fields take whatever JSON type arrives; under Gson defaults a number becomes a Double,
 * so readers must check the runtime type before use.
 */
data class LearningcontentsSendResultMemberEnquete (
    @field:SerializedName("accept_date")
    val acceptDate: String,
    @field:SerializedName("age")
    val age: Any,
    @field:SerializedName("ban_date")
    val banDate: String,
    @field:SerializedName("create_date")
    val createDate: String,
    @field:SerializedName("end_date")
    val endDate: String,
    @field:SerializedName("enquete_id")
    val enqueteId: String,
    @field:SerializedName("iamt")
    val iamt: Any,
    @field:SerializedName("icontact")
    val icontact: Any,
    @field:SerializedName("icontactw")
    val icontactw: Any,
    @field:SerializedName("igoal")
    val igoal: Any,
    @field:SerializedName("member_id")
    val memberId: String,
    @field:SerializedName("pstatus")
    val pstatus: String
)

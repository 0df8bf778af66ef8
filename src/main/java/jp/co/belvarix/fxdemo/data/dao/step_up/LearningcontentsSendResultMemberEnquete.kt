package jp.co.belvarix.fxdemo.data.dao.step_up

import app.annotations.NameAlias

/**
 * Fields typed Any accept whatever JSON type the server sends for that key. Callers must check the
 * runtime type before using age, iamt, icontact, icontactw or igoal as a number or string.
 */
data class LearningcontentsSendResultMemberEnquete (
    @field:NameAlias("accept_date")
    val acceptDate: String,
    @field:NameAlias("age")
    val age: Any,
    @field:NameAlias("ban_date")
    val banDate: String,
    @field:NameAlias("create_date")
    val createDate: String,
    @field:NameAlias("end_date")
    val endDate: String,
    @field:NameAlias("enquete_id")
    val enqueteId: String,
    @field:NameAlias("iamt")
    val iamt: Any,
    @field:NameAlias("icontact")
    val icontact: Any,
    @field:NameAlias("icontactw")
    val icontactw: Any,
    @field:NameAlias("igoal")
    val igoal: Any,
    @field:NameAlias("member_id")
    val memberId: String,
    @field:NameAlias("pstatus")
    val pstatus: String
)

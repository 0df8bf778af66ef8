package jp.co.belvarix.fxdemo.data.dao.limit_order

import app.annotations.c_2

/**
 * Dates and ids are kept as raw strings; age and the i-prefixed fields are typed Any, so callers
 * must check their runtime type before use.
 */
data class FinanceGetOrequestMemberEnqueteDao(
    @c_2("accept_date")
    val acceptDate: String,
    @c_2("age")
    val age: Any,
    @c_2("ban_date")
    val banDate: String,
    @c_2("create_date")
    val createDate: String,
    @c_2("end_date")
    val endDate: String,
    @c_2("enquete_id")
    val enqueteId: String,
    @c_2("iamt")
    val iamt: Any,
    @c_2("icontact")
    val icontact: Any,
    @c_2("icontactw")
    val icontactw: Any,
    @c_2("igoal")
    val igoal: Any,
    @c_2("member_id")
    val memberId: String,
    @c_2("pstatus")
    val pstatus: String
)

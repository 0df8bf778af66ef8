package jp.co.belvarix.fxdemo.data.dao

import app.annotations.c_2

/**
 * Every field is kept as the raw string from the payload, so numeric or date-like fields such as
 * junban, pick_up, enable and the dates must be parsed by callers; only the five nullable fields
 * may be absent.
 */
data class FinanceNewsXcolumnItemDao(
    @field:c_2("xcolumn_id") val xcolumnId: String,
    @field:c_2("type") val type: String,
    @field:c_2("title") val title: String,
    @field:c_2("url") val url: String,
    @field:c_2("site") val site: String,
    @field:c_2("category") val category: String,
    @field:c_2("img") val img: String,
    @field:c_2("img_new_ver") val imgNewVer: String?,
    @field:c_2("junban") val junban: String,
    @field:c_2("pick_up") val pickUp: String,
    @field:c_2("enable") val enable: String,
    @field:c_2("create_date") val createDate: String,
    @field:c_2("disp_date") val dispDate: String,
    @field:c_2("video_url") val videoUrl: String?,
    @field:c_2("cvlink") val cvlink: String?,
    @field:c_2("bubble_text") val bubbleText: String?,
    @field:c_2("bank_name") val bankName: String?,
)

/*
 * Holds one news or column entry that Gson decodes from JSON, with each property bound to its
 * snake_case key through SerializedName on the backing field. Every value stays a String,
 * including the order, pick-up, enable and date fields, so no number, flag or date parsing takes
 * place in this class.
 */
package jp.co.belvarix.fxdemo.data.dao

import com.google.gson.annotations.SerializedName

/**
 * Five properties are nullable (imgNewVer, videoUrl, cvlink, bubbleText, bankName), so those keys
 * may be missing or null; all the others are declared non-null.
 */
data class FinanceNewsXcolumnItemDao(
    @field:SerializedName("xcolumn_id") val xcolumnId: String,
    @field:SerializedName("type") val type: String,
    @field:SerializedName("title") val title: String,
    @field:SerializedName("url") val url: String,
    @field:SerializedName("site") val site: String,
    @field:SerializedName("category") val category: String,
    @field:SerializedName("img") val img: String,
    @field:SerializedName("img_new_ver") val imgNewVer: String?,
    @field:SerializedName("junban") val junban: String,
    @field:SerializedName("pick_up") val pickUp: String,
    @field:SerializedName("enable") val enable: String,
    @field:SerializedName("create_date") val createDate: String,
    @field:SerializedName("disp_date") val dispDate: String,
    @field:SerializedName("video_url") val videoUrl: String?,
    @field:SerializedName("cvlink") val cvlink: String?,
    @field:SerializedName("bubble_text") val bubbleText: String?,
    @field:SerializedName("bank_name") val bankName: String?,
)

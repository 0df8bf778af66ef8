/*
 * Carries one entry decoded from snake_case JSON keys through Gson's @SerializedName. Every
 * property is a non-nullable String, so values named enable, junban, pick_up and the dates arrive
 * as raw text.
 */
package jp.co.belvarix.fxdemo.data.dao

import com.google.gson.annotations.SerializedName

data class MemberAuthTopcolumnsXcol(
    @SerializedName("category") val category: String,
    @SerializedName("create_date") val createDate: String,
    @SerializedName("disp_date") val dispDate: String,
    @SerializedName("enable") val enable: String,
    @SerializedName("img") val img: String,
    @SerializedName("junban") val junban: String,
    @SerializedName("line_enable") val lineEnable: String,
    @SerializedName("line_url") val lineUrl: String,
    @SerializedName("pick_up") val pickUp: String,
    @SerializedName("site") val site: String,
    @SerializedName("title") val title: String,
    @SerializedName("url") val url: String,
    @SerializedName("xcolumn_id") val xcolumnId: String
)

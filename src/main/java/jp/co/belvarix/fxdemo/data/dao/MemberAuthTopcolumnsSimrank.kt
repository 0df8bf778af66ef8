/*
 * Holds one item decoded from JSON by Gson, pairing each snake_case key with a non-nullable String
 * property, dates included.
 */
package jp.co.belvarix.fxdemo.data.dao

import com.google.gson.annotations.SerializedName

data class MemberAuthTopcolumnsSimrank(
    @SerializedName("desc") val desc: String,
    @SerializedName("sim_date") val simDate: String,
    @SerializedName("simrank_id") val simrankId: String,
    @SerializedName("title") val title: String,
    @SerializedName("url") val url: String
)

/*
 * Gson target for one floating icon entry, keyed by the SerializedName annotations.
 */
package jp.co.belvarix.fxdemo.data.dao

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, and is_opened, start_at and end_at stay raw strings.
 */
data class OpenedFloatIconDao(
    @SerializedName("id")
    val id: String?,
    @SerializedName("is_opened")
    val isOpened: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("banner_url")
    val bannerUrl: String?,
    @SerializedName("goto")
    val goto: String?,
    @SerializedName("goto_url")
    val gotoUrl: String?,
    @SerializedName("start_at")
    val startAt: String?,
    @SerializedName("end_at")
    val endAt: String?
)

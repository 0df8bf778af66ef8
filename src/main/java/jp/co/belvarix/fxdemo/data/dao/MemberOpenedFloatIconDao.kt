/*
 * Groups four OpenedFloatIconDao values under the JSON keys nyumon, ranking, column and profile.
 * Each one is nullable.
 */
package jp.co.belvarix.fxdemo.data.dao

import com.google.gson.annotations.SerializedName

data class MemberOpenedFloatIconDao(
    @SerializedName("nyumon") val nyumon: OpenedFloatIconDao?,
    @SerializedName("ranking") val ranking: OpenedFloatIconDao?,
    @SerializedName("column") val column: OpenedFloatIconDao?,
    @SerializedName("profile") val profile: OpenedFloatIconDao?
)

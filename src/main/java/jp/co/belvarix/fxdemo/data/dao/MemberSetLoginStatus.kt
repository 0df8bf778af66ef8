/*
 * Wraps the single String that Gson reads from the JSON key res.
 */
package jp.co.belvarix.fxdemo.data.dao

import com.google.gson.annotations.SerializedName

data class MemberSetLoginStatus(
    @SerializedName("res") val res: String
)

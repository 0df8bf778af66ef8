/*
 * Holds the success flag Gson reads from a mission progress update response.
 */
package jp.co.belvarix.fxdemo.data.dao

import com.google.gson.annotations.SerializedName

data class MissionUpdateMissionProgress(
    @SerializedName(
        "success"
    ) val success: Boolean
)

/*
 * Gson decodes the missions JSON array into a list of Mission objects.
 */
package jp.co.belvarix.fxdemo.data.dao

import com.google.gson.annotations.SerializedName
import jp.co.belvarix.fxdemo.data.dao.common.Mission

data class MemberSetMissionStatus(
    @SerializedName("missions") val missions: List<Mission>
)

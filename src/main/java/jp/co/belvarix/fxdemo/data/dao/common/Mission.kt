/*
 * Describes one mission record as Gson maps it from JSON, with SerializedName binding each
 * property to its wire key. It nests MissionData entries and four numbered MissionStep lists,
 * which are Parcelable, though Mission itself is not.
 */
package jp.co.belvarix.fxdemo.data.dao.common

import com.google.gson.annotations.SerializedName

/**
 * convqa is typed Any, so Gson chooses its runtime type from the JSON value itself, such as a map,
 * list, string or number.
 */
data class Mission(
    @SerializedName("bank_id") val bankId: String,
    @SerializedName("convqa") val convqa: Any,
    @SerializedName("current_mission") val currentMission: String,
    @SerializedName("current_mission_id") val currentMissionId: String,
    @SerializedName("data") val `data`: List<MissionData>,
    @SerializedName("member_id") val memberId: String,
    @SerializedName("member_mission_status_id") val memberMissionStatusId: String,
    @SerializedName("name") val name: String,
    @SerializedName("progress1") val progress1: String,
    @SerializedName("progress2") val progress2: String,
    @SerializedName("progress3") val progress3: String,
    @SerializedName("progress4") val progress4: String,
    @SerializedName("step1") val step1: List<MissionStep>,
    @SerializedName("step2") val step2: List<MissionStep>,
    @SerializedName("step3") val step3: List<MissionStep>,
    @SerializedName("step4") val step4: List<MissionStep>,
    @SerializedName("tabname") val tabname: String
)

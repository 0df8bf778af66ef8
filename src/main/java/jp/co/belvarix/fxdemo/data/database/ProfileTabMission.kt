/*
 * Holds one mission shown under a profile-tab campaign, with Gson mapping each JSON key onto its
 * field. fromDto builds one from a MemberAuthMissionCampaignMission DTO, taking the campaign id
 * from the caller rather than from the DTO.
 */
package jp.co.belvarix.fxdemo.data.database

import com.google.gson.annotations.SerializedName
import jp.co.belvarix.fxdemo.data.dao.MemberAuthMissionCampaignMission
import app.mission.MissionObjective
import app.mission.MissionRouteType

/**
 * The JSON keys condition_name and goto map to objectiveType and missionGoto. Both are nullable,
 * so code reading them must handle a missing value. progressPercent is the only var, so it can be
 * updated in place.
 */
data class ProfileTabMission(
    @field:SerializedName("id")
    val id: Int,

    @field:SerializedName("campaign_id")
    val campaignId: Int,

    @field:SerializedName("name")
    val name: String,

    @field:SerializedName("condition_name")
    val objectiveType: MissionObjective?,

    @field:SerializedName("condition_detail")
    val conditionDetail: String,

    @field:SerializedName("goto")
    val missionGoto: MissionRouteType?,

    @field:SerializedName("number_of_times")
    val numberOfTimes: Int,

    @field:SerializedName("progress")
    var progressPercent: Int
) {
    companion object {
        /**
         * JvmStatic exposes fromDto as a static method to Java callers.
         */
        @JvmStatic
        fun fromDto(
            campaignId: Int,
            dto: MemberAuthMissionCampaignMission
        ): ProfileTabMission {
            // The DTO's missionId becomes id. The raw condition and goto values pass through
            // MissionObjective.from and MissionRouteType.from, and whatever those return is
            // stored.
            return ProfileTabMission(
                id = dto.missionId,
                campaignId = campaignId,
                name = dto.name,
                objectiveType = MissionObjective.from(dto.conditionName),
                conditionDetail = dto.conditionDetail,
                missionGoto = MissionRouteType.from(dto.goto),
                numberOfTimes = dto.numberOfTimes,
                progressPercent = dto.progress
            )
        }
    }
}

/*
 * Keeps a single profile-tab campaign and its missions in a Room database and turns them into
 * mission UI state. The write methods replace stored rows on the IO dispatcher, and
 * getCampaignState observes the DAO's combined campaign-with-missions flow. Each emission is
 * classified by the current time into a mission phase, a winner-notification phase or idle. The
 * state is only re-evaluated when the database emits, so passing a window boundary alone does not
 * emit a new state.
 */
package jp.co.belvarix.fxdemo.data.database

import androidx.room.withTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.mission.CampaignImages
import app.mission.MissionDialogUi
import app.mission.MissionListItemUi
import app.mission.MissionState
import app.mission.ResultUi
import app.core.DateUtils

class ProfileTabCampaignModel(
    private val databaseClient: DatabaseClient,
    private val dateTimeUtils: DateUtils,
) {
    /**
     * Combines campaign text and popup images with the completion flag from isAllMissionCompleted;
     * both Mission and Result states reuse it.
     */
    private fun getMissionCompletedUi(campaign: ProfileTabCampaign, missions: List<ProfileTabMission>) =
        MissionDialogUi(
            campaign.missionCampaignEngName,
            isAllMissionCompleted(missions),
            campaign.popupStartImgUrl,
            campaign.popupFinishImgUrl,
            campaign.winIcon,
        )

    private fun isAllMissionCompleted(missions: List<ProfileTabMission>): Boolean {
        // An empty mission list counts as not completed, so a campaign without missions never
        // shows the completed dialog.
        if (missions.isEmpty()) return false
        // True only when every progressPercent is at least 100, e.g. progress [100, 99] gives
        // false and [100, 120] gives true.
        return !missions.any { it.progressPercent < 100 }
    }

    /**
     * Clears the campaign table and then the mission table through two separate DAO calls.
     */
    suspend fun deleteAllCampaignData() {
        databaseClient.getProfileTabCampaignDao().deleteAllCampaign()
        databaseClient.getProfileTabCampaignDao().deleteAllMission()
    }

    /**
     * The DAO filters by the current time; when it finds no matching row, the result is an empty
     * list rather than null.
     */
    suspend fun getActiveMissionsDuringMissionPeriod(): List<ProfileTabMission> {
        val now = dateTimeUtils.getNow()
        return databaseClient
            .getProfileTabCampaignDao()
            .getActiveMissionsDuringMissionPeriod(now)
            ?.missions
            ?: emptyList()
    }

    // Mission period first, then winner-notification period; otherwise idle.
    fun getCampaignState(): Flow<MissionState> =
        databaseClient
            .getProfileTabCampaignDao()
            .getCampaignWithMissions()
            .map { campaignWithMission ->
                val now = dateTimeUtils.getNow()
                // A null row, or a campaign missing either bound of a window, fails that branch's
                // condition and falls through, ending at Idle if neither window applies. If both
                // windows contain now, Mission wins because it is checked first.
                when {
                    campaignWithMission != null && campaignWithMission.campaign.missionStartAt != null && campaignWithMission.campaign.missionEndAt != null &&
                        dateTimeUtils
                            .isInRange(
                                campaignWithMission.campaign.missionStartAt,
                                campaignWithMission.campaign.missionEndAt,
                                now,
                            ) ->

                        MissionState.Mission(
                            campaignWithMission.campaign.id,
                            campaignWithMission.campaign.missionCampaignEngName,
                            getMissionCompletedUi(campaignWithMission.campaign, campaignWithMission.missions),
                            CampaignImages(
                                backgroundImageUrl = campaignWithMission.campaign.backgroundUrl,
                                bannerImageUrl = campaignWithMission.campaign.bannerUrl,
                                campaignDetailsLink = campaignWithMission.campaign.campaignPageUrl,
                            ),
                            campaignWithMission.missions.map {
                                // Every item gets the same campaign-level clear icon and cover;
                                // only id, name, progress and missionGoto vary per mission.
                                MissionListItemUi(
                                    it.id,
                                    it.name,
                                    campaignWithMission.campaign.missionClearIconUrl,
                                    campaignWithMission.campaign.missionClearCoverUrl,
                                    it.progressPercent,
                                    it.missionGoto,
                                )
                            },
                        )

                    // Reached only when the mission window is absent or does not contain now.
                    campaignWithMission != null && campaignWithMission.campaign.winnerNotificationStartAt != null && campaignWithMission.campaign.winnerNotificationEndAt != null &&
                        dateTimeUtils
                            .isInRange(
                                campaignWithMission.campaign.winnerNotificationStartAt,
                                campaignWithMission.campaign.winnerNotificationEndAt,
                                now,
                            ) ->

                        MissionState.Result(
                            getMissionCompletedUi(campaignWithMission.campaign, campaignWithMission.missions),
                            ResultUi(
                                campaignWithMission.campaign.finishBackgroundUrl,
                                campaignWithMission.campaign.giftCodeImg,
                                campaignWithMission.campaign.campaignResultMessage,
                                campaignWithMission.campaign.isWinner,
                            ),
                        )

                    else -> MissionState.Idle.INSTANCE
                }
            }

    suspend fun insertCampaign(campaign: ProfileTabCampaign) {
        withContext(Dispatchers.IO) {
            // The delete and insert share one transaction, so the table ends up holding just this
            // campaign, and a failing insert also undoes the delete.
            databaseClient.withTransaction {
                databaseClient.getProfileTabCampaignDao().deleteAllCampaign()
                databaseClient.getProfileTabCampaignDao().insertCampaign(campaign)
            }
        }
    }

    suspend fun insertAllMission(missions: List<ProfileTabMission>) {
        withContext(Dispatchers.IO) {
            databaseClient.withTransaction {
                // As with campaigns, the old missions are removed and the new list is written in
                // one transaction. An empty list therefore leaves the table empty.
                databaseClient.getProfileTabCampaignDao().deleteAllMission()
                databaseClient.getProfileTabCampaignDao().insertAllMissions(missions)
            }
        }
    }

    suspend fun updateMission(mission: ProfileTabMission) {
        withContext(Dispatchers.IO) {
            // Upserts one mission by itself without a transaction and leaves the other stored
            // missions untouched.
            databaseClient.getProfileTabCampaignDao().upsertMission(mission)
        }
    }
}

/*
 * Advances the active mission that has a given objective and reports the new percentage. The steps
 * are: require a member access token, find the mission active in the mission period, compute the
 * new percent (a fixed step per win for win objectives, or the caller's override for study and
 * profile objectives, both capped at 100), save it locally through the campaign model, then
 * enqueue the remote update. A mission-clear event is logged only once a response arrives.
 */
package profile.mission

import analytics.AnalyticsLogger
import app.mission.MissionObjective
import app.profile2.MemberStore
import app.remote.MissionProgressUseCase
import jp.co.belvarix.fxdemo.data.database.ProfileTabCampaignModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.math.ceil

class MissionProgressUpdateUseCase(
    private val missionApiCallProvider: MissionProgressUseCase,
    private val profileTabCampaignModel: ProfileTabCampaignModel,
    private val analyticsService: AnalyticsLogger
) {
    /**
     * do nothing if not logged in,
     * do nothing if progress is already 100
     * do nothing when no active mission has the objective
     * Objective.FINISH_STUDY, Objective.FINISH_ADD_USER_PROFILES updates progress by progressOverride data
     */
    suspend fun updateMissionProgress(objectiveType: MissionObjective, progressOverride: Int? = null) {
        if (MemberStore.getInstance().accessToken == null) return

        val mission = profileTabCampaignModel
            .getActiveMissionsDuringMissionPeriod()
            .find { it.objectiveType == objectiveType }
            ?: return

        // Do nothing when the mission progress is already 100
        if (mission.progressPercent >= 100) {
            return
        }

        val missionProgress: Int = when (objectiveType) {
            MissionObjective.TRADE_WIN,
            MissionObjective.STEP_UP_NORMAL_WIN,
            MissionObjective.STEP_UP_HARD_WIN -> {
                // The step is 100 divided by numberOfTimes, rounded up: with 3 times the step is
                // 34, so progress goes 0, 34, 68, then 102 capped to 100.
                val incrementalProgress = ceil(100f / mission.numberOfTimes).toInt()
                (mission.progressPercent + incrementalProgress).let {
                    if (it > 100) 100 else it
                }
            }
            MissionObjective.FINISH_STUDY, MissionObjective.FINISH_ADD_USER_PROFILES -> {
                // A null override yields 0.
                progressOverride?.let { if (it > 100) 100 else it } ?: 0
            }
        }

        // Skips both the save and the network call when the value is unchanged, for example an
        // override equal to the stored percent.
        if (mission.progressPercent == missionProgress) return

        mission.progressPercent = missionProgress
        profileTabCampaignModel.updateMission(mission)
        missionApiCallProvider.updateMissionProgress(
            mission.id,
            mission.campaignId,
            mission.progressPercent
        ).enqueue(object : Callback<Any> {
            override fun onFailure(call: Call<Any>, t: Throwable) {

            }

            override fun onResponse(
                call: Call<Any>,
                response: Response<Any>
            ) {
                // Runs for any response, including error status codes; onFailure has an empty
                // body, so a failed call keeps the local value and logs nothing.
                if (mission.progressPercent >= 100) {
                    analyticsService.logMissionClear(mission.id)
                }
            }
        })
    }
}

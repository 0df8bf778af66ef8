/*
 * Measures how complete the user's profile is and passes that as the override for the
 * FINISH_ADD_USER_PROFILES mission. Five ProfileChecker checks are chained through countProgress,
 * each adding one to the total and one to the completed count when it passes; the ratio then
 * becomes a whole percentage.
 */
package profile.mission

import app.mission.MissionObjective
import app.util.ProfileChecker

class MissionProgressUpdater(
    private val profileTabMissionProgressUpdateUseCase: MissionProgressUpdateUseCase
) {
    suspend fun updateProgress() {
        val profileChecker = ProfileChecker()

        fun countProgress(totalCount: Int, completedCount: Int, condition: () -> Boolean): Count {
            val newTotalCount = totalCount + 1
            val newCompletedCount = if (condition())  completedCount + 1 else completedCount
            return Count(newTotalCount, newCompletedCount)
        }

        val countResult1 = countProgress(0, 0) { profileChecker.hasCustomTraderName() }
        val countResult2 = countProgress(countResult1.totalCount, countResult1.completedCount) { profileChecker.hasGender() }
        val countResult3 = countProgress(countResult2.totalCount, countResult2.completedCount) { profileChecker.hasAge() }
        val countResult4 = countProgress(countResult3.totalCount, countResult3.completedCount) { profileChecker.hasOccupation() }
        val countResult5 = countProgress(countResult4.totalCount, countResult4.completedCount) { profileChecker.hasEmail() }

        // toInt truncates: 2 of 5 gives 40, 5 of 5 gives 100. The total is always 5 here, so it
        // never divides by zero.
        val missionProgress = ((countResult5.completedCount.toFloat() / countResult5.totalCount) * 100).toInt()

        profileTabMissionProgressUpdateUseCase.updateMissionProgress(
            MissionObjective.FINISH_ADD_USER_PROFILES,
            missionProgress
        )
    }

    private data class Count(
        val totalCount: Int,
        val completedCount: Int
    )
}

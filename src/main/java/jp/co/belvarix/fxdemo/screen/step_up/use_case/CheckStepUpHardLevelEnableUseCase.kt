/*
 * Reports whether the hard level of a menu may be played: the stored hard-stage flag must be on
 * and the normal level must hold three stars.
 */
package jp.co.belvarix.fxdemo.screen.step_up.use_case

import app.stepup.prefs.UserPreferencesRepository
import jp.co.belvarix.fxdemo.data.database.StepUpStarModel
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpDifficultLevel

class CheckStepUpHardLevelEnableUseCase(
    private val stepUpStarModel: StepUpStarModel,
    private val userPreferences : UserPreferencesRepository,
) {
    suspend operator fun invoke(menuId: String): Boolean {
        val isGetHardMode = userPreferences.readHardStageEnabled()

        val starResult =
            stepUpStarModel.getStarCountByMenuIdAndDifficultLevel(menuId, StepUpDifficultLevel.NORMAL)

        // A missing star row gives null, which never equals 3, so it yields false, as do 2 stars
        // with the flag on.
        return isGetHardMode && (starResult?.starCount == 3)
    }
}

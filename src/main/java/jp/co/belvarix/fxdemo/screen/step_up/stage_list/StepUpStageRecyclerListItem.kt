/*
 * Holds one stage row's display data: win star counts and optional high scores per mode, plus
 * lock, premium and hard-mode availability flags.
 */
package jp.co.belvarix.fxdemo.screen.step_up.stage_list

import java.math.BigDecimal

data class StepUpStageRecyclerListItem(
    val learningContentsMenuId: String,
    val title: String,
    val normalModeWinStarCount: Int,
    val hardModeWinStarCount: Int,
    val isLocked: Boolean,
    val isPremiumStage: Boolean,
    val normalLevelHighScore: BigDecimal?,
    val hardLevelHighScore: BigDecimal?,
    val isHardLevelEnable: Boolean //ハードモードが存在するかどうか
)

/*
 * Holds what one stage list row shows: win star counts and nullable high scores per level, and
 * whether hard level is enabled.
 */
package jp.co.belvarix.fxdemo.screen.step_up.stage_list

import java.math.BigDecimal

data class StepUpStageListItemData(
        val learningContentsMenuId: String,
        val title: String,
        val normalModeWinStarCount: Int,
        val hardModeWinStarCount: Int,
        val normalLevelHighScore: BigDecimal?,
        val hardLevelHighScore: BigDecimal?,
        val isHardLevelEnable: Boolean
)

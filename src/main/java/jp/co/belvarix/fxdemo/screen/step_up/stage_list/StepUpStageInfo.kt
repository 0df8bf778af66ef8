/*
 * Collects one step-up stage's data: id, title, high scores per level, modal, video and button
 * texts, chart type, and separate normal and hard difficulty settings.
 */
package jp.co.belvarix.fxdemo.screen.step_up.stage_list

import android.os.Parcelable
import java.math.BigDecimal
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, so the chart type and both nested difficulty infos
 * must be parcelable too.
 */
@Parcelize
data class StepUpStageInfo(
        val learningContentsMenuId: String,
        val title: String,
        val normalLevelHighScore: BigDecimal?,
        val hardLevelHighScore: BigDecimal?,
        val modalTitle: String,
        val modalPoint: String,
        val modalLink: String,
        val chartType: StepUpChartType,
        val videoPreviewFileName: String,
        val cvButtonText: String,
        val cvButtonLink: String,
        val normalStageInfo: StepUpStageDifficultInfo,
        val hardStageInfo: StepUpStageDifficultInfo
) : Parcelable

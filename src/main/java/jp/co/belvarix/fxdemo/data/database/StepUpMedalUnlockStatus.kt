/*
 * Records whether the medal for one chart type and difficulty is unlocked. SerializedName sets the
 * JSON keys Gson uses, whatever the property names are.
 */
package jp.co.belvarix.fxdemo.data.database

import com.google.gson.annotations.SerializedName
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpDifficultLevel

data class StepUpMedalUnlockStatus(
    @SerializedName("chart_type") val chartType: StepUpChartType = StepUpChartType.TYPE_1_MOVING_AVERAGE,
    @SerializedName("difficult_level") val difficultyLevel: StepUpDifficultLevel = StepUpDifficultLevel.NORMAL,
    @SerializedName("is_unlocked") val isUnlocked: Boolean
)

package jp.co.belvarix.fxdemo.data.database

import com.google.gson.annotations.SerializedName
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpDifficultLevel

/**
 * DBに格納する
 */
data class StepUpStar(
    @SerializedName("learning_contents_menu_id") val learningContentsMenuId: String,
    @SerializedName("difficult_level") val difficultLevel: StepUpDifficultLevel = StepUpDifficultLevel.NORMAL,
    @SerializedName("star_count") val starCount: Int
)

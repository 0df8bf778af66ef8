/*
 * Holds one row of a grouped count query. The ColumnInfo names must match the aliases that query
 * selects so Room can map the result into this class.
 */
package jp.co.belvarix.fxdemo.data.database

import androidx.room.ColumnInfo
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpDifficultLevel

data class StepUpHistoryCount (
    @ColumnInfo(name = "learningContentsMenuId")
    val learningContentsMenuId: String,

    @ColumnInfo(name = "difficultLevel")
    val difficultLevel: StepUpDifficultLevel,

    @ColumnInfo(name = "count")
    val count: Int
)

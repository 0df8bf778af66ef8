/*
 * Defines the Room row for the step_up_history table, with Gson field names for JSON, and turns a
 * LearningHistory API record into that row. fromHistoryApiResponse parses the record's string
 * fields into typed columns. The play date is not taken from the record, so the caller must pass
 * it in separately.
 */
package jp.co.belvarix.fxdemo.data.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.google.gson.annotations.SerializedName
import jp.co.belvarix.fxdemo.data.dao.step_up.common.LearningHistory
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpDifficultLevel

/**
 * The primary key list holds only member_learning_contents_id, so the table keeps at most one row
 * per that id. Menu id, level and the other columns may repeat across rows.
 */
@Entity(tableName = "step_up_history", primaryKeys = ["member_learning_contents_id"])
data class StepUpHistory (
    @ColumnInfo(name = "member_learning_contents_id")
    @SerializedName("member_learning_contents_id")
    val memberLearningContentsId: Int,

    @ColumnInfo(name = "learning_contents_menu_id")
    @SerializedName("learning_contents_menu_id")
    val learningContentsMenuId: String,

    @ColumnInfo(name = "difficult_level")
    @SerializedName("difficult_level")
    val difficultLevel: StepUpDifficultLevel = StepUpDifficultLevel.NORMAL,

    @ColumnInfo(name = "stage_name")
    @SerializedName("stage_name")
    val stageName: String,

    @ColumnInfo(name = "win_rate")
    @SerializedName("win_rate")
    val winRate: Int,

    @ColumnInfo(name = "profit_loss")
    @SerializedName("profit_loss")
    val profitLoss: Long,

    @ColumnInfo(name = "chart_type")
    @SerializedName("chart_type")
    val chartType: StepUpChartType,

    @ColumnInfo(name = "character_message")
    @SerializedName("character_message")
    val characterMessage: String,

    @ColumnInfo(name = "transaction_count")
    @SerializedName("transaction_count")
    val transactionCount: Int,

    @ColumnInfo(name = "play_date")
    @SerializedName("play_date")
    val playDate: String,
) {
    companion object {
        fun fromHistoryApiResponse(
            response: LearningHistory,
            playDate: String
        ): StepUpHistory {
            // Numeric strings that fail to parse become zero instead of throwing, and a null
            // comment becomes an empty string. Transaction count adds buys and sells: for example,
            // buys "3" and sells "abc" give 3.
            return StepUpHistory(
                memberLearningContentsId = response.memberLearningContentsId,
                learningContentsMenuId = response.learningContentsMenuId,
                difficultLevel = StepUpDifficultLevel.fromString(response.level),
                stageName = response.name,
                winRate = response.winRate.toIntOrNull() ?: 0,
                profitLoss = response.profit.toLongOrNull() ?: 0L,
                chartType = StepUpChartType.fromString(response.chartType),
                characterMessage = response.comment.orEmpty(),
                transactionCount = (response.buys.toIntOrNull() ?: 0) + (response.sells.toIntOrNull() ?: 0),
                playDate = playDate
            )
        }
    }
}

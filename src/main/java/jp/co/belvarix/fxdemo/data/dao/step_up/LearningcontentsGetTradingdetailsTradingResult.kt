package jp.co.belvarix.fxdemo.data.dao.step_up

import com.google.gson.annotations.SerializedName

/**
 * Each property is bound to its snake_case key through SerializedName, so renaming a Kotlin property is
 * safe but changing an alias string breaks the mapping. The trade time arrives both as a string
 * and as a Long in datetimeTs.
 */
data class LearningcontentsGetTradingdetailsTradingResult (
    @field:SerializedName("created_at")
    val createdAt: String,
    @field:SerializedName("datetime")
    val datetime: String,
    @field:SerializedName("datetime_ts")
    val datetimeTs: Long,
    @field:SerializedName("learning_contents_menu_id")
    val learningContentsMenuId: String,
    @field:SerializedName("level")
    val level: String,
    @field:SerializedName("member_id")
    val memberId: String,
    @field:SerializedName("member_learning_contents_id")
    val memberLearningContentsId: String,
    @field:SerializedName("member_learning_contents_tradings_id")
    val memberLearningContentsTradingsId: String,
    @field:SerializedName("odir")
    val odir: Int,
    @field:SerializedName("profit")
    val profit: Int
)

package jp.co.belvarix.fxdemo.data.dao.step_up

import app.annotations.NameAlias

/**
 * Each property is bound to its snake_case key through NameAlias, so renaming a Kotlin property is
 * safe but changing an alias string breaks the mapping. The trade time arrives both as a string
 * and as a Long in datetimeTs.
 */
data class LearningcontentsGetTradingdetailsTradingResult (
    @field:NameAlias("created_at")
    val createdAt: String,
    @field:NameAlias("datetime")
    val datetime: String,
    @field:NameAlias("datetime_ts")
    val datetimeTs: Long,
    @field:NameAlias("learning_contents_menu_id")
    val learningContentsMenuId: String,
    @field:NameAlias("level")
    val level: String,
    @field:NameAlias("member_id")
    val memberId: String,
    @field:NameAlias("member_learning_contents_id")
    val memberLearningContentsId: String,
    @field:NameAlias("member_learning_contents_tradings_id")
    val memberLearningContentsTradingsId: String,
    @field:NameAlias("odir")
    val odir: Int,
    @field:NameAlias("profit")
    val profit: Int
)

package jp.co.belvarix.fxdemo.data.dao.step_up

import app.annotations.NameAlias
import jp.co.belvarix.fxdemo.data.dao.step_up.common.LearningHistory

/**
 * History entries and the member record come back together from one response, and both properties
 * are non-null, so each key must be present.
 */
data class LearningcontentsSendResult (
    @field:NameAlias("history")
    val history: List<LearningHistory>,
    @field:NameAlias("member")
    val member: LearningcontentsSendResultMember
)

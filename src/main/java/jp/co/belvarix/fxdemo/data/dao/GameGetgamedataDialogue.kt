package jp.co.belvarix.fxdemo.data.dao

import app.annotations.NameAlias

/**
 * Times, dates and visible are kept as raw Strings; any comparison of disp_start, disp_end,
 * start_time or end_time needs parsing first, and visible is not a Boolean.
 */
data class GameGetgamedataDialogue(
    @NameAlias("created_at") val createdAt: String,
    @NameAlias("disp_end") val dispEnd: String,
    @NameAlias("disp_start") val dispStart: String,
    @NameAlias("end_time") val endTime: String,
    @NameAlias("game_dialogue_id") val gameDialogueId: String,
    @NameAlias("game_id") val gameId: String,
    @NameAlias("start_time") val startTime: String,
    @NameAlias("text") val text: String,
    @NameAlias("updated_at") val updatedAt: String,
    @NameAlias("visible") val visible: String
)

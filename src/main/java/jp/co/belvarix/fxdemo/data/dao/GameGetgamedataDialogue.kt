/*
 * Holds one dialogue entry of a game as read by Gson, keyed by each SerializedName, with its
 * times, ids and visible flag all kept as Strings.
 */
package jp.co.belvarix.fxdemo.data.dao

import com.google.gson.annotations.SerializedName

/**
 * Every field is typed non-null, so code reading it treats each key as present in the JSON.
 */
data class GameGetgamedataDialogue(
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("disp_end") val dispEnd: String,
    @SerializedName("disp_start") val dispStart: String,
    @SerializedName("end_time") val endTime: String,
    @SerializedName("game_dialogue_id") val gameDialogueId: String,
    @SerializedName("game_id") val gameId: String,
    @SerializedName("start_time") val startTime: String,
    @SerializedName("text") val text: String,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("visible") val visible: String
)

package jp.co.belvarix.fxdemo.data.dao.quickgame

import com.google.gson.annotations.SerializedName

/**
 * Each property maps to the key named in its SerializedName annotation, so renaming a property is safe but
 * changing the key string breaks the mapping. All fields, timestamps included, are held as String.
 */
data class EventTrophiesDao (
    @SerializedName("created_at")  val createdAt :String,
    @SerializedName("game_id")  val gameId :String,
    @SerializedName("member_id")  val memberId :String,
    @SerializedName("trophie_1")  val trophie1 :String,
    @SerializedName("trophie_2")  val trophie2 :String,
    @SerializedName("trophie_3")  val trophie3 :String,
    @SerializedName("trophie_4")  val trophie4 :String,
    @SerializedName("trophie_5")  val trophie5 :String,
    @SerializedName("trophie_id") val trophieId :String,
    @SerializedName("updated_at") val updatedAt :String,
    )

package jp.co.belvarix.fxdemo.data.dao.quickgame

import app.annotations.c_2

/**
 * Each property maps to the key named in its c_2 annotation, so renaming a property is safe but
 * changing the key string breaks the mapping. All fields, timestamps included, are held as String.
 */
data class EventTrophiesDao (
    @c_2("created_at")  val createdAt :String,
    @c_2("game_id")  val gameId :String,
    @c_2("member_id")  val memberId :String,
    @c_2("trophie_1")  val trophie1 :String,
    @c_2("trophie_2")  val trophie2 :String,
    @c_2("trophie_3")  val trophie3 :String,
    @c_2("trophie_4")  val trophie4 :String,
    @c_2("trophie_5")  val trophie5 :String,
    @c_2("trophie_id") val trophieId :String,
    @c_2("updated_at") val updatedAt :String,
    )

package jp.co.belvarix.fxdemo.data.dao.quickgame

import jp.co.belvarix.fxdemo.data.dao.GameGetgamedataDialogue
import app.annotations.c_2

/**
 * Chart and dialogues are non-null lists, so an empty payload still yields empty lists rather than
 * null.
 */
data class GameGetgamedata (
    @c_2("chart")    val chart :List<GameGetgamedataChart>,
    @c_2("dialogues")    val dialogues :List<GameGetgamedataDialogue>,
    @c_2("mode")    val mode :String,
)

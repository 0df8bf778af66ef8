/*
 * Gson fills one game's data from the chart, dialogues and mode keys; dialogues use the parent
 * package's dialogue type.
 */
package jp.co.belvarix.fxdemo.data.dao.quickgame

import jp.co.belvarix.fxdemo.data.dao.GameGetgamedataDialogue
import com.google.gson.annotations.SerializedName

data class GameGetgamedata (
    @SerializedName("chart")    val chart :List<GameGetgamedataChart>,
    @SerializedName("dialogues")    val dialogues :List<GameGetgamedataDialogue>,
    @SerializedName("mode")    val mode :String,
)

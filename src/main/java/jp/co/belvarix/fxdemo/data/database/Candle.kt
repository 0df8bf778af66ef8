/*
 * Stores one price candle. Room keys it on all four prices, so candles with identical high, low,
 * open and close count as one row.
 */
package jp.co.belvarix.fxdemo.data.database

import androidx.room.Entity
import com.google.gson.annotations.SerializedName

@Entity(primaryKeys = ["high", "low", "open", "close"])
data class Candle(
    @SerializedName("high") val high: Float,
    @SerializedName("low") val low: Float,
    @SerializedName("open") val open: Float,
    @SerializedName("close") val close: Float
)

package jp.co.belvarix.fxdemo.fragment.quick_mode.play

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * One bar of the quick-mode chart, converted by Gson from a game/getgamedata chart row; the prices
 * arrive as strings and are read as BigDecimal. time is the bar's end time of day, filled in by
 * QuickGameLoadUseCase.
 */
data class ChartEntry(
    @SerializedName("open") val open: BigDecimal = BigDecimal.ZERO,
    @SerializedName("high") val high: BigDecimal = BigDecimal.ZERO,
    @SerializedName("low") val low: BigDecimal = BigDecimal.ZERO,
    @SerializedName("close") val close: BigDecimal = BigDecimal.ZERO,
    @SerializedName("barstarttime") val barstarttime: String = "",
    @SerializedName("barendtime") val barendtime: String = "",
    @SerializedName("year") val year: String = "",
    @SerializedName("month") val month: String = "",
    @SerializedName("day") val day: String = "",
    var time: String = ""
)

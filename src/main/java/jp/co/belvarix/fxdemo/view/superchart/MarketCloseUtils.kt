/*
 * Decides market closure from the day of the week alone; the time of day plays no part.
 */
package jp.co.belvarix.fxdemo.view.superchart

import java.time.DayOfWeek
import java.time.LocalDateTime

/**
 * Market hours of the rates the charts show: the market is closed over the weekend, Saturday and
 * Sunday in Tokyo time, the same days the game server reports as holidays.
 */
object MarketCloseUtils {

    /** True when the given Tokyo local time falls on Saturday or Sunday. */
    @JvmStatic
    fun isDuringMarketClose(tokyoTime: LocalDateTime): Boolean {
        // The caller must pass a time already in Tokyo; no zone conversion happens here.
        val day = tokyoTime.dayOfWeek
        return day == DayOfWeek.SATURDAY || day == DayOfWeek.SUNDAY
    }
}

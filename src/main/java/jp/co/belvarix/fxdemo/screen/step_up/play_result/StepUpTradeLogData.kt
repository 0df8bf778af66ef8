/*
 * Holds one trade log entry with its side and chart reference value.
 */
package jp.co.belvarix.fxdemo.screen.step_up.play_result

import app.trade.Side

data class StepUpTradeLogData(
    val index: Int,
    val tradeLogType: StepUpTradeLogType,
    val orderType: Side,
    val referenceDrawPointValue: Float
)

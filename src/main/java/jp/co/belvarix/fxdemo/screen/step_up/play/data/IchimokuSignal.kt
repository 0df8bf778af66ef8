/*
 * Bundles a cross type, its cross, cloud and lagging breakout indexes, a display index, and arrow
 * flags that default to off.
 */
package jp.co.belvarix.fxdemo.screen.step_up.play.data

import jp.co.belvarix.fxdemo.screen.step_up.play.type.CrossType

data class IchimokuSignal(
    val crossType: CrossType,
    val indexToShowThisSignal: Int,
    val crossIndex: Int,
    val cloudBreakoutIndex: Int,
    val laggingBreakoutIndex: Int,
    val showBuyArrowAnimation: Boolean = false,
    val showSellArrowAnimation: Boolean = false,
)

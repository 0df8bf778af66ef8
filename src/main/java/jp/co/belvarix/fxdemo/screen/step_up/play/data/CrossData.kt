/*
 * Pairs an index with the cross type recorded there.
 */
package jp.co.belvarix.fxdemo.screen.step_up.play.data

import jp.co.belvarix.fxdemo.screen.step_up.play.type.CrossType

data class CrossData(
    val index: Int,
    val crossType: CrossType,
)

/*
 * Holds an entry index together with a CrossType as one immutable value.
 */
package jp.co.belvarix.fxdemo.screen.step_up.play.data

import jp.co.belvarix.fxdemo.screen.step_up.play.type.CrossType

data class SignalData(
  val entryIndex: Int,
  val crossType: CrossType,
)

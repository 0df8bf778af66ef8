/*
 * Holds one message text with its stage and dialog ids and the Joda start and end date-times that
 * bound it.
 */
package jp.co.belvarix.fxdemo.screen.step_up.play.data

import org.joda.time.LocalDateTime

data class StepUpGrandpaMessage(
  val stageId: String,
  val dialogId: String,
  val message: String,
  val startDateTime: LocalDateTime,
  val endDateTime: LocalDateTime,
)

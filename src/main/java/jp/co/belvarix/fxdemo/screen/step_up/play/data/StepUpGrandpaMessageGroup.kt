/*
 * Builds a group of one required and one optional message from a single API dialogue record. The
 * companion factory parses each date range with DateUtils, passes each text through
 * collapseSpaces, and copies the menu and dialogue ids into both messages. Callers can then check
 * another message's time range against the second message.
 */
package jp.co.belvarix.fxdemo.screen.step_up.play.data

import app.core.DateUtils
import app.extensions.collapseSpaces
import jp.co.belvarix.fxdemo.data.dao.step_up.LearningcontentsGetLearningDataDialogue

data class StepUpGrandpaMessageGroup(
  val firstMessage: StepUpGrandpaMessage,
  val secondMessage: StepUpGrandpaMessage?,
) {
  companion object {
    fun getGrandpaMessageGroupByApiResponseDialogData(
      dialog: LearningcontentsGetLearningDataDialogue
    ): StepUpGrandpaMessageGroup? {
      val dateUtils = DateUtils()
      // The second message needs text2, dispStart2 and dispEnd2 all non-null and both dates
      // parsable; otherwise it is left null without failing the group.
      val secondMessage = if (dialog.text2 != null && dialog.dispStart2 != null && dialog.dispEnd2 != null) {
        val startDateTime = dateUtils.parseLocalDateTime(dialog.dispStart2)
        val endDateTime = dateUtils.parseLocalDateTime(dialog.dispEnd2)
        if (startDateTime != null && endDateTime != null) StepUpGrandpaMessage(
          dialog.learningContentsMenuId,
          dialog.learningContentsDialoguesId,
          dialog.text2.collapseSpaces(),
          startDateTime,
          endDateTime
        ) else null
      } else null

      val firstMessageStartDateTime = dateUtils.parseLocalDateTime(dialog.dispStart)
      val firstMessageEndDateTime = dateUtils.parseLocalDateTime(dialog.dispEnd)
      // An unparsable first date drops the whole group, even when the second message was built.
      return if (firstMessageStartDateTime != null && firstMessageEndDateTime != null) {
        StepUpGrandpaMessageGroup(
          StepUpGrandpaMessage(
            dialog.learningContentsMenuId,
            dialog.learningContentsDialoguesId,
            dialog.text.collapseSpaces(),
            firstMessageStartDateTime,
            firstMessageEndDateTime,
          ),
          secondMessage
        )
      } else null
    }
  }

  /**
   * Compares only start and end times, ignoring text and ids, and is false whenever there is no
   * second message.
   */
  fun isDuplicateWithThisSecondaryMessage(grandpaMessage: StepUpGrandpaMessage): Boolean {
    return secondMessage != null && secondMessage.startDateTime == grandpaMessage.startDateTime && secondMessage.endDateTime == grandpaMessage.endDateTime
  }
}

/*
 * Builds the question and answer model shown on screen from its Gson-mapped DAO, and each one
 * starts collapsed.
 */
package jp.co.belvarix.fxdemo.screen.profile.data

data class QuestionAnswer(
    val answer: String,
    val question: String,
    var isExpand: Boolean = false
) {
    companion object {
        /**
         * Copies only answer and question, so isExpand takes its default of false.
         */
        fun fromDao(questionAnswerDao: QuestionAnswerDao): QuestionAnswer = QuestionAnswer(
            questionAnswerDao.answer,
            questionAnswerDao.question
        )
    }
}

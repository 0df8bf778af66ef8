/*
 * Immutable snapshot of study progress whose defaults describe a user who has read nothing.
 */
package app.study

/**
 * Share of study articles read, in whole percent: one value for each of the first four sections
 * and the overall percent. Finished once every section has been read.
 */
data class StudyProgress(
    val part1: Int = 0,
    val part2: Int = 0,
    val part3: Int = 0,
    val part4: Int = 0,
    val percent: Int = 0
) {
    /**
     * Decided by percent alone, so the part values do not affect it; the defaults, with percent 0,
     * are not finished.
     */
    val isFinished: Boolean
        get() = percent >= 100
}

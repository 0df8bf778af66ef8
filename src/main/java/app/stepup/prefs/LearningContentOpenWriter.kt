package app.stepup.prefs

import f0.a_2
import f0.f_2

class LearningContentOpenWriter(
    private val value: Boolean,
) {
    suspend operator fun invoke(store: a_2) {
        // Stores the flag under "IS_LEARNING_CONTENT_OPEN", replacing any earlier value.
        store.j(f_2.a("IS_LEARNING_CONTENT_OPEN"), value)
    }
}

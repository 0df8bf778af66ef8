package app.stepup.prefs

import f0.a_2
import f0.f_2

class TestPatternUserFlagWriter(
    private val value: Boolean,
) {
    /**
     * Overwrites the stored "test_pattern_user" flag with the value given at construction.
     */
    suspend operator fun invoke(store: a_2) {
        store.j(f_2.a("test_pattern_user"), value)
    }
}

package app.stepup.prefs

import app.chart.PremiumIndicatorType
import f0.a_2
import f0.f_2

class NewIndicatorWriter(
    private val type: PremiumIndicatorType,
    private val value: Boolean,
) {
    suspend operator fun invoke(store: a_2) {
        // Uses the same key format as NewIndicatorFlow; writing false ends the new state.
        val targetKey = "IS_NEW_INDICATOR_%s".format(type.name)
        store.j(f_2.a(targetKey), value)
    }
}

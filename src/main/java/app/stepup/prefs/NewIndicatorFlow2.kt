/*
 * Yields a Boolean stream for one premium indicator, wrapping each collector in a
 * NewIndicatorMapper bound to the same type it was built with.
 */
package app.stepup.prefs

import androidx.datastore.preferences.core.Preferences
import app.chart.PremiumIndicatorType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewIndicatorFlow2(
    private val downstream: Flow<Preferences>,
    private val type: PremiumIndicatorType,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        downstream.collect(
            NewIndicatorMapper(collector, type),
        )
}

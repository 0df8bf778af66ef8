package app.stepup.prefs

import app.chart.PremiumIndicatorType
import f0.d_2
import f0.f_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewIndicatorFlow(
    private val flow: Flow<d_2>,
    private val type: PremiumIndicatorType,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(NewIndicatorMapper(collector, type))
    }

    private class NewIndicatorMapper(
        private val collector: FlowCollector<Boolean>,
        private val type: PremiumIndicatorType,
    ) : FlowCollector<d_2> {
        override suspend fun emit(value: d_2) {
            // Must match the key built by NewIndicatorWriter, or reads and writes use different
            // entries.
            val targetKey = "IS_NEW_INDICATOR_%s".format(type.name)
            // An indicator counts as new until the flag has been stored.
            val result = (value.b(f_2.a(targetKey)) as Boolean?) ?: true
            // One Boolean is emitted per upstream snapshot, so repeated equal values are not
            // filtered.
            collector.emit(result)
        }
    }
}

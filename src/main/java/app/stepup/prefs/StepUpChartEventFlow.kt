package app.stepup.prefs

import f0.d_2
import f0.f_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StepUpChartEventFlow(
    private val flow: Flow<d_2>,
    private val first: String,
    private val second: String,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(StepUpChartEventMapper(collector, first, second))
    }

    private class StepUpChartEventMapper(
        private val collector: FlowCollector<Boolean>,
        private val first: String,
        private val second: String,
    ) : FlowCollector<d_2> {
        override suspend fun emit(value: d_2) {
            // Both parts are joined with underscores, so "a_b","c" and "a","b_c" map to the same
            // key.
            val key = "STEP_UP_CHART_EVENT_SHOWN_%s_%s".format(first, second)
            // Absent entries read as false, meaning the event has not been shown.
            val result = (value.b(f_2.a(key)) as Boolean?) ?: false
            collector.emit(result)
        }
    }
}

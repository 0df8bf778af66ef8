package app.stepup.prefs

import f0.d_2
import f0.f_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContainsKeyFlow(
    private val flow: Flow<d_2>,
    private val key: String,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(ContainsKeyMapper(collector, key))
    }

    private class ContainsKeyMapper(
        private val collector: FlowCollector<Boolean>,
        private val key: String,
    ) : FlowCollector<d_2> {
        override suspend fun emit(value: d_2) {
            // The key is prefixed, so the given key is never looked up directly.
            val targetKey = "IS_CONTAINS_THE_GIVEN_KEY_%s".format(key)
            // Yields the stored Boolean at the prefixed key, false when absent.
            val result = (value.b(f_2.a(targetKey)) as Boolean?) ?: false
            collector.emit(result)
        }
    }
}

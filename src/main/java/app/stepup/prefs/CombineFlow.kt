package app.stepup.prefs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

// Emits true whenever at least one of the combined flows currently holds true.
class CombineFlow(
    private vararg val flows: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Slots start null, so a flow that has not emitted yet counts as false rather than
        // blocking the result.
        combineTransform(*flows) { values ->
            emit(values.any { it == true })
        }.collect(collector)
    }
}

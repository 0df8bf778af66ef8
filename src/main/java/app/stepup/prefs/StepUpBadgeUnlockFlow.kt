package app.stepup.prefs

import f0.d_2
import f0.f_2
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StepUpBadgeUnlockFlow(
    private val flow: Flow<d_2>,
    private val type: StepUpChartType,
    private val suffix: String,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(StepUpBadgeUnlockMapper(collector, type, suffix))
    }

    private class StepUpBadgeUnlockMapper(
        private val collector: FlowCollector<Boolean>,
        private val type: StepUpChartType,
        private val suffix: String,
    ) : FlowCollector<d_2> {
        override suspend fun emit(value: d_2) {
            // Keyed by chart type value and suffix; for example value 3 with suffix "A" gives
            // STEP_UP_BADGE_UNLOCK_MODAL_SHOWN_3_A.
            val key = "STEP_UP_BADGE_UNLOCK_MODAL_SHOWN_%d_%s".format(type.value, suffix)
            // A missing entry reads as not shown, so the modal is treated as pending.
            val result = (value.b(f_2.a(key)) as Boolean?) ?: false
            collector.emit(result)
        }
    }
}

package app.chart

import app.profile2.TradePanel
import jp.co.belvarix.fxdemo.R
import jp.co.belvarix.fxdemo.data.dao.FinanceOrderstartOrderDao
import jp.co.belvarix.fxdemo.data.dao.FinanceRateCollectionDao
import jp.co.belvarix.fxdemo.data.database.TradeChartDao
import jp.co.belvarix.fxdemo.view.superchart.data.ChartFetchArgument
import jp.co.belvarix.fxdemo.view.superchart.data.ChartTypeAndIndicatorSetting
import jp.co.belvarix.fxdemo.view.superchart.data.CurrencyPair
import jp.co.belvarix.fxdemo.view.superchart.data.Span
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class SuperChartViewModel {
    
    // 통화 페어에 따른 아이콘 리소스 매핑
    class CurrencyIconFlow(private val upstream: Flow<ChartFetchArgument>) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            upstream.collect(CurrencyIconCollector(collector))
        }
        
        class CurrencyIconCollector(private val collector: FlowCollector<Int>) : FlowCollector<ChartFetchArgument> {
            override suspend fun emit(value: ChartFetchArgument) {
                // Each supported pair maps to its own drawable; a pair with no branch here throws
                // instead of emitting, which ends the collecting flow.
                val iconRes = when (value.currencyPair) {
                    CurrencyPair.JPY_ZAR -> R.drawable.cur_za_jp
                    CurrencyPair.JPY_MXN -> R.drawable.cur_mxn_jp
                    CurrencyPair.JPY_TRY -> R.drawable.cur_tr_jp
                    CurrencyPair.JPY_USD -> R.drawable.cur_us_jp
                    CurrencyPair.JPY_EUR -> R.drawable.cur_eu_jp
                    CurrencyPair.JPY_GBP -> R.drawable.cur_gb_jp
                    CurrencyPair.JPY_AUD -> R.drawable.cur_aud_jp
                    CurrencyPair.JPY_NZD -> R.drawable.cur_nz_jp
                    CurrencyPair.JPY_CHF -> R.drawable.cur_chf_jp
                    CurrencyPair.JPY_CAD -> R.drawable.cur_ca_jp
                    CurrencyPair.JPY_HKD -> R.drawable.cur_hk_jp
                    CurrencyPair.JPY_CHN -> R.drawable.cur_chn_jp
                    else -> throw NoWhenBranchMatchedException()
                }
                collector.emit(iconRes)
            }
        }
    }
    
    // 차트 설정 변환
    object SettingTransform {
        suspend fun applySetting(setting: ChartTypeAndIndicatorSetting, resetIndicators: Boolean): ChartTypeAndIndicatorSetting {
            return if (resetIndicators) {
                // Resetting clears both the main indicator list and the sub-indicator while
                // keeping the chart type and other settings.
                setting.copy(indicators = emptyList(), subIndicator = null)
            } else {
                setting
            }
        }
    }
    
    // 실시간/비실시간 여부 확인
    class NonRealtimeFlow(private val upstream: Flow<ChartFetchArgument>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(NonRealtimeCollector(collector))
        }
        
        class NonRealtimeCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<ChartFetchArgument> {
            override suspend fun emit(value: ChartFetchArgument) {
                // Every span other than REALTIME counts as non-realtime, so a newly added span
                // emits true.
                val isNonRealtime = value.span != Span.REALTIME
                collector.emit(isNonRealtime)
            }
        }
    }
    
    // 타임스팬 라벨 생성 (예: "1分", "日足チャート" 등)
    class SpanLabelFlow(private val upstream: Flow<ChartFetchArgument>) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            upstream.collect(SpanLabelCollector(collector))
        }
        
        class SpanLabelCollector(private val collector: FlowCollector<String>) : FlowCollector<ChartFetchArgument> {
            override suspend fun emit(value: ChartFetchArgument) {
                val spanValue = value.span.value
                // The short-label setting is read again on every emission, so a change in
                // TradePanel shows up with the next argument, not earlier.
                val isShortSpan = TradePanel.getInstance().isShortSpanLabel()
                
                // Both branches map the same span ranges and differ only in wording; keep their
                // conditions in step when adding a span.
                val label = if (isShortSpan) {
                    when {
                        spanValue == Span.REALTIME.value -> "リアルタイム"
                        // The checks run in order: REALTIME must be tested before the minute
                        // range, because its value would otherwise fall into the "%d分" branch.
                        spanValue <= Span.MINUTES_60.value -> String.format(Locale.getDefault(), "%d分", spanValue)
                        spanValue >= Span.DAY_1.value -> "1日"
                        else -> String.format(Locale.getDefault(), "%d時間", spanValue / 60)
                    }
                } else {
                    when {
                        spanValue == Span.REALTIME.value -> "リアルタイム"
                        spanValue <= Span.MINUTES_60.value -> String.format(Locale.getDefault(), "%d分足チャート", spanValue)
                        spanValue >= Span.DAY_1.value -> "日足チャート"
                        else -> String.format(Locale.getDefault(), "%d時間足チャート", spanValue / 60)
                    }
                }
                collector.emit(label)
            }
        }
    }
    
    // Boolean 값 조합 로직
    suspend fun combineTwoFlows(
        flow1: Boolean,
        flow2: Boolean
    ): Boolean {
        return flow1 && flow2
    }
    
    suspend fun combineThreeFlows(
        flow1: Boolean,
        flow2: Boolean,
        flow3: Boolean
    ): Boolean {
        // True only when the first two inputs hold and the third does not.
        return flow1 && flow2 && !flow3
    }
    
    // 기타 데이터 처리 (레이트 수집, 주문 등)
    class RateCollectionSetup(private val dao: FinanceRateCollectionDao) {
        suspend operator fun invoke(scope: CoroutineScope) {
            // The collection type must be set before applyRateCollection, which runs with whatever
            // type is set at that moment; type 1 here, 0 in RateCollectionReset.
            TradePanel.getInstance().setRateCollectionType(1)
            TradePanel.getInstance().applyRateCollection(dao)
        }
    }
    
    class RateCollectionReset(private val dao: FinanceRateCollectionDao) {
        suspend operator fun invoke(scope: CoroutineScope) {
            TradePanel.getInstance().setRateCollectionType(0)
            TradePanel.getInstance().applyRateCollection(dao)
        }
    }
    
    class OrderStartOrderSetup(private val dao: FinanceOrderstartOrderDao) {
        suspend operator fun invoke(scope: CoroutineScope) {
            TradePanel.getInstance().openOrderResult(dao)
        }
    }
    
    class EconEventLoader(
        private val viewModel: SuperChartViewModel,
        private val eventIds: List<Any>
    ) {
        suspend operator fun invoke(scope: CoroutineScope) =
            viewModel.getTradeChartDao().getEconEventByIds(eventIds)
    }
    
    // 실시간 타이머 갱신 로직
    class RealtimeRefreshLoop(
        private val span: Span,
        private val viewModel: SuperChartViewModel
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            // The loop ends only when the scope is cancelled; delay is cancellable, so
            // cancellation during the wait skips the final refresh.
            while (scope.isActive) {
                val refreshInterval = if (span == Span.REALTIME) Span.MINUTE_1 else span
                // Span.REALTIME is swapped for MINUTE_1 so the wait is never its own value; every
                // other span waits its own value in minutes, e.g. a 60-minute span refreshes every
                // 3,600,000 ms.
                delay(TimeUnit.MINUTES.toMillis(refreshInterval.value.toLong()))
                viewModel.refreshAll()
            }
        }
    }
    
    /**
     * Writes go straight into the shared Ref, so the value last assigned is the one the holder of
     * the Ref reads.
     */
    class FirstFlagAssigner(private val target: Ref.BooleanRef) {
        suspend fun assignFlag(flag: Boolean) {
            target.element = flag
        }
    }
    
    class SecondFlagAssigner(private val target: Ref.BooleanRef) {
        suspend fun assignFlag(flag: Boolean) {
            target.element = flag
        }
    }
}

/*
 * Wires the fragment's data flows to its views. Each call to start launches a separate coroutine
 * per collector in the given scope, so they run side by side and end when that scope is cancelled.
 * Most launches only build a job object from the TradeFragment. Three flows are collected inline:
 * they push the chart type, indicators, order side and time label into the fragment's views and
 * the shared TradePanel instance.
 */
package app.chart

import app.profile2.TradePanel
import jp.co.belvarix.fxdemo.view.superchart.ChartType
import jp.co.belvarix.fxdemo.view.superchart.data.ChartTypeAndIndicatorSetting
import jp.co.belvarix.fxdemo.view.trade.ChartTypeSwipeableSwitchView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * TradeFragmentの起動処理を担うクラス。
 * Flow の collect コルーチンをまとめて launch する。
 */
class ChartScreenLauncher(
    private val chartScreen: TradeFragment,
) {
    /**
     * Each call launches a new set of coroutines, so calling it twice on a live scope gives
     * duplicate collectors.
     */
    fun start(scope: CoroutineScope) {
        // チャート初期化
        scope.launch { ChartSetupCollectJob(chartScreen) }

        // 各種状態監視
        scope.launch { EventMessageCollectJob(chartScreen) }
        scope.launch { TrendVisibilityCollectJob(chartScreen) }
        scope.launch { TrendLineAlphaCollectJob(chartScreen) }
        scope.launch { EconEventCollectJob(chartScreen) }
        scope.launch { chartScreen.viewModel.giveAwayDialogFlow.collectLatest(GiveAwayCollector(chartScreen)) }
        scope.launch {
            chartScreen.viewModel.chartSettingState.collectLatest { setting: ChartTypeAndIndicatorSetting ->
                when (setting.chartType) {
                    // Chart types other than LINE and CANDLE leave the switch where it is, but
                    // indicators are still applied for every setting.
                    ChartType.LINE ->
                        chartScreen.chartTypeSwipeableSwitchView
                            .setSwitchPosition(ChartTypeSwipeableSwitchView.SwitchPosition.LINE_CHART)
                    ChartType.CANDLE ->
                        chartScreen.chartTypeSwipeableSwitchView
                            .setSwitchPosition(ChartTypeSwipeableSwitchView.SwitchPosition.CANDLE_CHART)
                    else -> Unit
                }
                chartScreen.applyIndicators(setting.enabledIndicators, setting.selectedOscillator)
            }
        }
        scope.launch {
            // This reads chartSettings, a different flow from chartSettingState above. Only
            // bidAskSwitch is used, and it is written into the TradePanel singleton rather than
            // the fragment.
            chartScreen.viewModel.chartSettings.collectLatest { setting: ChartTypeAndIndicatorSetting ->
                TradePanel.instance.orderSide = setting.bidAskSwitch
            }
        }
        scope.launch {
            chartScreen.viewModel.spanLabelFlow.collectLatest { label: String ->
                chartScreen.tvChartTimeLabel.text = label
            }
        }

        // Each remaining job gets the same fragment and runs in its own coroutine.
        scope.launch { TradeStateCollectJob(chartScreen) }
        scope.launch { ChartRangeCollectJob(chartScreen) }
        scope.launch { ChartIndicatorCollectJob(chartScreen) }
        scope.launch { ChartOscillatorCollectJob(chartScreen) }
        scope.launch { ChartLoadingCollectJob(chartScreen) }
        scope.launch { PlotFlowCollectJob(chartScreen) }
        scope.launch { StopLossPipsCollectJob(chartScreen) }
        scope.launch { ChartStateCollectJob(chartScreen) }
        scope.launch { BidAskEnabledCollectJob(chartScreen) }
    }
}

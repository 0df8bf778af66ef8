/*
 * Applies axis value formatters to one of the three charts of a super chart according to its role.
 * The caller runs init once per chart with that chart's type; axes not named in a branch keep
 * whatever formatter they already had.
 */
package jp.co.belvarix.fxdemo.view.superchart

import android.content.Context

import com.github.mikephil.charting.charts.SuperCombinedChart

import jp.co.belvarix.fxdemo.view.superchart.formatter.BlankAxisValueFormatter
import jp.co.belvarix.fxdemo.view.superchart.formatter.FixedNumberOfDecimalPlacesAxisValueFormatter

/**
 * SuperChartView の 3 つのチャートの初期設定
 */
object ChartInitHelper {
    /**
     * Role passed to init; each value sets a different axis formatter or pair of them.
     */
    enum class ChartInitType {
        /** 価格チャート */
        MAIN_CHART,
        /** オシレーターチャート */
        OSCILLATOR_CHART,
        /** x 軸の値だけを表示する下段 */
        BOTTOM_VALUE
    }

    /**
     * Only the main price chart labels its right axis here (3 decimal places); the oscillator
     * chart gets its formatter when an oscillator is chosen, and the bottom strip keeps a blank
     * right axis so that its width still lines up with the charts above. The x labels are shown
     * by the bottom strip alone.
     */
    fun init(context: Context, chart: SuperCombinedChart, type: ChartInitType) {
        when (type) {
            ChartInitType.MAIN_CHART -> {
                chart.axisRight.setValueFormatter(FixedNumberOfDecimalPlacesAxisValueFormatter())
                chart.xAxis.setValueFormatter(BlankAxisValueFormatter())
            }
            ChartInitType.OSCILLATOR_CHART -> {
                chart.xAxis.setValueFormatter(BlankAxisValueFormatter())
            }
            ChartInitType.BOTTOM_VALUE -> {
                chart.axisRight.setValueFormatter(BlankAxisValueFormatter())
            }
        }
    }
}

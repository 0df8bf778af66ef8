/*
 * Bundles the MPAndroidChart series for one chart (line and candle entries, moving-average lines,
 * Bollinger band lines) together with the x-axis values and the event names keyed by x index.
 */
package jp.co.belvarix.fxdemo.view.superchart.model

import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry as FloatEntry

/**
 * Being a data class, equality and copy() cover every field; because eventIndexMap is keyed by x
 * index, each index can carry at most one event name.
 */
data class ChartEntryData(
    val plotCount: Int,
    val yMaxValue: Float,
    val lineEntries: List<FloatEntry>,
    val candleEntries: List<CandleEntry>,
    val sma5: List<FloatEntry>,
    val sma25: List<FloatEntry>,
    val sma75: List<FloatEntry>,
    val bollingerUpper2TimeSdEntries: List<FloatEntry>,
    val bollingerUpper1TimeSdEntries: List<FloatEntry>,
    val bollingerLower1TimeSdEntries: List<FloatEntry>,
    val bollingerLower2TimeSdEntries: List<FloatEntry>,
    val bollingerMiddleEntries: List<FloatEntry>,
    val eventIndexMap: Map<Int, String>, // X軸のindexとEvent名を紐づけするためのmap
    val xAxisValues: List<XAxisValue>
)

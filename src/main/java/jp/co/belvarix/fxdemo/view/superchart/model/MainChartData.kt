package jp.co.belvarix.fxdemo.view.superchart.model

import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry as FloatEntry
import com.github.mikephil.charting.data.IndexRange
import indicators.CrossSignals
import app.indicator.IchimokuData

/**
 * Every property has a default, so MainChartData() is a valid empty chart and copy() can replace a
 * single series. The three CrossSignals properties default to null rather than to an empty list,
 * so callers must check them for null.
 */
data class MainChartData(
    val lineEntries: List<FloatEntry> = emptyList(),
    val candleEntries: List<CandleEntry> = emptyList(),
    val sma5: List<FloatEntry> = emptyList(),
    val sma25: List<FloatEntry> = emptyList(),
    val sma75: List<FloatEntry> = emptyList(),
    val econEvents: Map<Int, String> = emptyMap(),
    val crossIndicators: CrossSignals? = null,
    val bollingerIndicators: CrossSignals? = null,
    val bollingerUpper2TimeSdEntries: List<FloatEntry> = emptyList(),
    val bollingerUpper1TimeSdEntries: List<FloatEntry> = emptyList(),
    val bollingerMiddleBandEntries: List<FloatEntry> = emptyList(),
    val bollingerLower1TimeSdEntries: List<FloatEntry> = emptyList(),
    val bollingerLower2TimeSdEntries: List<FloatEntry> = emptyList(),
    val ichimokuData: IchimokuData = IchimokuData(),
    val ichimokuSignalList: CrossSignals? = null,
    val marketCloseEntries: List<IndexRange> = emptyList()
)

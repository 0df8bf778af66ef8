/*
 * Pairs RSI entries with nullable MACD data; both have defaults, so OscillatorData() is empty.
 */
package jp.co.belvarix.fxdemo.view.superchart.model

import com.github.mikephil.charting.data.Entry as FloatEntry
import app.indicator.MacdData

data class OscillatorData(
    val rsi: List<FloatEntry> = emptyList(),
    val macd: MacdData? = null
)

/*
 * Span and optional selected oscillator used to lay out a chart.
 */
package jp.co.belvarix.fxdemo.view.superchart.data

data class ChartLayoutSetting(
    val span: Span = Span.REALTIME,
    val selectedOscillator: OscillatorType? = null,
)

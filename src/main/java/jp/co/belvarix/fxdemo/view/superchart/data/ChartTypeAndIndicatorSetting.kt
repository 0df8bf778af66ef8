/*
 * Chart display choices: type, enabled indicators, optional oscillator and order value, and two
 * sides, defaulting to a line chart with ASK.
 */
package jp.co.belvarix.fxdemo.view.superchart.data

import jp.co.belvarix.fxdemo.view.superchart.ChartType
import app.trade.Side

data class ChartTypeAndIndicatorSetting(
    val chartType: ChartType = ChartType.LINE,
    val enabledIndicators: Set<IndicatorType> = setOf(),
    val selectedOscillator: OscillatorType? = null,
    val orderValue: Float? = null,
    val spreadType: Side = Side.ASK,
    val bidAskSwitch: Side = Side.ASK,
)

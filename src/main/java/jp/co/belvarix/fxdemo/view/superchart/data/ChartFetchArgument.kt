/*
 * Span and currency pair for a chart data request, defaulting to realtime.
 */
package jp.co.belvarix.fxdemo.view.superchart.data

data class ChartFetchArgument(
    val span: Span = Span.REALTIME,
    val currencyPair: CurrencyPair = CurrencyPair.JPY_USD
)

package jp.co.belvarix.fxdemo.view.superchart

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.r_2
import androidx.core.content.ContextCompat

import app.binding.CustomViewSuperChartBinding

import d3.f_2

import g3.a_2
import g3.j_2

import util.DpConverter

import jp.co.belvarix.fxdemo.R
import jp.co.belvarix.fxdemo.view.superchart.data.ChartFetchArgument
import jp.co.belvarix.fxdemo.view.superchart.data.ChartLayoutSetting
import jp.co.belvarix.fxdemo.view.superchart.data.HorizontalChartHighlight
import jp.co.belvarix.fxdemo.view.superchart.data.OscillatorType
import jp.co.belvarix.fxdemo.view.superchart.data.Span
import jp.co.belvarix.fxdemo.view.superchart.formatter.FixedNumberOfDecimalPlacesAxisValueFormatter
import jp.co.belvarix.fxdemo.view.superchart.formatter.SuperChartXAxisValueFormatter
import jp.co.belvarix.fxdemo.view.superchart.model.MainChartData
import jp.co.belvarix.fxdemo.view.superchart.model.OscillatorData
import jp.co.belvarix.fxdemo.view.superchart.model.XAxisValue

import v2.d_2
import v2.e_2
import v2.i_2

import w2.g_2
import w2.l_2
import w2.p_2
import w2.q_2
import w2.s_2
import w2.w_2

class SuperChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding = CustomViewSuperChartBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * When no listener is set, pin and gray-out clicks are dropped.
     */
    var listener: Listener? = null
    private var previousChartLayoutSetting: ChartLayoutSetting? = null
    private var currentLegendGroupList: List<List<Legend>> = emptyList()

    interface Listener {
        fun onEventPinClicked(ts: Int)
        fun onGrayOutAreaClicked()
    }
    /**
     * This runs after binding is initialised, because property initialisers run in declaration
     * order before init blocks.
     */
    init {
        chartSetup()
    }
    private fun chartSetup() {
        binding.chart.setNoDataText("")
        binding.oscillatorChart.setNoDataText("")
        binding.chartXAxisValue.setNoDataText("")

        // Each chart forwards its touch events to the other two so that all three pan and zoom
        // together. The main and oscillator charts receive true as the second argument; the x-axis
        // value strip always receives false.
        binding.chart.setTouchListener { e ->
            e?.let {
                binding.oscillatorChart.A(it, true)
                binding.chartXAxisValue.A(it, false)
            }
        }
        binding.oscillatorChart.setTouchListener { e ->
            e?.let {
                binding.chart.A(it, true)
                binding.chartXAxisValue.A(it, false)
            }
        }
        binding.chartXAxisValue.setTouchListener { e ->
            e?.let {
                binding.chart.A(it, true)
                binding.oscillatorChart.A(it, false)
            }
        }
        binding.chart.setSuperChartClickListener(object : f_2 {
            override fun onEventPinClicked(int: Int) {
                listener?.onEventPinClicked(int)
            }

            override fun onGrayOutAreaClicked() {
                listener?.onGrayOutAreaClicked()
            }
        })
        binding.oscillatorChart.setSuperChartClickListener(object : f_2 {
            override fun onEventPinClicked(int: Int) {

            }

            override fun onGrayOutAreaClicked() {
                listener?.onGrayOutAreaClicked()
            }
        })
        ChartInitHelper.init(context, binding.chart, ChartInitHelper.ChartInitType.MAIN_CHART)
        ChartInitHelper.init(context, binding.oscillatorChart, ChartInitHelper.ChartInitType.OSCILLATOR_CHART)
        ChartInitHelper.init(context, binding.chartXAxisValue, ChartInitHelper.ChartInitType.BOTTOM_VALUE)
    }

    data class Legend(val label: String, val iconResId: Int, val iconTint: Int)
    fun addLegends(legendGroupList: List<List<Legend>>) {
        /**
         * Legend is a data class, so this compares the lists by content. An identical legend list
         * skips the rebuild entirely.
         */
        if (legendGroupList == currentLegendGroupList) return

        binding.legendContainer.removeAllViews()

        legendGroupList.forEach { legendGroup ->
            LinearLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.END
                    // Each legend group becomes its own right-aligned row, separated from the one
                    // above by 4dp.
                    setMargins(0, DpConverter.dpToPx(4, context).toInt(), 0, 0)
                }
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                legendGroup.forEach { legend ->
                    val circle = r_2(context)
                    val legendLabel = TextView(context)
                    circle.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            setMargins(0, 0, DpConverter.dpToPx(2, context).toInt(), 0)
                    }
                    legendLabel.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            setMargins(0, 0, DpConverter.dpToPx(6, context).toInt(), 0)
                    }
                    circle.setImageResource(legend.iconResId)
                    circle.setColorFilter(ContextCompat.getColor(context, legend.iconTint))
                    legendLabel.text = legend.label
                    legendLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                    addView(circle)
                    addView(legendLabel)
                }
            }.also {
                binding.legendContainer.addView(it)
            }
        }
        /**
         * The list is stored only after the views are rebuilt, so the next call compares against
         * what is currently shown.
         */
        currentLegendGroupList = legendGroupList
    }
    private fun generateCandleData(data: MainChartData, isProfit: Boolean?): g_2 {
        val candleDataSet = a_2.a {
            b(data.candleEntries)
            val color = when (isProfit) {
                true -> R.color.chart_order_profit
                false -> R.color.chart_order_loss
                else -> R.color.candle_color
            }
            c(ContextCompat.getColor(context, color))
        }
        // An empty candle list produces a g_2 with no data set at all, instead of one holding an
        // empty set.
        return if (candleDataSet.E0().size == 0) g_2() else g_2(candleDataSet)
    }
    private fun generateLineData(data: MainChartData, marketClosedList: List<q_2>, selectedChartType: ChartType, isProfit: Boolean?): s_2 {
        // This set always holds the line entries, whatever the chart type, but is drawn
        // transparent. The line data therefore keeps the same entries in both line and candle
        // mode.
        val placeHolderDataSet = a_2.e {
            c(data.lineEntries)
            d(ContextCompat.getColor(context, android.R.color.transparent))
        }
        val lineDataSet = a_2.e {
            // In candle mode the visible line gets no entries, so only the candles show price.
            val entryList = if (selectedChartType == ChartType.LINE) data.lineEntries else emptyList()
            c(entryList)
            val color = when (isProfit) {
                true -> R.color.chart_order_profit
                false -> R.color.chart_order_loss
                else -> R.color.line_color
            }
            d(ContextCompat.getColor(context, color))
        }

        val sma5 = a_2.e {
            e(1f)
            c(data.sma5)
            d(ContextCompat.getColor(context, R.color.sma5_line))
            b(marketClosedList)
        }
        val sma25 = a_2.e {
            e(1f)
            c(data.sma25)
            d(ContextCompat.getColor(context, R.color.sma25_line))
            b(marketClosedList)
        }
        val sma75 = a_2.e {
            e(1f)
            c(data.sma75)
            d(ContextCompat.getColor(context, R.color.sma75_line))
            b(marketClosedList)
        }

        val bollingerMiddleBandEntries = a_2.e {
            e(1f)
            c(data.bollingerMiddleBandEntries)
            d(ContextCompat.getColor(context, R.color.bollinger_middle_line))
            b(marketClosedList)
        }
        val bollingerLower2TimeSdEntries = a_2.e {
            e(1f)
            c(data.bollingerLower2TimeSdEntries)
            d(ContextCompat.getColor(context, R.color.bollinger_lower2_line))
            b(marketClosedList)
        }
        val bollingerLower1TimeSdEntries = a_2.e {
            e(1f)
            c(data.bollingerLower1TimeSdEntries)
            d(ContextCompat.getColor(context, R.color.bollinger_lower1_line))
            b(marketClosedList)
        }
        val bollingerUpper1TimeSdEntries = a_2.e {
            e(1f)
            c(data.bollingerUpper1TimeSdEntries)
            d(ContextCompat.getColor(context, R.color.bollinger_upper1_line))
            b(marketClosedList)
        }
        val bollingerUpper2TimeSdEntries = a_2.e {
            e(1f)
            c(data.bollingerUpper2TimeSdEntries)
            d(ContextCompat.getColor(context, R.color.bollinger_upper2_line))
            b(marketClosedList)
        }
        val ichimokuBaseLine = a_2.e {
            e(1f)
            c(data.ichimokuData.baseLine)
            d(ContextCompat.getColor(context, R.color.ichimoku_base_line))
            b(marketClosedList)
        }
        val ichimokuConversionLine = a_2.e {
            e(1f)
            c(data.ichimokuData.conversionLine)
            d(ContextCompat.getColor(context, R.color.ichimoku_conversion_line))
            b(marketClosedList)
        }
        val ichimokuSpanALine = a_2.d {
            g(1f)
            c(data.ichimokuData.spanA)
            d(data.ichimokuData.cloudBase)
            f(ContextCompat.getColor(context, R.color.ichimoku_leading_span_a_line))
            e(ContextCompat.getColor(context, R.color.ichimoku_cloud_positive))

            b(marketClosedList)
        }
        val ichimokuSpanBLine = a_2.d {
            g(1f)
            c(data.ichimokuData.spanB)
            d(data.ichimokuData.cloudBase)
            f(ContextCompat.getColor(context, R.color.ichimoku_leading_span_b_line))
            e(ContextCompat.getColor(context, R.color.ichimoku_cloud_negative))
            b(marketClosedList)
        }
        val ichimokuLaggingSpanLine = a_2.e {
            e(1f)
            c(data.ichimokuData.laggingSpanLine)
            d(ContextCompat.getColor(context, R.color.ichimoku_lagging_span_line))
            b(marketClosedList)
        }
        // Data sets are passed in the order they are built, with the placeholder first and the
        // visible line second.
        return s_2(
            placeHolderDataSet, lineDataSet,
            sma5, sma25, sma75,
            bollingerMiddleBandEntries, bollingerLower2TimeSdEntries, bollingerLower1TimeSdEntries, bollingerUpper1TimeSdEntries, bollingerUpper2TimeSdEntries,
            ichimokuBaseLine, ichimokuConversionLine, ichimokuSpanALine, ichimokuSpanBLine, ichimokuLaggingSpanLine
        )
    }

    private fun generateScatterData(data: MainChartData, marketClosedList: List<q_2>): w_2 {
        val scatterData = w_2()
        // Each signal group is optional. A null group adds nothing, and when all three are null
        // the returned scatter data is empty.
        if (data.crossIndicators != null) {
            val crossUpScatterDataSet = a_2.c(data.crossIndicators.upEntries, color = ContextCompat.getColor(context, R.color.sma_cross_up_signal), marketCloseEntries = marketClosedList)
            val crossDownScatterDataSet = a_2.c(data.crossIndicators.downEntries, color = ContextCompat.getColor(context, R.color.sma_cross_down_signal), marketCloseEntries = marketClosedList)
            scatterData.a(crossUpScatterDataSet)
            scatterData.a(crossDownScatterDataSet)
        }
        if (data.bollingerIndicators != null) {
            val crossUpScatterDataSet = a_2.c(data.bollingerIndicators.upEntries, color = ContextCompat.getColor(context, R.color.bollinger_cross_up_signal), marketCloseEntries = marketClosedList)
            val crossDownScatterDataSet = a_2.c(data.bollingerIndicators.downEntries, color = ContextCompat.getColor(context, R.color.bollinger_cross_down_signal), marketCloseEntries = marketClosedList)
            scatterData.a(crossUpScatterDataSet)
            scatterData.a(crossDownScatterDataSet)
        }
        if (data.ichimokuSignalList != null) {
            val crossUpScatterDataSet = a_2.c(data.ichimokuSignalList.upEntries, color = ContextCompat.getColor(context, R.color.bollinger_cross_up_signal), marketCloseEntries = marketClosedList)
            val crossDownScatterDataSet = a_2.c(data.ichimokuSignalList.downEntries, color = ContextCompat.getColor(context, R.color.bollinger_cross_down_signal), marketCloseEntries = marketClosedList)
            scatterData.a(crossUpScatterDataSet)
            scatterData.a(crossDownScatterDataSet)
        }
        return scatterData
    }

    private fun setSideLabelAreaWidth(price: Float) {
        val w = binding.chart.axisRight.z().getFormattedValue(price, binding.chart.axisRight)
        val p1 = binding.chart.rendererRightYAxis.c()
        p1.textSize = binding.chart.axisRight.b()
        // The width is the rendered width of the formatted price plus twice the value of d(). For
        // example, text 60px wide and d() = 5 gives 70. The same width is applied to all three
        // charts so that their right axes line up vertically.
        val width = j_2.h((j_2.d(p1, w) + (binding.chart.axisRight.d() * 2)))
        binding.chart.axisRight.s0(width)
        binding.chart.axisRight.r0(width)
        binding.oscillatorChart.axisRight.s0(width)
        binding.oscillatorChart.axisRight.r0(width)
        binding.chartXAxisValue.axisRight.s0(width)
        binding.chartXAxisValue.axisRight.r0(width)
    }
    private fun shouldResetScrollPosition(chartLayoutSetting: ChartLayoutSetting): Boolean {
        // The first update after construction always resets the scroll position.
        val prev = previousChartLayoutSetting ?: return true
        // Only two changes trigger a reset: an oscillator appears where none was shown, or the
        // span moves away from REALTIME. Any other setting change keeps the user's current scroll
        // and zoom.
        val oscillatorAdded =
            prev.selectedOscillator == null && chartLayoutSetting.selectedOscillator != null
        val spanLeftRealtime =
            prev.span == Span.REALTIME && chartLayoutSetting.span != Span.REALTIME
        return oscillatorAdded || spanLeftRealtime
    }

    private fun updateOscillatorSwitchUiState(type: OscillatorType?) {
        // The separator line follows the oscillator chart's visibility, both here and in
        // setShowOscillatorChart.
        binding.oscillatorChart.setVisibility(if (type == null) GONE else VISIBLE)
        binding.oscillatorChart.axisRight.apply {
            when (type) {
                // RSI labels show 0 decimal places and MACD labels show 3. With no oscillator the
                // existing formatter is left as it is.
                OscillatorType.RSI -> X(FixedNumberOfDecimalPlacesAxisValueFormatter(0))
                OscillatorType.MACD -> X(FixedNumberOfDecimalPlacesAxisValueFormatter(3))
                else -> {}
            }
        }
        binding.viewChatSeparatorLine.visibility = if (type == null) GONE else VISIBLE
    }

    private fun updateSelectedSpan(choiceSpan: Span) {
        // realtime の場合は bottom value chart を非表示にする。
        binding.chartXAxisValue.setVisibility(if (choiceSpan != Span.REALTIME) VISIBLE else GONE)
    }
    fun onChartValueUpdated(
        dataCount: Int,
        latestPrice: Float,
        chartData: MainChartData,
        oscillatorData: OscillatorData,
        xAxisValue: List<XAxisValue>,
        chartType: ChartType,
        chartLayoutSetting: ChartLayoutSetting,
        isProfit: Boolean?,
        highLightList: List<HorizontalChartHighlight>
    ) {
        // With no data the call returns before the previous layout setting is replaced, so the
        // next non-empty update is still compared against the last setting that was actually
        // drawn.
        if (dataCount == 0) return
        // The reset decision must be taken before previousChartLayoutSetting is overwritten on the
        // next line; swapping the two lines would always compare the setting with itself and never
        // reset.
        val shouldResetScrollPosition = shouldResetScrollPosition(chartLayoutSetting)
        previousChartLayoutSetting = chartLayoutSetting

        val quoteTextXAxis = binding.chart.xAxis
        if (chartData.lineEntries.isNotEmpty() || chartData.candleEntries.isNotEmpty()) {
            jp.co.belvarix.fxdemo.R(chartData.marketCloseEntries)
            // 表示するイベント ピン情報を保持
            quoteTextXAxis.J()
            quoteTextXAxis.j(chartData.econEvents.keys.map { ts -> d_2(context, ts, R.drawable.icon_indicators_blue) })
        }
        // Y 軸ラベル
        val axisRight = binding.chart.axisRight
        // This is called on every update, before the highlight lines for this update are added to
        // the right axis.
        axisRight.q0()
        val combinedChartData = l_2()
        // highlight line の draw
        highLightList.forEach {
            val limitLine = when (it) {
                is HorizontalChartHighlight.ImageLabel -> {
                    e_2(it.value).apply {
                        y(ContextCompat.getColor(context, it.textColor))
                        // The first argument is 4 when a start image is shown and 18 otherwise;
                        // the label text is the highlight value formatted with the right axis
                        // formatter.
                        r(if (it.startImageRes != null) 4f else 18f, 4f, ContextCompat.getDrawable(context, it.imageRes), 12f, binding.chart.axisRight.z().getFormattedValue(it.value, null))
                        w(1f)
                        v(ContextCompat.getColor(context, it.lineColor)) // 線の色
                        x(it.startImageRes?.let { res -> ContextCompat.getDrawable(context, res) })
                        if (it.isDashLine) {
                            // Dashed lines use 5 units drawn, 4 units blank, starting at phase 0.
                            j(5f, 4f, 0f)
                        }
                    }
                }

                is HorizontalChartHighlight.TextLabel -> {
                    e_2(it.value).apply {
                        h(12f) // font size
                        y(ContextCompat.getColor(context, it.textColor)) // 文字色
                        w(1f)
                        v(ContextCompat.getColor(context, it.lineAndLabelBgColor)) // 線の色
                        if (it.isDashLine) {
                            j(5f, 4f, 0f)
                        }
                    }
                }
            }
            axisRight.Y(limitLine)
        }
        combinedChartData.B(
            generateLineData(
                data = chartData,
                marketClosedList = chartData.marketCloseEntries,
                selectedChartType = chartType,
                isProfit = isProfit
            )
        )
        combinedChartData.A(generateCandleData(chartData, isProfit))
        combinedChartData.C(generateScatterData(chartData, chartData.marketCloseEntries))

        jp.co.belvarix.fxdemo.R(chartData.marketCloseEntries)

        val bottomValueChart: i_2 = binding.chartXAxisValue.xAxis
        // The label list and the highlight label list are both taken from xAxisValue in the same
        // order, so index i refers to the same x position in each.
        bottomValueChart.X(SuperChartXAxisValueFormatter(xAxisValue.map { it.value }))
        bottomValueChart.j0(SuperChartXAxisValueFormatter(xAxisValue.map { it.highlightValue }))

        val combinedOscillatorChartData = l_2()
        val rsiData = if (oscillatorData.rsi.isNotEmpty()) {
            val rsiLine = a_2.e {
                e(1f)
                c(oscillatorData.rsi)
                d(ContextCompat.getColor(context, R.color.rsi_line))
            }

            // the first entry is preceded by an extra point at x = 0
            val start = mutableListOf<p_2>()
            rsiLine.E0().forEachIndexed { i, p ->
                if (i == 0) {
                    start.add(p_2(0f, p.c()))
                }
                start.add(p_2(p.f(), p.c()))
            }
            val rsiZeroLine = a_2.g(start)

            s_2(rsiLine, rsiZeroLine)
        } else {
            // MACD is used only when there are no RSI entries. If RSI is empty and macd is null,
            // rsiData is null.
            oscillatorData.macd?.let { macd ->
                val macdLine = a_2.e {
                    e(1f)
                    c(macd.macd)
                    d(ContextCompat.getColor(context, R.color.macd_line))
                    b(chartData.marketCloseEntries)
                }
                val macdSignalLine = a_2.e {
                    e(1f)
                    c(macd.signal)
                    d(ContextCompat.getColor(context, R.color.macd_signal_line))
                    b(chartData.marketCloseEntries)
                }
                // The MACD baseline uses the x positions of the MACD points, all at y = 0, with an
                // extra point at x = 0. For example, points at x = 5 and x = 6 give (0, 0), (5,
                // 0), (6, 0).
                val start = mutableListOf<p_2>()
                macdLine.E0().forEachIndexed { i, p ->
                    if (i == 0) {
                        start.add(p_2(0f, 0f))
                    }
                    start.add(p_2(p.f(), 0f))
                }
                val macdZeroLine = a_2.g(start)
                s_2(macdLine, macdSignalLine, macdZeroLine)
            }
        }
        combinedOscillatorChartData.B(rsiData)
        // Crossover sets are added only when their entry list is non-empty. With no macd data
        // there is no scatter data for the oscillator.
        val scatterData = oscillatorData.macd?.crossoverEntries?.let { scatter ->
            w_2().apply {
                if (scatter.b().isNotEmpty()) {
                    a(
                        a_2.c(
                            entries = scatter.b(),
                            color = ContextCompat.getColor(context, R.color.macd_cross_up_signal),
                            marketCloseEntries = chartData.marketCloseEntries
                        )
                    )
                }
                if (scatter.a().isNotEmpty()) {
                    a(
                        a_2.c(
                            entries = scatter.a(),
                            color = ContextCompat.getColor(context, R.color.macd_cross_down_signal),
                            marketCloseEntries = chartData.marketCloseEntries
                        )
                    )
                }
            }
        }
        if (scatterData != null) {
            combinedOscillatorChartData.C(scatterData)
        }
        val bottomValueChartData = l_2()
        // The bottom strip receives one point at y = 0 for each data index, so its x range matches
        // the main chart. For example, dataCount 3 gives points at x = 0, 1 and 2.
        val bottomValueLineData = a_2.g((0 until dataCount).map {
            p_2(it.toFloat(), 0f)
        })
        bottomValueChartData.B(s_2(bottomValueLineData))

        // The label width is set before setData so that the first draw already uses it.
        setSideLabelAreaWidth(latestPrice)
        binding.chart.setData(combinedChartData)

        // On reset, each chart gets a minimum visible range of 40 entries and the call
        // U(dataCount). The same three steps are repeated for the oscillator chart and the bottom
        // strip so that all three stay aligned.
        if (shouldResetScrollPosition) {
            binding.chart.setVisibleXRangeMinimum(40f)
            binding.chart.S(100f, 100f, 0f, 0f)
            binding.chart.U(dataCount)
        }
        val hasOscillatorEntries = combinedOscillatorChartData.t().any {
            combinedOscillatorChartData.h().any { it.f0() > 0 }
        }
        // The oscillator chart is given data only when some data set has entries; otherwise it is
        // cleared through d() instead.
        if (hasOscillatorEntries) {
            binding.oscillatorChart.setData(combinedOscillatorChartData)
            if (shouldResetScrollPosition) {
                binding.oscillatorChart.setVisibleXRangeMinimum(40f)
                binding.oscillatorChart.S(100f, 100f, 0f, 0f)
                binding.oscillatorChart.U(dataCount)
            }
        } else {
            binding.oscillatorChart.d()
        }

        binding.chartXAxisValue.setData(bottomValueChartData)
        if (shouldResetScrollPosition) {
            binding.chartXAxisValue.setVisibleXRangeMinimum(40f)
            binding.chartXAxisValue.S(100f, 100f, 0f, 0f)
            binding.chartXAxisValue.U(dataCount)
        }

        // All three charts are redrawn together at the end, after data and scroll state are final.
        binding.chart.invalidate()
        binding.oscillatorChart.invalidate()
        binding.chartXAxisValue.invalidate()
    }

    fun onUiUpdate(uiState: ChartFetchArgument) {
        updateSelectedSpan(uiState.span)
    }

    /**
     * This and onUiUpdate both set the bottom strip's visibility, so whichever call comes last
     * decides it.
     */
    fun setShowBottomLabel(isShow: Boolean) {
        binding.chartXAxisValue.setVisibility(if (isShow) VISIBLE else GONE)
    }

    fun setShowOscillatorChart(isShow: Boolean) {
        binding.oscillatorChart.setVisibility(if (isShow) VISIBLE else GONE)
        binding.viewChatSeparatorLine.visibility = if (isShow) VISIBLE else GONE
    }
}

/*
 * Hosts three stacked charts from one binding: a main price chart, an oscillator chart, and a
 * bottom strip that only draws x-axis labels. It keeps the three charts scrolling and sizing
 * together. onChartValueUpdated is the main entry: from one update it rebuilds the main chart's
 * line, candle and scatter data, the oscillator's RSI or MACD data, and the strip's dummy line,
 * matches the right-axis width across the charts, and resets zoom and scroll only when the layout
 * change calls for it. The previous layout setting and the current legend list are the only state
 * kept between calls. Touches on any chart are mirrored to the other two, and clicks on pins and
 * gray-out areas reach the outside through Listener.
 */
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

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import app.binding.CustomViewSuperChartBinding

import com.github.mikephil.charting.listener.SuperChartClickListener

import com.github.mikephil.charting.utils.ChartDataSets
import com.github.mikephil.charting.utils.Utils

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

import com.github.mikephil.charting.components.EventPin
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis

import com.github.mikephil.charting.data.CandleData
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.IndexRange
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.ScatterData

class SuperChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * The binding attaches its inflated layout to this view, and because this initializer comes
     * before the init block, the charts already exist when chartSetup runs.
     */
    private val binding = CustomViewSuperChartBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Receives pin and gray-out clicks; while it is null those clicks are dropped.
     */
    var listener: Listener? = null
    /**
     * Layout setting from the last non-empty update; it stays null until then, which makes the
     * first such update reset the scroll position.
     */
    private var previousChartLayoutSetting: ChartLayoutSetting? = null
    /**
     * Last legend groups built, compared by value in addLegends so identical rows are not rebuilt.
     */
    private var currentLegendGroupList: List<List<Legend>> = emptyList()

    /**
     * Callbacks to the host; onEventPinClicked receives the Int the main chart reports for the
     * clicked pin.
     */
    interface Listener {
        fun onEventPinClicked(ts: Int)
        fun onGrayOutAreaClicked()
    }
    init {
        chartSetup()
    }
    /**
     * Wires the three charts once, from init. Each chart's touch listener replays the event on the
     * other two, so a drag or pinch on any of them moves all three; null events are ignored.
     */
    private fun chartSetup() {
        // An empty no-data text keeps the charts blank instead of showing a message before the
        // first update.
        binding.chart.setNoDataText("")
        binding.oscillatorChart.setNoDataText("")
        binding.chartXAxisValue.setNoDataText("")

        binding.chart.setTouchListener { e ->
            e?.let {
                // The second argument is true when replaying on the main or oscillator chart and
                // false when replaying on the bottom strip, in all three listeners.
                binding.oscillatorChart.onSyncedTouchEvent(it, true)
                binding.chartXAxisValue.onSyncedTouchEvent(it, false)
            }
        }
        binding.oscillatorChart.setTouchListener { e ->
            e?.let {
                binding.chart.onSyncedTouchEvent(it, true)
                binding.chartXAxisValue.onSyncedTouchEvent(it, false)
            }
        }
        binding.chartXAxisValue.setTouchListener { e ->
            e?.let {
                binding.chart.onSyncedTouchEvent(it, true)
                binding.oscillatorChart.onSyncedTouchEvent(it, true)
            }
        }
        // The main chart forwards both pin clicks and gray-out clicks to the listener.
        binding.chart.setSuperChartClickListener(object : SuperChartClickListener {
            override fun onEventPinClicked(int: Int) {
                listener?.onEventPinClicked(int)
            }

            override fun onGrayOutAreaClicked() {
                listener?.onGrayOutAreaClicked()
            }
        })
        // Pin clicks on the oscillator chart are dropped; only its gray-out clicks reach the
        // listener.
        binding.oscillatorChart.setSuperChartClickListener(object : SuperChartClickListener {
            override fun onEventPinClicked(int: Int) {

            }

            override fun onGrayOutAreaClicked() {
                listener?.onGrayOutAreaClicked()
            }
        })
        // Each chart is configured by ChartInitHelper for its role, after its listeners have been
        // set.
        ChartInitHelper.init(context, binding.chart, ChartInitHelper.ChartInitType.MAIN_CHART)
        ChartInitHelper.init(context, binding.oscillatorChart, ChartInitHelper.ChartInitType.OSCILLATOR_CHART)
        ChartInitHelper.init(context, binding.chartXAxisValue, ChartInitHelper.ChartInitType.BOTTOM_VALUE)
    }

    /**
     * iconResId is a drawable and iconTint a color resource id; both are resolved through the
     * context when the legend row is built.
     */
    data class Legend(val label: String, val iconResId: Int, val iconTint: Int)
    /**
     * Each inner list becomes one horizontal, right-aligned row with 4dp above it. Each legend is
     * a tinted icon with a 2dp gap before its 10sp label, followed by a 6dp gap. Because the list
     * is compared by value with the stored one, repeated calls with equal legends leave the views
     * alone. Example: [[A, B], [C]] gives two rows, the first holding A and B.
     */
    fun addLegends(legendGroupList: List<List<Legend>>) {
        if (legendGroupList == currentLegendGroupList) return

        /**
         * Old rows are removed before new ones are added, so rows never pile up across calls.
         */
        binding.legendContainer.removeAllViews()

        legendGroupList.forEach { legendGroup ->
            LinearLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.END
                    setMargins(0, DpConverter.dpToPx(4, context).toInt(), 0, 0)
                }
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                legendGroup.forEach { legend ->
                    val circle = AppCompatImageView(context)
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
         * Stored only after every row has been built.
         */
        currentLegendGroupList = legendGroupList
    }
    /**
     * Candles take the profit color when isProfit is true, the loss color when it is false, and
     * the default candle color when it is null.
     */
    private fun generateCandleData(data: MainChartData, isProfit: Boolean?): CandleData {
        val candleDataSet = ChartDataSets.candleDataSet {
            setEntries(data.candleEntries)
            val color = when (isProfit) {
                true -> R.color.chart_order_profit
                false -> R.color.chart_order_loss
                else -> R.color.candle_color
            }
            setColor(ContextCompat.getColor(context, color))
        }
        // An empty candle list produces a CandleData with no data set at all, instead of one holding an
        // empty set.
        return if (candleDataSet.entries.size == 0) CandleData() else CandleData(candleDataSet)
    }
    /**
     * Builds fifteen line data sets in a fixed order: a transparent placeholder, the price line,
     * three SMAs, five Bollinger bands and five Ichimoku lines. The placeholder always carries the
     * line entries, while the visible price line gets entries only in LINE mode, so those entries
     * stay in the data even when candles are shown. Only the indicator sets receive the
     * market-close ranges.
     */
    private fun generateLineData(data: MainChartData, marketClosedList: List<IndexRange>, selectedChartType: ChartType, isProfit: Boolean?): LineData {
        val placeHolderDataSet = ChartDataSets.lineDataSet {
            setEntries(data.lineEntries)
            setColor(ContextCompat.getColor(context, android.R.color.transparent))
        }
        val lineDataSet = ChartDataSets.lineDataSet {
            // In other chart types this set is kept but emptied, so the count and order of sets do
            // not change.
            val entryList = if (selectedChartType == ChartType.LINE) data.lineEntries else emptyList()
            setEntries(entryList)
            val color = when (isProfit) {
                true -> R.color.chart_order_profit
                false -> R.color.chart_order_loss
                else -> R.color.line_color
            }
            setColor(ContextCompat.getColor(context, color))
        }

        val sma5 = ChartDataSets.lineDataSet {
            setLineWidth(1f)
            setEntries(data.sma5)
            setColor(ContextCompat.getColor(context, R.color.sma5_line))
            setMarketCloseEntries(marketClosedList)
        }
        val sma25 = ChartDataSets.lineDataSet {
            setLineWidth(1f)
            setEntries(data.sma25)
            setColor(ContextCompat.getColor(context, R.color.sma25_line))
            setMarketCloseEntries(marketClosedList)
        }
        val sma75 = ChartDataSets.lineDataSet {
            setLineWidth(1f)
            setEntries(data.sma75)
            setColor(ContextCompat.getColor(context, R.color.sma75_line))
            setMarketCloseEntries(marketClosedList)
        }

        val bollingerMiddleBandEntries = ChartDataSets.lineDataSet {
            setLineWidth(1f)
            setEntries(data.bollingerMiddleBandEntries)
            setColor(ContextCompat.getColor(context, R.color.bollinger_middle_line))
            setMarketCloseEntries(marketClosedList)
        }
        val bollingerLower2TimeSdEntries = ChartDataSets.lineDataSet {
            setLineWidth(1f)
            setEntries(data.bollingerLower2TimeSdEntries)
            setColor(ContextCompat.getColor(context, R.color.bollinger_lower2_line))
            setMarketCloseEntries(marketClosedList)
        }
        val bollingerLower1TimeSdEntries = ChartDataSets.lineDataSet {
            setLineWidth(1f)
            setEntries(data.bollingerLower1TimeSdEntries)
            setColor(ContextCompat.getColor(context, R.color.bollinger_lower1_line))
            setMarketCloseEntries(marketClosedList)
        }
        val bollingerUpper1TimeSdEntries = ChartDataSets.lineDataSet {
            setLineWidth(1f)
            setEntries(data.bollingerUpper1TimeSdEntries)
            setColor(ContextCompat.getColor(context, R.color.bollinger_upper1_line))
            setMarketCloseEntries(marketClosedList)
        }
        val bollingerUpper2TimeSdEntries = ChartDataSets.lineDataSet {
            setLineWidth(1f)
            setEntries(data.bollingerUpper2TimeSdEntries)
            setColor(ContextCompat.getColor(context, R.color.bollinger_upper2_line))
            setMarketCloseEntries(marketClosedList)
        }
        val ichimokuBaseLine = ChartDataSets.lineDataSet {
            setLineWidth(1f)
            setEntries(data.ichimokuData.baseLine)
            setColor(ContextCompat.getColor(context, R.color.ichimoku_base_line))
            setMarketCloseEntries(marketClosedList)
        }
        val ichimokuConversionLine = ChartDataSets.lineDataSet {
            setLineWidth(1f)
            setEntries(data.ichimokuData.conversionLine)
            setColor(ContextCompat.getColor(context, R.color.ichimoku_conversion_line))
            setMarketCloseEntries(marketClosedList)
        }
        // Both leading spans use the cloud base from the same map; span A fills with the positive
        // cloud color and span B with the negative one.
        val ichimokuSpanALine = ChartDataSets.cloudDataSet {
            setLineWidth(1f)
            setEntries(data.ichimokuData.leadingSpanALine)
            setCloudBase(data.ichimokuData.cloudBottomIndexValueMap)
            setLineColor(ContextCompat.getColor(context, R.color.ichimoku_leading_span_a_line))
            setFillColor(ContextCompat.getColor(context, R.color.ichimoku_cloud_positive))

            setMarketCloseEntries(marketClosedList)
        }
        val ichimokuSpanBLine = ChartDataSets.cloudDataSet {
            setLineWidth(1f)
            setEntries(data.ichimokuData.leadingSpanBLine)
            setCloudBase(data.ichimokuData.cloudBottomIndexValueMap)
            setLineColor(ContextCompat.getColor(context, R.color.ichimoku_leading_span_b_line))
            setFillColor(ContextCompat.getColor(context, R.color.ichimoku_cloud_negative))
            setMarketCloseEntries(marketClosedList)
        }
        val ichimokuLaggingSpanLine = ChartDataSets.lineDataSet {
            setLineWidth(1f)
            setEntries(data.ichimokuData.laggingSpanLine)
            setColor(ContextCompat.getColor(context, R.color.ichimoku_lagging_span_line))
            setMarketCloseEntries(marketClosedList)
        }
        return LineData(
            placeHolderDataSet, lineDataSet,
            sma5, sma25, sma75,
            bollingerMiddleBandEntries, bollingerLower2TimeSdEntries, bollingerLower1TimeSdEntries, bollingerUpper1TimeSdEntries, bollingerUpper2TimeSdEntries,
            ichimokuBaseLine, ichimokuConversionLine, ichimokuSpanALine, ichimokuSpanBLine, ichimokuLaggingSpanLine
        )
    }

    /**
     * Adds one up set and one down set for each signal group that is non-null, in the order SMA
     * cross, Bollinger, Ichimoku. A null group adds nothing, so the result can be empty. Example:
     * with only Bollinger signals present, the result holds two sets.
     */
    private fun generateScatterData(data: MainChartData, marketClosedList: List<IndexRange>): ScatterData {
        val scatterData = ScatterData()
        if (data.crossIndicators != null) {
            val crossUpScatterDataSet = ChartDataSets.scatterDataSet(data.crossIndicators.upEntries, color = ContextCompat.getColor(context, R.color.sma_cross_up_signal), marketCloseEntries = marketClosedList)
            val crossDownScatterDataSet = ChartDataSets.scatterDataSet(data.crossIndicators.downEntries, color = ContextCompat.getColor(context, R.color.sma_cross_down_signal), marketCloseEntries = marketClosedList)
            scatterData.addDataSet(crossUpScatterDataSet)
            scatterData.addDataSet(crossDownScatterDataSet)
        }
        if (data.bollingerIndicators != null) {
            val crossUpScatterDataSet = ChartDataSets.scatterDataSet(data.bollingerIndicators.upEntries, color = ContextCompat.getColor(context, R.color.bollinger_cross_up_signal), marketCloseEntries = marketClosedList)
            val crossDownScatterDataSet = ChartDataSets.scatterDataSet(data.bollingerIndicators.downEntries, color = ContextCompat.getColor(context, R.color.bollinger_cross_down_signal), marketCloseEntries = marketClosedList)
            scatterData.addDataSet(crossUpScatterDataSet)
            scatterData.addDataSet(crossDownScatterDataSet)
        }
        if (data.ichimokuSignalList != null) {
            val crossUpScatterDataSet = ChartDataSets.scatterDataSet(data.ichimokuSignalList.upEntries, color = ContextCompat.getColor(context, R.color.bollinger_cross_up_signal), marketCloseEntries = marketClosedList)
            val crossDownScatterDataSet = ChartDataSets.scatterDataSet(data.ichimokuSignalList.downEntries, color = ContextCompat.getColor(context, R.color.bollinger_cross_down_signal), marketCloseEntries = marketClosedList)
            scatterData.addDataSet(crossUpScatterDataSet)
            scatterData.addDataSet(crossDownScatterDataSet)
        }
        return scatterData
    }

    /**
     * Sizes the right-axis label area from the latest price alone, formatted by the main chart's
     * right-axis formatter.
     */
    private fun setSideLabelAreaWidth(price: Float) {
        // w is the price text exactly as the main axis would print it.
        val w = binding.chart.axisRight.valueFormatter.getFormattedValue(price, binding.chart.axisRight)
        val p1 = binding.chart.rendererRightYAxis.paintAxisLabels
        // The paint gets the axis text size before measuring, so the measured width matches the
        // drawn labels.
        p1.textSize = binding.chart.axisRight.textSize
        // The width is the rendered width of the formatted price plus twice the x offset. For
        // example, text 60px wide and an x offset of 5 gives 70. The same width is applied to all three
        // charts so that their right axes line up vertically.
        val width = Utils.convertPixelsToDp((Utils.calcTextWidth(p1, w) + (binding.chart.axisRight.xOffset * 2)))
        binding.chart.axisRight.setMinWidth(width)
        binding.chart.axisRight.setMaxWidth(width)
        binding.oscillatorChart.axisRight.setMinWidth(width)
        binding.oscillatorChart.axisRight.setMaxWidth(width)
        binding.chartXAxisValue.axisRight.setMinWidth(width)
        binding.chartXAxisValue.axisRight.setMaxWidth(width)
    }
    /**
     * Returns true on the first non-empty update, when an oscillator is newly selected, or when
     * the span changes away from REALTIME; any other change keeps the user's zoom and scroll.
     * Example: REALTIME to DAY-like spans resets, while any span back to REALTIME does not.
     */
    private fun shouldResetScrollPosition(chartLayoutSetting: ChartLayoutSetting): Boolean {
        val prev = previousChartLayoutSetting ?: return true
        val oscillatorAdded =
            prev.selectedOscillator == null && chartLayoutSetting.selectedOscillator != null
        val spanLeftRealtime =
            prev.span == Span.REALTIME && chartLayoutSetting.span != Span.REALTIME
        return oscillatorAdded || spanLeftRealtime
    }

    /**
     * Shows or hides the oscillator chart and the separator line depending on whether a type is
     * given, and picks axis decimals: 0 for RSI and 3 for MACD. Any other type keeps the current
     * formatter.
     */
    private fun updateOscillatorSwitchUiState(type: OscillatorType?) {
        binding.oscillatorChart.setVisibility(if (type == null) GONE else VISIBLE)
        binding.oscillatorChart.axisRight.apply {
            when (type) {
                OscillatorType.RSI -> setValueFormatter(FixedNumberOfDecimalPlacesAxisValueFormatter(0))
                OscillatorType.MACD -> setValueFormatter(FixedNumberOfDecimalPlacesAxisValueFormatter(3))
                else -> {}
            }
        }
        binding.viewChatSeparatorLine.visibility = if (type == null) GONE else VISIBLE
    }

    private fun updateSelectedSpan(choiceSpan: Span) {
        // realtime の場合は bottom value chart を非表示にする。
        binding.chartXAxisValue.setVisibility(if (choiceSpan != Span.REALTIME) VISIBLE else GONE)
    }
    /**
     * Rebuilds all three charts from one update. dataCount is the number of x positions,
     * latestPrice sizes the axis labels, and highLightList becomes horizontal limit lines on the
     * main chart. A dataCount of zero returns at once, leaving every chart and the stored layout
     * setting unchanged.
     */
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
        if (dataCount == 0) return
        // Computed before the stored setting is replaced; after the assignment the comparison
        // would always see no change.
        val shouldResetScrollPosition = shouldResetScrollPosition(chartLayoutSetting)
        previousChartLayoutSetting = chartLayoutSetting

        val quoteTextXAxis = binding.chart.xAxis
        // Market-close ranges and event pins are replaced only when there are price entries;
        // otherwise the previous ones stay on the main chart.
        if (chartData.lineEntries.isNotEmpty() || chartData.candleEntries.isNotEmpty()) {
            binding.chart.setMarketCloseEntries(chartData.marketCloseEntries)
            // 表示するイベント ピン情報を保持
            quoteTextXAxis.removeAllEventPins()
            // One pin per key of econEvents, all drawn with the same icon.
            quoteTextXAxis.addEventPins(chartData.econEvents.keys.map { ts -> EventPin(context, ts, R.drawable.icon_indicators_blue) })
        }
        // Y 軸ラベル
        val axisRight = binding.chart.axisRight
        // Limit lines are cleared and rebuilt on each update, so highlights missing from the new
        // list disappear.
        axisRight.removeAllLimitLines()
        val combinedChartData = CombinedData()
        // highlight line の draw
        highLightList.forEach {
            val limitLine = when (it) {
                is HorizontalChartHighlight.ImageLabel -> {
                    LimitLine(it.value).apply {
                        setTextColor(ContextCompat.getColor(context, it.textColor))
                        // The first argument is 4 when a start image is given and 18 otherwise.
                        // The label text is the highlight value formatted by the right axis, so it
                        // reads like the axis labels.
                        setImageLabel(if (it.startImageRes != null) 4f else 18f, 4f, ContextCompat.getDrawable(context, it.imageRes), 12f, binding.chart.axisRight.valueFormatter.getFormattedValue(it.value, null))
                        setLineWidth(1f)
                        setLineColor(ContextCompat.getColor(context, it.lineColor)) // 線の色
                        setStartImage(it.startImageRes?.let { res -> ContextCompat.getDrawable(context, res) })
                        if (it.isDashLine) {
                            // Dashes of 5 with gaps of 4 and no phase.
                            enableDashedLine(5f, 4f, 0f)
                        }
                    }
                }

                is HorizontalChartHighlight.TextLabel -> {
                    LimitLine(it.value).apply {
                        setTextSize(12f) // font size
                        setTextColor(ContextCompat.getColor(context, it.textColor)) // 文字色
                        setLineWidth(1f)
                        setLineColor(ContextCompat.getColor(context, it.lineAndLabelBgColor)) // 線の色
                        if (it.isDashLine) {
                            enableDashedLine(5f, 4f, 0f)
                        }
                    }
                }
            }
            axisRight.addLimitLine(limitLine)
        }
        // CombinedData keeps one data object per type, so line, candle and scatter data are each
        // set once.
        combinedChartData.setData(
            generateLineData(
                data = chartData,
                marketClosedList = chartData.marketCloseEntries,
                selectedChartType = chartType,
                isProfit = isProfit
            )
        )
        combinedChartData.setData(generateCandleData(chartData, isProfit))
        combinedChartData.setData(generateScatterData(chartData, chartData.marketCloseEntries))

        // The oscillator uses the same market-close ranges as the main chart.
        binding.oscillatorChart.setMarketCloseEntries(chartData.marketCloseEntries)

        val bottomValueChart: XAxis = binding.chartXAxisValue.xAxis
        // Both formatters take their strings from xAxisValue in list order, one for normal labels
        // and one for highlighted labels.
        bottomValueChart.setValueFormatter(SuperChartXAxisValueFormatter(xAxisValue.map { it.value }))
        bottomValueChart.setHighlightValueFormatter(SuperChartXAxisValueFormatter(xAxisValue.map { it.highlightValue }))

        val combinedOscillatorChartData = CombinedData()
        // RSI is used whenever it has entries; otherwise the MACD branch runs, and with no MACD
        // either rsiData is null.
        val rsiData = if (oscillatorData.rsi.isNotEmpty()) {
            val rsiLine = ChartDataSets.lineDataSet {
                setLineWidth(1f)
                setEntries(oscillatorData.rsi)
                setColor(ContextCompat.getColor(context, R.color.rsi_line))
            }

            // the first entry is preceded by an extra point at x = 0
            val start = mutableListOf<Entry>()
            rsiLine.entries.forEachIndexed { i, p ->
                if (i == 0) {
                    start.add(Entry(0f, p.y))
                }
                start.add(Entry(p.x, p.y))
            }
            val rsiZeroLine = ChartDataSets.simpleLineDataSet(start)

            LineData(rsiLine, rsiZeroLine)
        } else {
            oscillatorData.macd?.let { macd ->
                val macdLine = ChartDataSets.lineDataSet {
                    setLineWidth(1f)
                    setEntries(macd.macd)
                    setColor(ContextCompat.getColor(context, R.color.macd_line))
                    setMarketCloseEntries(chartData.marketCloseEntries)
                }
                val macdSignalLine = ChartDataSets.lineDataSet {
                    setLineWidth(1f)
                    setEntries(macd.signal)
                    setColor(ContextCompat.getColor(context, R.color.macd_signal_line))
                    setMarketCloseEntries(chartData.marketCloseEntries)
                }
                // Builds a flat line at y = 0 from x = 0 to the last MACD x; MACD points at x 2
                // and 3 give (0, 0), (2, 0), (3, 0). An empty MACD list gives an empty line.
                val start = mutableListOf<Entry>()
                macdLine.entries.forEachIndexed { i, p ->
                    if (i == 0) {
                        start.add(Entry(0f, 0f))
                    }
                    start.add(Entry(p.x, 0f))
                }
                val macdZeroLine = ChartDataSets.simpleLineDataSet(start)
                LineData(macdLine, macdSignalLine, macdZeroLine)
            }
        }
        combinedOscillatorChartData.setData(rsiData)
        // Crossover markers exist only with MACD data, and each direction adds a set only when it
        // has entries.
        val scatterData = oscillatorData.macd?.crossoverEntries?.let { scatter ->
            ScatterData().apply {
                if (scatter.upEntries.isNotEmpty()) {
                    addDataSet(
                        ChartDataSets.scatterDataSet(
                            entries = scatter.upEntries,
                            color = ContextCompat.getColor(context, R.color.macd_cross_up_signal),
                            marketCloseEntries = chartData.marketCloseEntries
                        )
                    )
                }
                if (scatter.downEntries.isNotEmpty()) {
                    addDataSet(
                        ChartDataSets.scatterDataSet(
                            entries = scatter.downEntries,
                            color = ContextCompat.getColor(context, R.color.macd_cross_down_signal),
                            marketCloseEntries = chartData.marketCloseEntries
                        )
                    )
                }
            }
        }
        if (scatterData != null) {
            combinedOscillatorChartData.setData(scatterData)
        }
        val bottomValueChartData = CombinedData()
        // The strip draws no visible values. Its dataCount points at y = 0 span x from 0 to
        // dataCount - 1, which gives it an x range for its labels. Example: a dataCount of 3 gives
        // (0, 0), (1, 0), (2, 0).
        val bottomValueLineData = ChartDataSets.simpleLineDataSet((0 until dataCount).map {
            Entry(it.toFloat(), 0f)
        })
        bottomValueChartData.setData(LineData(bottomValueLineData))

        // Axis widths are fixed before any chart receives its new data.
        setSideLabelAreaWidth(latestPrice)
        binding.chart.setData(combinedChartData)

        // On reset, each chart gets a minimum visible range of 40 entries and is moved to
        // x = dataCount. The same three steps are repeated for the oscillator chart and the bottom
        // strip so that all three stay aligned.
        if (shouldResetScrollPosition) {
            binding.chart.setVisibleXRangeMinimum(40f)
            // The 40-entry minimum set just before caps this large zoom, so the view shows about
            // 40 entries. Moving to x = dataCount, one past the last index, brings the newest
            // entries to the right edge.
            binding.chart.zoom(100f, 100f, 0f, 0f)
            binding.chart.moveViewToX(dataCount.toFloat())
        }
        // True when some data set in the combined oscillator data has entries; with neither RSI
        // nor MACD, or with only empty lists, it is false.
        val hasOscillatorEntries = combinedOscillatorChartData.allData.any {
            combinedOscillatorChartData.dataSets.any { it.entryCount > 0 }
        }
        // The oscillator chart is given data only when some data set has entries; otherwise it is
        // cleared instead.
        if (hasOscillatorEntries) {
            binding.oscillatorChart.setData(combinedOscillatorChartData)
            if (shouldResetScrollPosition) {
                binding.oscillatorChart.setVisibleXRangeMinimum(40f)
                binding.oscillatorChart.zoom(100f, 100f, 0f, 0f)
                binding.oscillatorChart.moveViewToX(dataCount.toFloat())
            }
        } else {
            // Clearing removes the old oscillator data, so a deselected oscillator leaves nothing
            // drawn.
            binding.oscillatorChart.clear()
        }

        binding.chartXAxisValue.setData(bottomValueChartData)
        if (shouldResetScrollPosition) {
            binding.chartXAxisValue.setVisibleXRangeMinimum(40f)
            binding.chartXAxisValue.zoom(100f, 100f, 0f, 0f)
            binding.chartXAxisValue.moveViewToX(dataCount.toFloat())
        }

        // All three charts are invalidated so they redraw with the new data together.
        binding.chart.invalidate()
        binding.oscillatorChart.invalidate()
        binding.chartXAxisValue.invalidate()
    }

    /**
     * Only the span is applied: a non-REALTIME span shows the bottom strip and REALTIME hides it.
     */
    fun onUiUpdate(uiState: ChartFetchArgument) {
        updateSelectedSpan(uiState.span)
    }

    /**
     * Sets the strip's visibility directly; a later onUiUpdate can change it again according to
     * the span.
     */
    fun setShowBottomLabel(isShow: Boolean) {
        binding.chartXAxisValue.setVisibility(if (isShow) VISIBLE else GONE)
    }

    /**
     * Sets the same two views as updateOscillatorSwitchUiState but leaves the oscillator's axis
     * formatter unchanged.
     */
    fun setShowOscillatorChart(isShow: Boolean) {
        binding.oscillatorChart.setVisibility(if (isShow) VISIBLE else GONE)
        binding.viewChatSeparatorLine.visibility = if (isShow) VISIBLE else GONE
    }
}

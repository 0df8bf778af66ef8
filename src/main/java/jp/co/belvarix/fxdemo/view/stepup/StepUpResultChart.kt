/*
 * Hosts a StepUpChartPainter for the whole entry list of a finished stage and keeps its sizes and
 * data in step with the view. The owner sets the container width, feeds scroll positions and pinch
 * scale factors, and gives the data; each change recomputes the content width, relaying out when
 * it changes, and the visible range. updateVisibleRange finds the price extremes of the entries in
 * view, stores them for onDraw and reports them with the rightmost close through ChartListener, so
 * a label column can follow.
 */
package jp.co.belvarix.fxdemo.view.stepup

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import jp.co.belvarix.fxdemo.screen.step_up.play.data.IchimokuSignal
import jp.co.belvarix.fxdemo.screen.step_up.play.data.SignalData
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType
import jp.co.belvarix.fxdemo.screen.step_up.play_result.StepUpTradeResultChartData
import kotlin.math.ceil

/**
 * The whole chart of a finished stage with the player's trades marked on it. It sits in a
 * horizontal scroll view, can be pinch-zoomed, and scales its price range to the entries in view.
 */
class StepUpResultChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface ChartListener {
        /** The price range of the visible entries and the close of the rightmost one changed. */
        fun onMaxMinCurrentPriceDataChanged(maxChartPriceValue: Float, minChartPriceValue: Float, currentChartPriceValue: Float)
    }

    private val painter = StepUpChartPainter(context)
    /**
     * Unzoomed sizes; applyZoom always multiplies these, so the painter's sizes equal default
     * times zoom.
     */
    private val defaultCandleWidth = painter.candleWidth
    private val defaultCandleSpacing = painter.candleSpacing
    private var zoom = 1f

    private var listener: ChartListener? = null
    private var chartData: StepUpTradeResultChartData? = null
    /**
     * Kept apart from the data's own signals; updateSignals picks which list the painter draws.
     */
    private var ichimokuSignals: List<SignalData> = emptyList()

    /**
     * Zero until set; visibleRange then uses the view's own width and applyZoom has no lower limit
     * below 1.
     */
    private var containerWidth = 0
    private var scrollPosition = 0
    private var contentWidth = 0
    private var visibleMax = 0f
    private var visibleMin = 0f

    fun setListener(listener: ChartListener) {
        this.listener = listener
    }

    fun setChartType(chartType: StepUpChartType) {
        painter.chartType = chartType
        updateSignals()
        updateVisibleRange()
        invalidate()
    }

    fun setIchimokuSignals(signals: List<IchimokuSignal>) {
        ichimokuSignals = signals.map { SignalData(it.indexToShowThisSignal, it.crossType) }
        updateSignals()
        invalidate()
    }

    fun setChartData(data: StepUpTradeResultChartData) {
        chartData = data
        // The painter holds these same lists; nothing here invalidates directly,
        // updateVisibleRange does once it finds a range.
        painter.entries = data.chartEntryList
        painter.mountainGroups = data.mountainChartPathList.orEmpty()
        painter.bottomMinMax = data.bottomChartMinMaxPair
        painter.tradeLogs = data.tradeLogs
        updateSignals()
        updateContentWidth()
        updateVisibleRange()
    }

    private fun updateSignals() {
        val data = chartData ?: return
        // Does nothing before data arrives; setChartData calls it again then.
        painter.signals = if (painter.chartType == StepUpChartType.TYPE_6_ICHIMOKU_CLOUD) ichimokuSignals else data.signalDataList
    }

    /** Width of the scroll view that shows this chart. */
    fun setChartContainerWidth(width: Int) {
        containerWidth = width
        // Factor 1 keeps the zoom but recomputes the lower limit for the new width and clamps to
        // it.
        applyZoom(1f)
    }

    fun setScrollPosition(scrollPosition: Int) {
        this.scrollPosition = scrollPosition
        updateVisibleRange()
    }

    /**
     * Multiplies the candle width and spacing by scaleFactor, between showing all entries in the
     * container and four times the default size.
     */
    fun applyZoom(scaleFactor: Float) {
        val step = defaultCandleWidth + defaultCandleSpacing
        val count = chartData?.chartEntryList?.size ?: 0
        // The smallest zoom fits every entry inside the container minus both margins, capped at 1;
        // e.g. container 1000, margin 20, step 10 and 200 entries give 960 / 2000 = 0.48.
        val minZoom = if (containerWidth > 0 && count > 0 && step > 0f) {
            minOf(1f, (containerWidth - 2 * painter.firstEntryMarginLeft) / (step * count))
        } else 1f
        zoom = (zoom * scaleFactor).coerceIn(minZoom, MAX_ZOOM)
        painter.candleWidth = defaultCandleWidth * zoom
        painter.candleSpacing = defaultCandleSpacing * zoom
        updateContentWidth()
        updateVisibleRange()
    }

    private fun updateContentWidth() {
        val last = (chartData?.chartEntryList?.size ?: 0) - 1
        // Rounded up so the fractional end of the right margin is included; layout is only
        // requested when the width changes.
        val newWidth = ceil(painter.contentWidth(last)).toInt()
        if (newWidth != contentWidth) {
            contentWidth = newWidth
            requestLayout()
        }
    }

    private fun visibleRange(): IntRange {
        val last = (chartData?.chartEntryList?.size ?: 0) - 1
        val left = scrollPosition.toFloat()
        val right = left + if (containerWidth > 0) containerWidth else width
        return painter.visibleRange(left, right, last)
    }

    private fun updateVisibleRange() {
        val entries = chartData?.chartEntryList ?: return
        val range = visibleRange()
        if (range.isEmpty()) return
        var max = Float.NEGATIVE_INFINITY
        var min = Float.POSITIVE_INFINITY
        for (i in range) {
            val e = entries[i]
            // Zero values are dropped because indicators are 0 before they start and would pull
            // min down to 0.
            val values = when (painter.chartType) {
                StepUpChartType.TYPE_2_BOLLINGER, StepUpChartType.TYPE_3_BOLLINGER_N_RSI ->
                    listOf(e.high, e.low, e.bollingerUpperOuter, e.bollingerLowerOuter)
                StepUpChartType.TYPE_6_ICHIMOKU_CLOUD ->
                    listOf(e.high, e.low, e.conversionLine, e.baseLine, e.leadingSpan1, e.leadingSpan2, e.laggingSpan)
                else -> listOf(e.high, e.low)
            }.filter { it != 0f }
            values.forEach {
                if (it > max) max = it
                if (it < min) min = it
            }
        }
        // When every value was zero, max is still below min and the previous range stays.
        if (max < min) return
        visibleMax = max
        visibleMin = min
        // The close of the rightmost entry in view is reported as the current price.
        listener?.onMaxMinCurrentPriceDataChanged(max, min, entries[range.last].close)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An exact width from the parent wins; otherwise the content width, at least the
        // container's, which the scroll view then scrolls across.
        val width = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) MeasureSpec.getSize(widthMeasureSpec)
        else maxOf(contentWidth, containerWidth, suggestedMinimumWidth)
        setMeasuredDimension(width, getDefaultSize(suggestedMinimumHeight, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val entries = chartData?.chartEntryList ?: return
        val range = visibleRange()
        if (range.isEmpty()) return
        // The main area takes the chart type's share of the height with the same inset the label
        // view applies; the bottom chart fills the rest.
        val mainHeight = height * StepUpChart.mainChartHeightRatio(painter.chartType)
        val inset = mainHeight * StepUpChart.RESULT_CHART_PADDING_RATIO
        val main = StepUpChartPainter.Area(inset, mainHeight - inset, visibleMax, visibleMin)
        val bottom = if (StepUpChart.hasBottomChart(painter.chartType)) {
            val (min, max) = painter.bottomRange(range.first, range.last)
            StepUpChartPainter.Area(mainHeight, height.toFloat(), max, min)
        } else null
        // Every entry is complete here, so the rate is 1 and last is the list's final index.
        painter.draw(canvas, main, bottom, range, entries.lastIndex, 1f)
    }

    companion object {
        private const val MAX_ZOOM = 4f
    }
}

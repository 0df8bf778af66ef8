/*
 * Holds the stage data and reveal state and leaves drawing and geometry to StepUpChartPainter. Its
 * setters pass values to the painter, recompute the content width and redraw. startAnimation moves
 * currentEntryIndex and drives lastEntryRate from 0 to 1, reporting progress and the animated
 * close through the Listener. The host reports its scroll offsets through setViewportOffsets:
 * onDraw uses them to draw only the visible entries, and dispatchArrows uses them to give arrow
 * positions relative to the visible part.
 */
package jp.co.belvarix.fxdemo.view.stepup

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import jp.co.belvarix.fxdemo.screen.step_up.play.StepUpChartData
import jp.co.belvarix.fxdemo.screen.step_up.play.data.ArrowAnimationPoints
import jp.co.belvarix.fxdemo.screen.step_up.play.data.IchimokuSignal
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType
import kotlin.math.ceil

/**
 * The play chart of a step-up stage. It sits in a horizontal scroll view and grows to the right as
 * the game reveals entries; startAnimation reveals the next entry and animates its candle from
 * open to close over the game's update duration.
 */
class StepUpChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface Listener {
        /** Progress (0..1) of the animation of the newest candle. */
        fun onLastCandleBarAnimationChanged(rate: Double)

        /** The chart became wider, so the scroll view can follow the newest entry. */
        fun onChartSizeExpanded()

        /** Close price of the newest candle while it animates; null when there is no entry. */
        fun onAnimationPriceUpdated(price: Float?)

        /** The shown price range changed; valueGap is the price step between grid lines. */
        fun onMaxMinCurrentPriceDataChanged(maxValue: Float, minValue: Float, valueGap: Float)

        /** Positions (relative to the visible part) of the buy and the sell ichimoku arrows. */
        fun onShowArrowAnimation(fromArrowAnimationPoints: ArrowAnimationPoints, toArrowAnimationPoints: ArrowAnimationPoints)
    }

    private val painter = StepUpChartPainter(context)
    private var listener: Listener? = null
    private var chartData: StepUpChartData? = null
    private var ichimokuSignals: List<IchimokuSignal> = emptyList()
    private var currentPrice: Float? = null

    /**
     * −1 means nothing has been revealed yet; lastIndex clamps it to the data.
     */
    private var currentEntryIndex = -1
    /**
     * Starts at 1, so the newest revealed candle is drawn whole until an animation runs.
     */
    private var lastEntryRate = 1f
    private var animator: ValueAnimator? = null

    /**
     * Zero until setViewportOffsets is called; onDraw then falls back to the view's own width.
     */
    private var viewportWidth = 0
    private var viewportScrollX = 0
    private var contentWidth = 0

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setChartType(chartType: StepUpChartType) {
        painter.chartType = chartType
        invalidate()
    }

    fun setCurrentPrice(price: Float?) {
        currentPrice = price
        invalidate()
    }

    fun setIchimokuSignals(signals: List<IchimokuSignal>) {
        ichimokuSignals = signals
        dispatchArrows()
        invalidate()
    }

    fun setCandleWidthAndSpacing(candleWidth: Float, candleSpacing: Float) {
        painter.candleWidth = candleWidth
        painter.candleSpacing = candleSpacing
        updateContentWidth()
        invalidate()
    }

    fun setXPositions(xPositions: List<Float>) {
        painter.xPositions = xPositions
        updateContentWidth()
        invalidate()
    }

    /** Sets the data and reports the new price range to the listener. */
    fun setChartData(data: StepUpChartData) {
        applyData(data)
        // Grid step: the padded range divided into StepUpChartVerticalLabel.GRID_SECTIONS equal
        // parts.
        val gap = (data.maxWithTopPadding - data.minWithBottomPadding) / StepUpChartVerticalLabel.GRID_SECTIONS
        listener?.onMaxMinCurrentPriceDataChanged(data.maxWithTopPadding, data.minWithBottomPadding, gap)
    }

    /** Sets the data without reporting the price range. */
    fun setChartDataSilently(data: StepUpChartData) {
        applyData(data)
    }

    private fun applyData(data: StepUpChartData) {
        chartData = data
        painter.entries = data.chartEntryList
        painter.signals = data.signalDataList
        // A missing mountain path list is passed on as an empty list, never as null.
        painter.mountainGroups = data.mountainChartPathList.orEmpty()
        painter.bottomMinMax = data.bottomChartMinMaxPair
        updateContentWidth()
        dispatchArrows()
        invalidate()
    }

    /** Reveals entries up to entryIndex; the newest candle animates for durationMs (0 = at once). */
    fun startAnimation(entryIndex: Int, durationMs: Long) {
        // The previous animator is cancelled first, so only one drives lastEntryRate.
        animator?.cancel()
        currentEntryIndex = entryIndex
        updateContentWidth()
        dispatchArrows()
        // A zero or negative duration reports rate 1 at once, synchronously, with no animator.
        if (durationMs <= 0L) {
            onEntryRate(1f)
            return
        }
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = durationMs
            interpolator = LinearInterpolator()
            addUpdateListener { onEntryRate(it.animatedValue as Float) }
            start()
        }
    }

    private fun onEntryRate(rate: Float) {
        lastEntryRate = rate
        listener?.onLastCandleBarAnimationChanged(rate.toDouble())
        val entry = chartData?.chartEntryList?.getOrNull(currentEntryIndex)
        // An index past the data gives a null price, because getOrNull returns null.
        listener?.onAnimationPriceUpdated(entry?.let { painter.animatedClose(it, rate) })
        invalidate()
    }

    fun setViewportOffsets(width: Int, scrollX: Int) {
        viewportWidth = width
        viewportScrollX = scrollX
        dispatchArrows()
        invalidate()
    }

    private fun lastIndex(): Int {
        val size = chartData?.chartEntryList?.size ?: return -1
        // Example: index 50 with 30 entries gives 29, and no data gives −1.
        return minOf(currentEntryIndex, size - 1)
    }

    private fun updateContentWidth() {
        // Rounded up, so a fractional content width is not cut off.
        val newWidth = ceil(painter.contentWidth(lastIndex())).toInt()
        if (newWidth != contentWidth) {
            val expanded = newWidth > contentWidth
            contentWidth = newWidth
            requestLayout()
            // Only growth is reported, so the host follows new entries but is not told when the
            // chart narrows.
            if (expanded) listener?.onChartSizeExpanded()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val minWidth = MeasureSpec.getSize(widthMeasureSpec)
        // Unless the width is exact, the view is at least as wide as the viewport, so a few
        // candles still fill the scroll view.
        val width = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) minWidth
        else maxOf(contentWidth, viewportWidth, suggestedMinimumWidth)
        setMeasuredDimension(width, getDefaultSize(suggestedMinimumHeight, heightMeasureSpec))
    }

    private fun mainArea(): StepUpChartPainter.Area? {
        val data = chartData ?: return null
        // The main area runs from the top to this share of the height, with the padded max and min
        // as its value range.
        val mainBottom = height * mainChartHeightRatio(painter.chartType)
        return StepUpChartPainter.Area(0f, mainBottom, data.maxWithTopPadding, data.minWithBottomPadding)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val main = mainArea() ?: return
        val last = lastIndex()
        val left = viewportScrollX.toFloat()
        // Without a reported viewport, the whole view width counts as visible.
        val right = if (viewportWidth > 0) left + viewportWidth else width.toFloat()
        val range = painter.visibleRange(left, right, last)
        val bottom = if (hasBottomChart(painter.chartType) && !range.isEmpty()) {
            // The bottom scale comes from the visible entries only, so it rescales on scroll; Area
            // takes max then min, the reverse of the pair's order.
            val (min, max) = painter.bottomRange(range.first, range.last)
            // The bottom area starts a gap of 0.04 of the height below the main chart and runs to
            // the bottom edge.
            StepUpChartPainter.Area(main.bottom + height * BOTTOM_GAP_RATIO, height.toFloat(), max, min)
        } else null
        painter.draw(canvas, main, bottom, range, last, lastEntryRate)
        // Drawn last, so the price line lies over the candles and indicators.
        currentPrice?.let { painter.drawPriceLine(canvas, main, it, width.toFloat()) }
    }

    /** Reports where the arrows of the newest shown buy and sell ichimoku signals are. */
    private fun dispatchArrows() {
        val main = mainArea() ?: return
        val entries = chartData?.chartEntryList ?: return
        val last = lastIndex()
        if (last < 0 || ichimokuSignals.isEmpty()) return
        // Signals whose reveal index is still ahead are ignored; among the rest, the newest buy
        // and the newest sell are used.
        val shown = ichimokuSignals.filter { it.indexToShowThisSignal <= last }
        val buy = shown.lastOrNull { it.showBuyArrowAnimation }
        val sell = shown.lastOrNull { it.showSellArrowAnimation }
        // With neither, the listener is not called, so arrows reported earlier are not replaced.
        if (buy == null && sell == null) return
        fun point(index: Int, value: (Int) -> Float?): PointF? {
            // Indexes outside the revealed range, or with no value, give a null point.
            if (index !in 0..last) return null
            val v = value(index) ?: return null
            // x is shifted by the scroll offset, so points are relative to the visible part.
            return PointF(painter.centerX(index) - viewportScrollX, main.y(v))
        }
        fun arrows(signal: IchimokuSignal?): ArrowAnimationPoints = if (signal == null) {
            ArrowAnimationPoints(null, null, null)
        } else {
            ArrowAnimationPoints(
                point(signal.crossIndex) { entries[it].conversionLine },
                point(signal.cloudBreakoutIndex) { entries[it].close },
                point(signal.laggingBreakoutIndex) { entries[it].laggingSpan }
            )
        }
        listener?.onShowArrowAnimation(arrows(buy), arrows(sell))
    }

    override fun onDetachedFromWindow() {
        // Stops animator updates that would otherwise call the listener and invalidate after the
        // view has left the window.
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    companion object {
        /**
         * The result charts report the raw range of the visible entries and draw it inset by this
         * share of the main chart height at the top and at the bottom.
         */
        const val RESULT_CHART_PADDING_RATIO = 0.1f
        private const val BOTTOM_GAP_RATIO = 0.04f

        /**
         * These three types have an indicator panel: the main chart takes 0.7 of the height, the
         * gap 0.04 and the bottom chart the remaining 0.26.
         */
        @JvmStatic
        fun hasBottomChart(chartType: StepUpChartType): Boolean = chartType in listOf(
            StepUpChartType.TYPE_3_BOLLINGER_N_RSI,
            StepUpChartType.TYPE_4_MACD,
            StepUpChartType.TYPE_5_RSI
        )

        /** Share of the height used by the main (price) chart; the rest is the bottom chart. */
        @JvmStatic
        fun mainChartHeightRatio(chartType: StepUpChartType): Float = if (hasBottomChart(chartType)) 0.7f else 1f
    }
}

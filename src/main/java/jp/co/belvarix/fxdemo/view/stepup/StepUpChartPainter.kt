/*
 * Turns a list of chart entries into canvas drawing for a main price area and an optional bottom
 * area. The owner sets the data fields and sizes, asks visibleRange for the indices in view, and
 * builds an Area with a value range for each pane. It then calls draw, which paints in a fixed
 * order so later layers sit on top: cloud, indicator lines, candles, signals, trade marks, bottom
 * chart. Every x comes from entryX and every y from Area.y, so changing either moves all layers
 * together.
 */
package jp.co.belvarix.fxdemo.view.stepup

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import jp.co.belvarix.fxdemo.R
import jp.co.belvarix.fxdemo.screen.step_up.play.StepUpChartEntry
import jp.co.belvarix.fxdemo.screen.step_up.play.StepUpMountainChartGroup
import jp.co.belvarix.fxdemo.screen.step_up.play.data.SignalData
import jp.co.belvarix.fxdemo.screen.step_up.play.type.CrossType
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpMountainChartType
import jp.co.belvarix.fxdemo.screen.step_up.play_result.StepUpTradeLogData
import jp.co.belvarix.fxdemo.screen.step_up.play_result.StepUpTradeLogType
import app.trade.Side

/**
 * Drawing shared by the play chart (StepUpChart) and the result charts (StepUpResultChart):
 * candles, the indicator lines of the stage's chart type, the ichimoku cloud, buy/sell signals,
 * trade marks and the bottom chart (RSI or MACD).
 */
internal class StepUpChartPainter(context: Context) {

    /**
     * Chooses which series lineSeries returns, whether draw adds the cloud, and what the bottom
     * chart shows.
     */
    var chartType: StepUpChartType = StepUpChartType.TYPE_1_MOVING_AVERAGE
    /**
     * Width and spacing start from dimension resources in pixels; StepUpResultChart rescales both
     * on zoom, which moves every computed x and changes contentWidth.
     */
    var candleWidth: Float = context.resources.getDimension(R.dimen.step_up_candle_chart_width)
    var candleSpacing: Float = context.resources.getDimension(R.dimen.step_up_spacing_between_candle_chart_entry)
    /**
     * Blank space before entry 0; contentWidth adds it again after the last candle, so the margin
     * appears on both sides.
     */
    var firstEntryMarginLeft: Float = context.resources.getDimension(R.dimen.step_up_chart_first_entry_margin_left)

    /** X of each entry's left edge, when the owner supplies them; computed from the sizes otherwise. */
    var xPositions: List<Float> = emptyList()

    /**
     * Signals, trade logs and cloud points all hold indices into this list, so they must describe
     * the same entries.
     */
    var entries: List<StepUpChartEntry> = emptyList()
    var signals: List<SignalData> = emptyList()
    var mountainGroups: List<StepUpMountainChartGroup> = emptyList()
    /**
     * When set, bottomRange returns it unchanged instead of deriving a range from the visible
     * entries.
     */
    var bottomMinMax: Pair<Float, Float>? = null
    var tradeLogs: List<StepUpTradeLogData> = emptyList()

    /**
     * Converts the dp stroke widths, the dash lengths and the minimum mark radii to pixels.
     */
    private val density = context.resources.displayMetrics.density

    private val upPaint = fillPaint(Color.rgb(235, 64, 52))
    private val downPaint = fillPaint(Color.rgb(41, 121, 255))
    private val wickPaint = strokePaint(Color.WHITE, 1f)
    /**
     * Series are coloured by position: the n-th getter of lineSeries uses paint n mod 5, and the
     * bottom chart picks indices 0 to 2 directly.
     */
    private val linePaints = listOf(
        strokePaint(Color.rgb(255, 214, 0), 1.5f),
        strokePaint(Color.rgb(0, 230, 118), 1.5f),
        strokePaint(Color.rgb(255, 64, 129), 1.5f),
        strokePaint(Color.rgb(170, 0, 255), 1.5f),
        strokePaint(Color.rgb(0, 229, 255), 1.5f)
    )
    private val positiveCloudPaint = fillPaint(Color.argb(80, 255, 82, 82))
    private val negativeCloudPaint = fillPaint(Color.argb(80, 68, 138, 255))
    private val histogramPaint = fillPaint(Color.argb(160, 255, 255, 255))
    private val buySignalPaint = fillPaint(Color.rgb(255, 82, 82))
    private val sellSignalPaint = fillPaint(Color.rgb(68, 138, 255))
    /**
     * Dashed stroke for drawPriceLine; dash and gap lengths scale with density like the stroke
     * widths.
     */
    private val pricePaint = strokePaint(Color.rgb(255, 145, 0), 1f).apply {
        pathEffect = DashPathEffect(floatArrayOf(6f * density, 4f * density), 0f)
    }
    /**
     * Closing trades get a filled dot (profit or otherwise), an opening trade only an outline.
     */
    private val profitMarkPaint = fillPaint(Color.rgb(255, 214, 0))
    private val lossMarkPaint = fillPaint(Color.GRAY)
    private val openMarkPaint = strokePaint(Color.WHITE, 2f)

    private fun fillPaint(c: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = c; style = Paint.Style.FILL }
    private fun strokePaint(c: Int, widthDp: Float) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = c
        style = Paint.Style.STROKE
        strokeWidth = widthDp * density
    }

    /**
     * Uses the supplied x when xPositions has one for the index, otherwise steps from the margin;
     * e.g. margin 10, width 8, spacing 2 puts entry 3 at 10 + 10 × 3 = 40.
     */
    fun entryX(index: Int): Float =
        xPositions.getOrNull(index) ?: (firstEntryMarginLeft + (candleWidth + candleSpacing) * index)

    /**
     * Candle centre, the x that lines, signals, trade marks and cloud points are drawn at.
     */
    fun centerX(index: Int): Float = entryX(index) + candleWidth / 2

    /** Width needed to show the entries up to lastIndex. */
    fun contentWidth(lastIndex: Int): Float =
        if (lastIndex < 0) firstEntryMarginLeft else entryX(lastIndex) + candleWidth + firstEntryMarginLeft

    /** Index range whose candles touch the horizontal range [left, right]. */
    fun visibleRange(left: Float, right: Float, lastIndex: Int): IntRange {
        // No entries gives an empty range, which callers check before drawing.
        if (lastIndex < 0) return IntRange.EMPTY
        val step = candleWidth + candleSpacing
        // A zero step would divide by zero below, so every entry is returned instead.
        if (step <= 0f) return 0..lastIndex
        // Truncation finds the slot whose left edge is at or before the position; e.g. margin 10,
        // step 10, left 35 gives 25 / 10 = 2. Positions outside the content clamp to the first or
        // last entry, and since left is not above right the range is not empty.
        val from = ((left - firstEntryMarginLeft) / step).toInt().coerceIn(0, lastIndex)
        val to = ((right - firstEntryMarginLeft) / step).toInt().coerceIn(0, lastIndex)
        return from..to
    }

    /**
     * Pane of the canvas with its value range; note the argument order is max before min.
     */
    class Area(val top: Float, val bottom: Float, val max: Float, val min: Float) {
        /**
         * Linear with max at the top: top 0, bottom 100, max 110, min 100 puts 105 at 50. Equal
         * max and min would divide by zero, so every value then sits in the middle.
         */
        fun y(value: Float): Float =
            if (max == min) (top + bottom) / 2 else top + (max - value) / (max - min) * (bottom - top)
    }

    /**
     * Draws entries 0..lastIndex. The entry at lastIndex is drawn with its close moved from open
     * toward close by lastEntryRate (1 = complete).
     */
    fun draw(canvas: Canvas, main: Area, bottom: Area?, range: IntRange, lastIndex: Int, lastEntryRate: Float) {
        // lastIndex may run past the entries (an owner can ask for more than exist), so last
        // clamps it to the list.
        if (entries.isEmpty() || lastIndex < 0) return
        val last = minOf(lastIndex, entries.lastIndex)
        // One extra entry on each side is included so indicator lines run on to the point just
        // beyond each edge instead of stopping at the last visible centre.
        val from = maxOf(0, range.first - 1)
        val to = minOf(last, range.last + 1)
        // The window can end up empty when the range starts past last, e.g. range 8..9 with last 5
        // gives from 7 and to 5.
        if (from > to) return

        // The cloud goes first so its translucent fill lies under lines and candles; it is limited
        // by last, not by the visible window.
        if (chartType == StepUpChartType.TYPE_6_ICHIMOKU_CLOUD) drawCloud(canvas, main, last)
        drawIndicatorLines(canvas, main, from, to)
        for (i in from..to) {
            // Only the candle at last is partial; every earlier one is drawn complete.
            drawCandle(canvas, main, entries[i], i, if (i == last) lastEntryRate else 1f)
        }
        // Signals and trade marks come after the candles so they are drawn over them.
        drawSignals(canvas, main, from, to)
        drawTradeLogs(canvas, main, from, to)
        if (bottom != null) drawBottomChart(canvas, bottom, from, to)
    }

    /**
     * Draws a dashed horizontal line across the given width at the price's y in the main area.
     */
    fun drawPriceLine(canvas: Canvas, main: Area, price: Float, width: Float) {
        val y = main.y(price)
        canvas.drawLine(0f, y, width, y, pricePaint)
    }

    /** Close price of the entry at index when its candle has advanced by rate. */
    fun animatedClose(entry: StepUpChartEntry, rate: Float): Float = entry.open + (entry.close - entry.open) * rate

    private fun drawCandle(canvas: Canvas, area: Area, e: StepUpChartEntry, index: Int, rate: Float) {
        // A hidden entry keeps its slot: x positions still count it, only nothing is drawn.
        if (!e.visible) return
        val close = animatedClose(e, rate)
        // While animating, high and low grow from open in step with the close, and the max/min
        // with open and the moving close keeps the wick covering the body; e.g. open 100, close
        // 104, high 106, rate 0.5 gives close 102 and high max(100, 102, 103) = 103.
        val high = if (rate >= 1f) e.high else maxOf(e.open, close, e.open + (e.high - e.open) * rate)
        val low = if (rate >= 1f) e.low else minOf(e.open, close, e.open + (e.low - e.open) * rate)
        val left = entryX(index)
        val cx = left + candleWidth / 2
        canvas.drawLine(cx, area.y(high), cx, area.y(low), wickPaint)
        val top = area.y(maxOf(e.open, close))
        var bottom = area.y(minOf(e.open, close))
        // A flat candle would have no height; it is given 1 px so it still shows.
        if (bottom - top < 1f) bottom = top + 1f
        // Picks the up paint when the animated close is at or above open, so a flat candle counts
        // as up.
        canvas.drawRect(left, top, left + candleWidth, bottom, if (close >= e.open) upPaint else downPaint)
    }

    /**
     * Value getters of the main-area lines for the chart type, in the order that decides their
     * paint; types without such lines get none, and draw then skips them.
     */
    private fun lineSeries(): List<(StepUpChartEntry) -> Float> = when (chartType) {
        StepUpChartType.TYPE_1_MOVING_AVERAGE -> listOf({ e -> e.avg5 }, { e -> e.avg25 })
        StepUpChartType.TYPE_2_BOLLINGER, StepUpChartType.TYPE_3_BOLLINGER_N_RSI -> listOf(
            { e -> e.bollingerMiddle },
            { e -> e.bollingerUpperInner },
            { e -> e.bollingerLowerInner },
            { e -> e.bollingerUpperOuter },
            { e -> e.bollingerLowerOuter }
        )
        StepUpChartType.TYPE_6_ICHIMOKU_CLOUD -> listOf(
            { e -> e.conversionLine },
            { e -> e.baseLine },
            { e -> e.leadingSpan1 },
            { e -> e.leadingSpan2 },
            { e -> e.laggingSpan }
        )
        else -> emptyList()
    }

    private fun drawIndicatorLines(canvas: Canvas, area: Area, from: Int, to: Int) {
        lineSeries().forEachIndexed { n, value ->
            drawSeries(canvas, area, from, to, linePaints[n % linePaints.size], value)
        }
    }

    /**
     * Draws one series as a polyline through candle centres, restarting the path after each gap.
     */
    private fun drawSeries(canvas: Canvas, area: Area, from: Int, to: Int, paint: Paint, value: (StepUpChartEntry) -> Float) {
        val path = Path()
        var started = false
        for (i in from..to) {
            val v = value(entries[i])
            // Indicator values are 0 where the series has not started yet (too few entries).
            if (v == 0f) {
                // Resetting started makes the next non-zero value begin a new subpath with moveTo,
                // so no segment bridges the gap.
                started = false
                continue
            }
            val x = centerX(i)
            val y = area.y(v)
            if (started) path.lineTo(x, y) else path.moveTo(x, y)
            started = true
        }
        canvas.drawPath(path, paint)
    }

    /**
     * Each mountain group is a polygon of (entry index, value) points, closed back to its first
     * point and filled with the colour of its type.
     */
    private fun drawCloud(canvas: Canvas, area: Area, last: Int) {
        mountainGroups.forEach { group ->
            val points = group.pathEntryList.filter { it.first <= last }
            // Fewer than two points cannot outline an area, so the group is skipped.
            if (points.size < 2) return@forEach
            val path = Path()
            points.forEachIndexed { n, (index, value) ->
                val x = centerX(index)
                val y = area.y(value)
                if (n == 0) path.moveTo(x, y) else path.lineTo(x, y)
            }
            path.close()
            canvas.drawPath(
                path,
                if (group.type == StepUpMountainChartType.POSITIVE) positiveCloudPaint else negativeCloudPaint
            )
        }
    }

    private fun drawSignals(canvas: Canvas, area: Area, from: Int, to: Int) {
        // Radius is half the candle width but at least 1.5 dp; buy dots sit three radii below the
        // low, sell dots three radii above the high.
        val r = candleWidth.coerceAtLeast(3f * density) / 2
        signals.forEach { signal ->
            val i = signal.entryIndex
            // The window check also keeps entries[i] in bounds, since to never exceeds
            // entries.lastIndex.
            if (i < from || i > to) return@forEach
            val e = entries[i]
            when (signal.crossType) {
                CrossType.GOLDEN_CROSS -> canvas.drawCircle(centerX(i), area.y(e.low) + r * 3, r, buySignalPaint)
                CrossType.DEAD_CROSS -> canvas.drawCircle(centerX(i), area.y(e.high) - r * 3, r, sellSignalPaint)
            }
        }
    }

    private fun drawTradeLogs(canvas: Canvas, area: Area, from: Int, to: Int) {
        // Marks are circles of radius r / 2, where r is the candle width but at least 4 dp, set
        // 1.5 r away from the log's own reference value.
        val r = candleWidth.coerceAtLeast(4f * density)
        tradeLogs.forEach { log ->
            if (log.index < from || log.index > to) return@forEach
            // BID marks sit above the candle (at its high), ASK marks below (at its low).
            val offset = if (log.orderType == Side.BID) -r * 1.5f else r * 1.5f
            val x = centerX(log.index)
            val y = area.y(log.referenceDrawPointValue) + offset
            when (log.tradeLogType) {
                StepUpTradeLogType.OPEN_POSITION -> canvas.drawCircle(x, y, r / 2, openMarkPaint)
                StepUpTradeLogType.CLOSE_POSITION_PROFIT -> canvas.drawCircle(x, y, r / 2, profitMarkPaint)
                else -> canvas.drawCircle(x, y, r / 2, lossMarkPaint)
            }
        }
    }

    /**
     * Uses the same from..to window as the main area, so the two panes line up by x.
     */
    private fun drawBottomChart(canvas: Canvas, area: Area, from: Int, to: Int) {
        when (chartType) {
            StepUpChartType.TYPE_3_BOLLINGER_N_RSI, StepUpChartType.TYPE_5_RSI ->
                drawSeries(canvas, area, from, to, linePaints[0]) { it.rsi }
            StepUpChartType.TYPE_4_MACD -> {
                // Bars run from the zero line to the slope value; min and max let a negative slope
                // grow downward from zero.
                val zero = area.y(0f)
                for (i in from..to) {
                    val slope = entries[i].macdSlope
                    val left = entryX(i)
                    canvas.drawRect(left, minOf(zero, area.y(slope)), left + candleWidth, maxOf(zero, area.y(slope)), histogramPaint)
                }
                // MACD and signal lines come after the bars so they stay on top.
                drawSeries(canvas, area, from, to, linePaints[1]) { it.macd }
                drawSeries(canvas, area, from, to, linePaints[2]) { it.macdSig }
            }
            else -> Unit
        }
    }

    /** Value range of the bottom chart: the one given with the data, or the visible values. */
    fun bottomRange(from: Int, to: Int): Pair<Float, Float> {
        bottomMinMax?.let { return it }
        // Returns (min, max): for MACD the extremes of the visible values, otherwise the fixed 0
        // to 100 scale of RSI.
        return when (chartType) {
            StepUpChartType.TYPE_4_MACD -> {
                // Covers macd, signal and slope of each visible entry; an empty window leaves no
                // values and falls back to -1 to 1.
                val values = (from..to).flatMap { listOf(entries[it].macd, entries[it].macdSig, entries[it].macdSlope) }
                Pair(values.minOrNull() ?: -1f, values.maxOrNull() ?: 1f)
            }
            else -> Pair(0f, 100f)
        }
    }
}

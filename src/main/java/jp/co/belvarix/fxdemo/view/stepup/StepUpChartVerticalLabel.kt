/*
 * Draws the price axis column beside a step-up chart. The owner pushes the range in one of two
 * ways: setMaxMinPrice with an explicit grid gap, or setMaxMinCurrentPrice, which splits the range
 * into GRID_SECTIONS and sets the animated price together. Each setter stores its values and
 * invalidates, and onDraw leaves the view blank until max, min and gap are all set. Y positions
 * use the same main-chart share and inset as the chart views through StepUpChart, so labels line
 * up with their grid.
 */
package jp.co.belvarix.fxdemo.view.stepup

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Price labels drawn beside a step-up chart. The chart reports the price range it shows
 * (max, min and the gap between grid lines); this view writes one label per grid line over the
 * part of its height that the main chart uses, plus a highlighted label for the current price.
 */
class StepUpChartVerticalLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var chartType: StepUpChartType = StepUpChartType.TYPE_1_MOVING_AVERAGE
    /**
     * True for the zoomable result charts; priceToY then insets the range the same way they do.
     */
    private var applyZoomHeightCorrection = false

    private var maxPrice: Float? = null
    private var minPrice: Float? = null
    private var valueGap: Float? = null

    /** Price of the open position, drawn as a marked label; null hides it. */
    private var currentPrice: Float? = null

    /** Price of the candle being animated (or the current price in the result charts). */
    private var animationPrice: Float? = null

    private val density = resources.displayMetrics.density

    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = 10f * density
    }
    private val highlightBgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(255, 102, 0)
    }
    private val orderBgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(0, 153, 255)
    }

    fun setChartType(chartType: StepUpChartType, applyZoomHeightCorrection: Boolean) {
        this.chartType = chartType
        this.applyZoomHeightCorrection = applyZoomHeightCorrection
        invalidate()
    }

    fun setMaxMinPrice(maxValue: Float, minValue: Float, valueGap: Float) {
        maxPrice = maxValue
        minPrice = minValue
        this.valueGap = valueGap
        invalidate()
    }

    fun setMaxMinCurrentPrice(maxValue: Float, minValue: Float, currentValue: Float) {
        maxPrice = maxValue
        minPrice = minValue
        // E.g. max 110 and min 100 give gap 2.5 and labels at 100, 102.5, 105, 107.5 and 110.
        valueGap = (maxValue - minValue) / GRID_SECTIONS
        animationPrice = currentValue
        invalidate()
    }

    fun setCurrentPrice(price: Float?) {
        currentPrice = price
        invalidate()
    }

    fun updateAnimationPrice(price: Float) {
        animationPrice = price
        invalidate()
    }

    /** Height of the part that belongs to the main chart, the same split the chart views use. */
    private fun mainChartHeight(): Float = height * StepUpChart.mainChartHeightRatio(chartType)

    /**
     * Same mapping as StepUpChartPainter.Area.y, with the top at inset and the bottom at h minus
     * inset.
     */
    private fun priceToY(price: Float, max: Float, min: Float): Float {
        val h = mainChartHeight()
        // The zoomable result charts draw their range inset at the top and bottom; the labels
        // follow the same inset.
        val inset = if (applyZoomHeightCorrection) h * StepUpChart.RESULT_CHART_PADDING_RATIO else 0f
        // Equal max and min would divide by zero; the label then goes to the middle.
        if (max == min) return h / 2
        return inset + (max - price) / (max - min) * (h - 2 * inset)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val max = maxPrice ?: return
        val min = minPrice ?: return
        val gap = valueGap ?: return
        val decimals = decimalPlaces(gap)
        // Ascent is negative and larger than descent, so subtracting half their sum moves the
        // baseline down and centres the text on y.
        val textHalf = (labelPaint.descent() + labelPaint.ascent()) / 2
        // A zero or negative gap would never move value towards max, so grid labels are skipped
        // then.
        if (gap > 0f) {
            var value = min
            // The small tolerance lets the top label at max through despite float error from the
            // repeated addition.
            while (value <= max + gap / 1000f) {
                val y = priceToY(value, max, min)
                canvas.drawText(format(value, decimals), PADDING * density, y - textHalf, labelPaint)
                value += gap
            }
        }
        // The animation label is drawn last so it covers the position label where they overlap.
        currentPrice?.let { drawMarkedLabel(canvas, it, max, min, decimals, orderBgPaint) }
        animationPrice?.let { drawMarkedLabel(canvas, it, max, min, decimals, highlightBgPaint) }
    }

    private fun drawMarkedLabel(canvas: Canvas, price: Float, max: Float, min: Float, decimals: Int, bg: Paint) {
        // Clamped so a price outside the range still shows at the top or bottom edge of the main
        // part.
        val y = priceToY(price, max, min).coerceIn(0f, mainChartHeight())
        // One decimal more than the grid labels, so the marked price is finer than the scale.
        val text = format(price, decimals + 1)
        val textHeight = labelPaint.descent() - labelPaint.ascent()
        canvas.drawRect(0f, y - textHeight / 2, width.toFloat(), y + textHeight / 2, bg)
        canvas.drawText(text, PADDING * density, y - (labelPaint.descent() + labelPaint.ascent()) / 2, labelPaint)
    }

    /**
     * E.g. gap 2.5 gives 1 decimal, 0.25 gives 2, 0.025 gives 3.
     */
    private fun decimalPlaces(gap: Float): Int = when {
        gap >= 1f -> 1
        gap >= 0.1f -> 2
        else -> 3
    }

    /**
     * BigDecimal of the double keeps the float's exact binary value before rounding half up to the
     * scale; toPlainString avoids exponent notation.
     */
    private fun format(value: Float, decimals: Int): String =
        BigDecimal(value.toDouble()).setScale(decimals, RoundingMode.HALF_UP).toPlainString()

    companion object {
        const val GRID_SECTIONS = 4
        private const val PADDING = 4f
    }
}

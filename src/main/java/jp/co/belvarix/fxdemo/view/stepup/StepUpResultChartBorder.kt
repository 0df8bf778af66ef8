/*
 * Switches the bottom chart's border image and guide lines on or off by whether the chart type has
 * a bottom chart, and configures the guide lines for each type that has one. The binding inflates
 * its layout into this frame at construction, and setChartType is the only thing that changes it
 * afterwards.
 */
package jp.co.belvarix.fxdemo.view.stepup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.StepUpResultChartBorderBinding
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpGuideLineStyle

/**
 * Frame drawn over the result chart: the top border image and, for chart types with a bottom
 * chart (RSI, MACD), the bottom chart's border image and its horizontal guide lines.
 */
class StepUpResultChartBorder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = StepUpResultChartBorderBinding.inflate(LayoutInflater.from(context), this, true)

    fun setChartType(chartType: StepUpChartType) {
        val hasBottomChart = StepUpChart.hasBottomChart(chartType)
        // GONE rather than INVISIBLE, so the hidden views take no space in the frame.
        binding.bottomChartImage.visibility = if (hasBottomChart) View.VISIBLE else View.GONE
        binding.bottomChartGuideLine.visibility = if (hasBottomChart) View.VISIBLE else View.GONE
        when (chartType) {
            // The three bottom-chart types share the first five arguments and differ only in the
            // last two, passed as given here.
            StepUpChartType.TYPE_3_BOLLINGER_N_RSI ->
                binding.bottomChartGuideLine.setGuideLines(
                    5, 0.1f, 0f, 0f, StepUpGuideLineStyle.TOP_BOTTOM_SPACING_DEFAULT_AT_ZERO, true, null
                )
            StepUpChartType.TYPE_4_MACD ->
                binding.bottomChartGuideLine.setGuideLines(
                    5, 0.1f, 0f, 0f, StepUpGuideLineStyle.TOP_BOTTOM_SPACING_DEFAULT_AT_ZERO, false, 0.06f
                )
            StepUpChartType.TYPE_5_RSI ->
                binding.bottomChartGuideLine.setGuideLines(
                    5, 0.1f, 0f, 0f, StepUpGuideLineStyle.TOP_BOTTOM_SPACING_DEFAULT_AT_ZERO, true, 0.5f
                )
            else -> Unit
        }
    }
}

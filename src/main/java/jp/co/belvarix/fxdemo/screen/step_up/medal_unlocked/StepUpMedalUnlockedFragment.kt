/*
 * Shows a badge screen for a chart type and difficulty level passed as fragment arguments.
 * newInstance stores both in a bundle, onCreate injects dependencies and reads them back, and
 * onCreateView inflates the binding, fills the images, starts the animations and wires the close
 * button. Badge title and medal drawables come from exhaustive when mappings, and a hard-stage
 * marker is shown only for HARD. Closing pops the navigator's back stack.
 */
package jp.co.belvarix.fxdemo.screen.step_up.medal_unlocked

import android.animation.ObjectAnimator
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import app.binding.MedalUnlockedBinding
import app.ui.InjectableFragment
import javax.inject.Inject
import jp.co.belvarix.fxdemo.R
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpDifficultLevel

class StepUpMedalUnlockedFragment : InjectableFragment() {

    /**
     * Assigned in onCreateView; every setup helper reads it, so none may run before inflation.
     */
    private lateinit var binding: MedalUnlockedBinding

    /**
     * Both values are assigned in onCreate from the arguments, which runs before onCreateView
     * reads them.
     */
    private lateinit var chartType: StepUpChartType
    private lateinit var difficultLevel: StepUpDifficultLevel

    /**
     * Set by presentationComponent.inject in onCreate, so it is usable from the click listener
     * onward.
     */
    @Inject
    lateinit var screenNavigator: QuickModeNavigator

    companion object {
        private const val ARG_CHART_TYPE = "ARG_CHART_TYPE"
        private const val ARG_DIFFICULT_LEVEL = "ARG_DIFFICULT_LEVEL"

        /**
         * The literal keys have the same text as ARG_CHART_TYPE and ARG_DIFFICULT_LEVEL, so
         * onCreate finds both values under its constants.
         */
        @JvmStatic
        fun newInstance(chartType: StepUpChartType, difficultLevel: StepUpDifficultLevel): StepUpMedalUnlockedFragment {
            val fragment = StepUpMedalUnlockedFragment()
            val bundle = Bundle().apply {
                putSerializable("ARG_CHART_TYPE", chartType)
                putSerializable("ARG_DIFFICULT_LEVEL", difficultLevel)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun initView() {
        binding.badgeTitleImage.setImageResource(getBadgeTitleRes(chartType))
        binding.medalImage.setImageResource(getBadgeRes(chartType, difficultLevel))
        // Hidden for NORMAL and shown for HARD, since the when in getBadgeRes covers only these
        // two levels.
        binding.hardStageImage.isGone = difficultLevel != StepUpDifficultLevel.HARD
    }

    private fun setupAnimation() {
        context?.apply {
            // The safe cast yields null if the resource is not an AnimationDrawable, and a null
            // context skips the block, so the sparkle is left unset rather than crashing.
            val sparkleDrawable = ContextCompat.getDrawable(this, R.drawable.animation_badge_bg_sparkle) as? AnimationDrawable
            sparkleDrawable?.let {
                binding.sparkleImage.setImageDrawable(it)
                it.start()
            }
        }
        // One full turn every 3000 ms, repeated without end; the linear interpolator keeps the
        // speed constant so each turn joins the next without easing.
        val rotate = ObjectAnimator.ofFloat(binding.backgroundImage, View.ROTATION, 0f, 360f)
            .setDuration(3000)
        rotate.run {
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
    }

    private fun setupOnClickListener() {
        binding.closeImage.setOnClickListener {
            screenNavigator.popBackStack()
        }
    }

    /**
     * The when is exhaustive over the enum, so adding a chart type fails to compile until a title
     * drawable is mapped here.
     */
    fun getBadgeTitleRes(chartType: StepUpChartType) = when (chartType) {
        StepUpChartType.TYPE_1_MOVING_AVERAGE -> R.drawable.get_moving_average_txt
        StepUpChartType.TYPE_2_BOLLINGER -> R.drawable.get_bollinger_txt
        StepUpChartType.TYPE_3_BOLLINGER_N_RSI -> R.drawable.get_bollingerxrsi_txt
        StepUpChartType.TYPE_4_MACD -> R.drawable.get_macd_txt
        StepUpChartType.TYPE_5_RSI -> R.drawable.get_rsi_txt
        StepUpChartType.TYPE_6_ICHIMOKU_CLOUD -> R.drawable.get_ichimoku_clouds_txt
    }

    /**
     * The outer branch picks the NORMAL or HARD drawable set, and the inner one picks the chart;
     * for example, TYPE_4_MACD with HARD gives get_macd_badge_hard.
     */
    fun getBadgeRes(chartType: StepUpChartType, difficultLevel: StepUpDifficultLevel) = when (difficultLevel) {
        StepUpDifficultLevel.NORMAL -> when (chartType) {
            StepUpChartType.TYPE_1_MOVING_AVERAGE -> R.drawable.get_moving_average_badge
            StepUpChartType.TYPE_2_BOLLINGER -> R.drawable.get_bollinger_badge
            StepUpChartType.TYPE_3_BOLLINGER_N_RSI -> R.drawable.get_bollingerxrsi_badge
            StepUpChartType.TYPE_4_MACD -> R.drawable.get_macd_badge
            StepUpChartType.TYPE_5_RSI -> R.drawable.get_rsi_badge
            StepUpChartType.TYPE_6_ICHIMOKU_CLOUD -> R.drawable.get_ichimoku_clouds_badge
        }
        StepUpDifficultLevel.HARD -> when (chartType) {
            StepUpChartType.TYPE_1_MOVING_AVERAGE -> R.drawable.get_moving_average_badge_hard
            StepUpChartType.TYPE_2_BOLLINGER -> R.drawable.get_bollinger_badge_hard
            StepUpChartType.TYPE_3_BOLLINGER_N_RSI -> R.drawable.get_bollingerxrsi_badge_hard
            StepUpChartType.TYPE_4_MACD -> R.drawable.get_macd_badge_hard
            StepUpChartType.TYPE_5_RSI -> R.drawable.get_rsi_badge_hard
            StepUpChartType.TYPE_6_ICHIMOKU_CLOUD -> R.drawable.get_ichimoku_clouds_badge_hard
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes before the arguments are read, so screenNavigator is set before any view
        // exists.
        presentationComponent.inject(this)
        // requireArguments throws if no bundle was set, and the non-null cast fails if the key is
        // missing, so the fragment must be built through newInstance.
        chartType = requireArguments().getSerializable(ARG_CHART_TYPE) as StepUpChartType
        difficultLevel = requireArguments().getSerializable(ARG_DIFFICULT_LEVEL) as StepUpDifficultLevel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MedalUnlockedBinding.inflate(inflater, container, false)
        initView()
        setupAnimation()
        setupOnClickListener()
        return binding.root
    }
}

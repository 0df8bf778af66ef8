/*
 * Shows a review dialog for one finished trading history: a scrollable, pinch-zoomable chart of
 * price entries with signals and trade logs, a legend image for the chart type and a character
 * message. onCreate injects dependencies and reads the four arguments that newInstance stored.
 * onCreateView builds the views and links the chart, its scroll view and its side labels.
 * onViewCreated requests the trading details, and its callback turns them into the chart data. At
 * run time the dialog acts as both listeners: the scroll view's offset goes to the chart, and the
 * chart's reported min, max and current price go to the vertical label.
 */
package app.dialog.model

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.dialog2.InjectableFragment
import app.binding.StepUpTradeReviewDialogBinding
import javax.inject.Inject
import jp.co.belvarix.fxdemo.R
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpDifficultLevel
import jp.co.belvarix.fxdemo.screen.step_up.play_result.StepUpTradeResultChartData
import jp.co.belvarix.fxdemo.screen.step_up.use_cases.StepUpGetTradingDetailUseCase
import jp.co.belvarix.fxdemo.screen.step_up.utils.StepUpChartUtils
import jp.co.belvarix.fxdemo.view.chart.ChartHorizontalScrollView
import jp.co.belvarix.fxdemo.view.stepup.StepUpResultChart
import app.profile2.MemberStore

class StepUpResultDialog : InjectableFragment(), StepUpResultChart.ChartListener, ChartHorizontalScrollView.OnScrollListener {
    private lateinit var binding : StepUpTradeReviewDialogBinding
    private lateinit var characterMessage : String
    /**
     * Stays 0 until onCreate reads it, and Bundle.getInt also returns 0 when the key is absent.
     */
    private var historyId = 0
    private lateinit var chartType : StepUpChartType
    private lateinit var difficultLevel: StepUpDifficultLevel
    @Inject
    lateinit var stepUpGetTradingDetailUseCase : StepUpGetTradingDetailUseCase
    @Inject
    lateinit var stepUpChartUtils : StepUpChartUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomViewDialogStyle)
        // Injection runs before the use case and chart utils are first touched in onViewCreated,
        // so it must stay ahead of that point in the lifecycle.
        getPresentationComponent().inject(this)
        //get argument from bundle
        historyId = requireArguments().getInt(ARG_HISTORY_ID)
        chartType = requireArguments().getSerializable(ARG_CHART_TYPE) as StepUpChartType
        // The !! throws if the message argument is absent; newInstance takes it as a non-null
        // String.
        characterMessage = requireArguments().getString(ARG_CHARACTER_MESSAGE)!!
        difficultLevel = requireArguments().getSerializable(ARG_DIFFICULT_LEVEL) as StepUpDifficultLevel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog?.setCanceledOnTouchOutside(true)
        binding = StepUpTradeReviewDialogBinding.inflate(inflater,container,false)
        initView()
        initChart()
        setupOnClickListener()
        return binding.root
    }

    private fun initChart() {
        // Registering this dialog as both listeners is what routes scroll offsets to the chart and
        // chart ranges to the vertical label.
        binding.chartView.setListener(this)
        binding.scrollViewChart.setListener(this)
        binding.stepUpResultChartBorder.setChartType(chartType)
        binding.chartView.setChartType(chartType)
        binding.chartViewVerticalLabel.setChartType(chartType,true)
        val scaleGestureDetector = ScaleGestureDetector(requireContext(),object : ScaleGestureDetector.OnScaleGestureListener {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // The detector reports the ratio of finger spans since the last handled event, so
                // fingers moving from 100 to 110 pixels apart give 1.1, and applyZoom receives a
                // chain of small relative steps.
                val scaleFactor = detector.scaleFactor
                binding.chartView.applyZoom(scaleFactor)
                // Returning true marks the step as handled, so the next factor is measured from
                // this span and not from the gesture's start.
                return true
            }

            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                // Returning true lets the detector go on to deliver onScale calls for this
                // gesture.
                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
            }

        })
        binding.scrollViewChart.setOnTouchListener { view, event -> onChartTouch(scaleGestureDetector, view, event) }
        binding.scrollViewChart.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // The scroll view's width is only known after layout, and reading it earlier gives 0.
            override fun onGlobalLayout() {
                // The listener is removed on its first call, so the container width is sent to the
                // chart only once.
                binding.scrollViewChart.viewTreeObserver.removeOnGlobalLayoutListener(this)
                binding.chartView.setChartContainerWidth(binding.scrollViewChart.width)
            }
        })
    }

    private fun initView() {
        //image legend
        binding.imgLegend.setImageResource(when (chartType) {
            StepUpChartType.TYPE_1_MOVING_AVERAGE -> R.drawable.stepup_result_menu_move
            StepUpChartType.TYPE_2_BOLLINGER -> R.drawable.stepup_result_menu_bollinger
            StepUpChartType.TYPE_3_BOLLINGER_N_RSI -> R.drawable.stepup_result_menu_bollinger2
            StepUpChartType.TYPE_4_MACD  -> R.drawable.stepup_result_menu_macd
            StepUpChartType.TYPE_5_RSI ->R.drawable.stepup_result_menu_rsi
            StepUpChartType.TYPE_6_ICHIMOKU_CLOUD -> R.drawable.stepup_result_menu_standard
        })
        binding.tvCharacterMessage.text = characterMessage
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a base URL no request is made, and the chart stays empty while the rest of the
        // dialog still shows.
        if (MemberStore.getInstance().apiBaseUrl == null) return
        stepUpGetTradingDetailUseCase.getTradingDetails(historyId, chartType, { chartEntryList,tradeLogList ->
            val chartSideLabelConfiguration = stepUpChartUtils.calculateBottomChartMinMax(chartType,chartEntryList)
            // When no bottom-chart configuration comes back, the bottom label is left unset and
            // the chart data receives null in place of a min/max pair.
            val bottomChartMinMax  = if (chartSideLabelConfiguration != null) {
                binding.bottomChartSideLabel.setupLabel(chartSideLabelConfiguration)
                Pair(chartSideLabelConfiguration.getMinValue().toFloat(),chartSideLabelConfiguration.getMaxValue().toFloat())
            } else null
            // The difficulty level from the arguments affects only the buy and sell signal
            // calculation.
            val buySellSignals = stepUpChartUtils.calculateBuySellSignal(chartType,chartEntryList,difficultLevel)
            val ichimokuSignals = stepUpChartUtils.calculateIchimokuSignal(chartEntryList)
            val mountainChartGroups = stepUpChartUtils.calculateMountainChartHighlight(chartEntryList)
            // Everything the chart draws, except the ichimoku signals, is bundled into this one
            // object, together with the raw entries and trade logs.
            val stepUpTradeResultChartData = StepUpTradeResultChartData(chartEntryList, buySellSignals, bottomChartMinMax, mountainChartGroups,tradeLogList)
            binding.chartView.setIchimokuSignals(ichimokuSignals)
            binding.chartView.setChartData(stepUpTradeResultChartData)
        }, null)
    }

    override fun onChartScrollChanged(scrollPosition: Int) {
        // Passes the scroll view's offset to the chart so it can track the visible part.
        binding.chartView.setScrollPosition(scrollPosition)
    }

    override fun onMaxMinCurrentPriceDataChanged(min: Float, max: Float, currentPrice: Float) {
        // The vertical label does not compute its own range; it only mirrors the values the chart
        // reports.
        binding.chartViewVerticalLabel.setMaxMinCurrentPrice(min,max,currentPrice)
    }

    // Feeds the touch to the pinch detector without consuming it, so the scroll view still scrolls
    private fun onChartTouch(scaleGestureDetector: ScaleGestureDetector, view: View?, motionEvent: MotionEvent): Boolean {
        scaleGestureDetector.onTouchEvent(motionEvent)
        return false
    }

    private fun setupOnClickListener(){
        binding.btnClose.setOnClickListener {onCloseClick(it) }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    companion object {
        /**
         * These keys are public, unlike the hard-stage dialog's private key, so other code can
         * refer to them directly.
         */
        const val ARG_HISTORY_ID = "ARG_HISTORY_ID"
        const val ARG_CHART_TYPE = "ARG_CHART_TYPE"
        const val ARG_DIFFICULT_LEVEL = "ARG_DIFFICULT_LEVEL"
        const val ARG_CHARACTER_MESSAGE = "ARG_CHARACTER_MESSAGE"
        /**
         * All four arguments are required, since onCreate reads each one without a fallback.
         */
        fun newInstance(historyId : Int,chartType : StepUpChartType,characterMessage : String, difficultLevel: StepUpDifficultLevel): StepUpResultDialog {
            val stepUpResultDialog = StepUpResultDialog()
            val args = Bundle()
            args.putInt(ARG_HISTORY_ID,historyId)
            args.putSerializable(ARG_CHART_TYPE,chartType)
            args.putString(ARG_CHARACTER_MESSAGE,characterMessage)
            args.putSerializable(ARG_DIFFICULT_LEVEL,difficultLevel)
            stepUpResultDialog.arguments = args
            return stepUpResultDialog
        }
    }
}

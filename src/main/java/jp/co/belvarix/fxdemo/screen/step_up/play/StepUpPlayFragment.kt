/*
 * Runs one play session of the step-up chart trading game. It reads the stage, difficulty and
 * optional saved progress from its arguments and hands them to a view model. Most of the code then
 * draws that view model's LiveData into the views. Taps on ask/bid, lot, play/pause, speed and
 * back go to the view model, and chart and scroll callbacks go both to the view model and to the
 * price label views. Lifecycle order matters: onAttach loads drawables and dimensions before
 * onCreate passes them on, onStart and onStop pause, resume and save progress, and quit or
 * game-over choices come back as EventBus events.
 */
package jp.co.belvarix.fxdemo.screen.step_up.play

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import app.binding.FragmentStepUpPlayBinding
import app.chart.timespan.OnBackPressedListener
import app.dialog.DialogsManager
import app.dialog.model.StepUpGameOverDialog
import app.dialog.model.StepUpGameOverDialogClickEvent
import app.dialog2.ConfirmDialogFragment
import app.dialog2.ConfirmDialogFragment2
import app.dialog2.DialogResultEvent2
import app.extensions.appendYen
import app.extensions.formatJapanese
import app.extensions.formatWholeNumber
import app.extensions.setProfitColor
import app.extensions.shrinkLastChar
import app.quickmode.TimedAnimationDrawable
import app.ui.InjectableFragment
import app.extensions.dpToPx
import app.profile2.MemberStore
import analytics.AnalyticsLogger
import analytics.AnalyticsScreen

import jp.co.belvarix.fxdemo.R
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.EventObserver
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeViewModelFactory
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.RepeatingClickListener
import jp.co.belvarix.fxdemo.screen.step_up.StepUpSavedGameProgress
import jp.co.belvarix.fxdemo.screen.step_up.play.data.ArrowAnimationPoints
import jp.co.belvarix.fxdemo.screen.step_up.play.type.CrossType
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpCharacterReactionType
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpDifficultLevel
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpGameSpeed
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpGameState
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpGuideLineStyle
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpProfitLossState
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpTradeState
import jp.co.belvarix.fxdemo.screen.step_up.play_result.StepUpPlayResultFragment
import jp.co.belvarix.fxdemo.screen.step_up.play_result.StepUpResultDialogData
import jp.co.belvarix.fxdemo.screen.step_up.stage_info.StepUpStageInfoFragment
import jp.co.belvarix.fxdemo.screen.step_up.stage_list.StepUpStageInfo
import jp.co.belvarix.fxdemo.view.chart.ChartHorizontalScrollView
import jp.co.belvarix.fxdemo.view.common.BidAskButton
import jp.co.belvarix.fxdemo.view.stepup.StepUpChart

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.math.BigDecimal
import javax.inject.Inject
import kotlin.math.max

/**
 * Implements five listener interfaces. initView registers this same instance with the chart and
 * the scroll view, and registers it for size changes only for the Ichimoku chart type.
 */
class StepUpPlayFragment : InjectableFragment(), OnBackPressedListener, StepUpChart.Listener,
        ChartHorizontalScrollView.OnScrollListener, ChartHorizontalScrollView.OnSizeListener {

    /**
     * The injected fields are assigned by presentationComponent.inject in onCreate, so nothing may
     * use them before that call.
     */
    @Inject
    lateinit var viewModelFactory: QuickModeViewModelFactory
    @Inject
    lateinit var screenNavigator: QuickModeNavigator
    @Inject
    lateinit var dialogsManager: DialogsManager
    @Inject
    lateinit var analyticsService: AnalyticsLogger

    /**
     * Assigned in onCreateView, so every listener and observer that touches the binding belongs to
     * the view's lifetime, not to the fragment's.
     */
    private lateinit var binding: FragmentStepUpPlayBinding
    private lateinit var stepUpPlayViewModel: StepUpPlayViewModel
    private lateinit var stageInfo: StepUpStageInfo
    private lateinit var difficultLevel: StepUpDifficultLevel
    /**
     * Null for a new game. The retry path builds a fresh instance without it, so a retry never
     * resumes saved progress.
     */
    private var stepUpSavedGameProgress: StepUpSavedGameProgress? = null
    /**
     * One main-thread handler both schedules and cancels the end of the header profit/loss
     * animation, so removeCallbacks can find the pending stop.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Evaluated once when the fragment object is constructed. A level change during the session
     * does not affect it until a new instance is made. It only controls whether the spread label
     * is shown.
     */
    private val isProUser = MemberStore.getInstance().level2 >= 30
    /**
     * Last close price taken from stepUpChartData. onAnimationPriceUpdated falls back to it when
     * the chart reports a null price.
     */
    private var currentClosePrice: Float? = null

    /**
     * Set to true only by the positive button of the quit dialog, before popBackStack. The onStop
     * that follows a user quit therefore passes true to saveProgress, while an onStop caused by
     * backgrounding passes false.
     */
    private var isQuitByUser = false
    /**
     * Second half of a two-part character message. The first tap on the pause mask shows it and
     * clears it, and the next tap closes the mask.
     */
    private var pendingCharacterMessage: String? = null

    // 캐릭터 애니메이션 상태 관리
    private var currentCharAnimation: AnimationDrawable? = null

    /**
     * These three hold -1 only until onAttach reads the dimension resources. onAttach always runs
     * before onCreate, so initGameConfig receives real pixel values.
     */
    private var defaultCandleWidth: Float = -1f
    private var defaultCandleHorizontalSpacing: Float = -1f
    private var chartFirstEntryMarginLeft: Float = -1f

    /**
     * DIALOG_STEP_UP_QUIT_CONFIRMATION_EVENT is the id given to the quit dialog. onEvent compares
     * against it to tell this dialog's results from any other DialogResultEvent2 on the bus.
     */
    companion object {
        private const val ARG_STAGE_INFO = "ARG_STAGE_INFO"
        private const val ARG_DIFFICULT_LEVEL = "ARG_DIFFICULT_LEVEL"
        private const val ARG_SAVED_GAME_PROGRESS = "ARG_SAVED_GAME_PROGRESS"
        private const val DIALOG_STEP_UP_QUIT_CONFIRMATION_EVENT = "DIALOG_STEP_UP_QUIT_CONFIRMATION_EVENT"

        /**
         * Packs the stage, difficulty and optional progress into the arguments Bundle. A null
         * savedGameProgress is stored as null, so onCreate reads it back as null and starts
         * without saved progress.
         */
        @JvmStatic
        fun newInstance(
            stageInfo: StepUpStageInfo,
            difficultLevel: StepUpDifficultLevel,
            savedGameProgress: StepUpSavedGameProgress? = null
        ): StepUpPlayFragment {
            return StepUpPlayFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_STAGE_INFO, stageInfo)
                    putSerializable(ARG_DIFFICULT_LEVEL, difficultLevel)
                    putParcelable(ARG_SAVED_GAME_PROGRESS, savedGameProgress)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before viewModelFactory is used a few lines below.
        presentationComponent.inject(this)

        // The non-null assertion and the enum cast make the fragment fail at once if these
        // arguments are missing. Progress, by contrast, may be absent.
        stageInfo = requireArguments().getParcelable(ARG_STAGE_INFO)!!
        difficultLevel = requireArguments().getSerializable(ARG_DIFFICULT_LEVEL) as StepUpDifficultLevel
        stepUpSavedGameProgress = requireArguments().getParcelable(ARG_SAVED_GAME_PROGRESS)

        // Chooses the per-difficulty stage settings that the view model will play with.
        val stageDifficultInfo = when (difficultLevel) {
            StepUpDifficultLevel.NORMAL -> stageInfo.normalStageInfo
            StepUpDifficultLevel.HARD -> stageInfo.hardStageInfo
        }

        // initGameConfig runs on every onCreate, including when the fragment is recreated with an
        // existing view model. Any such re-initialisation is left to the view model.
        stepUpPlayViewModel = ViewModelProvider(this, viewModelFactory).get(StepUpPlayViewModel::class.java)
        stepUpPlayViewModel.initGameConfig(
            learningContentsMenuId = stageInfo.learningContentsMenuId,
            chartType = stageInfo.chartType,
            stageDifficultInfo = stageDifficultInfo,
            chartFirstEntryMarginLeft = chartFirstEntryMarginLeft,
            defaultCandleWidth = defaultCandleWidth,
            defaultCandleHorizontalSpacing = defaultCandleHorizontalSpacing,
            progress = stepUpSavedGameProgress,
            difficultLevel = difficultLevel,
        )
    }

    /**
     * Loads the two animation drawables and the chart dimensions here, because onCreate needs the
     * dimensions and initView needs cad.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        profitLossBgAnimationDrawable = ContextCompat.getDrawable(context, R.drawable.animation_step_up_profit_loss_bg) as AnimationDrawable
        coinAnimationDrawable = ContextCompat.getDrawable(context, R.drawable.animation_step_up_coin) as AnimationDrawable
        chartFirstEntryMarginLeft = resources.getDimension(R.dimen.step_up_chart_first_entry_margin_left)
        defaultCandleHorizontalSpacing = resources.getDimension(R.dimen.step_up_spacing_between_candle_chart_entry)
        defaultCandleWidth = resources.getDimension(R.dimen.step_up_candle_chart_width)
        // Wraps the coin animation so that its finish callback hides the coin image through
        // onFinishedProfitAnimation.
        cad = object : TimedAnimationDrawable(coinAnimationDrawable) {
            override fun onAnimationFinish() {
                onFinishedProfitAnimation()
            }
        }
    }

    /**
     * The order here matters. initView needs cad from onAttach. setupAnimation must create
     * pointerAnimator before onStart calls startPointerAnimationIfPointerIsVisible, or that
     * lateinit field would throw.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentStepUpPlayBinding.inflate(inflater, container, false)
        initView()
        setupAnimation()
        setupClickListener()
        return binding.root
    }

    /**
     * Sets up everything that depends only on the stage's chart type. Later data comes from the
     * observers in onViewCreated.
     */
    private fun initView() {
        binding.imgCoinAnimation.background = cad
        binding.tvStageTitle.text = stageInfo.title
        binding.tvSpan.text = getSpanFromChartType(stageInfo.chartType)

        showLegendByChartType(stageInfo.chartType)

        binding.stepUpChart.setListener(this)
        binding.scrollViewChart.setListener(this)
        // Only the Ichimoku chart reports scroll-view size changes, so
        // updateCandleEntrySizeAndSpacing is driven from here only for that type.
        if (stageInfo.chartType == StepUpChartType.TYPE_6_ICHIMOKU_CLOUD) {
            binding.scrollViewChart.setSizeListener(this)
        }
        binding.tvSpread.visibility = if (isProUser) View.VISIBLE else View.GONE

        // 초기 chart type
        binding.stepUpChart.setChartType(stageInfo.chartType)
        // 초기 vertical label type
        binding.chartViewVerticalLabel.setChartType(stageInfo.chartType, false)

        // The lower indicator chart is shown for types 3, 4 and 5. Bollinger-with-RSI, MACD and
        // RSI all draw there.
        binding.groupBottomChart.visibility =
                if (stageInfo.chartType in listOf(
                        StepUpChartType.TYPE_3_BOLLINGER_N_RSI,
                        StepUpChartType.TYPE_4_MACD,
                        StepUpChartType.TYPE_5_RSI
                    )
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        // The overbought and oversold markers exist only for the plain RSI type. The profit/loss
        // observer recolours them later.
        binding.groupOverBroughtAndSold.visibility =
                if (stageInfo.chartType == StepUpChartType.TYPE_5_RSI) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        // Configures five guide lines on the lower chart for each type that shows it. MACD and RSI
        // also get the blue8 background, which the profit/loss observer swaps to pink2 or gray13
        // and restores to blue8 in the NORMAL state.
        when (stageInfo.chartType) {
            StepUpChartType.TYPE_3_BOLLINGER_N_RSI ->
                binding.bottomChartHorizontalGuideLine.setGuideLines(
                    5,
                    0.1f, 0f, 0f,
                    StepUpGuideLineStyle.TOP_BOTTOM_SPACING_DEFAULT_AT_ZERO,
                    true, null
                )
            StepUpChartType.TYPE_4_MACD -> {
                binding.viewBottomChartBg.setBackgroundResource(R.color.blue8)
                binding.bottomChartHorizontalGuideLine.setGuideLines(
                    5,
                    0.1f, 0f, 0f,
                    StepUpGuideLineStyle.TOP_BOTTOM_SPACING_DEFAULT_AT_ZERO,
                    false,
                    0.06f,
                )
            }
            StepUpChartType.TYPE_5_RSI -> {
                binding.viewBottomChartBg.setBackgroundResource(R.color.blue8)
                binding.bottomChartHorizontalGuideLine.setGuideLines(
                    5,
                    0.1f, 0f, 0f,
                    StepUpGuideLineStyle.TOP_BOTTOM_SPACING_DEFAULT_AT_ZERO,
                    true,
                    0.5f,
                )
            }
            else -> Unit
        }
    }

    /**
     * Initial span label by chart type: type 2 gives 4 hours, types 3 and 4 give 30 minutes, type
     * 6 gives one day, and the rest give 1 hour. updateUiByDifficulty overwrites it once the
     * difficulty LiveData emits.
     */
    private fun getSpanFromChartType(chartType: StepUpChartType) = getString(
        when (chartType) {
            StepUpChartType.TYPE_2_BOLLINGER -> R.string.step_up_play_4_hours_span
            StepUpChartType.TYPE_3_BOLLINGER_N_RSI, StepUpChartType.TYPE_4_MACD -> R.string.step_up_play_30_minutes_span
            StepUpChartType.TYPE_6_ICHIMOKU_CLOUD -> R.string.step_up_play_day_span
            else -> R.string.step_up_play_1_hour_span
        })

    /**
     * The span arrives as a string of minutes. For example, "240" shows the 4-hour label and
     * "1440" the one-day label. Any unrecognised string falls back to the 1-hour label.
     */
    private fun updateSpan(span: String) {
        binding.tvSpan.text = when (span) {
            "15" -> getString(R.string.step_up_play_15_minutes_span)
            "30" -> getString(R.string.step_up_play_30_minutes_span)
            "60" -> getString(R.string.step_up_play_1_hour_span)
            "240" -> getString(R.string.step_up_play_4_hours_span)
            "1440" -> getString(R.string.step_up_play_day_span)
            else -> getString(R.string.step_up_play_1_hour_span)
        }
    }

    /**
     * Each comparison targets a different chart type, so at most one legend is visible. The GONE
     * branches hide the others.
     */
    private fun showLegendByChartType(chartType: StepUpChartType) {
        binding.imgLegendType1.visibility = if (chartType == StepUpChartType.TYPE_1_MOVING_AVERAGE) View.VISIBLE else View.GONE
        binding.legend2Container.visibility = if (chartType == StepUpChartType.TYPE_2_BOLLINGER) View.VISIBLE else View.GONE
        binding.legend3Container.visibility = if (chartType == StepUpChartType.TYPE_3_BOLLINGER_N_RSI) View.VISIBLE else View.GONE
        binding.legend4Container.visibility = if (chartType == StepUpChartType.TYPE_4_MACD) View.VISIBLE else View.GONE
        binding.imgLegendType5.visibility = if (chartType == StepUpChartType.TYPE_5_RSI) View.VISIBLE else View.GONE
        binding.legend6Container.visibility = if (chartType == StepUpChartType.TYPE_6_ICHIMOKU_CLOUD) View.VISIBLE else View.GONE
    }

    /**
     * The lint suppression is needed because the lot buttons use touch listeners instead of click
     * listeners.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupClickListener() {
        binding.btnBack.setOnClickListener {
            showQuitConfirmationDialog()
        }

        // The game is paused before the stage-info screen replaces this one, so no ticks run while
        // it is hidden.
        binding.btnStageInfo.setOnClickListener {
            stepUpPlayViewModel.pauseGame()
            screenNavigator.replaceWithFade(
                StepUpStageInfoFragment.newInstance(
                    stageInfo,
                    difficultLevel,
                    isInfoBeforeStartPlay = false
                )
            )
        }

        // The speed badge itself is updated by the currentGameSpeed observer, not here.
        binding.imgChangeSpeed.setOnClickListener {
            stepUpPlayViewModel.toggleSpeed()
        }

        // Any interaction with play/pause dismisses the tutorial pointer first.
        binding.imgPlayPause.setOnClickListener {
            hideTutorialPointer()
            stepUpPlayViewModel.togglePlayPauseState()
        }

        // Tapping the pause mask first pages to the pending second message, if there is one, and
        // hides the next arrow. Only a tap with nothing pending closes the mask and brings the
        // tutorial pointer back.
        binding.viewPauseEventMask.setOnClickListener {
            if (pendingCharacterMessage != null) {
                binding.tvCharacterMessage.text = pendingCharacterMessage
                pendingCharacterMessage = null
                binding.imgNextMessage.visibility = View.GONE
            } else {
                binding.groupPauseEventMask.visibility = View.GONE
                // 일시정지 해제할 때 포인터 애니메이션 시작
                showTutorialPointer()
            }
        }

        // The ask and bid buttons also dismiss the tutorial pointer. Opening or closing a position
        // is left to the view model.
        binding.btnAsk.setButtonClickListener {
            hideTutorialPointer()
            stepUpPlayViewModel.onAskButtonClicked()
        }
        binding.btnBid.setButtonClickListener {
            hideTutorialPointer()
            stepUpPlayViewModel.onBidButtonClicked()
        }

        // Both lot buttons are driven by RepeatingClickListener through touch events. Button
        // enablement for decrease comes from isLotDecreaseButtonEnabled.
        binding.btnDecreaseLot.setOnTouchListener(RepeatingClickListener(500, 150) {
            stepUpPlayViewModel.decreaseLot()
        })
        binding.btnIncreaseLot.setOnTouchListener(RepeatingClickListener(500, 150) {
            stepUpPlayViewModel.increaseLot()
        })
    }

    /**
     * Every observer uses viewLifecycleOwner, so it detaches when the view is destroyed even if
     * the fragment itself survives, for example behind another screen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The analytics label joins the difficulty's value and the stage title with an underscore,
        // filled into the play screen's format.
        val speedInfoForGa = "${difficultLevel.value}_${stageInfo.title}"
        analyticsService.logScreenViewFormatted(AnalyticsScreen.STEP_UP_PLAY_FORMAT, speedInfoForGa)
        // Inside this apply block, unqualified names resolve to the view model first. So
        // difficultLevel and chartData further down are the view model's LiveData, not the
        // fragment's fields of the same names.
        stepUpPlayViewModel.apply {
            currentGameSpeed.observe(viewLifecycleOwner) { gameSpeed ->
                if (gameSpeed != null) {
                    updateGameSpeedBadge(gameSpeed)
                }
            }

            lotInput.observe(viewLifecycleOwner) { lot ->
                if (lot != null) {
                    updateLotInputText(lot)
                }
            }

            isLotDecreaseButtonEnabled.observe(viewLifecycleOwner) { isEnabled ->
                if (isEnabled != null) {
                    binding.btnDecreaseLot.isEnabled = isEnabled
                }
            }

            showProgressIndicator.observe(viewLifecycleOwner) { show ->
                if (show != null) {
                    binding.progressIndicatorView.visibility = if (show) View.VISIBLE else View.GONE
                }
            }

            // The profit is converted to BigDecimal, formatted as a whole number, given a yen
            // suffix and a smaller last character. The text colour is set from the same value.
            totalProfitUi.observe(viewLifecycleOwner) { totalProfit ->
                if (totalProfit != null) {
                    val bigDecimal = BigDecimal(totalProfit)
                    binding.tvTotalProfit.text = bigDecimal
                            .formatWholeNumber(true, true)
                            .appendYen(context)
                            .shrinkLastChar()
                    binding.tvTotalProfit.setProfitColor(bigDecimal)
                }
            }

            // The current order price is forwarded even when it is null, so the chart and the
            // vertical label always receive the same value.
            currentOrderPrice.observe(viewLifecycleOwner) {
                binding.stepUpChart.setCurrentPrice(it)
                binding.chartViewVerticalLabel.setCurrentPrice(it)
            }

            currentTradePositionProfit.observe(viewLifecycleOwner) { profit ->
                if (profit != null) {
                    val bigDecimal = BigDecimal(profit.toDouble())
                    binding.tvCurrentTradePositionProfit.text = bigDecimal
                            .formatWholeNumber(true, true)
                            .appendYen(context)
                            .shrinkLastChar()
                    binding.tvCurrentTradePositionProfit.setProfitColor(bigDecimal)
                    if (stageInfo.chartType == StepUpChartType.TYPE_5_RSI) {
                        binding.imgBottomChartOverBrought
                    }
                }
            }

            // Recolours the chart header for PROFIT, LOSS and NORMAL. Only MACD and RSI recolour
            // their lower-chart background, because only they were given one in initView. Only RSI
            // swaps its marker images.
            stepUpProfitLossState.observe(viewLifecycleOwner) { stepUpProfitLossState ->
                if (stepUpProfitLossState != null) {
                    val chartTypeListForUseBottomChartBackground =
                            listOf(
                                StepUpChartType.TYPE_4_MACD,
                                StepUpChartType.TYPE_5_RSI
                            )
                    when (stepUpProfitLossState) {
                        StepUpProfitLossState.PROFIT -> {
                            binding.imgChartHeaderBg.setBackgroundResource(R.color.pink)
                            if (stageInfo.chartType in chartTypeListForUseBottomChartBackground) {
                                binding.viewBottomChartBg.setBackgroundResource(R.color.pink2)
                            }
                            if (stageInfo.chartType == StepUpChartType.TYPE_5_RSI) {
                                binding.imgBottomChartOverBrought.setImageResource(R.drawable.img_overbought_pink)
                                binding.imgBottomChartOverSold.setImageResource(R.drawable.img_oversold_pink)
                            }
                        }
                        StepUpProfitLossState.LOSS -> {
                            binding.imgChartHeaderBg.setBackgroundResource(R.color.gray12)
                            if (stageInfo.chartType in chartTypeListForUseBottomChartBackground) {
                                binding.viewBottomChartBg.setBackgroundResource(R.color.gray13)
                            }
                            if (stageInfo.chartType == StepUpChartType.TYPE_5_RSI) {
                                binding.imgBottomChartOverBrought.setImageResource(R.drawable.img_overbought_gray)
                                binding.imgBottomChartOverSold.setImageResource(R.drawable.img_oversold_gray)
                            }
                        }
                        StepUpProfitLossState.NORMAL -> {
                            binding.imgChartHeaderBg.setBackgroundResource(R.color.cyan3)
                            if (stageInfo.chartType in chartTypeListForUseBottomChartBackground) {
                                binding.viewBottomChartBg.setBackgroundResource(R.color.blue8)
                            }
                            if (stageInfo.chartType == StepUpChartType.TYPE_5_RSI) {
                                binding.imgBottomChartOverBrought.setImageResource(R.drawable.img_overbought_blue)
                                binding.imgBottomChartOverSold.setImageResource(R.drawable.img_oversold_blue)
                            }
                        }
                    }
                }
            }

            // Null is passed through as well, which hides the badge and resets its tag.
            showSignalBadge.observe(viewLifecycleOwner) {
                showBuySellOpportunityBadge(it)
            }

            currentAskRate.observe(viewLifecycleOwner) {
                if (it != null) {
                    binding.btnAsk.setRate(it)
                }
            }
            currentBidRate.observe(viewLifecycleOwner) {
                if (it != null) {
                    binding.btnBid.setRate(it)
                }
            }

            // An open ask or bid position shows the trading info and order lot and hides the
            // assets panel and lot input. Any other state does the reverse. Both buttons receive
            // the same state, so each can draw itself relative to the open side.
            tradeState.observe(viewLifecycleOwner) { tradeState ->
                if (tradeState != null) {
                    val tradingInfoVisible = tradeState in listOf(
                        StepUpTradeState.OPENED_ASK_POSITION,
                        StepUpTradeState.OPENED_BID_POSITION
                    )
                    binding.groupTradingInfo.visibility = if (tradingInfoVisible) View.VISIBLE else View.GONE
                    binding.groupAssetsInfo.visibility = if (tradingInfoVisible) View.GONE else View.VISIBLE
                    binding.tvOrderLot.visibility = if (tradingInfoVisible) View.VISIBLE else View.GONE
                    binding.groupLotInput.visibility = if (tradingInfoVisible) View.GONE else View.VISIBLE
                    val buttonState = when (tradeState) {
                        StepUpTradeState.NORMAL -> BidAskButton.ButtonState.NORMAL
                        StepUpTradeState.OPENED_BID_POSITION -> BidAskButton.ButtonState.OPENED_BID_POSITION
                        StepUpTradeState.OPENED_ASK_POSITION -> BidAskButton.ButtonState.OPENED_ASK_POSITION
                    }
                    binding.btnBid.setButtonState(buttonState)
                    binding.btnAsk.setButtonState(buttonState)
                }
            }

            // Uses formatJapanese rather than formatWholeNumber, the same formatter used for the
            // assets figure.
            requiredMoneyToOpenPosition.observe(viewLifecycleOwner) { requiredMoney ->
                if (requiredMoney != null) {
                    val bigDecimal = BigDecimal(requiredMoney.toDouble())
                    binding.tvRequiredMoney.text = bigDecimal
                            .formatJapanese()
                            .appendYen(context)
                            .shrinkLastChar()
                }
            }

            // A null value hides the balloon and the next arrow. Otherwise the first message is
            // shown at once, and the second is kept for the pause-mask tap. The arrow appears only
            // when a second message exists.
            characterMessageBalloon.observe(viewLifecycleOwner) { characterMessageUi ->
                if (characterMessageUi == null) {
                    binding.tvCharacterMessage.visibility = View.GONE
                    binding.imgNextMessage.visibility = View.GONE
                } else {
                    binding.tvCharacterMessage.visibility = View.VISIBLE
                    binding.tvCharacterMessage.text = characterMessageUi.message1
                    pendingCharacterMessage = characterMessageUi.message2
                    binding.imgNextMessage.visibility = if (characterMessageUi.message2 == null) View.GONE else View.VISIBLE
                }
            }

            characterReaction.observe(viewLifecycleOwner) { animReactionType ->
                if (animReactionType != null) {
                    updateCharacterReaction(animReactionType)
                }
            }

            // Playing shows the stop icon, and both pause states show the play icon. Any other
            // state leaves the icon as it was.
            gameState.observe(viewLifecycleOwner) { playState ->
                if (playState != null) {
                    when (playState) {
                        StepUpGameState.PLAYING -> binding.imgPlayPause.setImageResource(R.drawable.event_btn_chart_stop)
                        StepUpGameState.PAUSE, StepUpGameState.PAUSE_BY_LIFECYCLE -> binding.imgPlayPause.setImageResource(
                            R.drawable.event_btn_chart_play
                        )
                        else -> Unit
                    }
                }
            }

            currentAssets.observe(viewLifecycleOwner) { currentAssets ->
                if (currentAssets != null) {
                    updateCurrentAssets(currentAssets)
                }
            }

            stepUpProgressUi.observe(viewLifecycleOwner) { progressUi ->
                if (progressUi != null) {
                    updateProgressUi(progressUi)
                }
            }

            // This value drives the chart's animation to the current entry index over the update
            // duration. It also remembers the close price for the price-label fallback.
            stepUpChartData.observe(viewLifecycleOwner) { chartData ->
                if (chartData != null) {
                    updateChartData(chartData)
                }
            }

            // This is the view model's chartData, whose full data set is handed to the chart
            // through updateChart.
            chartData.observe(viewLifecycleOwner) { chartData ->
                if (chartData != null) {
                    updateChart(chartData)
                }
            }

            ichimokuSignalList.observe(viewLifecycleOwner) { signalList ->
                if (signalList != null) {
                    binding.stepUpChart.setIchimokuSignals(signalList)
                }
            }

            // Routed through EventObserver, as are the other one-shot navigation and dialog events
            // below.
            showPlayResultPageEvent.observe(viewLifecycleOwner, EventObserver {
                showPlayResultDialog(it)
            })

            bottomChartConfig.observe(viewLifecycleOwner) { maxMinValues ->
                maxMinValues?.also { binding.bottomChartSideLabel.setupLabel(it) }
            }

            // The pair is unpacked as candle width first and spacing second.
            candleWidthAndSpacing.observe(viewLifecycleOwner) {
                if (it != null) {
                    binding.stepUpChart.setCandleWidthAndSpacing(it.first, it.second)
                }
            }

            xPositionList.observe(viewLifecycleOwner) {
                if (it != null) {
                    binding.stepUpChart.setXPositions(it)
                }
            }

            // This is the view model's difficultLevel LiveData. Its value sets the background,
            // currency icon and span label.
            difficultLevel.observe(viewLifecycleOwner) {
                if (it != null) {
                    updateUiByDifficulty(it)
                }
            }

            // When the game starts, reports the initial viewport as the scroll view's full width
            // at scroll offset 0, the same call that onChartScrollChanged makes later.
            gameStartEvent.observe(viewLifecycleOwner, EventObserver {
                stepUpPlayViewModel.onChartScrollChanged(binding.scrollViewChart.width, 0)
            })

            showGamePauseMaskEvent.observe(viewLifecycleOwner, EventObserver {
                binding.groupPauseEventMask.visibility = View.VISIBLE
            })

            // Profit on closing a position plays both the coin animation and the timed header
            // animation.
            closePositionProfitAnimEvent.observe(viewLifecycleOwner, EventObserver {
                showProfitAnimation()
                startProfitLossBgAnimation()
            })

            showGameOverDialogEvent.observe(viewLifecycleOwner, EventObserver {
                dialogsManager.show(StepUpGameOverDialog.newInstance(), "StepUpGameOverDialogFragment")
            })

            insufficientMoneyDialogEvent.observe(viewLifecycleOwner, EventObserver {
                showInsufficientMoneyDialog()
            })
        }

        // Stage data is requested only when an API base URL is already set. Otherwise this
        // fragment does not start the fetch.
        if (MemberStore.getInstance().apiBaseUrl != null) {
            initAfterAuth()
        }
    }

    private fun initAfterAuth() {
        stepUpPlayViewModel.fetchStageData(stageInfo.learningContentsMenuId)
    }

    /**
     * Applies the background, currency-pair icon and span label for the given difficulty, each
     * taken from the matching stage info.
     */
    private fun updateUiByDifficulty(difficultLevel: StepUpDifficultLevel) {
        val difficultInfo = when (difficultLevel) {
            StepUpDifficultLevel.NORMAL -> {
                binding.imgBg.setImageResource(R.drawable.stage_bg)
                updateCurrencyPair(stageInfo.normalStageInfo.pairTo)
                stageInfo.normalStageInfo
            }
            StepUpDifficultLevel.HARD -> {
                binding.imgBg.setImageResource(R.drawable.play_bg_hard)
                updateCurrencyPair(stageInfo.hardStageInfo.pairTo)
                stageInfo.hardStageInfo
            }
            else -> return
        }
        updateSpan(difficultInfo.span)
    }

    /**
     * The previous character animation is always stopped first. Any reaction type other than the
     * three listed hides the character image.
     */
    private fun updateCharacterReaction(reactionType: StepUpCharacterReactionType?) {
        if (reactionType != null) {
            stopCharacterReactionAnim()
            when (reactionType) {
                StepUpCharacterReactionType.ANIMATION_NORMAL -> showCharacterReactionAnim(R.drawable.animation_event_status_base)
                StepUpCharacterReactionType.ANIMATION_CRY -> showCharacterReactionAnim(R.drawable.animation_event_status_sad)
                StepUpCharacterReactionType.ANIMATION_HAPPY -> showCharacterReactionAnim(R.drawable.animation_event_status_happy)
                else -> {
                    binding.imgCharacter.visibility = View.GONE
                }
            }
        }
    }

    private fun stopCharacterReactionAnim() {
        currentCharAnimation?.stop()
        currentCharAnimation = null
    }

    /**
     * If the context is gone, or the drawable is not an AnimationDrawable, nothing is set.
     * currentCharAnimation then stays null from the earlier stop.
     */
    private fun showCharacterReactionAnim(@DrawableRes drawableId: Int) {
        binding.imgCharacter.visibility = View.VISIBLE
        context?.let {
            (ContextCompat.getDrawable(it, drawableId) as? AnimationDrawable)?.run {
                binding.imgCharacter.setImageDrawable(this)
                currentCharAnimation = this
                start()
            }
        }
    }

    /**
     * Both asset labels show the same formatted string, likely one per layout group that
     * tradeState toggles.
     */
    private fun updateCurrentAssets(currentAssets: Float) {
        val bigDecimal = BigDecimal(currentAssets.toDouble())
        val yenString: SpannableString = bigDecimal
                .formatJapanese()
                .appendYen(context)
                .shrinkLastChar()
        binding.tvAssets1.text = yenString
        binding.tvAssets2.text = yenString
    }

    /**
     * Normal speed shows a transparent image, so the badge appears only for the half and faster
     * speeds.
     */
    private fun updateGameSpeedBadge(gameSpeed: StepUpGameSpeed) {
        val imageRes = when (gameSpeed) {
            StepUpGameSpeed.NORMAL_SPEED -> android.R.color.transparent
            StepUpGameSpeed.HALF_SPEED -> R.drawable.btn_05x_pra
            StepUpGameSpeed.SPEED_2X -> R.drawable.btn_fast_2x_pra
            StepUpGameSpeed.SPEED_3X -> R.drawable.btn_fast_3x_pra
            StepUpGameSpeed.SPEED_4X -> R.drawable.btn_fast_4x_pra
        }
        binding.imgCurrentSpeed.setImageResource(imageRes)
    }

    /**
     * The lot appears both in the input field and in the order-lot text that replaces the input
     * while a position is open.
     */
    private fun updateLotInputText(lot: Int) {
        binding.tvLotInput.setText(lot.toString())

        binding.tvOrderLot.text = getString(R.string.step_up_play_lot_format, lot)
    }

    /**
     * isUpdate picks setChartData; otherwise setChartDataSilently is used.
     */
    private fun updateChart(chartData: StepUpChartData) {
        if (chartData.isUpdate) {
            binding.stepUpChart.setChartData(chartData)
        } else {
            binding.stepUpChart.setChartDataSilently(chartData)
        }
    }

    private fun updateChartData(stepUpChartData: StepUpPlayChartData) {
        binding.stepUpChart.startAnimation(stepUpChartData.currentEntryIndex, stepUpChartData.gameUpdateDurationMs)
        currentClosePrice = stepUpChartData.currentClosePrice
    }

    /**
     * The bar width is the maximum width times percentDecimal, with a minimum of 11dp. For
     * example, a 300px track at 0.02 gives 6px, and 11dp at density 2 is 22px, so 22px is used. A
     * percent of 0 hides the bar. Before layout the track width is 0, so the minimum applies.
     */
    private fun updateProgressUi(stepUpProgressUi: StepUpProgressUi) {
        binding.tvProgress.text = stepUpProgressUi.percent.toString()
        if (stepUpProgressUi.percent > 0) {
            val progressWidth = (binding.viewProgressBarMaxWidth.width * stepUpProgressUi.percentDecimal).toInt()
            val minWidth = dpToPx(11, requireContext()).toInt()
            // The width is changed on the existing layout params, so requestLayout on the next
            // line is needed for it to take effect.
            binding.imgProgressBar.layoutParams.width = max(progressWidth, minWidth)
            binding.imgProgressBar.requestLayout()
            binding.imgProgressBar.visibility = View.VISIBLE
        } else {
            binding.imgProgressBar.visibility = View.GONE
        }
    }

    /**
     * Any pair value not listed, or null, leaves the previously set icon in place.
     */
    private fun updateCurrencyPair(pairInfo: String?) {
        when (pairInfo) {
            "usd" -> binding.imgCurrencyPair.setImageResource(R.drawable.img_dollar_yen)
            "eur" -> binding.imgCurrencyPair.setImageResource(R.drawable.game_icon_eur)
            "aud" -> binding.imgCurrencyPair.setImageResource(R.drawable.game_icon_aud)
            "gbp" -> binding.imgCurrencyPair.setImageResource(R.drawable.game_icon_gbp)
        }
    }

    /**
     * Required by StepUpChart.Listener and left empty.
     */
    override fun onLastCandleBarAnimationChanged(rate: Double) {
    }

    /**
     * The view's tag remembers the last cross type shown. An identical value returns early, so the
     * badge does not replay its slide-in every update. A null value hides the badge and clears the
     * tag, so the next signal animates again.
     */
    private fun showBuySellOpportunityBadge(crossType: CrossType?) {
        if (crossType == null) {
            binding.imgBuySellOpportunity.visibility = View.GONE
            binding.imgBuySellOpportunity.tag = crossType
            return
        }
        if (binding.imgBuySellOpportunity.tag == crossType) return // 이전 그림과 동일하다면 애니메이션 없음
        binding.imgBuySellOpportunity.tag = crossType
        when (crossType) {
            CrossType.GOLDEN_CROSS -> {
                binding.imgBuySellOpportunity.setImageResource(R.drawable.step_up_icon_buy)
            }
            CrossType.DEAD_CROSS -> {
                binding.imgBuySellOpportunity.setImageResource(R.drawable.step_up_icon_sell)
            }
            else -> Unit
        }
        binding.imgBuySellOpportunity.visibility = View.VISIBLE

        // Animating needs measuredWidth. The badge slides in from its own width to 0 with a
        // bounce, and the view model scales the 600 ms duration by game speed.
        if (ViewCompat.isLaidOut(binding.imgBuySellOpportunity) && !binding.imgBuySellOpportunity.isLayoutRequested) {
            val measuredWidth = binding.imgBuySellOpportunity.measuredWidth.toFloat()
            val animator = ObjectAnimator.ofFloat(binding.imgBuySellOpportunity, View.TRANSLATION_X, measuredWidth, 0f)
            animator.duration = stepUpPlayViewModel.adjustAnimationSpeedAccordingToGameSpeedMs(600)
            animator.interpolator = BounceInterpolator()
            animator.start()
        } else {
            // If the view is not laid out yet, the same animation waits for the next layout pass.
            // The listener removes itself so it runs only once.
            binding.imgBuySellOpportunity.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    val measuredWidth = binding.imgBuySellOpportunity.measuredWidth.toFloat()
                    val animator = ObjectAnimator.ofFloat(binding.imgBuySellOpportunity, View.TRANSLATION_X, measuredWidth, 0f)
                    animator.duration = stepUpPlayViewModel.adjustAnimationSpeedAccordingToGameSpeedMs(600)
                    animator.interpolator = BounceInterpolator()
                    animator.start()
                }
            })
        }
    }

    /**
     * Called from onStart and showTutorialPointer. It does nothing while the pointer is hidden, so
     * the animator never runs for an invisible view.
     */
    private fun startPointerAnimationIfPointerIsVisible() {
        if (binding.imgPointer.visibility == View.VISIBLE) {
            pointerAnimator.start()
        }
    }

    private fun stopPointerAnimation() {
        pointerAnimator.cancel()
    }

    private lateinit var pointerAnimator: ObjectAnimator
    /**
     * Pulses the pointer between full and 85% height every 500 ms, reversing forever.
     * showTutorialPointer moves the pivot to the bottom edge so the pulse shrinks toward the base.
     */
    private fun setupAnimation() {
        pointerAnimator = ObjectAnimator.ofFloat(
            binding.imgPointer,
            View.SCALE_Y,
            1f,
            0.85f
        ).apply {
            duration = 500L
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }
    }

    /**
     * cad wraps coinAnimationDrawable and is used as the coin image's background, so starting cad
     * is what plays the coin frames.
     */
    private lateinit var coinAnimationDrawable: AnimationDrawable
    private lateinit var cad: TimedAnimationDrawable
    /**
     * Stopping before starting restarts the one-shot animation from its first frame when profits
     * come in quick succession. The finish callback hides the image again.
     */
    private fun showProfitAnimation() {
        cad.stop()
        cad.setOneShot(true) // true = 애니메이션을 한 번만 재생
        cad.start()
        binding.imgCoinAnimation.visibility = View.VISIBLE
    }

    private fun onFinishedProfitAnimation() {
        binding.imgCoinAnimation.visibility = View.GONE
    }

    private lateinit var profitLossBgAnimationDrawable: AnimationDrawable
    /**
     * Any pending stop is cancelled before the animation restarts, and a new stop is scheduled
     * 2000 ms later. A second profit within that window therefore extends the animation instead of
     * cutting it short.
     */
    private fun startProfitLossBgAnimation() {
        profitLossBgAnimationDrawable.stop()
        Handler(Looper.getMainLooper())
        mHandler.removeCallbacks(scheduleStopProfitLossBgAnimationRunnable)

        binding.imgChartHeaderProfitAnimation.setImageDrawable(profitLossBgAnimationDrawable)
        profitLossBgAnimationDrawable.start()

        mHandler.postDelayed(scheduleStopProfitLossBgAnimationRunnable, 2000L)
    }

    /**
     * Kept as a single instance so removeCallbacks in startProfitLossBgAnimation matches the
     * runnable that was posted.
     */
    private val scheduleStopProfitLossBgAnimationRunnable =
        Runnable { stopProfitLossBgAnimation() }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    private fun stopProfitLossBgAnimation() {
        profitLossBgAnimationDrawable.stop()
        binding.imgChartHeaderProfitAnimation.setImageDrawable(null)
    }

    /**
     * EventBus is registered only between onStart and onStop, so dialog results reach this
     * fragment only while it is started. The view model is told to resume at the same time.
     */
    override fun onStart() {
        super.onStart()
        startPointerAnimationIfPointerIsVisible()
        EventBus.getDefault().register(this)

        stepUpPlayViewModel.lifeCycleResume()
    }

    /**
     * The view model is paused before progress is saved. isQuitByUser tells saveProgress whether
     * this stop follows a confirmed quit.
     */
    override fun onStop() {
        super.onStop()
        stopPointerAnimation()
        EventBus.getDefault().unregister(this)

        stepUpPlayViewModel.lifeCyclePause()
        stepUpPlayViewModel.saveProgress(isQuitByUser, stageInfo)
    }

    // MARK: - UI Flow Methods

    override fun onBackPressed(): Boolean {
        // Back never pops directly. Returning true consumes it, and leaving goes through the
        // confirmation dialog.
        showQuitConfirmationDialog()
        return true
    }

    /**
     * The game is paused before the dialog appears. The title is empty, and the event id is what
     * onEvent uses to recognise the answer.
     */
    private fun showQuitConfirmationDialog() {
        stepUpPlayViewModel.pauseGame()
        val message = getString(R.string.quick_mode_quit_confirmation)
        val positiveText = getString(R.string.stop)
        val negativeText = getString(R.string.to_continue)
        val dialog = ConfirmDialogFragment2.factory.create("", message, positiveText, negativeText,
                    null, DIALOG_STEP_UP_QUIT_CONFIRMATION_EVENT)
        dialogsManager.show(dialog, "StepUpQuitConfirmation")
    }

    /**
     * The pointer pivot is set to its bottom edge, which needs a measured height. Before layout,
     * this waits for the first layout pass with a one-shot listener.
     */
    private fun showTutorialPointer() {
        binding.groupTutorialPointer.visibility = View.VISIBLE
        if (ViewCompat.isLaidOut(binding.imgPointer) && !binding.imgPointer.isLayoutRequested) {
            binding.imgPointer.pivotY = binding.imgPointer.measuredHeight.toFloat()
        } else {
            binding.imgPointer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    binding.imgPointer.pivotY = binding.imgPointer.measuredHeight.toFloat()
                }
            })
        }
        startPointerAnimationIfPointerIsVisible()
    }

    /**
     * Hides the pointer group and cancels its pulse. Every player action calls this first.
     */
    private fun hideTutorialPointer() {
        binding.groupTutorialPointer.visibility = View.GONE
        stopPointerAnimation()
    }

    /**
     * The OK-only dialog is sent with null as its final argument.
     */
    private fun showInsufficientMoneyDialog() {
        val title = getString(R.string.dialog_title_step_up_insufficient_funds)
        val message = getString(R.string.dialog_message_step_up_insufficient_funds)
        val okButton = getString(R.string.ok)
        val confirmDialog = ConfirmDialogFragment.newInstance(title, message, okButton, null)
        dialogsManager.show(confirmDialog,"InsufficientFundsDialog" )
    }

    /**
     * Only results carrying this fragment's quit-dialog id are handled. Stop sets isQuitByUser
     * before popping, so the onStop that follows saves with it set. Continue resumes only when the
     * black pause mask is not showing, which leaves a pause event in control of resuming.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onEvent(event: DialogResultEvent2) {
        if (event.id == DIALOG_STEP_UP_QUIT_CONFIRMATION_EVENT) {
            when (event.clickedButton) {
                DialogResultEvent2.ButtonType.POSITIVE -> {
                    isQuitByUser = true
                    screenNavigator.popBackStack()
                }
                DialogResultEvent2.ButtonType.NEGATIVE -> {
                    if (binding.viewPauseEventBlackMask.visibility != View.VISIBLE) {
                        hideTutorialPointer()
                        stepUpPlayViewModel.startOrResumeGame()
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Retry pops this screen and replaces it with a new instance built without saved progress, so
     * the stage starts fresh. The other action only pops back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onEvent(event: StepUpGameOverDialogClickEvent) {
        when (event.actionType) {
            StepUpGameOverDialogClickEvent.ActionType.RETRY -> {
                screenNavigator.popBackStack()
                val fragment = newInstance(stageInfo, difficultLevel)
                screenNavigator.replaceFragment(fragment)
            }
            StepUpGameOverDialogClickEvent.ActionType.BACK_TO_STAGE_LIST -> {
                screenNavigator.popBackStack()
            }
            else -> Unit
        }
    }

    /**
     * The guard skips navigation when the lifecycle is below CREATED. The whole back stack is
     * cleared before the result screen replaces this one.
     */
    private fun showPlayResultDialog(resultUiData: StepUpResultDialogData) {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return
        screenNavigator.popAllBackStack()
        screenNavigator.replaceFragment(StepUpPlayResultFragment.newInstance(stageInfo, difficultLevel, resultUiData), true)
    }

    /**
     * Only called for the Ichimoku chart, the one type for which initView registers the size
     * listener.
     */
    override fun onChartHorizontalScrollViewSizeChanged(w: Int) {
        stepUpPlayViewModel.updateCandleEntrySizeAndSpacing(w)
    }

    /**
     * fullScroll is posted so that it runs after the expanded chart has been laid out and can
     * reach the new right edge.
     */
    override fun onChartSizeExpanded() {
        binding.scrollViewChart.apply {
            post { fullScroll(View.FOCUS_RIGHT) }
        }
    }

    /**
     * The same viewport goes to both the view model and the chart, so the data window and the
     * drawing stay aligned.
     */
    override fun onChartScrollChanged(scrollX: Int) {
        stepUpPlayViewModel.onChartScrollChanged(binding.scrollViewChart.width, scrollX)
        binding.stepUpChart.setViewportOffsets(binding.scrollViewChart.width, scrollX)
    }

    /**
     * The close price is copied to a local first so the null check holds for the call. A null
     * animation price falls back to the last close price, or does nothing if neither is known.
     */
    override fun onAnimationPriceUpdated(price: Float?) {
        val localClosePrice = currentClosePrice
        if (price != null) {
            binding.chartViewVerticalLabel.updateAnimationPrice(price)
        } else if (localClosePrice != null) {
            binding.chartViewVerticalLabel.updateAnimationPrice(localClosePrice)
        }
    }

    /**
     * Forwards the chart's price range and gap to the vertical label so its scale matches the
     * chart.
     */
    override fun onMaxMinCurrentPriceDataChanged(maxValue: Float, minValue: Float, valueGap: Float) {
        binding.chartViewVerticalLabel.setMaxMinPrice(maxValue, minValue, valueGap)
    }

    /**
     * The arrows are drawn on the overlay, not on the chart itself.
     */
    override fun onShowArrowAnimation(fromArrowAnimationPoints: ArrowAnimationPoints, toArrowAnimationPoints: ArrowAnimationPoints) {
        binding.chartArrowAnimationOverlay.showArrows(fromArrowAnimationPoints, toArrowAnimationPoints)
    }
}

/*
 * Shows the outcome of a finished step-up trading round. onCreate reads the stage, difficulty and
 * result from the fragment arguments and sends attribution, analytics and mission-progress reports
 * only on first creation. onCreateView then fills the header, profit, win rate, tooltips and
 * character message. A view model supplies chart data, ichimoku signals, side-label setup and the
 * saved star count through LiveData observed in onViewCreated. The chart area stays locked behind
 * a blur until the stored play count reaches 3. At exactly 3, a lock animation and a blur fade
 * play before the pinch-zoom tutorial is requested. A profit at or above the third border opens a
 * medal screen once per chart type and level.
 */
package jp.co.belvarix.fxdemo.screen.step_up.play_result

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsLogger
import analytics.AnalyticsScreen
import analytics.BannerPlacement
import app.binding.StepUpPlayResultBinding
import app.chart.timespan.WebPageFragment
import app.core.RemoteConfigManager
import app.extensions.appendMemberId
import app.extensions.appendYen
import app.extensions.boldRange
import app.extensions.colorRanges
import app.extensions.formatPercent
import app.extensions.formatWholeNumber
import app.extensions.setProfitColor
import app.extensions.shrinkLastChar
import app.profile2.MemberStore
import app.profile2.StateNotifier
import app.profile2.TradePanel
import app.stepup.prefs.UserPreferencesRepository
import app.ui.InjectableFragment
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import jp.co.belvarix.fxdemo.R
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.EventObserver
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeViewModelFactory
import jp.co.belvarix.fxdemo.screen.step_up.medal_unlocked.StepUpMedalUnlockedFragment
import jp.co.belvarix.fxdemo.screen.step_up.play.StepUpPlayFragment
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpDifficultLevel
import jp.co.belvarix.fxdemo.screen.step_up.stage_list.StepUpStageDifficultInfo
import jp.co.belvarix.fxdemo.screen.step_up.stage_list.StepUpStageInfo
import jp.co.belvarix.fxdemo.view.chart.ChartHorizontalScrollView
import jp.co.belvarix.fxdemo.view.stepup.StepUpResultChart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.math.RoundingMode
import javax.inject.Inject
import tab.MainTab

/**
 * Acts as the chart's listener, which forwards the visible price range to the vertical label, and
 * as the scroll view's listener, which forwards the scroll position back to the chart. It must be
 * built through newInstance, because onCreate force-reads all three arguments.
 */
class StepUpPlayResultFragment : InjectableFragment(), StepUpResultChart.ChartListener,
    ChartHorizontalScrollView.OnScrollListener {

    /**
     * Assigned in onCreateView before any helper that touches views runs, so those helpers must
     * only be called from there or later.
     */
    private lateinit var binding: StepUpPlayResultBinding

    private lateinit var stepUpPlayResultViewModel: StepUpPlayResultViewModel

    @Inject
    lateinit var remoteConfigUtils: RemoteConfigManager

    @Inject
    lateinit var viewModelFactory: QuickModeViewModelFactory

    @Inject
    lateinit var screenNavigator: QuickModeNavigator

    @Inject
    lateinit var analyticsService: AnalyticsLogger

    @Inject
    lateinit var userPreferences: UserPreferencesRepository

    /**
     * These four fields are set in onCreate from the arguments and are read by every view setup
     * step that follows.
     */
    private lateinit var stageInfo: StepUpStageInfo
    private lateinit var difficultLevel: StepUpDifficultLevel
    private lateinit var resultData: StepUpResultDialogData
    private lateinit var stageDifficultInfo: StepUpStageDifficultInfo
    /**
     * Makes fadeOutPinchZoomAnimation start at most once per fragment instance, even when both the
     * tap handler and the 5-second timer call it.
     */
    private var isStartedFadeOutPinchTutorial = false
    /**
     * Set when the blur fade ends. If the view is rebuilt in the same instance, showLockTradeData
     * can then hide the lock and blur at once instead of replaying the animations.
     */
    private var isFinishedUnlockAnimation = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presentationComponent.inject(this)
        // The !! throws if the fragment was created without this argument.
        stageInfo = requireArguments().getParcelable(ARG_STAGE_INFO)!!
        // The cast throws if the argument is missing or has another type.
        difficultLevel = requireArguments().getSerializable(ARG_DIFFICULT_LEVEL) as StepUpDifficultLevel
        resultData = requireArguments().getParcelable(ARG_RESULT_DATA)!!
        // Picks the profit borders for the chosen difficulty. Every later star and medal check
        // compares against this object.
        stageDifficultInfo = when (difficultLevel) {
            StepUpDifficultLevel.NORMAL -> stageInfo.normalStageInfo
            StepUpDifficultLevel.HARD -> stageInfo.hardStageInfo
        }

        // A non-null savedInstanceState means recreation, so the attribution event is sent only
        // for the first display of this result.
        if (savedInstanceState == null) {
            Adjust.trackEvent(
                AdjustEvent(resultData.stageDetails.adjustA)
            )
        }
        // The view model is scoped to this fragment, so the same instance survives configuration
        // changes. init receives the stage's menu id and difficulty on every onCreate.
        stepUpPlayResultViewModel = ViewModelProvider(this, viewModelFactory)
            .get(StepUpPlayResultViewModel::class.java)
            .apply {
                init(
                    menuId = stageInfo.learningContentsMenuId,
                    difficultLevel = difficultLevel
                )
            }


        if (savedInstanceState == null) {
            analyticsService.logScreenViewFormatted(
                AnalyticsScreen.STEP_UP_RESULT_FORMAT,
                difficultLevel.value
            )
            // Profit is truncated toward zero before logging. For example, 12345.67 is logged as
            // "12345" and -800.5 as "-800".
            analyticsService.logStepUpTradeFinish(
                stageInfo.title,
                resultData.stageDetails.name,
                resultData.profit.setScale(0, RoundingMode.DOWN).toString(),
                difficultLevel
            )
            // Runs only on first creation, so a recreated fragment does not report the same result again.
            stepUpPlayResultViewModel.updateProfileMissionProgress(difficultLevel, resultData.profit.toInt())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initView, initChart and the rest all need the binding and the argument fields, so this
        // inflate must come first.
        binding = StepUpPlayResultBinding.inflate(inflater, container, false)
        initView()
        initChart()
        setupOnClickListener()
        showGameResult()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These observers are bound to the view lifecycle, so they detach when the view is
        // destroyed and reattach with a new view. Each one ignores null values.
        stepUpPlayResultViewModel.chartData.observe(viewLifecycleOwner) { chartData ->
            chartData?.let { updateChart(it) }
        }

        stepUpPlayResultViewModel.ichimokuSignal.observe(viewLifecycleOwner) { ichimokuSignal ->
            ichimokuSignal?.let { binding.chartView.setIchimokuSignals(it) }
        }
        stepUpPlayResultViewModel.chartSideLabelConfiguration.observe(viewLifecycleOwner) { chartSideLabelConfiguration ->
            val labelConfig = chartSideLabelConfiguration ?: return@observe
            binding.bottomChartSideLabel.setupLabel(labelConfig)
        }
        stepUpPlayResultViewModel.stepUpStar.observe(viewLifecycleOwner) { stepUpStar ->
            val star = stepUpStar ?: return@observe
            updateStarUi(star.starCount)
        }
        // Plays the pinch animation, shows the tap-to-dismiss overlay, and starts the 5-second
        // auto-hide timer. The overlay tap and the timer both end in the same guarded fade.
        stepUpPlayResultViewModel.showPinchTutorialEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                binding.lottiePinchTutorial.playAnimation()
                binding.lottiePinchTutorial.visibility = View.VISIBLE
                binding.viewHidePinchTutorialArea.visibility = View.VISIBLE
                countDownAutoHidePinchTutorial()
            }
        )

        // Trade detail is requested only when the member store has an API base URL. Without one,
        // the chart observers receive nothing from this screen.
        if (MemberStore.getInstance().apiBaseUrl != null) {
            initAfterAuth()
        }
    }

    private fun initAfterAuth() {
        stepUpPlayResultViewModel.fetchTradingDetail(
            memberLearningContentsId = resultData.memberLearningContentsId,
            chartType = stageInfo.chartType,
            difficultLevel = difficultLevel
        )
    }

    private fun updateChart(chartData: StepUpTradeResultChartData) {
        binding.chartView.setChartData(chartData)
    }

    private fun updateStarUi(starCount: Int) {
        // A star lights up if either the saved star count reaches it or this round's profit
        // reaches its border. For example, starCount 1, profit 60,000 and border2 50,000 light
        // stars 1 and 2.
        val isGetStar1 = starCount >= 1 || resultData.profit.toInt() >= stageDifficultInfo.profitBorder1
        val isGetStar2 = starCount >= 2 || resultData.profit.toInt() >= stageDifficultInfo.profitBorder2
        val isGetStar3 = starCount >= 3 || resultData.profit.toInt() >= stageDifficultInfo.profitBorder3

        binding.img1Star.isEnabled = isGetStar1
        binding.img2Star.isEnabled = isGetStar2
        binding.img3Star.isEnabled = isGetStar3
    }

    private fun initView() {
        showBadgeUnlocked()
        // Borders are shown in units of 10,000 using integer division, so both 150,000 and 155,000
        // display as 15.
        binding.tooltipBalloon.profitStar1Text.text =
            getString(
                R.string.step_up_stage_info_star_unlock_amount,
                stageDifficultInfo.profitBorder1 / 10_000
            )
        binding.tooltipBalloon.profitStar2Text.text =
            getString(
                R.string.step_up_stage_info_star_unlock_amount,
                stageDifficultInfo.profitBorder2 / 10_000
            )
        binding.tooltipBalloon.profitStar3Text.text =
            getString(
                R.string.step_up_stage_info_star_unlock_amount,
                stageDifficultInfo.profitBorder3 / 10_000
            )

        // Chooses the legend image that matches the indicator drawn for this stage's chart type.
        when (stageInfo.chartType) {
            StepUpChartType.TYPE_1_MOVING_AVERAGE -> {
                binding.imgLegend.setImageResource(R.drawable.stepup_result_menu_move)
            }
            StepUpChartType.TYPE_2_BOLLINGER -> {
                binding.imgLegend.setImageResource(R.drawable.stepup_result_menu_bollinger)
            }
            StepUpChartType.TYPE_3_BOLLINGER_N_RSI -> {
                binding.imgLegend.setImageResource(R.drawable.stepup_result_menu_bollinger2)
            }
            StepUpChartType.TYPE_4_MACD -> {
                binding.imgLegend.setImageResource(R.drawable.stepup_result_menu_macd)
            }
            StepUpChartType.TYPE_5_RSI -> {
                binding.imgLegend.setImageResource(R.drawable.stepup_result_menu_rsi)
            }
            StepUpChartType.TYPE_6_ICHIMOKU_CLOUD -> {
                binding.imgLegend.setImageResource(R.drawable.stepup_result_menu_standard)
            }
        }

        showLockTradeData()
        showCharacterMessage()
        binding.tvTradeWinRate.text =
            formatPercent(resultData.winRate, false, 0, true).shrinkLastChar()
        binding.tvRankingCv.text = stageInfo.cvButtonText
    }

    @Suppress("DEPRECATION")
    private fun showBadgeUnlocked() {
        // Uses only this round's profit, not the saved star count, so the medal flow starts only
        // from a round that itself reaches the third border.
        val isGetStar3 = resultData.profit.toInt() >= stageDifficultInfo.profitBorder3
        if (isGetStar3) {
            // This coroutine is tied to the fragment lifecycle, so it pauses while not resumed and
            // is cancelled when the fragment is destroyed.
            lifecycleScope.launchWhenResumed {
                // Reads only the first emitted value of the stored flag, on a background
                // dispatcher.
                val isBadgeAlreadyUnlocked = withContext(Dispatchers.Default) {
                    userPreferences.observeBadgeUnlockModalShown(
                        stageInfo.chartType,
                        resultData.stageDetails.level
                    ).first()
                }

                if (isBadgeAlreadyUnlocked) {
                    return@launchWhenResumed
                }

                // Each chart type has its own attribution event token for the medal unlock.
                val adjustEventToken = when (stageInfo.chartType) {
                    StepUpChartType.TYPE_1_MOVING_AVERAGE -> "i783os"
                    StepUpChartType.TYPE_2_BOLLINGER -> "tw9dds"
                    StepUpChartType.TYPE_3_BOLLINGER_N_RSI -> "kcp7hd"
                    StepUpChartType.TYPE_4_MACD -> "qry3ll"
                    StepUpChartType.TYPE_5_RSI -> "7rfd0q"
                    StepUpChartType.TYPE_6_ICHIMOKU_CLOUD -> "p7nw24"
                }

                Adjust.trackEvent(AdjustEvent(adjustEventToken))
                // On hard difficulty, " HARD STAGE" is appended to the title sent to analytics, so
                // the two levels report separately.
                val modalTitle = when (difficultLevel) {
                    StepUpDifficultLevel.NORMAL -> stageInfo.modalTitle
                    StepUpDifficultLevel.HARD -> "${stageInfo.modalTitle} HARD STAGE"
                }
                analyticsService.logStepUpReward(modalTitle)
                analyticsService.logStepUpMedal(stageName = stageInfo.title, difficultLevel = difficultLevel)
                // The flag is stored before navigating, so a later qualifying result for the same
                // chart type and level returns early above.
                userPreferences.markBadgeUnlockModalShown(
                    stageInfo.chartType,
                    resultData.stageDetails.level
                )
                // Replaces this result screen with the medal screen, fading between them.
                screenNavigator.replaceWithFade(
                    StepUpMedalUnlockedFragment.newInstance(stageInfo.chartType, difficultLevel)
                )
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun showCharacterMessage() {
        lifecycleScope.launch {
            // Below 3 plays, a fixed lock message with a highlighted span is shown. From 3 plays
            // on, the stage's own comment is shown.
            val countAchievementStep1ToStep3 = userPreferences.readStepUpPlayCount()
            binding.tvCharacterMessage.text =
                if (countAchievementStep1ToStep3 < 3) {
                    val text = getString(R.string.step_up_result_lock_character_message)
                    // The color and bold ranges are character offsets into the string resource.
                    // Changing that text means checking these offsets against the new wording.
                    SpannableString(text)
                        .colorRanges(
                            listOf(IntRange(17, 29)),
                            ContextCompat.getColor(requireContext(), R.color.colorPink)
                        )
                        .boldRange(17, 30)
                } else {
                    SpannableString(resultData.stageDetails.comment)
                }
        }
    }

    @Suppress("DEPRECATION")
    private fun showGameResult() {
        // Profit is formatted as a whole number, the yen unit is appended, and the last character
        // is shrunk.
        binding.tvProfitOrLoss.text =
            formatWholeNumber(resultData.profit, true, true)
                .appendYen(context, true)
                .shrinkLastChar()

        binding.tvProfitOrLoss.setProfitColor(resultData.profit)
        // The result name selects one of five header background and title image pairs. Any other
        // name leaves the layout's default images.
        when (resultData.stageDetails.name) {
            "大損" -> {
                binding.imgHeaderBg.setImageResource(R.drawable.bg_step_result_lose)
                binding.imgTitleText.setImageResource(R.drawable.title_step_result_lose)
            }
            "ちょい損" -> {
                binding.imgHeaderBg.setImageResource(R.drawable.bg_step_result_littlelose)
                binding.imgTitleText.setImageResource(R.drawable.title_step_result_littlelose)
            }
            "引き分け" -> {
                binding.imgHeaderBg.setImageResource(R.drawable.bg_step_result_draw)
                binding.imgTitleText.setImageResource(R.drawable.title_step_result_draw)
            }
            "ちょい儲け" -> {
                binding.imgHeaderBg.setImageResource(R.drawable.bg_step_result_littlewin)
                binding.imgTitleText.setImageResource(R.drawable.title_step_result_littlewin)
            }
            "大儲け" -> {
                binding.imgHeaderBg.setImageResource(R.drawable.bg_step_result_win)
                binding.imgTitleText.setImageResource(R.drawable.title_step_result_win)
            }
        }
    }

    private fun showLockTradeData() {
        lifecycleScope.launch {
            // Below 3 plays, the lock, blur and countdown are shown, with the remaining count as 3
            // minus plays (1 play shows 2). At exactly 3, the unlock sequence plays once. Above 3,
            // the chart is open and the pinch tutorial is requested at once.
            val countAchievementStep1ToStep3 = userPreferences.readStepUpPlayCount()
            // A count of exactly 3 is handled by the separate isStep3 branch.
            val isBelowStep3 = countAchievementStep1ToStep3 < 3
            val isStep3 = countAchievementStep1ToStep3 == 3
            binding.lottieLockIcon.isVisible = isBelowStep3 || isStep3
            binding.blurLayout.isVisible = isBelowStep3 || isStep3
            binding.tvContentLockCountdown.isVisible = isBelowStep3

            if (isBelowStep3) {
                binding.tvContentLockCountdown.text =
                    getString(R.string.step_up_result_lock_countdown, 3 - countAchievementStep1ToStep3)
            } else if (isStep3) {
                if (isFinishedUnlockAnimation) {
                    binding.lottieLockIcon.isVisible = false
                    binding.blurLayout.isVisible = false
                } else {
                    // When the lock animation ends, the blur fade starts. The fade's end listener
                    // then marks the unlock finished and requests the tutorial.
                    binding.lottieLockIcon.addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            fadeOutChartPlaceholder()
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    binding.lottieLockIcon.playAnimation()
                }
            } else {
                stepUpPlayResultViewModel.showPinchTutorial()
            }
        }
    }

    /**
     * Fades the blur overlay's alpha from 1 to 0 over 300 ms after a 100 ms delay. The overlay's
     * visibility is left unchanged, so it stays in place at zero alpha.
     */
    internal fun fadeOutChartPlaceholder() {
        val animation = ObjectAnimator.ofFloat(binding.blurLayout, View.ALPHA, 1f, 0f).apply {
            duration = 300
            startDelay = 100
            interpolator = AccelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    isFinishedUnlockAnimation = true
                    stepUpPlayResultViewModel.showPinchTutorial()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
        }
        animation.start()
    }

    private fun setupOnClickListener() {
        // Quit sends its attribution event, then leaves the result by popping the back stack once.
        binding.btnQuit.setOnClickListener {
            Adjust.trackEvent(AdjustEvent("ioz3qe"))
            screenNavigator.popBackStack()
        }

        // Replay pops this result first and then opens a fresh play screen with the same stage and
        // difficulty.
        binding.btnReplay.setOnClickListener {
            Adjust.trackEvent(AdjustEvent("ekxnd0"))
            screenNavigator.popBackStack()
            screenNavigator.replaceFragment(StepUpPlayFragment.newInstance(stageInfo, difficultLevel))
        }

        binding.btnRankingCv.setOnClickListener {
            Adjust.trackEvent(AdjustEvent("ruiy2o"))
            // A link containing "page/rank" clears the whole back stack and switches to the
            // ranking tab. Any other link opens in a web page with the member id and an ab_value
            // parameter appended.
            if (stageInfo.cvButtonLink.contains("page/rank")) {
                // switch to Ranking tab
                analyticsService.logViewRanking(BannerPlacement.STEP_UP_TRADE_RESULT_C2A_BUTTON)
                parentFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                StateNotifier.getInstance().notifyAllChanged(MainTab.RANKING)
            } else {
                val learnMoreUrl = stageInfo.cvButtonLink.appendMemberId(
                    MemberStore.getInstance().memberId.toString()
                )
                // When the A/B test is enabled, the ab_value comes from remote config. Otherwise
                // it is always "rank_a".
                val fullUrl = if (TradePanel.getInstance().isAbTestEnabled) {
                    "$learnMoreUrl&ab_value=${remoteConfigUtils.rankingAbTestV3}"
                } else {
                    "$learnMoreUrl&ab_value=rank_a"
                }
                screenNavigator.replaceFragment(WebPageFragment.newInstance(fullUrl))
            }
        }

        binding.imgIndicatorInfo.setOnClickListener {
            // Opens the indicator explanation page with the member id appended to the stage's
            // modal link.
            val url: String = stageInfo.modalLink.appendMemberId(
                MemberStore.getInstance().memberId.toString()
            )
            screenNavigator.replaceFragment(WebPageFragment.newInstance(url))
        }

        // The help button shows the star-border tooltip, and tapping its background hides it
        // again.
        binding.btnStarUnlockHelp.setOnClickListener {
            binding.groupTooltip.visibility = View.VISIBLE
        }

        binding.viewTooltipBg.setOnClickListener {
            binding.groupTooltip.visibility = View.GONE
        }

        // Tapping the overlay removes it right away and fades the tutorial. The guard in
        // fadeOutPinchZoomAnimation stops a second fade from the timer.
        binding.viewHidePinchTutorialArea.setOnClickListener {
            binding.viewHidePinchTutorialArea.visibility = View.GONE
            fadeOutPinchZoomAnimation()
        }
    }

    private fun initChart() {
        // Registers this fragment for chart price-range callbacks and scroll-position callbacks.
        binding.chartView.setListener(this)
        binding.scrollViewChart.setListener(this)
        binding.stepUpResultChartBorder.setChartType(stageInfo.chartType)
        binding.chartView.setChartType(stageInfo.chartType)
        binding.chartViewVerticalLabel.setChartType(stageInfo.chartType, applyZoomHeightCorrection = true)

        // Each pinch step passes its incremental scale factor to the chart. onScaleBegin returns
        // true so the gesture keeps delivering steps.
        val scaleGestureDetector = ScaleGestureDetector(
            requireContext(),
            object : ScaleGestureDetector.OnScaleGestureListener {
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    binding.chartView.applyZoom(detector.scaleFactor)
                    return true
                }

                override fun onScaleBegin(detector: ScaleGestureDetector): Boolean = true

                override fun onScaleEnd(detector: ScaleGestureDetector) {}
            }
        )

        // Returns false so the scroll view still handles the same touches for horizontal
        // scrolling, while the detector only watches for pinches.
        binding.scrollViewChart.setOnTouchListener { _, event ->
            scaleGestureDetector.onTouchEvent(event)
            false
        }

        // The scroll view has no width until its first layout pass. The listener removes itself
        // after that pass, so the chart receives the container width once.
        binding.scrollViewChart.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.scrollViewChart.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    binding.chartView.setChartContainerWidth(
                        binding.scrollViewChart.width
                    )
                }
            }
        )
    }

    /**
     * Keeps the chart's notion of the visible window in line with the horizontal scroll offset.
     */
    override fun onChartScrollChanged(scrollPosition: Int) {
        binding.chartView.setScrollPosition(scrollPosition)
    }

    private fun fadeOutPinchZoomAnimation() {
        // Fades only while the tutorial is visible and no fade has started yet. The tutorial is
        // hidden only when the 200 ms fade ends.
        if (
            binding.lottiePinchTutorial.isVisible == true &&
            !isStartedFadeOutPinchTutorial
        ) {
            isStartedFadeOutPinchTutorial = true
            ObjectAnimator.ofFloat(binding.lottiePinchTutorial, View.ALPHA, 1f, 0f).apply {
                duration = 200
                interpolator = AccelerateInterpolator()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        binding.lottiePinchTutorial.isVisible = false
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}
                })
                start()
            }
        }
    }

    /**
     * Waits 5000 ms, then tries the fade. The coroutine runs in lifecycleScope, so it is cancelled
     * with the fragment, and the fade guard makes the call a no-op if a tap already dismissed the
     * tutorial.
     */
    private fun countDownAutoHidePinchTutorial() {
        lifecycleScope.launch {
            withContext(Dispatchers.Default) {
                delay(5000L)
            }
            fadeOutPinchZoomAnimation()
        }
    }

    /**
     * Called by the chart when its visible maximum, minimum or current price changes; the values
     * go straight to the vertical price label.
     */
    override fun onMaxMinCurrentPriceDataChanged(
        maxChartPriceValue: Float,
        minChartPriceValue: Float,
        currentChartPriceValue: Float
    ) {
        binding.chartViewVerticalLabel.setMaxMinCurrentPrice(
            maxChartPriceValue,
            minChartPriceValue,
            currentChartPriceValue
        )
    }

    companion object {
        private const val ARG_STAGE_INFO = "ARG_STAGE_INFO"
        private const val ARG_DIFFICULT_LEVEL = "ARG_DIFFICULT_LEVEL"
        private const val ARG_RESULT_DATA = "ARG_RESULT_DATA"

        /**
         * Packs the three values under the keys that onCreate reads back. It is the only way to
         * supply the arguments this fragment requires.
         */
        fun newInstance(
            stageInfo: StepUpStageInfo,
            difficultLevel: StepUpDifficultLevel,
            stepUpResultDialogData: StepUpResultDialogData
        ): StepUpPlayResultFragment {
            return StepUpPlayResultFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_STAGE_INFO, stageInfo)
                    putSerializable(ARG_DIFFICULT_LEVEL, difficultLevel)
                    putParcelable(ARG_RESULT_DATA, stepUpResultDialogData)
                }
            }
        }
    }
}

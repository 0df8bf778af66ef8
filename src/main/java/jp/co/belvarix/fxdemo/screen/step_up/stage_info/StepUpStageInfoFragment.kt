/*
 * Shows a stage's info modal, either before play starts or while play is under way, with its
 * title, a point message, a looping preview video, a difficulty switch, earned stars and a best
 * score. onCreate reads the stage, level and mode from the arguments that newInstance builds and
 * passes the menu id and level to the view model. onCreateView fills the fixed views and wires the
 * clicks. onViewCreated observes the view model's LiveData, so stars, the hard-mode lock, the
 * selected level and one-shot events drive the UI. The video player and the EventBus registration
 * exist only between onStart and onStop.
 */
package jp.co.belvarix.fxdemo.screen.step_up.stage_info

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.RawResourceDataSource

import java.math.BigDecimal
import java.util.Locale

import javax.inject.Inject

import jp.co.belvarix.fxdemo.R
import jp.co.belvarix.fxdemo.data.database.StepUpHistoryModel
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.EventObserver
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeViewModelFactory
import jp.co.belvarix.fxdemo.screen.step_up.play.StepUpPlayFragment
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpDifficultLevel
import jp.co.belvarix.fxdemo.screen.step_up.stage_list.StepUpStageInfo
import jp.co.belvarix.fxdemo.screen.step_up.stage_list.event.StepUpDismissStateUnlockDialogEvent

import app.extensions.appendMemberId
import app.extensions.appendYen
import app.extensions.formatWholeNumber
import app.extensions.getViewRectInWindow
import app.extensions.setProfitColor
import app.extensions.shrinkLastChar

import app.binding.StepUpStageInfoBinding
import app.chart.timespan.WebPageFragment
import app.dialog.DialogsManager
import app.dialog.model.StepUpHardStageDialog
import app.dialog.model.StepUpLockState
import app.profile2.MemberStore
import app.ui.InjectableFragment

import analytics.AnalyticsLogger

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StepUpStageInfoFragment : InjectableFragment() {

    /**
     * Set in onCreate from the arguments. Every view method reads it, so none of them may run
     * before onCreate.
     */
    private lateinit var stageInfo: StepUpStageInfo

    @Inject
    lateinit var viewModelFactory: QuickModeViewModelFactory
    @Inject
    lateinit var analyticsService: AnalyticsLogger
    @Inject
    lateinit var screenNavigator: QuickModeNavigator
    @Inject
    lateinit var dialogsManager: DialogsManager
    @Inject
    lateinit var stepUpHistoryModel: StepUpHistoryModel
    private lateinit var stepUpStageInfoViewModel: StepUpStageInfoViewModel

    private lateinit var binding: StepUpStageInfoBinding
    /**
     * Only passed to the view model's init. The screen draws the level it receives from
     * selectedDifficultLevel, not this field.
     */
    private var difficultLevel: StepUpDifficultLevel = StepUpDifficultLevel.NORMAL
    /**
     * When true, Start, Close and both level groups show. When false, only Resume shows and the
     * level choice is hidden. Defaults to true if the argument is absent.
     */
    private var isInfoBeforeStartPlay = true
    /**
     * Non-null only from a successful initVideoPlayer in onStart until releaseVideoPlayer in
     * onStop.
     */
    private var player: ExoPlayer? = null
    /**
     * Kept so that a new fade can cancel the one still running.
     */
    private var playPauseIconAnimation: ObjectAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presentationComponent.inject(this)
        // The !! and the cast fail at once if the fragment was not created through newInstance,
        // which always puts both values.
        stageInfo = requireArguments().getParcelable(ARG_STAGE_INFO)!!
        difficultLevel = requireArguments().getSerializable(ARG_DIFFICULT_LEVEL) as StepUpDifficultLevel
        isInfoBeforeStartPlay = requireArguments().getBoolean(ARG_IS_INFO_BEFORE_START_PLAY, isInfoBeforeStartPlay)
        stepUpStageInfoViewModel =
            ViewModelProvider(this, viewModelFactory).get(StepUpStageInfoViewModel::class.java)

        // Must run after the ViewModel is obtained and before onViewCreated starts observing its
        // LiveData.
        stepUpStageInfoViewModel.init(stageInfo.learningContentsMenuId, difficultLevel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated before initView and setupOnClickListener, because both of them dereference
        // binding.
        binding = StepUpStageInfoBinding.inflate(inflater, container, false)
        initView()
        setupOnClickListener()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed.
        // Null values are ignored and leave the UI unchanged.
        stepUpStageInfoViewModel.stepUpStar.observe(viewLifecycleOwner) {
            it?.let {
                updateStarUi(it.starCount)
            }
        }

        stepUpStageInfoViewModel.isHardModeEnable.observe(viewLifecycleOwner) {
            it?.let {
                // The lock icon is shown while hard mode is not enabled and hidden once it is.
                binding.imgHardLevelLock.visibility = if (it) View.GONE else View.VISIBLE
            }
        }

        stepUpStageInfoViewModel.showHardModeLockDialogEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                dialogsManager.show(
                    StepUpHardStageDialog.newInstance(
                        StepUpLockState.LOCK
                    ), "StepUpHardStageDialogFragment"
                )
            })

        stepUpStageInfoViewModel.startGameEvent.observe(
            viewLifecycleOwner,
            EventObserver { level ->
                startGame(level)
            })

        // Every level change redraws the level's images and texts and starts a new high-score
        // lookup.
        stepUpStageInfoViewModel.selectedDifficultLevel.observe(viewLifecycleOwner) { level ->
            level?.let {
                updateUiByDifficulty(level)
            }
        }
    }

    private fun initView() {
        binding.tvTitle.text = stageInfo.modalTitle
        binding.tvPointMessage.text = stageInfo.modalPoint

        // Start and Close appear together and are the reverse of Resume. Exactly one of these two
        // sets is visible.
        binding.btnStart.visibility = if (isInfoBeforeStartPlay) View.VISIBLE else View.GONE
        binding.btnClose.visibility = if (isInfoBeforeStartPlay) View.VISIBLE else View.GONE

        binding.btnResume.visibility = if (isInfoBeforeStartPlay) View.GONE else View.VISIBLE

        binding.groupNormalLevel.visibility = if (isInfoBeforeStartPlay) View.VISIBLE else View.GONE
        binding.groupHardLevel.visibility = if (isInfoBeforeStartPlay) View.VISIBLE else View.GONE

        // Only registers a layout listener. The tooltip cannot be placed here because the help
        // icon has no position until the first layout pass.
        setTooltipPositionByRefByHelpIcon()
    }

    /**
     * Closes this screen when the stage unlock dialog is dismissed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: StepUpDismissStateUnlockDialogEvent) {
        screenNavigator.popBackStack()
    }

    override fun onStart() {
        super.onStart()

        // The player is built in each onStart and released in each onStop, so video plays only
        // while the fragment is started.
        initVideoPlayer()

        // Registration is paired with the unregister in onStop, so onMessageEvent can fire only
        // while the fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        releaseVideoPlayer()

        EventBus.getDefault().unregister(this)
    }

    private fun releaseVideoPlayer() {
        // Nulling the field lets the null check in the next initVideoPlayer build a fresh player.
        player?.release()
        player = null
    }

    private fun setupOnClickListener() {
        binding.btnStart.setOnClickListener {
            stepUpStageInfoViewModel.onStartButtonClicked()
        }
        binding.btnResume.setOnClickListener {
            screenNavigator.popBackStack()
        }
        binding.btnClose.setOnClickListener {
            screenNavigator.popBackStack()
        }
        // Taps that reach the root layout close the screen. Child views with their own listeners
        // take their taps first.
        binding.rootLayout.setOnClickListener {
            screenNavigator.popBackStack()
        }
        binding.btnStarHelp.setOnClickListener {
            // The help button shows the tooltip group, and a tap on its background hides it again.
            binding.groupTooltip.visibility = View.VISIBLE
        }
        binding.viewTooltipBg.setOnClickListener {
            binding.groupTooltip.visibility = View.GONE
        }
        binding.imgIndicatorInfo.setOnClickListener {
            // Opens the stage's modal link in a web page, with the current member id appended by
            // appendMemberId.
            screenNavigator.replaceFragment(
                WebPageFragment.newInstance(
                    appendMemberId(
                        stageInfo.modalLink,
                        MemberStore.getInstance().memberId.toString()))
            )
        }
        binding.btnVideoPlayPauseToggle.setOnClickListener {
            toggleVideoPlay()
        }
        binding.btnNormalLevel.setOnClickListener {
            stepUpStageInfoViewModel.onNormalLevelClicked()
        }
        binding.btnHardLevel.setOnClickListener {
            // The click also carries the stage's menu id. The screen reacts only through the
            // observers set in onViewCreated, never directly here.
            stepUpStageInfoViewModel.onHardLevelClicked(stageInfo.learningContentsMenuId)
        }
    }

    private fun toggleVideoPlay() {
        // Does nothing while no player exists, for example before onStart or when the video could
        // not be set up.
        player?.let {
            if (it.isPlaying) it.pause() else it.play()
        }
    }

    private fun initVideoPlayer() {
        // Looks up the raw resource id by the name stored in stageInfo.videoPreviewFileName.
        val videoFile: Int =  resources.getIdentifier(stageInfo.videoPreviewFileName, "raw", requireContext().packageName)
        // Guards against building a second player if one still exists.
        if (player == null) {
            context?.let{ applicationContext ->
                val dataSpec = RawResourceDataSource.buildRawResourceUri(videoFile).let(::DataSpec)
                val rawResourceDataSource = RawResourceDataSource(applicationContext)
                // The data source is opened so that its uri gets filled. If the uri stays null,
                // return@let leaves player null and no video is shown.
                rawResourceDataSource.open(dataSpec)
                val factory = rawResourceDataSource.uri?.let {
                    val dataSourceFactory = DefaultDataSource.Factory(applicationContext);
                    ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
                        MediaItem.fromUri(it)
                    )
                } ?: return@let
                player = ExoPlayer.Builder(applicationContext).build().apply {
                    // With playWhenReady and REPEAT_MODE_ALL, the video starts by itself once
                    // prepared and then loops.
                    playWhenReady = true
                    repeatMode = Player.REPEAT_MODE_ALL
                    setMediaSource(factory)
                    prepare()
                    addListener(object: Player.Listener {
                        // While playing, the icon shows reproduction_2 and starts fading after 250
                        // ms. When paused, it shows reproduction and starts fading after 1000 ms.
                        override fun onIsPlayingChanged(isPlaying: Boolean) {
                            if (isPlaying) {
                                binding.imgVideoController.setImageResource(R.drawable.reproduction_2)
                                scheduleHideController(250)
                            } else {
                                binding.imgVideoController.setImageResource(R.drawable.reproduction)
                                scheduleHideController(1000)
                            }
                        }
                    })
                }
                // Attaching the player to the view is what makes the frames visible.
                binding.videoView.player = player
            }
        }
    }

    private fun scheduleHideController(startDelay: Long) {
        // Resets the icon to fully opaque and cancels any running fade, so each toggle restarts
        // the fade. With startDelay 250 and duration 400, the icon is fully hidden 650 ms after
        // the call.
        binding.imgVideoController.alpha = 1f
        playPauseIconAnimation?.cancel()

        playPauseIconAnimation =
            ObjectAnimator.ofFloat(
                binding.imgVideoController,
                View.ALPHA,
                1f,
                0f
            ).apply {
                duration = 400L
                this.startDelay = startDelay
                interpolator = AccelerateInterpolator()
                start()
            }
    }

    private fun setTooltipPositionByRefByHelpIcon() {
       binding.imgHelp.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
               // Removed on the first callback so the margins are set only once. The context check
               // skips the work if the fragment is already detached.
               binding.imgHelp.viewTreeObserver.removeOnGlobalLayoutListener(this)
               context ?: return
               val iconHelp = getViewRectInWindow(binding.imgHelp)
                val rootLayout = getViewRectInWindow(binding.rootLayout)

               // Centers the tooltip under the icon. With an icon center at 300 px and a tooltip
               // width of 200 px, the start margin is 200. The top margin is the icon's bottom
               // measured from the root's top.
               val destinationX =  iconHelp.centerX() - (resources.getDimension(R.dimen.step_up_info_star_tooltip_width) / 2)
                val destinationY = (iconHelp.bottom - rootLayout.top)
                val constraintSet = ConstraintSet()
                // Cloning keeps the existing constraints. Only the two margins are overridden
                // before applyTo lays the root out again.
                constraintSet.clone(binding.rootLayout)
                constraintSet.setMargin(binding.viewTooltipContainer.id, ConstraintSet.TOP, destinationY)
                constraintSet.setMargin(binding.viewTooltipContainer.id, ConstraintSet.START, destinationX.toInt())
                constraintSet.applyTo(binding.rootLayout)
            }
        })
    }

    private fun updateStarUi(earnedStar: Int) {
        // Stars are cumulative. A count of 2 enables stars 1 and 2 and disables star 3; 0 or less
        // disables all three; 3 or more enables all three.
        binding.imgStepStar3.isEnabled = earnedStar >= 3
        binding.imgStepStar2.isEnabled = earnedStar >= 2
        binding.imgStepStar1.isEnabled = earnedStar >= 1
    }

    private fun startGame(level: StepUpDifficultLevel) {
        // Both tracking calls run first. Then this modal is popped, and then the play fragment
        // replaces it with the level that came with the start event.
        analyticsService.logStepUpTradeStart(stageInfo.title, level)
        trackingStartClicked(type = stageInfo.chartType)
        screenNavigator.popBackStack()
        screenNavigator.replaceFragment(StepUpPlayFragment.newInstance(stageInfo, level))
    }
    private fun updateUiByDifficulty(level: StepUpDifficultLevel) {
        // Both branches set the same views from the matching per-level stage data, so a view
        // changed in one branch must also be changed in the other.
        when (level) {
            StepUpDifficultLevel.NORMAL -> {
                binding.imgBg.setImageResource(R.drawable.start_modal_bg)
                binding.imgScoreInfoBg.setImageResource(R.drawable.start_modal_bar)
                binding.imgNormalLevel.setImageResource(R.drawable.start_modal_btn_normal_on)
                binding.imgHardLevel.setImageResource(R.drawable.start_modal_btn_hard_off)
                binding.tvTitle.setShadowLayer(0f, 0f, 0f, android.R.color.transparent)
                binding.tvStagePeriod.text = stageInfo.normalStageInfo.stagePeriod
                updateCurrencyPair(stageInfo.normalStageInfo.pairTo, binding.imgToCurrency, binding.tvToCurrency)
                updateCurrencyPair(stageInfo.normalStageInfo.pairFrom, binding.imgFromCurrency, binding.tvFromCurrency)
                binding.tooltip.profitStar1Text.text =
                    getString(R.string.step_up_stage_info_star_unlock_amount, stageInfo.normalStageInfo.profitBorder1/10000)
                binding.tooltip.profitStar2Text.text =
                    getString(R.string.step_up_stage_info_star_unlock_amount, stageInfo.normalStageInfo.profitBorder2/10000)
                binding.tooltip.profitStar3Text.text =
                    getString(R.string.step_up_stage_info_star_unlock_amount, stageInfo.normalStageInfo.profitBorder3/10000)
            }
            StepUpDifficultLevel.HARD -> {
                binding.imgBg.setImageResource(R.drawable.start_modal_bg_hard)
                binding.imgScoreInfoBg.setImageResource(R.drawable.start_modal_bar_hard)
                binding.imgNormalLevel.setImageResource(R.drawable.start_modal_btn_normal_off)
                binding.imgHardLevel.setImageResource(R.drawable.start_modal_btn_hard_on)
                binding.tvTitle.setShadowLayer(10f, 0f, 0f, ContextCompat.getColor(requireContext(), R.color.red8))
                binding.tvStagePeriod.text = stageInfo.hardStageInfo.stagePeriod
                updateCurrencyPair(stageInfo.hardStageInfo.pairTo, binding.imgToCurrency, binding.tvToCurrency)
                updateCurrencyPair(stageInfo.hardStageInfo.pairFrom, binding.imgFromCurrency, binding.tvFromCurrency)
                binding.tooltip.profitStar1Text.text =
                    getString(R.string.step_up_stage_info_star_unlock_amount, stageInfo.hardStageInfo.profitBorder1/10000)
                binding.tooltip.profitStar2Text.text =
                    getString(R.string.step_up_stage_info_star_unlock_amount, stageInfo.hardStageInfo.profitBorder2/10000)
                binding.tooltip.profitStar3Text.text =
                    getString(R.string.step_up_stage_info_star_unlock_amount, stageInfo.hardStageInfo.profitBorder3/10000)
            }
        }
        // Runs for every level change, including the first value the observer receives.
        updateHighScoreLabel(level)
    }

    private fun updateCurrencyPair(currencyPair: String, currencyIcon: ImageView, currencyText: TextView) {
        // The text is always the upper-cased code. The icon changes only for the five listed
        // codes, and any other code keeps the icon already shown.
        currencyText.text = currencyPair.uppercase(Locale.getDefault())
        when (currencyPair) {
            "aud" -> currencyIcon.setImageResource(R.drawable.start_modal_icon_aud)
            "eur" -> currencyIcon.setImageResource(R.drawable.start_modal_icon_eur)
            "gbp" -> currencyIcon.setImageResource(R.drawable.start_modal_icon_gbp)
            "jpy" -> currencyIcon.setImageResource(R.drawable.start_modal_icon_jpy)
            "usd" -> currencyIcon.setImageResource(R.drawable.usa_image)
        }
    }

    private fun trackingStartClicked(type: StepUpChartType) {

        val adjustEvent = AdjustEvent(
            when(type) {
                // An Adjust event token per chart type. The when is an exhaustive expression, so a
                // new chart type will not compile until a token is added here.
                StepUpChartType.TYPE_1_MOVING_AVERAGE -> "s4pxdb"
                StepUpChartType.TYPE_2_BOLLINGER -> "iv7wwl"
                StepUpChartType.TYPE_3_BOLLINGER_N_RSI -> "r90ujq"
                StepUpChartType.TYPE_4_MACD -> "vdm2ld"
                StepUpChartType.TYPE_5_RSI -> "zd9ldl"
                StepUpChartType.TYPE_6_ICHIMOKU_CLOUD -> "8jhjo0"
            }
        )
        Adjust.trackEvent(adjustEvent)
    }

    private fun updateHighScoreLabel(level: StepUpDifficultLevel) {
        // Runs as a coroutine in the fragment's lifecycleScope and writes to binding once the
        // history lookup returns.
        lifecycleScope.launch {
            var highScore: BigDecimal? = when (level) {
                StepUpDifficultLevel.NORMAL -> {
                    stageInfo.normalLevelHighScore
                }
                StepUpDifficultLevel.HARD -> {
                    stageInfo.hardLevelHighScore
                }
            }
            // With a stored history, the higher of its profitLoss and the stage's score for the
            // level is shown. A history of -1200 and a stage score of 3000 show 3000, and a null
            // stage score shows the history value alone.
            stepUpHistoryModel.getTheMostProfitHistoryByMenuIdAndLevel(stageInfo.learningContentsMenuId,level)?.let {
                var highestProfit = BigDecimal.valueOf(it.profitLoss)
                highScore?.let {
                    highestProfit = highestProfit.max(highScore)
                }
                binding.tvHighScore.setProfitColor(highestProfit)
                binding.tvHighScore.text =
                    highestProfit.formatWholeNumber(true, true)
                        .appendYen(context = context)
                        .shrinkLastChar()
            }?:kotlin.run {
                // With no stored history, the label shows "-" with the zero-profit color, and the
                // stage's own score is not used.
                binding.tvHighScore.setProfitColor(BigDecimal.ZERO)
                binding.tvHighScore.text = "-"
            }
        }
    }

    companion object {
        private const val ARG_STAGE_INFO = "ARG_STAGE_INFO"
        private const val ARG_DIFFICULT_LEVEL = "ARG_DIFFICULT_LEVEL"
        private const val ARG_IS_INFO_BEFORE_START_PLAY = "ARG_IS_INFO_BEFORE_START_PLAY"

        @JvmStatic
        fun newInstance(stageInfo: StepUpStageInfo, difficultLevel: StepUpDifficultLevel = StepUpDifficultLevel.NORMAL, isInfoBeforeStartPlay: Boolean = true) = StepUpStageInfoFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_STAGE_INFO, stageInfo)
                putSerializable(ARG_DIFFICULT_LEVEL, difficultLevel)
                putBoolean(ARG_IS_INFO_BEFORE_START_PLAY, isInfoBeforeStartPlay)
            }
        }
    }
}

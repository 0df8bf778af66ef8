/*
 * Presents a full-screen dialog for picking the chart time span, marking spans locked by the
 * MemberStore chTime value and showing help tooltips, a spread notice and an optional banner.
 * onAttach takes the listener from the parent fragment. onCreate injects dependencies, opens the
 * "defaults" preferences and logs the screen view. onCreateView inflates the layout, applies lock
 * styling, marks the saved span and wires every button to the one onClick. Span taps go through
 * handleSpanClick, which either shows a lock alert or saves the span, notifies TradePanel and the
 * listener, and dismisses.
 */
package app.chart.timespan

import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsLogger
import analytics.AnalyticsScreen
import analytics.TradeParameter
import analytics.UiElementId
import app.binding.ChartTimePopupBinding
import app.dialog2.InjectableFragment
import app.profile2.MemberStore
import app.profile2.TradePanel
import app.stepup.prefs.ChartPreferences
import app.stepup.prefs.UserPreferencesRepository
import app.trade.Side
import navigation.BottomNavigator
import com.bumptech.glide.Glide
import util.DpConverter
import javax.inject.Inject
import jp.co.belvarix.fxdemo.R
import jp.co.belvarix.fxdemo.view.superchart.ChartType
import jp.co.belvarix.fxdemo.view.superchart.data.Span
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Implements View.OnClickListener so one handler serves every button, telling them apart by
 * reference identity.
 */
class TimeSpanDialog : InjectableFragment(), View.OnClickListener {

    // region inject dependency

    @Inject
    lateinit var analyticsService: AnalyticsLogger

    @Inject
    lateinit var chartPreferences: ChartPreferences

    @Inject
    lateinit var userPreferences: UserPreferencesRepository

    @Inject
    lateinit var remoteConfig: BottomNavigator

    // endregion

    private lateinit var binding: ChartTimePopupBinding
    /**
     * Null when the parent fragment does not implement TimeSpanListener; every call through it is
     * then skipped.
     */
    private var listener: TimeSpanListener? = null
    /**
     * Assigned in onCreate and read by updateLockIcons during onCreateView, so it must not be
     * touched before onCreate runs.
     */
    private lateinit var defaults: SharedPreferences

    // region lifecycles

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves listener null if there is no parent fragment or the parent does not
        // implement the interface.
        listener = parentFragment as? TimeSpanListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before trackDialogOpened below, which reads the lateinit
        // analyticsService and would throw if it were still unset.
        getPresentationComponent().inject(this)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        isCancelable = true
        // The TimeUnlockNotif1 to TimeUnlockNotif4 ints live here. updateLockIcons shows a marker
        // only for value 1, and handleSpanClick writes 2 to clear it.
        defaults = requireContext().getSharedPreferences("defaults", Context.MODE_PRIVATE)
        trackDialogOpened()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        //--Dialog window appearance
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets only the inflated layout's own shape show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.attributes?.windowAnimations = R.style.PopupAnimation2

        // Every later binding access in this class depends on this assignment, so helpers that
        // touch views must run after it.
        binding = ChartTimePopupBinding.inflate(layoutInflater, container, false)
        // The span-help tooltip shows without its own gray backdrop. btnHelp makes it visible.
        binding.tooltipViewGroup.setContentVisible(false)
        binding.tooltipViewGroup.setBalloonPosition(1)
        binding.tooltipViewGroup.setText(getString(R.string.trade_span_help))

        //--ステージ開放状況チェック
        updateLockIcons()

        //--選択中の時間枠を反映
        observeSpanSelection()

        // All of these share onClick, which matches the clicked view against each binding field.
        binding.btnSpanRealtime.setOnClickListener(this)
        binding.btnSpan1Minute.setOnClickListener(this)
        binding.btnSpan5Minutes.setOnClickListener(this)
        binding.btnSpan15Minute.setOnClickListener(this)
        binding.btnSpan30Minutes.setOnClickListener(this)
        binding.btnSpan60Minute.setOnClickListener(this)
        binding.btnSpan4Hours.setOnClickListener(this)
        binding.btnSpanDay.setOnClickListener(this)
        binding.btnHelp.setOnClickListener(this)
        binding.btnSpreadHelp.setOnClickListener(this)
        binding.imgSpreadBg.setOnClickListener(this)
        binding.btnSpreadDisable.setOnClickListener(this)
        binding.btnHideTooltip.setOnClickListener(this)
        binding.btnDialogDismiss.setOnClickListener(this)
        binding.btnClose.setOnClickListener(this)

        // チャート下部時間枠設定バナー
        val ds = MemberStore.getInstance().chartBarBanner
        // With no banner object, visibility stays as the layout declares it.
        if (ds != null) {
            if (ds.isActive(true)) {
                binding.imgBannerChartTime.visibility = View.VISIBLE
                Glide
                    .with(requireContext())
                    .load(ds.getBannerUrl())
                    .into(binding.imgBannerChartTime)
            } else {
                binding.imgBannerChartTime.visibility = View.GONE
            }
        }
        // The listener is attached even when the banner is hidden. The onClick branch re-reads the
        // banner and stops if it has become null.
        binding.imgBannerChartTime.setOnClickListener(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Runs for back presses and outside touches, since isCancelable is true. The close buttons
     * call onDialogClosed themselves because dismiss() does not trigger onCancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onDialogClosed()
    }

    // endregion

    // region class methods

    override fun onClick(view: View) {
        // Branches are checked in order against view identity. A view that matches none is
        // ignored.
        when {
            view === binding.btnSpanRealtime -> {
                analyticsService
                    .logButton(UiElementId.TRADE_REAL_TIME)
                handleSpanClick(Span.REALTIME, view)
            }
            view === binding.btnSpan1Minute -> {
                analyticsService
                    .logButton(UiElementId.TRADE_SPAN_1_MINUTE)
                handleSpanClick(Span.MINUTE_1, view)
            }
            view === binding.btnSpan5Minutes -> {
                analyticsService
                    .logButton(UiElementId.TRADE_SPAN_5_MINUTES)
                handleSpanClick(Span.MINUTES_5, view)
            }
            view === binding.btnSpan15Minute -> {
                analyticsService
                    .logButton(UiElementId.TRADE_SPAN_15_MINUTES)
                handleSpanClick(Span.MINUTES_15, view)
            }
            view === binding.btnSpan30Minutes -> {
                analyticsService
                    .logButton(UiElementId.TRADE_SPAN_30_MINUTES)
                handleSpanClick(Span.MINUTES_30, view)
            }
            view === binding.btnSpan60Minute -> {
                analyticsService
                    .logButton(UiElementId.TRADE_SPAN_60_MINUTES)
                handleSpanClick(Span.MINUTES_60, view)
            }
            view === binding.btnSpan4Hours -> {
                analyticsService
                    .logButton(UiElementId.TRADE_SPAN_4_HOURS)
                handleSpanClick(Span.HOURS_4, view)
            }
            view === binding.btnSpanDay -> {
                analyticsService
                    .logButton(UiElementId.TRADE_SPAN_1_DAY)
                handleSpanClick(Span.DAY_1, view)
            }
            // Help shows the span tooltip, then setLockPanelVisible(true) adds the gray overlay
            // and the hide button that btnHideTooltip uses to close both.
            view === binding.btnHelp -> {
                analyticsService.logHintTap(
                    TradeParameter.TRADE_TIME_SPAN
                )
                binding.tooltipViewGroup.visibility = View.VISIBLE
                setLockPanelVisible(true)
            }
            view === binding.btnSpreadHelp -> {
                binding.tooltipSpread.visibility = View.VISIBLE
                setLockPanelVisible(true)
            }
            // This asks the parent to close the dialog instead of calling dismiss here, so nothing
            // happens if listener is null.
            view === binding.imgSpreadBg -> {
                listener?.onDismissRequested()
            }
            // This button is shown only while the observed user level is below 30 (see initView),
            // so the alert explains why spread is unavailable.
            view === binding.btnSpreadDisable -> {
                AlertDialog.Builder(requireContext())
                    .setTitle(getString(R.string.trade_spread_not_enough_level_title))
                    .setMessage(getString(R.string.trade_spread_not_enough_level_description))
                    .setPositiveButton(getString(R.string.ok), null)
                    .show()
            }
            view === binding.btnHideTooltip -> {
                setLockPanelVisible(false)
            }
            // Both close controls log through onDialogClosed before dismissing.
            view === binding.btnDialogDismiss || view === binding.btnClose -> {
                onDialogClosed()
                dismiss()
            }
            // The dialog closes first, then the banner's goto action runs. If the banner was
            // cleared meanwhile, the method returns after dismissing.
            view === binding.imgBannerChartTime -> {
                onDialogClosed()
                dismiss()
                val ds = MemberStore.getInstance().chartBarBanner ?: return
                ds.presentForGoto(
                    "chart-time-frame-banner",
                    "chart_time_frame_banner",
                    analyticsService
                )
            }
        }
    }

    private fun trackDialogOpened() {
        analyticsService
            .logScreenViewEvent(AnalyticsScreen.CHANGE_TIME_SPAN_DIALOG)
    }

    /**
     * Passes the possibly null activity, since this can run while the fragment is being torn down.
     */
    private fun onDialogClosed() {
        analyticsService.refreshMainActivity(activity)
    }

    /**
     * Handles a span button tap. Locked buttons only show an alert. Unlocked ones clear the unlock
     * marker, notify TradePanel, persist the span in a coroutine and dismiss right away.
     */
    private fun handleSpanClick(span: Span, view: View) {
        // The tag is set only by updateLockIcons. An untagged button yields null, which is not a
        // Boolean and so counts as unlocked.
        val isLock = view.getTag(R.id.is_button_lock)
        if (isLock is Boolean && isLock) {
            // Example: chTime is 1, so 60-minute is locked and a tap gives requiredStage 14 for
            // the title. A locked span outside these four returns with no alert and no selection.
            val requiredStage = when (span) {
                Span.MINUTES_30 -> 7
                Span.MINUTES_60 -> 14
                Span.HOURS_4 -> 21
                Span.DAY_1 -> 28
                else -> return
            }
            showLockedSpanDialog(view, requiredStage)
        } else {
            // Maps each lockable span to its marker key. Writing 2 hides the marker on the next
            // open, because only 1 is shown.
            val dflg = when (span) {
                Span.MINUTES_30 -> "TimeUnlockNotif1"
                Span.MINUTES_60 -> "TimeUnlockNotif2"
                Span.HOURS_4 -> "TimeUnlockNotif3"
                Span.DAY_1 -> "TimeUnlockNotif4"
                else -> null
            }
            if (dflg != null) {
                val editor = defaults.edit()
                editor.putInt(dflg, 2)
                editor.apply()

                // apply() updates the in-memory preferences at once, so the badge refresh sees the
                // new value even before the disk write finishes.
                TradePanel.getInstance().updateTimeUnlockBadge()
            }
            // TradePanel is told synchronously, before the coroutine below has read or saved the
            // chart argument.
            TradePanel.getInstance().notifySpanSelected(span.value)
            TradePanel.getInstance().refreshRates()
            // This scope is not tied to the fragment's lifecycle, so it keeps running after the
            // dismiss below and may call listener after the dialog is gone.
            CoroutineScope(Dispatchers.Main).launch {
                val currentArgument = chartPreferences.getChartFetchArgument()
                // Re-picking the current span saves nothing, leaves the chart type alone and skips
                // onSpanChanged.
                if (currentArgument.span == span) return@launch
                chartPreferences.saveChartFetchArgument(
                    currentArgument.copy(span = span)
                )
                // Realtime forces a candle chart to LINE. Any other chart type, or any other span,
                // leaves the setting unchanged.
                if (span == Span.REALTIME) {
                    with(chartPreferences.getChartSetting()) {
                        if (chartType == ChartType.CANDLE) {
                            chartPreferences.saveChartSetting(this.copy(chartType = ChartType.LINE))
                        }
                    }
                }
                listener?.onSpanChanged()
            }
            onDialogClosed()
            dismiss()
        }
    }

    /**
     * エンドユーザのステージからポップアップ表示情報を設定する。
     */
    private fun updateLockIcons() {
        // Each threshold locks one more span. Example: chTime 2 leaves 30- and 60-minute unlocked,
        // while 4-hour and day stay locked. Zero or less locks all four.
        val p = MemberStore.getInstance().chTime

        // Lock styling means a lock background, white text, 22dp left padding for the icon, and
        // the tag that handleSpanClick checks.
        if (p < 1) {
            binding.btnSpan30Minutes.setBackgroundResource(R.drawable.btn_time_modal_lock)
            binding.btnSpan30Minutes.setTextColor(Color.WHITE)
            val context = requireContext()
            val width_pad = DpConverter.dpToPx(context, 22)
            binding.btnSpan30Minutes.setPadding(width_pad, 0, 0, 0)
            binding.btnSpan30Minutes.setTag(R.id.is_button_lock, true)
        }
        if (p < 2) {
            binding.btnSpan60Minute.setBackgroundResource(R.drawable.btn_time_modal_lock)
            binding.btnSpan60Minute.setTextColor(Color.WHITE)
            val context = requireContext()
            val width_pad = DpConverter.dpToPx(context, 22)
            binding.btnSpan60Minute.setPadding(width_pad, 0, 0, 0)
            binding.btnSpan60Minute.setTag(R.id.is_button_lock, true)
        }
        if (p < 3) {
            binding.btnSpan4Hours.setBackgroundResource(R.drawable.btn_time_modal_lock)
            binding.btnSpan4Hours.setTextColor(Color.WHITE)
            val context = requireContext()
            val width_pad = DpConverter.dpToPx(context, 22)
            binding.btnSpan4Hours.setPadding(width_pad, 0, 0, 0)
            binding.btnSpan4Hours.setTag(R.id.is_button_lock, true)
        }
        if (p < 4) {
            binding.btnSpanDay.setBackgroundResource(R.drawable.btn_time_modal_lock)
            binding.btnSpanDay.setTextColor(Color.WHITE)
            val context = requireContext()
            val width_pad = DpConverter.dpToPx(context, 22)
            binding.btnSpanDay.setPadding(width_pad, 0, 0, 0)
            binding.btnSpanDay.setTag(R.id.is_button_lock, true)
        }
        // A missing key reads as 0, so the marker stays hidden until something else stores exactly
        // 1.
        binding.img30MinutesUnlockedNotify.visibility = if (defaults.getInt("TimeUnlockNotif1", 0) == 1) View.VISIBLE else View.GONE
        binding.img60MinutesUnlockedNotify.visibility = if (defaults.getInt("TimeUnlockNotif2", 0) == 1) View.VISIBLE else View.GONE
        binding.img4HoursUnlockedNotify.visibility = if (defaults.getInt("TimeUnlockNotif3", 0) == 1) View.VISIBLE else View.GONE
        binding.img1DayUnlockedNotify.visibility = if (defaults.getInt("TimeUnlockNotif4", 0) == 1) View.VISIBLE else View.GONE
    }

    /**
     * requiredStage is formatted into the title string. The OK button only closes the alert.
     */
    private fun showLockedSpanDialog(view: View, requiredStage: Int) {
        AlertDialog.Builder(view.context).apply {
            setTitle(getString(R.string.trade_span_lock_title, requiredStage))
            setMessage(getString(R.string.trade_span_lock_description))
            setPositiveButton(getString(R.string.ok), null)
        }.create().show()
    }

    /**
     * Showing adds only the hide button and gray overlay, while callers reveal their own tooltip.
     * Hiding clears both tooltips, leaving tooltipViewGroup INVISIBLE so its layout space is kept.
     */
    private fun setLockPanelVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.btnHideTooltip.visibility = View.VISIBLE
            binding.viewBoxGrayOut.visibility = View.VISIBLE
        } else {
            binding.tooltipViewGroup.visibility = View.INVISIBLE
            binding.btnHideTooltip.visibility = View.GONE
            binding.viewBoxGrayOut.visibility = View.GONE
            binding.tooltipSpread.visibility = View.GONE
        }
    }

    private fun initView() {
        // Both collectors are cancelled when the view lifecycle is destroyed, so binding is never
        // touched after the view is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            // Example: level 29 shows the disabling cover over the spread control, while level 30
            // or above removes it.
            userPreferences.observeUserLevel().collect {
                // レベル30未満ならスプレッド表示ボタン非活性に
                binding.btnSpreadDisable.visibility =
                    if (it < 30) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Only the visible bid or ask label switches. Any other Side value leaves both as they
            // were.
            chartPreferences.observeChartSetting().collect { chartTypeAndIndicatorSetting ->
                when (chartTypeAndIndicatorSetting.bidAskSwitch) {
                    Side.BID -> {
                        binding.btnSpreadSwitchBID.visibility = View.VISIBLE
                        binding.btnSpreadASK.visibility = View.GONE
                    }
                    Side.ASK -> {
                        binding.btnSpreadSwitchBID.visibility = View.GONE
                        binding.btnSpreadASK.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
        }
    }
    // endregion

    /**
     * region static methods
     */
    companion object {
        /**
         * Takes no arguments, so there is no state to restore through the fragment bundle.
         */
        fun newInstance(): TimeSpanDialog {
            return TimeSpanDialog()
        }
    }
    // endregion

    interface TimeSpanListener {

        /**
         * Called when the spread background is tapped. The parent decides whether to close the
         * dialog.
         */
        fun onDismissRequested()

        /**
         * Called from the span coroutine only after a different span has been saved, and after the
         * realtime chart-type switch.
         */
        fun onSpanChanged()
    }

    /**
     * This only ever sets the flag and nothing clears it, so a single button is marked when the
     * view is built.
     */
    private fun Button.markSelected() {
        isSelected = true
    }

    /**
     * 現在の時間枠に対応するボタンを選択状態にする。
     */
    private fun observeSpanSelection() {
        // This reads the saved argument once instead of observing it, so a later span change does
        // not move the selection while the dialog is open.
        viewLifecycleOwner.lifecycleScope.launch {
            chartPreferences.getChartFetchArgument().apply {
                // 選択されたspanの背景を更新する
                when (span) {
                    Span.REALTIME -> {
                        binding.btnSpanRealtime
                    }
                    Span.MINUTE_1 -> {
                        binding.btnSpan1Minute
                    }
                    Span.MINUTES_5 -> {
                        binding.btnSpan5Minutes
                    }
                    Span.MINUTES_15 -> {
                        binding.btnSpan15Minute
                    }
                    Span.MINUTES_30 -> {
                        binding.btnSpan30Minutes
                    }
                    Span.MINUTES_60 -> {
                        binding.btnSpan60Minute
                    }
                    Span.HOURS_4 -> {
                        binding.btnSpan4Hours
                    }
                    Span.DAY_1 -> {
                        binding.btnSpanDay
                    }
                    else -> null
                }?.also {
                    it.markSelected()
                }

            }
        }
    }
}

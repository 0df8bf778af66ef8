/*
 * Shows the full-screen result of a finished quick-mode round. It reads the round's profit from
 * its arguments and picks the background, title image and Adjust event from profit bands. It marks
 * the profit trophies and loads ranking data through PlayResultViewModel, whose LiveData drives
 * the ranking pager, the progress indicator and the rank medals. Arguments must be set through
 * newInstance and are read in onCreate before onCreateView builds the views, because bindViews
 * already uses totalProfit. Button taps post a ResultButtonEvent on the default EventBus, and
 * quitRequested decides whether dismissing also posts the quit event.
 */
package app.dialog2

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.bumptech.glide.Glide
import app.core.DateUtils
import app.dialog.DialogsManager
import app.dialog.QuickModeItem
import app.extensions.appendYen
import app.extensions.formatJapanese
import app.extensions.formatWholeNumber
import app.extensions.isZero
import app.extensions.setPositiveSignColor
import app.extensions.shrinkLastChar
import app.profile2.MemberStore
import app.stepup.prefs.AppSharedPreferences
import feedback.ShareHelper
import jp.co.belvarix.fxdemo.R
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.AppCommon
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeViewModelFactory
import jp.co.belvarix.fxdemo.fragment.quick_mode.dialog.QuickModeResultMedalView
import jp.co.belvarix.fxdemo.fragment.quick_mode.play.ResultButtonEvent
import jp.co.belvarix.fxdemo.view.ProgressIndicatorView
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal
import javax.inject.Inject

// ============================================================================
// 抽出した定数
// ============================================================================

private const val RANK_FIRST = 1
private const val RANK_SECOND = 2
private const val RANK_THIRD = 3
/**
 * These thresholds are exclusive upper bounds used with ..<, so 11 covers ranks up to 10, 101 up
 * to 100, and 1001 up to 1000.
 */
private const val RANK_TOP_10_THRESHOLD = 11
private const val RANK_TOP_100_THRESHOLD = 101
private const val RANK_TOP_1000_THRESHOLD = 1001
/**
 * Rank value that means no rank; it lies outside every range, so it maps to the fallback icon, and
 * it also skips the daily medal and the anniversary branch.
 */
private const val RANK_NONE = -1
/**
 * Together with ANNIVERSARY_DAY, this picks the one calendar day on which updateRankMedals sets
 * the overall-rank medal's unlock state.
 */
private const val ANNIVERSARY_MONTH = 11
private const val ANNIVERSARY_DAY = 3

// 報酬閾値
private const val REWARD_100K = 100_000L
private const val REWARD_1M = 1_000_000L
private const val REWARD_10M = 10_000_000L
private const val REWARD_10K = 10_000L
private const val REWARD_ZERO = 0L
/**
 * This is the lower edge of the small-loss band, and the comparison is strict, so a loss of
 * exactly -10,000 falls into the last band.
 */
private const val REWARD_LOSS_STAGE1 = -10_000L

// バンドル引数
private const val ARG_QUICK_MODE_ITEM = "ARG_QUICK_MODE_ITEM"
private const val ARG_TOTAL_PROFIT = "ARG_TOTAL_PROFIT"
private const val ARG_IS_EVENT_MODE = "ARG_IS_EVENT_MODE"

/**
 * クイックモード結果ダイアログ
 */
class QuickModeResultDialog :
    InjectableFragment(),
    View.OnClickListener {

    // ----- 状態 -----
    private var autoReturnToBank: Boolean = true
    /**
     * Assigned in onCreate from the arguments, falling back to an empty item when the argument is
     * missing.
     */
    private lateinit var quickModeItem: QuickModeItem
    private lateinit var totalProfit: BigDecimal

    /**
     * Set by getPresentationComponent().inject in onCreate, so none of the injected fields may be
     * used before that call.
     */
    @Inject
    lateinit var commonState: AppCommon

    @Inject
    lateinit var dateTimeUtils: DateUtils

    @Inject
    lateinit var appSharedPreferences: AppSharedPreferences

    @Inject
    lateinit var viewModelFactory: QuickModeViewModelFactory

    @Inject
    lateinit var dialogsManager: DialogsManager

    @Inject
    lateinit var snsShareUseCase: ShareHelper

    private lateinit var quickModePlayResultDialogViewModel: PlayResultViewModel
    /**
     * When this is true at dismissal, onDismiss posts BACK_BUTTON_OR_QUIT; the replay and trading
     * buttons clear it because they post their own event before dismissing.
     */
    private var quitRequested = true

    // ----- UIコンポーネント -----
    private val resultAdapter: RankingPagerAdapter = RankingPagerAdapter()

    private lateinit var progressIndicatorViewRanking: ProgressIndicatorView
    private lateinit var viewPager2: ViewPager2
    private lateinit var medal100k: QuickModeResultMedalView
    private lateinit var medal1m: QuickModeResultMedalView
    private lateinit var medal10m: QuickModeResultMedalView
    private lateinit var medalDaily: QuickModeResultMedalView
    private lateinit var medalOverallRank: QuickModeResultMedalView
    /**
     * Kept as a field because initAfterAuth loads an image into it after the views are bound.
     */
    private lateinit var btnEventResultArticle: ImageButton

    companion object {
        /**
         * ファクトリーメソッド
         */
        fun newInstance(
            quickModeItem: QuickModeItem,
            totalProfit: BigDecimal,
            isEventMode: Boolean,
        ): QuickModeResultDialog =
            QuickModeResultDialog().apply {
                // Values travel in the arguments Bundle rather than as constructor parameters, so
                // they are still there when the system recreates the fragment.
                arguments = Bundle().apply {
                    putParcelable(ARG_QUICK_MODE_ITEM, quickModeItem)
                    putSerializable(ARG_TOTAL_PROFIT, totalProfit)
                    putBoolean(ARG_IS_EVENT_MODE, isEventMode)
                }
            }
    }

    // ========== ライフサイクル ==========

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is created, and the dialog is created after
        // onCreate.
        this.setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        // Injection runs before anything reads the @Inject fields, which bindViews and
        // onViewCreated both do.
        getPresentationComponent().inject(this)

        quickModeItem = arguments?.getParcelable<QuickModeItem>(ARG_QUICK_MODE_ITEM) ?: QuickModeItem()
        // A missing profit becomes zero, which selects the zero-profit band and leaves all three
        // profit trophies untouched.
        totalProfit = arguments?.getSerializable(ARG_TOTAL_PROFIT) as BigDecimal? ?: BigDecimal.ZERO
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Taps outside the dialog do not close it; any dismissal would otherwise also post the
        // quit event from onDismiss.
        dialog?.setCanceledOnTouchOutside(false)
        val view = inflater.inflate(R.layout.dialog_quick_play_result_event, container, false)
        bindViews(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModel の初期化（Factory 経由）
        quickModePlayResultDialogViewModel =
            ViewModelProvider(this, viewModelFactory)[PlayResultViewModel::class.java]

        // LiveData 監視
        quickModePlayResultDialogViewModel.progressVisibility.observe(viewLifecycleOwner) { visibility ->
            onProgressVisibilityChanged(visibility)
        }

        // Each pager update replaces the adapter's list and shifts the current page by an offset;
        // see applyPageStep.
        quickModePlayResultDialogViewModel.rankingPagerData.observe(viewLifecycleOwner) { pagerData ->
            onNavigateRequested(pagerData)
        }

        // playResult carries the overall rank first and the daily rank second.
        quickModePlayResultDialogViewModel.playResult.observe(viewLifecycleOwner) { playResult ->
            onRankReceived(playResult)
        }

        // Ranking and the article thumbnail load only when an API base URL is known; otherwise the
        // pager, progress indicator and rank medals keep their layout state.
        if (MemberStore.getInstance().apiBaseUrl != null) {
            initAfterAuth()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only a plain close reaches here with the flag still true: the quit button or any
        // dismissal that does not come from replay or trading.
        if (quitRequested) {
            EventBus.getDefault().post(
                ResultButtonEvent(ResultButtonEvent.ResultButton.BACK_BUTTON_OR_QUIT, autoReturnToBank),
            )
        }
    }

    // ========== UI 初期化 ==========

    private fun bindViews(view: View) {
        // Every id must exist in the inflated layout, and the !! makes a missing one fail at once.
        val tvProfitOrLoss: TextView = view.findViewById(R.id.tvProfitOrLoss)!!
        val checkboxGetProfit: AppCompatCheckBox = view.findViewById(R.id.checkboxGetProfit)!!
        val btnTrading: ImageButton = view.findViewById(R.id.btnTrading)!!
        val btnQuit: Button = view.findViewById(R.id.btnQuit)!!
        val imgBg: ImageView = view.findViewById(R.id.imgBg)!!
        val imgBgSmall: ImageView = view.findViewById(R.id.imgBgSmall)!!
        val imgResultTitle: ImageView = view.findViewById(R.id.imgResultTitle)!!
        val btnReplay: Button = view.findViewById(R.id.btnReplay)!!
        val btnEventShare: ImageButton = view.findViewById(R.id.btnEventShare)!!

        viewPager2 = view.findViewById(R.id.viewPager2)!!
        progressIndicatorViewRanking = view.findViewById(R.id.progressIndicatorViewRanking)!!
        medal100k = view.findViewById(R.id.medal100k)!!
        medal1m = view.findViewById(R.id.medal1m)!!
        medal10m = view.findViewById(R.id.medal10m)!!
        medalDaily = view.findViewById(R.id.medalDaily)!!
        medalOverallRank = view.findViewById(R.id.medalOverallRank)!!
        btnEventResultArticle = view.findViewById(R.id.btnEventResultArticle)!!

        // View Pager 設定
        setupViewPager()
        // This runs after all medal views are bound, because it writes to them.
        updateTrophyMedals()

        // 利益表示を整形
        val formatedProfit = totalProfit.formatWholeNumber(true, true)
        tvProfitOrLoss.text = formatedProfit.appendYen(context).shrinkLastChar()
        tvProfitOrLoss.setPositiveSignColor(totalProfit)

        // 背景と結果タイトルを設定
        val resultEvent = when {
            // Bands are tested from the top and the first match wins; for 50,000 the first test
            // fails and the second (>= 10,000) matches. Each branch yields the AdjustEvent that is
            // tracked once below.
            totalProfit >= BigDecimal(REWARD_100K) -> {
                imgBg.setImageResource(R.drawable.bg_result_daihugo)
                imgBgSmall.setImageResource(R.drawable.bg_result_daihugo_min)
                imgResultTitle.setImageResource(R.drawable.title_result_daihugo)
                AdjustEvent("vxdn9c")
            }
            totalProfit >= BigDecimal(REWARD_10K) -> {
                imgBg.setImageResource(R.drawable.bg_result_omoke)
                imgBgSmall.setImageResource(R.drawable.bg_result_omoke_min)
                imgResultTitle.setImageResource(R.drawable.title_result_omoke)
                AdjustEvent("hkf18u")
            }
            totalProfit > BigDecimal(REWARD_ZERO) -> {
                imgBg.setImageResource(R.drawable.bg_result_tyoimoke)
                imgBgSmall.setImageResource(R.drawable.bg_result_tyoimoke_min)
                imgResultTitle.setImageResource(R.drawable.title_result_tyoimoke)
                AdjustEvent("1ovplo")
            }
            // Only an exact zero reaches this, since every positive value matched a branch above.
            totalProfit.isZero() -> {
                imgBg.setImageResource(R.drawable.bg_result_hikiwake)
                imgBgSmall.setImageResource(R.drawable.bg_result_hikiwake_min)
                imgResultTitle.setImageResource(R.drawable.title_result_hikiwake)
                AdjustEvent("yn1lhk")
            }
            // Losses from just below zero down to -9,999 match here; -10,000 and anything lower
            // fall to the last branch.
            totalProfit > BigDecimal(REWARD_LOSS_STAGE1) -> {
                imgBg.setImageResource(R.drawable.bg_result_tyoison)
                imgBgSmall.setImageResource(R.drawable.bg_result_tyoison_min)
                imgResultTitle.setImageResource(R.drawable.title_result_tyoison)
                AdjustEvent("1fpqc2")
            }
            else -> {
                imgBg.setImageResource(R.drawable.bg_result_ooson)
                imgBgSmall.setImageResource(R.drawable.bg_result_ooson_min)
                imgResultTitle.setImageResource(R.drawable.title_result_ganbare)
                AdjustEvent("b364r0")
            }
        }
        // Exactly one result event is tracked each time bindViews runs, so it is tracked again
        // whenever the view is rebuilt.
        Adjust.trackEvent(resultEvent)

        // チェックボックスとボタン設定
        checkboxGetProfit.setOnCheckedChangeListener { compoundButton, isChecked ->
            onCheckedChanged(compoundButton, isChecked)
        }
        btnTrading.setOnClickListener(this)
        btnQuit.setOnClickListener(this)
        btnReplay.setOnClickListener(this)
        btnEventShare.setOnClickListener(this)
        btnEventResultArticle.setOnClickListener(this)
    }

    private fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        // The value is inverted, so a checked box turns automatic return off; the new value
        // travels with the next ResultButtonEvent.
        autoReturnToBank = isChecked.not()
    }

    private fun onProgressVisibilityChanged(visibility: Int?) {
        applyProgressVisibility(visibility)
    }

    private fun onNavigateRequested(pagerData: RankingPagerData?) {
        applyPageStep(pagerData)
    }

    /**
     * The pair is split as overall rank first and daily rank second.
     */
    private fun onRankReceived(pair: Pair<Int, Int>) {
        updateRankMedals(pair.first, pair.second)
    }

    private fun updateTrophyMedals() {
        // trophies may be null, in which case every ?. comparison below is false and only this
        // round's profit decides.
        val trophies = MemberStore.getInstance().eventTrophies

        when {
            // An earned trophy ("1") shows as unlocked without animation or event. Otherwise,
            // reaching the threshold this round animates the medal and tracks an event. For
            // example, 1,500,000 with nothing earned animates 100k and 1m and leaves 10m
            // unchanged.
            trophies?.trophie1 == "1" -> medal100k.setUnlockState(LockState.UNLOCKED)
            totalProfit >= BigDecimal(REWARD_100K) -> {
                medal100k.setUnlockState(LockState.UNLOCK_ANIM)
                Adjust.trackEvent(AdjustEvent("7fevfs"))
            }
        }

        when {
            trophies?.trophie2 == "1" -> medal1m.setUnlockState(LockState.UNLOCKED)
            totalProfit >= BigDecimal(REWARD_1M) -> {
                medal1m.setUnlockState(LockState.UNLOCK_ANIM)
                Adjust.trackEvent(AdjustEvent("69sl2o"))
            }
        }

        when {
            trophies?.trophie3 == "1" -> medal10m.setUnlockState(LockState.UNLOCKED)
            totalProfit >= BigDecimal(REWARD_10M) -> {
                medal10m.setUnlockState(LockState.UNLOCK_ANIM)
                Adjust.trackEvent(AdjustEvent("rtul3s"))
            }
        }
    }

    private fun setupViewPager() {
        viewPager2.adapter = resultAdapter
        viewPager2.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                // When the user lands on either end page, the pager jumps without animation to a
                // page beside resultAdapter.initialPosition so paging can go on. The first page
                // maps to initialPosition and the last to initialPosition - 1, and any other page
                // returns early.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // 端のページに来たら基準位置へ戻す
                    val targetPage = when (position) {
                        0 -> resultAdapter.initialPosition
                        resultAdapter.itemCount - 1 -> resultAdapter.initialPosition - 1
                        else -> return
                    }
                    viewPager2.setCurrentItem(targetPage, false)
                }
            },
        )
    }

    private fun updateRankMedals(rank: Int, dailyRank: Int) {
        val trophies = MemberStore.getInstance().eventTrophies

        // With RANK_NONE the daily medal is left as it is laid out.
        if (dailyRank != RANK_NONE) {
            when {
                trophies?.trophie4 == "1" -> medalDaily.setUnlockState(LockState.UNLOCKED)
                // Only first place in the daily ranking animates the medal; any other daily rank
                // leaves it unchanged unless it was already earned.
                dailyRank == RANK_FIRST -> medalDaily.setUnlockState(LockState.UNLOCK_ANIM)
            }
        }

        val medalIconRes = when {
            rank == RANK_FIRST -> R.drawable.icon_rank1
            rank == RANK_SECOND -> R.drawable.icon_rank2
            rank == RANK_THIRD -> R.drawable.icon_rank3
            // Ranks 2 and 3 have already matched above, so this range serves 4 to 10 in practice.
            // Rank 25 reaches the next range, while rank 1500, 0 and RANK_NONE get the fallback
            // icon.
            rank in RANK_SECOND..<RANK_TOP_10_THRESHOLD -> R.drawable.icon_rank10
            rank in RANK_TOP_10_THRESHOLD..<RANK_TOP_100_THRESHOLD -> R.drawable.icon_rank100
            rank in RANK_TOP_100_THRESHOLD..<RANK_TOP_1000_THRESHOLD -> R.drawable.icon_rank1000
            else -> R.drawable.icon_sanka
        }
        medalOverallRank.setMedalImageResId(medalIconRes)

        // The unlock state of the overall-rank medal is only set on the anniversary date, and only
        // when a rank exists and trophy data is present.
        if (rank != RANK_NONE) {
            val today = dateTimeUtils.getToday()
            if (today.monthOfYear == ANNIVERSARY_MONTH &&
                today.dayOfMonth == ANNIVERSARY_DAY &&
                trophies != null
            ) {
                // trophie5 holds the previously earned rank as text; null or non-numeric text
                // becomes 0, which is treated as not yet earned.
                val prevRank = trophies.trophie5?.toIntOrNull() ?: 0
                if (prevRank > 0) {
                    val prevMedalIconRes = when {
                        prevRank == RANK_FIRST -> R.drawable.icon_rank1
                        prevRank == RANK_SECOND -> R.drawable.icon_rank2
                        prevRank == RANK_THIRD -> R.drawable.icon_rank3
                        prevRank in RANK_SECOND..<RANK_TOP_10_THRESHOLD -> R.drawable.icon_rank10
                        prevRank in RANK_TOP_10_THRESHOLD..<RANK_TOP_100_THRESHOLD -> R.drawable.icon_rank100
                        prevRank in RANK_TOP_100_THRESHOLD..<RANK_TOP_1000_THRESHOLD -> R.drawable.icon_rank1000
                        else -> R.drawable.icon_sanka
                    }
                    // This replaces the icon set above with the stored rank's icon, so on that day
                    // an earned medal shows the earlier rank rather than this round's.
                    medalOverallRank.setMedalImageResId(prevMedalIconRes)
                    medalOverallRank.setUnlockState(LockState.UNLOCKED)
                } else {
                    medalOverallRank.setUnlockState(LockState.UNLOCK_ANIM)
                }
            }
        }
    }

    private fun applyProgressVisibility(visibility: Int?) {
        // A null value is ignored and the current visibility is kept.
        visibility?.let { progressIndicatorViewRanking.visibility = it }
    }

    private fun applyPageStep(pagerData: RankingPagerData?) {
        pagerData?.let {
            resultAdapter.submitRankingList(it.pagerListData)
            // initPagerIndex is added to the current page rather than used as an absolute index;
            // for example, page 50 with an index of 3 moves to page 53.
            val targetPage = viewPager2.currentItem + it.initPagerIndex
            viewPager2.setCurrentItem(targetPage, false)
        }
    }

    private fun initAfterAuth() {
        // Starts the ranking request; the results arrive through the observers registered just
        // before this call.
        quickModePlayResultDialogViewModel.loadRanking()

        // The thumbnail load is skipped while the fragment has no context.
        context?.let { ctx ->

            Glide.with(ctx)
                .load(MemberStore.getInstance().qgameResultThumbImg2)
                .into(btnEventResultArticle)
        }
    }

    // ========== イベントハンドラー ==========

    override fun onClick(view: View?) {
        // Null views are ignored, so the dialog stays open.
        if (view == null) return
        when (view.id) {
            R.id.btnReplay -> {
                // リプレイボタン
                Adjust.trackEvent(AdjustEvent("j13n3k"))
                // Cleared so that the dismiss at the end does not also post the quit event.
                quitRequested = false
                EventBus.getDefault().post(
                    ResultButtonEvent(ResultButtonEvent.ResultButton.RESTART, autoReturnToBank),
                )
            }

            R.id.btnTrading -> {
                // 取引ボタン
                Adjust.trackEvent(AdjustEvent("65pg8r"))
                quitRequested = false
                EventBus.getDefault().post(
                    ResultButtonEvent(ResultButtonEvent.ResultButton.TO_BANK_RANKING_TAB, autoReturnToBank),
                )
            }

            R.id.btnEventShare -> {
                // SNS共有
                val shareText = getString(
                    R.string.quick_mode_sns_share_format,
                    MemberStore.getInstance().nickname2,
                    totalProfit.formatJapanese(),
                )
                // Returns without dismissing, so the dialog stays open after sharing.
                snsShareUseCase.shareText(shareText)
                return
            }

            R.id.btnEventResultArticle -> {
                // イベント記事を全画面ダイアログで表示
                MemberStore.getInstance().qgameResultThumbLink2?.let { link ->
                    dialogsManager.showDialog(
                        WebViewDialog.newInstance(link),
                        "WebViewFullscreenDialog",
                    )
                }
                // The dialog stays open under the article; with no link stored, the tap does
                // nothing.
                return
            }

            // quitRequested is set true so that dismiss() leads onDismiss to post
            // BACK_BUTTON_OR_QUIT with the current autoReturnToBank.
            R.id.btnQuit -> {
                // 閉じるボタン
                quitRequested = true
            }

            else -> return
        }
        // Reached only from replay, trading and quit; the share and article buttons have returned
        // earlier.
        dismiss()
    }
}

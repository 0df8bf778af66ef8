package app.chart

import analytics.AnalyticsLogger
import analytics.BannerPlacement
import analytics.ChartType2
import analytics.DialogTrigger
import analytics.AnalyticsScreen
import analytics.ScreenViewName
import analytics.TradeParameter
import analytics.TrackingEvent
import analytics.UiElementId
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import app.ui.InjectableFragment
import chart.ChartScreenEvent
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.android.gms.common.wrappers.InstantApps
import app.theme.AppHolder
import app.profile2.ChartData
import app.profile2.DemoTradeMenu
import app.profile2.FinanceApiManager
import app.profile2.HandlerDispatcher
import app.profile2.MemberSession
import app.profile2.MemberStore
import app.profile2.StateNotifier
import app.profile2.TradePanel
import app.util.DeviceInfo
import app.dialog.DialogsManager
import event.DemoTradeEvent
import event.OrderEvent
import feedback.FeedbackMailer
import java.util.Locale
import javax.inject.Inject
import jp.co.belvarix.fxdemo.R
import jp.co.belvarix.fxdemo.data.dao.MemberAuthCollectionDao
import jp.co.belvarix.fxdemo.fragment.limit_order.limit_order_result.LimitOrderResultService
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeViewModelFactory
import jp.co.belvarix.fxdemo.view.TooltipViewGroup
import jp.co.belvarix.fxdemo.view.chart.ChartHorizontalScrollView
import jp.co.belvarix.fxdemo.view.common.BidAskButton
import jp.co.belvarix.fxdemo.view.superchart.ChartType
import jp.co.belvarix.fxdemo.view.superchart.SuperChartView
import jp.co.belvarix.fxdemo.view.superchart.data.IndicatorType
import jp.co.belvarix.fxdemo.view.superchart.data.OscillatorType
import jp.co.belvarix.fxdemo.view.trade.ChartTypeSwipeableSwitchView
import jp.co.belvarix.fxdemo.view.trade.LimitTradeOrderRequestView
import kotlinx.coroutines.launch
import adapter.SideMenuAdapter
import navigation.BottomNavigator
import app.remote.AuthCallback
import app.trade.OrderState
import app.trade.OrderType
import app.trade.PushNotifier
import app.trade.Side
import app.trade.SwipeGestureDetector
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.dialog2.ConfirmDialogFragment
import app.chart.timespan.CurrencySelectFragment
import app.chart.timespan.OnBackPressedListener
import app.chart.timespan.TimeSpanDialog
import app.chart.timespan.WebPageFragment
import tab.MainTab
import app.campaign.MemberAuthSyncer
import app.campaign.TradeRefreshEvent
import app.extensions.logMessage
import app.extensions.appendMemberId
import app.extensions.withRelativeSizeSuffix
import app.campaign2.EligibilityState
import app.trade.SwipeTouchListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

/**
 * One fragment instance implements every listener interface it registers, so this is the object
 * handed to MemberStore, TradePanel, FinanceApiManager, the chart type switch, the time span
 * dialog and SuperChartView. Each registration made in onStart has a matching removal in onStop,
 * so the singletons hold this fragment only while it is started.
 */
class TradeFragment : InjectableFragment(), View.OnClickListener, View.OnLongClickListener,
    ChartHorizontalScrollView.OnScrollListener, MemberStore.TradeStateListener,
    TradePanel.ChartListener, ChartTypeSwipeableSwitchView.SwitchListener,
    TimeSpanDialog.TimeSpanListener, OnBackPressedListener, SuperChartView.Listener,
    FinanceApiManager.OrderSideListener {

    /**
     * Injected fields are filled by presentationComponent.inject in onCreate. Reading any of them
     * earlier throws UninitializedPropertyAccessException. viewModelFactory is first used in
     * onCreateView, which runs after onCreate.
     */
    @Inject lateinit var updateUserPreferenceAfterAuthUseCase: MemberAuthSyncer
    @Inject lateinit var stepUpPremiumEventUseCase: PushNotifier
    @Inject lateinit var analyticsService: AnalyticsLogger
    @Inject lateinit var dialogsManager: DialogsManager
    @Inject lateinit var bottomNavigator: BottomNavigator
    @Inject lateinit var viewModelFactory: QuickModeViewModelFactory
    @Inject lateinit var screenNavigator: QuickModeNavigator
    @Inject lateinit var sendEmailUseCase: FeedbackMailer

    /**
     * Created in onCreateView from viewModelFactory and scoped to this fragment through
     * ViewModelProvider, so its state (limit-order mode, chart type) outlives a single view
     * hierarchy. It is internal so code elsewhere in the module, including the extensions at the
     * end of this file, can reach it.
     */
    internal lateinit var viewModel: SuperChartViewModel

    /**
     * All view fields are lateinit and assigned only in bindViews, which initViews skips when no
     * member auth exists. In that case touching any of them throws, so observeViewModel and
     * CampaignIconLambda test isInitialized on a representative field first.
     */
    private lateinit var ibRateSel: ImageButton
    private lateinit var imgCurrency: ImageView
    private lateinit var tvLv: TextView
    private lateinit var tvLife: TextView
    private lateinit var tvRecoveryTime: TextView
    private lateinit var tvYenToday: TextView
    private lateinit var tvYenTotal: TextView
    private lateinit var tvRecoveryLabel: TextView
    private lateinit var ivLbarBg: ImageView
    private lateinit var ivLbarL: ImageView
    private lateinit var ivLbarMid: ImageView
    private lateinit var ivLbarR: ImageView
    private lateinit var tvTickerText: TextView
    private lateinit var viewChartBgMask: View
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var ivLifePlus: ImageView
    private lateinit var imgNewRateNotify: ImageView
    private lateinit var layoutForceUpdate: ConstraintLayout
    private lateinit var btnUpdate: Button
    private lateinit var btnChartTime: ImageButton
    /**
     * Internal view fields (this one, btnTrendLineSetting, btnStepUp, the bid/ask buttons,
     * bottomContainer, profileExtendableRow, sidePanelContent, superChartView, tvStopLossConfig)
     * are read by the top-level extension functions below and by other classes in the module;
     * private ones stay within this class.
     */
    internal lateinit var tvChartTimeLabel: TextView
    private lateinit var btnLotMinus: ImageButton
    private lateinit var btnLotPlus: ImageButton
    private lateinit var btnLotHelp: Button
    private lateinit var etInputLot: EditText
    private lateinit var tvOrderNeededMoney: TextView
    private lateinit var imgLotBg: ImageView
    private lateinit var tvTradeProLotAmt: TextView
    private lateinit var tvTradeProLeverage: TextView
    private lateinit var layoutKesaiSpread: LinearLayout
    private lateinit var tvKesaiSpreadLabel: TextView
    private lateinit var tooltipViewGroup: TooltipViewGroup
    private lateinit var btnKesaiSpreadHelp: LinearLayout
    private lateinit var imgChartTimeNotifyMark: ImageView
    internal lateinit var btnTrendLineSetting: ImageButton
    private lateinit var tvEconEventCountdown: TextView
    private lateinit var econEventCountdownContainer: ConstraintLayout
    private lateinit var tvMoney: TextView
    private lateinit var tvTradePanelProfit: TextView
    private lateinit var imgTradePanelMoneyLabel: ImageView
    private lateinit var imgTradePanelProfitLabel: ImageView
    private lateinit var imgTradePanelNeededMoneyLabel: ImageView
    private lateinit var layoutTradePanelNeededMoney: LinearLayout
    private lateinit var layoutTradePanelProfit: LinearLayout
    private lateinit var btnLotFieldActionBlocker: Button
    private lateinit var tradeInfoBottomContainer: ConstraintLayout
    private lateinit var sidePanelContainer: ConstraintLayout
    private lateinit var btnTradePanelLabel3Help: Button
    private lateinit var btnProTradePanelLabel3Help: Button
    private lateinit var btnProTradePanelLabel4Help: Button
    private lateinit var btnProTradePanelLabel5Help: Button
    private lateinit var tvProfitPips: TextView
    private lateinit var tvProOrderDateTime: TextView
    private lateinit var tvProOrderRate: TextView
    private lateinit var imgTradeInfoArrow: ImageView
    private lateinit var groupLotAction: Group
    private lateinit var tvOrderLotNumber: TextView
    private lateinit var groupTradePanelLevel1: Group
    private lateinit var groupTradePanelPro: Group
    private lateinit var tvOrderDateTime: TextView
    private lateinit var tvOrderRate: TextView
    private lateinit var tvTradeHigh: TextView
    private lateinit var btnCvStatus: ImageButton
    private lateinit var btnQuickMode: ImageView
    private lateinit var btnNormalTrade: Button
    private lateinit var btnLimitTrade: Button
    private lateinit var imgNormalTrade: ImageView
    private lateinit var imgLimitTrade: ImageView
    private lateinit var imgTradeModeBg: ImageView
    private lateinit var imgLimitPendingBidBadge: ImageView
    private lateinit var imgLimitPendingAskBadge: ImageView
    internal lateinit var btnStepUp: LottieAnimationView
    internal lateinit var chartTypeSwipeableSwitchView: ChartTypeSwipeableSwitchView
    internal lateinit var btnBid: BidAskButton
    internal lateinit var btnAsk: BidAskButton
    internal lateinit var btnAskTutorial: BidAskButton
    internal lateinit var btnBidTutorial: BidAskButton
    private lateinit var tradeActionContainer: ConstraintLayout
    private lateinit var limitTradeOrderRequestView: LimitTradeOrderRequestView
    private lateinit var btnGiveAwayCampaignIcon: ImageButton
    private lateinit var btnGiveAwayCampaignIconClose: ImageButton
    private lateinit var btnShowProfileToggle: Button
    private lateinit var btnToggleBottomPanelVisibility: Button
    internal lateinit var bottomContainer: LinearLayout
    private lateinit var profileContainer: ConstraintLayout
    internal lateinit var profileExtendableRow: ConstraintLayout
    private lateinit var profileTopRow: LinearLayout
    internal lateinit var superChartView: SuperChartView
    private lateinit var mainContainer: ConstraintLayout
    private lateinit var imgClickToShowTradePanel: ImageView
    private lateinit var chartSettingContainer: ConstraintLayout
    internal lateinit var sidePanelContent: ConstraintLayout
    private lateinit var sidePanelPlaceholder: View
    private lateinit var sidePanelCollapsedPosition: View
    private lateinit var sidePanelToggleButton: View
    private lateinit var sidePanelToggleButton2: View
    private lateinit var chartContainer: View
    private lateinit var imgTopPanelArrow: ImageView
    private lateinit var imgBottomPanelArrow: ImageView
    private lateinit var imgNewIndicatorNotify: ImageView
    internal lateinit var tvStopLossConfig: TextView
    private lateinit var tvMaxStopLoss: TextView
    private lateinit var layoutConfigHelp: LinearLayout
    private lateinit var layoutPipsNumber: LinearLayout
    private lateinit var ivStopLossContainer: LinearLayout
    private lateinit var ivConfigHelp: ImageView
    private lateinit var ivSpreadHelp: ImageView
    private lateinit var tvConfigHelp: TextView
    private lateinit var imgCatWalkingLeft: ImageView
    private lateinit var imgCatWalkingRight: ImageView
    private lateinit var twCatWalkingBalloonLeft: TextView
    private lateinit var twCatWalkingBalloonRight: TextView
    private lateinit var imgCatWalkingBalloonLeft: ImageView
    private lateinit var imgCatWalkingBalloonRight: ImageView
    private lateinit var layoutTutorial: LinearLayout
    private lateinit var layoutCatWakingBalloonLeft: ConstraintLayout
    private lateinit var layoutCatWakingBalloonRight: ConstraintLayout
    private lateinit var animationStopLossBottomBg: ConstraintLayout
    private lateinit var animationLayoutTutorial: RelativeLayout
    private lateinit var lottieArrowTutorial: LottieAnimationView
    private lateinit var lottiStopLoss: LottieAnimationView
    private lateinit var layoutKesaiSpreadTutorial: View
    private lateinit var btnStopLossConfigTutorial: Button
    private lateinit var layoutCatWakingBalloonRightAnimation: ConstraintLayout
    private lateinit var layoutCatWakingBalloonLeftAnimation: ConstraintLayout
    private lateinit var ivStopLossContainerTutorial: ConstraintLayout
    private lateinit var animationBgTutorialSetting: View
    private lateinit var animationBgTutorialContainer: View
    private lateinit var groupNumberPipsTutorial: Group
    private lateinit var tvStopLossConfigTutorial: TextView
    private lateinit var animationChartContainer: View

    /**
     * Built in setupTouchListeners: the first one detects swipes on the market-mode button, the
     * second swipes on the limit-mode button. They are fed only through those buttons' touch
     * listeners.
     */
    private lateinit var normalTradeModeSwipeGestureDetector: GestureDetector
    private lateinit var limitTradeModeSwipeGestureDetector: GestureDetector
    /**
     * Non-null while a lot long press owns a repeat loop. onLongClick refuses to start a second
     * loop while it is set, and the lot buttons' ACTION_UP handlers remove its callbacks and reset
     * it.
     */
    private var longPressHandler: Handler? = null
    /**
     * Set true by onLongClick when a loop starts; the lot buttons' touch listeners only stop the
     * loop on ACTION_UP when this flag is set.
     */
    private var longPressActive: Boolean = false

    /**
     * Stays false until refreshChartDataState runs at the end of view setup. onTradeStateChanged
     * ignores MemberStore callbacks until then, so handleTradeState cannot run against unbound
     * views.
     */
    private var isTradeStateInitialized: Boolean = false
    /**
     * Checked in showLimitOrderRestriction: only while it is true does an existing stop-loss order
     * block the switch to limit mode with a warning.
     */
    private var isLimitOrderAllowed: Boolean = true
    /**
     * Built in onCreate with the fragment's Lifecycle so the service can follow it;
     * refreshLimitOrderResult (reached from TradeRefreshEvent) turns it on.
     */
    private lateinit var limitOrderResultService: LimitOrderResultService

    /**
     * Handler bound to the main looper, so refreshRunnable touches btnStepUp on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Once posted to mainHandler, this runnable re-posts itself every 10000 ms and keeps running
     * until it is removed from mainHandler. Each run asks the step-up use case whether the offer
     * is available.
     */
    private val refreshRunnable = object : Runnable {
        override fun run() {
            // The callback only toggles btnStepUp between VISIBLE and GONE; it relies on being
            // called on the main thread because it touches a view.
            stepUpPremiumEventUseCase.execute { isAvailable ->
                btnStepUp.visibility = if (isAvailable) View.VISIBLE else View.GONE
            }
            mainHandler.postDelayed(this, 10000L)
        }
    }

    // ── EventBus subscriptions ──────────────────────────────────────────

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ChartScreenEvent) {
        // EventBus picks this overload by the event's class; ThreadMode.MAIN delivers it on the UI
        // thread. updateSideOrder waits for a fresh rate before TradePanel handles the side.
        updateSideOrder(event.side)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TradeRefreshEvent) {
        // Only enables limitOrderResultService; this and every other subscriber here fire only
        // between EventBus register in onStart and unregister in onStop.
        refreshLimitOrderResult()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DemoTradeEvent) {
        // A DemoTradeEvent only triggers a full TradePanel refresh; the event's contents are not
        // read.
        TradePanel.getInstance().refresh()
    }

    /** The limit price sheet's cancel was confirmed: the pending request is withdrawn. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: OrderEvent) {
        // Passes the orderRequestId of the current trade state; when that state carries no
        // orderData, the safe call passes null to cancelOrequest.
        FinanceApiManager.getInstance().cancelOrequest(MemberStore.getInstance().getTradeState().orderData?.orderRequestId)
    }

    // ── Lifecycle ───────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run before injection so the fragment is attached and
        // presentationComponent can be reached.
        super.onCreate(savedInstanceState)
        // Injection has to come before onCreateView, which reads viewModelFactory, and before any
        // click handler that reads the analytics or dialog services.
        presentationComponent.inject(this)
        // Created here rather than in onCreateView so there is one service per fragment instance,
        // tied to the fragment lifecycle instead of the view lifecycle.
        limitOrderResultService = LimitOrderResultService(lifecycle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Instant-app runs inflate a separate layout; both layouts must supply every id looked up
        // in bindViews or findViewById returns null and the non-null field assignment throws.
        val rootView = inflater.inflate(
            if (isInstantApp()) R.layout.fragment_main_instant else R.layout.fragment_main,
            container,
            false
        )

        // The viewModel has to exist before initViews, because refreshTradeData and the chart
        // switch callback read it during view setup.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(SuperChartViewModel::class.java)

        // initViews can return early without binding views (no auth), but the root view is still
        // returned so the fragment has something to show.
        initViews(rootView)
        // The screen-view log is posted regardless of whether initViews bound any views.
        scheduleDisplayPost()

        return rootView
    }

    /**
     * Entry point for view setup, with a strict order: views are bound first, then listeners,
     * trade mode, TradePanel initialisation and view handoff, then the current trade state is
     * applied. Without member auth it only starts the login flow; the views are not bound for this
     * view instance even if login later succeeds.
     */
    fun initViews(rootView: View) {
        // A null auth means no member session yet; login runs through the legacy fragmentManager
        // and a success syncs user preferences, while a failure is ignored.
        if (MemberSession.getInstance().getMemberAuth() == null) {
            MemberSession.getInstance().login(fragmentManager, object : AuthCallback<MemberAuthCollectionDao> {
                override fun onFailure() {}
                override fun onSuccess(response: MemberAuthCollectionDao) {
                    updateUserPreferenceAfterAuthUseCase.sync(response)
                }
            })
            // Returning here leaves every lateinit view field unassigned; code reached later must
            // not touch them without an isInitialized check.
            return
        }

        // bindViews must run first because every following step reads view fields;
        // setupTouchListeners and refreshTradeData both touch views directly.
        bindViews(rootView)
        setupTouchListeners()
        refreshTradeData()
        // TradePanel and AppHolder are initialised with the current context before bindTradeViews
        // hands the panel this hierarchy's views.
        TradePanel.getInstance().init(context)
        AppHolder.getInstance().init(context)
        bindTradeViews()
        showPipsTutorialText()
        // refreshStatus delegates to TradePanel.updateStatus, which needs the views handed over in
        // bindTradeViews.
        refreshStatus()

        // Click listeners
        ibRateSel.setOnClickListener(this)
        // Every view registered with this as listener is routed through the single when in
        // onClick, which compares the clicked view against the fields; a view registered here but
        // missing from that when does nothing on tap.
        ivLifePlus.setOnClickListener(this)
        tvTickerText.setOnClickListener(this)
        btnUpdate.setOnClickListener(this)
        btnChartTime.setOnClickListener(this)
        btnLotMinus.setOnClickListener(this)
        btnLotPlus.setOnClickListener(this)
        btnLotHelp.setOnClickListener(this)
        btnKesaiSpreadHelp.setOnClickListener(this)
        tooltipViewGroup.setOnClickListener(this)
        econEventCountdownContainer.setOnClickListener(this)
        imgTradePanelMoneyLabel.setOnClickListener(this)
        imgTradePanelProfitLabel.setOnClickListener(this)
        imgTradePanelNeededMoneyLabel.setOnClickListener(this)
        btnTradePanelLabel3Help.setOnClickListener(this)
        btnProTradePanelLabel3Help.setOnClickListener(this)
        btnProTradePanelLabel4Help.setOnClickListener(this)
        btnProTradePanelLabel5Help.setOnClickListener(this)
        btnCvStatus.setOnClickListener(this)
        btnQuickMode.setOnClickListener(this)
        btnNormalTrade.setOnClickListener(this)
        btnLimitTrade.setOnClickListener(this)
        btnStepUp.setOnClickListener(this)
        btnTrendLineSetting.setOnClickListener(this)
        // The give-away icon and its close button use lambdas, so they never reach onClick.
        btnGiveAwayCampaignIcon.setOnClickListener { onGiveAwayIconClick() }
        btnGiveAwayCampaignIconClose.setOnClickListener { onGiveAwayIconCloseClick() }

        // A bid or ask tap does not itself decide buy or sell: tradeSideChanged places an order
        // when there is no position or only a pending entry, and settles otherwise.
        btnBid.setButtonClickListener { tradeSideChanged(Side.BID) }
        btnAsk.setButtonClickListener { tradeSideChanged(Side.ASK) }
        limitTradeOrderRequestView.setLimitOrderEditClickListener { onLimitOrderEditClick() }

        // Long press starts the repeating lot change in onLongClick; the touch listeners below
        // stop it when the finger lifts.
        btnLotMinus.setOnLongClickListener(this)
        btnLotPlus.setOnLongClickListener(this)
        // Lifting the finger ends an active repeat loop by clearing all pending callbacks on its
        // handler.
        btnLotMinus.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP && longPressActive) {
                // The handler is null when the repeat loop has already ended by itself, so there
                // is nothing to cancel.
                val handler = longPressHandler ?: return@setOnTouchListener false
                // Passing null removes every pending runnable and message on that handler, not
                // just the repeat runnable.
                handler.removeCallbacksAndMessages(null)
                longPressHandler = null
                longPressActive = false
            }
            // Returning false leaves the event unconsumed, so the button's own click and
            // long-click detection still see the whole gesture.
            false
        }
        btnLotPlus.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP && longPressActive) {
                val handler = longPressHandler ?: return@setOnTouchListener false
                handler.removeCallbacksAndMessages(null)
                longPressHandler = null
                longPressActive = false
            }
            false
        }

        // Tutorial listeners are set after the main ones because the tutorial bid/ask buttons
        // reuse tradeSideChanged.
        setupTutorialListeners()

        // superChartView reports scroll, event-pin and gray-area taps back to this fragment
        // through SuperChartView.Listener.
        superChartView.listener = this
        // Marks trade state as initialised and applies the current MemberStore state once, so
        // later onTradeStateChanged callbacks are handled.
        refreshChartDataState()
        setupRecyclerView(rootView)

        // Delayed initialization
        val handler = HandlerDispatcher.getInstance().handler
        // The message's what is the resource id R.integer.handler_id_get_first_data and its arg1
        // is that resource's integer value; HandlerDispatcher's handler decides what to do with
        // it.
        val msg = handler.obtainMessage(R.integer.handler_id_get_first_data)
        msg.arg1 = resources.getInteger(R.integer.handler_id_get_first_data)
        // The 50 ms delay lets initViews and onCreateView return before the handler runs.
        handler.sendMessageDelayed(msg, 50L)

        // The ticker starts before the chart is cleared and the panel repainted, so the first
        // repaint includes ticker state.
        TradePanel.getInstance().startTicker()
        resetChart()
        TradePanel.getInstance().updateAll()
        bindQuickModeImage()
        TradePanel.getInstance().loadAdditionalData()

        // The global layout callback fires after views have been measured and laid out, which
        // TradePanel.onLayoutReady needs.
        drawerLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first so onLayoutReady runs once per view creation,
                // not on every later layout pass.
                drawerLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                TradePanel.getInstance().onLayoutReady()
            }
        })
    }

    /**
     * Looks up every view by id into the lateinit fields; it must complete before any other setup
     * step reads them. Field names and ids differ for imgCurrency (ivCur) and
     * btnGiveAwayCampaignIconClose (imgGiveAwayCampaignIconClose).
     */
    private fun bindViews(rootView: View) {
        tvTickerText = rootView.findViewById(R.id.tvTickerText)
        tvLv = rootView.findViewById(R.id.tvLv)
        ivLbarBg = rootView.findViewById(R.id.ivLbarBg)
        ivLbarL = rootView.findViewById(R.id.ivLbarL)
        ivLbarMid = rootView.findViewById(R.id.ivLbarMid)
        ivLbarR = rootView.findViewById(R.id.ivLbarR)
        tvLife = rootView.findViewById(R.id.tvLife)
        tvRecoveryLabel = rootView.findViewById(R.id.tvRecoveryLabel)
        tvRecoveryTime = rootView.findViewById(R.id.tvRecoveryTime)
        tvYenToday = rootView.findViewById(R.id.tvYenToday)
        tvYenTotal = rootView.findViewById(R.id.tvYenTotal)
        ibRateSel = rootView.findViewById(R.id.ibRateSel)
        imgCurrency = rootView.findViewById(R.id.ivCur)
        viewChartBgMask = rootView.findViewById(R.id.viewChartBgMask)
        drawerLayout = rootView.findViewById(R.id.drawerLayout)
        recyclerView = rootView.findViewById(R.id.recyclerView)
        ivLifePlus = rootView.findViewById(R.id.ivLifePlus)
        imgNewRateNotify = rootView.findViewById(R.id.imgNewRateNotify)
        layoutForceUpdate = rootView.findViewById(R.id.layoutForceUpdate)
        btnUpdate = rootView.findViewById(R.id.btnUpdate)
        btnChartTime = rootView.findViewById(R.id.btnChartTime)
        tvChartTimeLabel = rootView.findViewById(R.id.tvChartTimeLabel)
        btnLotMinus = rootView.findViewById(R.id.btnLotMinus)
        btnLotPlus = rootView.findViewById(R.id.btnLotPlus)
        btnLotHelp = rootView.findViewById(R.id.btnLotHelp)
        etInputLot = rootView.findViewById(R.id.etInputLot)
        tvOrderNeededMoney = rootView.findViewById(R.id.tvOrderNeededMoney)
        imgLotBg = rootView.findViewById(R.id.imgLotBg)
        tvTradeProLotAmt = rootView.findViewById(R.id.tvTradeProLotAmt)
        tvTradeProLeverage = rootView.findViewById(R.id.tvTradeProLeverage)
        layoutKesaiSpread = rootView.findViewById(R.id.layoutKesaiSpread)
        btnKesaiSpreadHelp = rootView.findViewById(R.id.btnKesaiSpreadHelp)
        tvKesaiSpreadLabel = rootView.findViewById(R.id.tvKesaiSpreadLabel)
        tooltipViewGroup = rootView.findViewById(R.id.tooltipViewGroup)
        imgChartTimeNotifyMark = rootView.findViewById(R.id.imgChartTimeNotifyMark)
        btnTrendLineSetting = rootView.findViewById(R.id.btnTrendLineSetting)
        tvEconEventCountdown = rootView.findViewById(R.id.tvEconEventCountdown)
        econEventCountdownContainer = rootView.findViewById(R.id.econEventCountdownContainer)
        tvMoney = rootView.findViewById(R.id.tvMoney)
        tvTradePanelProfit = rootView.findViewById(R.id.tvTradePanelProfit)
        imgTradePanelMoneyLabel = rootView.findViewById(R.id.imgTradePanelMoneyLabel)
        imgTradePanelProfitLabel = rootView.findViewById(R.id.imgTradePanelProfitLabel)
        imgTradePanelNeededMoneyLabel = rootView.findViewById(R.id.imgTradePanelNeededMoneyLabel)
        layoutTradePanelNeededMoney = rootView.findViewById(R.id.layoutTradePanelNeededMoney)
        layoutTradePanelProfit = rootView.findViewById(R.id.layoutTradePanelProfit)
        btnLotFieldActionBlocker = rootView.findViewById(R.id.btnLotFieldActionBlocker)
        tradeInfoBottomContainer = rootView.findViewById(R.id.tradeInfoBottomContainer)
        sidePanelContainer = rootView.findViewById(R.id.sidePanelContainer)
        btnTradePanelLabel3Help = rootView.findViewById(R.id.btnTradePanelLabel3Help)
        btnProTradePanelLabel3Help = rootView.findViewById(R.id.btnProTradePanelLabel3Help)
        btnProTradePanelLabel4Help = rootView.findViewById(R.id.btnProTradePanelLabel4Help)
        btnProTradePanelLabel5Help = rootView.findViewById(R.id.btnProTradePanelLabel5Help)
        tvProfitPips = rootView.findViewById(R.id.tvProfitPips)
        tvProOrderDateTime = rootView.findViewById(R.id.tvProOrderDateTime)
        tvProOrderRate = rootView.findViewById(R.id.tvProOrderRate)
        imgTradeInfoArrow = rootView.findViewById(R.id.imgTradeInfoArrow)
        groupLotAction = rootView.findViewById(R.id.groupLotAction)
        tvOrderLotNumber = rootView.findViewById(R.id.tvOrderLotNumber)
        groupTradePanelLevel1 = rootView.findViewById(R.id.groupTradePanelLevel1)
        groupTradePanelPro = rootView.findViewById(R.id.groupTradePanelPro)
        tvOrderDateTime = rootView.findViewById(R.id.tvOrderDateTime)
        tvOrderRate = rootView.findViewById(R.id.tvOrderRate)
        tvTradeHigh = rootView.findViewById(R.id.tvTradeHigh)
        btnCvStatus = rootView.findViewById(R.id.btnCvStatus)
        btnQuickMode = rootView.findViewById(R.id.btnQuickMode)
        btnNormalTrade = rootView.findViewById(R.id.btnNormalTrade)
        btnLimitTrade = rootView.findViewById(R.id.btnLimitTrade)
        imgNormalTrade = rootView.findViewById(R.id.imgNormalTrade)
        imgLimitTrade = rootView.findViewById(R.id.imgLimitTrade)
        imgTradeModeBg = rootView.findViewById(R.id.imgTradeModeBg)
        imgLimitPendingBidBadge = rootView.findViewById(R.id.imgLimitPendingBidBadge)
        imgLimitPendingAskBadge = rootView.findViewById(R.id.imgLimitPendingAskBadge)
        btnStepUp = rootView.findViewById(R.id.btnStepUp)
        btnGiveAwayCampaignIcon = rootView.findViewById(R.id.btnGiveAwayCampaignIcon)
        btnGiveAwayCampaignIconClose = rootView.findViewById(R.id.imgGiveAwayCampaignIconClose)
        chartTypeSwipeableSwitchView = rootView.findViewById(R.id.chartTypeSwipeableSwitchView)
        btnBid = rootView.findViewById(R.id.btnBid)
        btnAsk = rootView.findViewById(R.id.btnAsk)
        tradeActionContainer = rootView.findViewById(R.id.tradeActionContainer)
        limitTradeOrderRequestView = rootView.findViewById(R.id.limitTradeOrderRequestView)
        superChartView = rootView.findViewById(R.id.superChartView)
        btnShowProfileToggle = rootView.findViewById(R.id.btnShowProfileToggle)
        profileContainer = rootView.findViewById(R.id.profileContainer)
        profileExtendableRow = rootView.findViewById(R.id.profileExtendableRow)
        profileTopRow = rootView.findViewById(R.id.profileTopRow)
        btnToggleBottomPanelVisibility = rootView.findViewById(R.id.btnToggleBottomPanelVisibility)
        animationChartContainer = rootView.findViewById(R.id.animationChartContainer)
        bottomContainer = rootView.findViewById(R.id.bottomContainer)
        mainContainer = rootView.findViewById(R.id.mainContainer)
        imgClickToShowTradePanel = rootView.findViewById(R.id.imgClickToShowTradePanel)
        chartSettingContainer = rootView.findViewById(R.id.chartSettingContainer)
        sidePanelContent = rootView.findViewById(R.id.sidePanelContent)
        sidePanelPlaceholder = rootView.findViewById(R.id.sidePanelPlaceholder)
        sidePanelCollapsedPosition = rootView.findViewById(R.id.sidePanelCollapsedPosition)
        sidePanelToggleButton = rootView.findViewById(R.id.sidePanelToggleButton)
        sidePanelToggleButton2 = rootView.findViewById(R.id.sidePanelToggleButton2)
        chartContainer = rootView.findViewById(R.id.chartContainer)
        imgTopPanelArrow = rootView.findViewById(R.id.imgTopPanelArrow)
        imgBottomPanelArrow = rootView.findViewById(R.id.imgBottomPanelArrow)
        imgNewIndicatorNotify = rootView.findViewById(R.id.imgNewIndicatorNotify)
        ivSpreadHelp = rootView.findViewById(R.id.ivSpreadHelp)
        ivConfigHelp = rootView.findViewById(R.id.ivConfigHelp)
        tvConfigHelp = rootView.findViewById(R.id.tvConfigHelp)
        tvStopLossConfig = rootView.findViewById(R.id.tvStopLossConfig)
        tvMaxStopLoss = rootView.findViewById(R.id.tvMaxStopLoss)
        layoutConfigHelp = rootView.findViewById(R.id.layoutConfigHelp)
        layoutPipsNumber = rootView.findViewById(R.id.layoutPipsNumber)
        ivStopLossContainer = rootView.findViewById(R.id.ivStopLossContainer)
        layoutTutorial = rootView.findViewById(R.id.layoutTutorial)
        imgCatWalkingLeft = rootView.findViewById(R.id.imgCatWalkingLeft)
        imgCatWalkingRight = rootView.findViewById(R.id.imgCatWalkingRight)
        layoutCatWakingBalloonLeft = rootView.findViewById(R.id.layoutCatWakingBalloonLeft)
        layoutCatWakingBalloonRight = rootView.findViewById(R.id.layoutCatWakingBalloonRight)
        twCatWalkingBalloonLeft = rootView.findViewById(R.id.twCatWalkingBalloonLeft)
        twCatWalkingBalloonRight = rootView.findViewById(R.id.twCatWalkingBalloonRight)
        imgCatWalkingBalloonLeft = rootView.findViewById(R.id.imgCatWalkingBalloonLeft)
        imgCatWalkingBalloonRight = rootView.findViewById(R.id.imgCatWalkingBalloonRight)
        animationStopLossBottomBg = rootView.findViewById(R.id.animationStopLossBottomBg)
        animationLayoutTutorial = rootView.findViewById(R.id.animationLayoutTutorial)
        lottiStopLoss = rootView.findViewById(R.id.lottiStopLoss)
        layoutKesaiSpreadTutorial = rootView.findViewById(R.id.layoutKesaiSpreadTutorial)
        lottieArrowTutorial = rootView.findViewById(R.id.lottieArrowTutorial)
        btnAskTutorial = rootView.findViewById(R.id.btnAskTutorial)
        btnBidTutorial = rootView.findViewById(R.id.btnBidTutorial)
        btnStopLossConfigTutorial = rootView.findViewById(R.id.btnStopLossConfigTutorial)
        layoutCatWakingBalloonRightAnimation = rootView.findViewById(R.id.layoutCatWakingBalloonRightAnimation)
        layoutCatWakingBalloonLeftAnimation = rootView.findViewById(R.id.layoutCatWakingBalloonLeftAnimation)
        ivStopLossContainerTutorial = rootView.findViewById(R.id.ivStopLossContainerTutorial)
        animationBgTutorialSetting = rootView.findViewById(R.id.animationBgTutorialSetting)
        animationBgTutorialContainer = rootView.findViewById(R.id.animationBgTutorialContainer)
        groupNumberPipsTutorial = rootView.findViewById(R.id.groupNumberPipsTutorial)
        tvStopLossConfigTutorial = rootView.findViewById(R.id.tvStopLossConfigTutorial)

        // The switch calls this lambda with the position the user chose. Choosing the candle chart
        // while TradePanel's time span is 0 shows the unsupported dialog and returns true without
        // changing the chart type; every other choice sets the chart type on the viewModel and
        // returns false. Logging happens separately in onLineChartSelected and
        // onCandleChartSelected.
        chartTypeSwipeableSwitchView.setSwitchListener(this) { selectedPosition ->
            if (selectedPosition == ChartTypeSwipeableSwitchView.SwitchPosition.CANDLE_CHART) {
                if (TradePanel.getInstance().getTimeSpan() == 0) {
                    showCandleChartUnsupportedDialog()
                    return@setSwitchListener true
                }
                viewModel.setChartType(ChartType.CANDLE)
                false
            } else {
                viewModel.setChartType(ChartType.LINE)
                false
            }
        }

        // Only the IME Done action applies the typed lot count through TradePanel; other editor
        // actions are ignored.
        etInputLot.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                TradePanel.getInstance().applyLotInput()
            }
            // Returning false leaves the action unconsumed, so the keyboard's default Done
            // handling still runs.
            false
        }
    }

    // ── Button handlers ─────────────────────────────────────────────────

    override fun onClick(v: View) {
        // Fetched once and shared by the branches below; branches that do not use it are
        // unaffected.
        val tradePanel = TradePanel.getInstance()

        // Matching uses the view instances stored in the fields, so a view that was not bound or
        // not registered falls through silently.
        when (v) {
            ibRateSel -> showCurrencyPairDisableDialog()

            ivLifePlus -> {
                // The Adjust event token is an opaque identifier; the event is tracked before the
                // life recovery UI opens.
                Adjust.trackEvent(AdjustEvent("ic9lf4"))
                tradePanel.showLifeRecovery()
            }

            tvTickerText -> {
                analyticsService.logButton(UiElementId.TEXT_TICKER)
                analyticsService.logViewRanking(BannerPlacement.TEXT_TICKER)
                handleTicketAction(v)
            }

            // Opens this app's listing in the store app via its scheme; if no activity can handle
            // that intent, the ActivityNotFoundException branch opens the same listing in a
            // browser instead.
            btnUpdate -> {
                val pkg = requireContext().packageName
                try {
                    val intent = Intent("android.intent.action.VIEW")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.data = Uri.parse("market://details?id=$pkg")
                    startActivity(intent)
                } catch (_: ActivityNotFoundException) {
                    startActivity(Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=$pkg")
                    ))
                }
            }

            // The time span dialog is added as a child fragment under the tag that
            // onDismissRequested uses to find it again; commitAllowingStateLoss avoids an
            // exception if the state has already been saved.
            btnChartTime -> childFragmentManager
                .beginTransaction()
                .add(TimeSpanDialog.newInstance(), "ChartTimeDialogFragment")
                .commitAllowingStateLoss()

            // A single tap passes a null handler; onLongClick passes its own handler for repeated
            // steps.
            btnLotMinus -> tradePanel.decreaseLot(null)
            btnLotPlus -> tradePanel.increaseLot(null)

            btnLotHelp -> {
                analyticsService.logHintTap(TradeParameter.TRADE_LOT)
                // The tooltip text is an inline string literal passed with the anchor view and a
                // position argument; the analytics hint tap is logged first.
                tradePanel.showHelpTooltip(btnLotHelp, 1,
                    "\u30fb\u53d6\u5f15Lot\u6570\n\u9078\u629e\u4e2d\u306e\u901a\u8ca8(\u30c9\u30eb\u3084\u30e6\u30fc\u30ed)\u306e\u53d6\u5f15\u91cf\u3067\u3059\u3002Lot\u6570\u3092\u5897\u3084\u3059\u3068\u5fc5\u8981\u8cc7\u91d1\u3082\u5927\u304d\u304f\u306a\u308a\u307e\u3059\u304c\u3001\u640d\u76ca\u984d\u306e\u52d5\u304d\u3082\u5927\u304d\u304f\u306a\u308a\u30011\u56de\u306e\u53d6\u5f15\u3067\u5927\u304d\u306a\u5229\u76ca\u3082\u72d9\u3048\u307e\u3059\u3002")
            }

            btnKesaiSpreadHelp -> tradePanel.showSpreadTooltip(ivSpreadHelp, 0,
                "\u58f2\u5024\u3068\u8cb7\u5024\u306e\u4fa1\u683c\u5dee\u3002\u53d6\u5f15\u624b\u6570\u6599\u306e\u3088\u3046\u306a\u3082\u306e\u3067\u3001\u6bce\u56de\u306e\u53d6\u5f15\u6642\u306b\u767a\u751f\u3057\u307e\u3059\u3002")

            // Tapping the open tooltip hides it; onBackPressed and onLossCutSettingRequested hide
            // it the same way.
            tooltipViewGroup -> {
                tooltipViewGroup.visibility = View.GONE
            }

            econEventCountdownContainer -> tradePanel.showEconomicEvents()

            imgTradePanelMoneyLabel -> {
                analyticsService.logHintTap(TradeParameter.TRADE_OWN_ASSETS)
                tradePanel.showHelpTooltip(imgTradePanelMoneyLabel, -1,
                    "\u30fb\u4fdd\u6709\u8cc7\u7523\n\u30c7\u30e2\u30c8\u30ec\u30fc\u30c9\u306b\u4f7f\u3048\u308b\u8cc7\u91d1\u3002\n\u203b\u63db\u91d1\u306f\u3067\u304d\u307e\u305b\u3093\u3002")
            }

            imgTradePanelNeededMoneyLabel -> {
                analyticsService.logHintTap(TradeParameter.TRADE_REQUIRED_MONEY)
                tradePanel.showHelpTooltip(imgTradePanelNeededMoneyLabel, -1,
                    "\u30fb\u5fc5\u8981\u8cc7\u91d1\n\u53d6\u5f15\u3092\u3059\u308b\u306e\u306b\u5fc5\u8981\u306a\u8cc7\u91d1\u3002\nLot\u6570\u3092\u5897\u3084\u3059\u3068\u5fc5\u8981\u8cc7\u91d1\u3082\u5927\u304d\u304f\u306a\u308a\u307e\u3059\u3002\n\u5b9f\u969b\u306eFX\u3067\u306f\u8a3c\u62e0\u91d1\u3068\u547c\u3070\u308c\u307e\u3059\u3002")
            }

            imgTradePanelProfitLabel -> {
                tradePanel.showHelpTooltip(imgTradePanelProfitLabel, -1,
                    "\u30fb\u640d\u76ca\u984d\n\u4eca\u6c7a\u6e08\u3057\u305f\u6642\u306b\u767a\u751f\u3059\u308b\u5229\u76ca\u53c8\u306f\u640d\u5931\u984d\u3067\u3059\u3002\n\u6c7a\u6e08\u3059\u308b\u3068\u4fdd\u6709\u8cc7\u7523\u306b\u53cd\u6620\u3055\u308c\u307e\u3059\u3002\n\u5b9f\u969b\u306eFX\u3067\u306f\u6c7a\u6e08\u640d\u76ca\u3084\u70ba\u66ff\u5dee\u76ca\u3068\u3082\u547c\u3070\u308c\u307e\u3059\u3002")
            }

            btnTradePanelLabel3Help -> tradePanel.showHelpTooltip(btnTradePanelLabel3Help, -1,
                "\u30fb\u5b9f\u52b9\u30ec\u30d0\u30ec\u30c3\u30b8\n\u4fdd\u6709\u8cc7\u7523\u306e\u4f55\u500d\u306e\u53d6\u5f15\u3092\u884c\u3046\u304b\u3092\u8868\u3057\u3066\u3044\u3066\u3001Lot\u6570\u3092\u5897\u3084\u3059\u3068\u500d\u7387\u3082\u5927\u304d\u304f\u306a\u308a\u307e\u3059\u3002\u6700\u592725\u500d\u307e\u3067\u306e\u53d6\u5f15\u3092\u884c\u3048\u307e\u3059\u304c\u3001\n\u30ea\u30b9\u30af\u3092\u8003\u304810\u500d\u7a0b\u5ea6\u306b\u7559\u3081\u308b\u306e\u304c\u4e00\u822c\u7684\u3067\u3059\u3002")

            btnProTradePanelLabel3Help -> tradePanel.showHelpTooltip(btnProTradePanelLabel3Help, -1,
                "\u30fb\u5b9f\u52b9\u30ec\u30d0\u30ec\u30c3\u30b8\n\u4fdd\u6709\u8cc7\u7523\u306e\u4f55\u500d\u306e\u53d6\u5f15\u3092\u884c\u3046\u304b\u3092\u8868\u3057\u3066\u3044\u3066\u3001Lot\u6570\u3092\u5897\u3084\u3059\u3068\u500d\u7387\u3082\u5927\u304d\u304f\u306a\u308a\u307e\u3059\u3002\u6700\u592725\u500d\u307e\u3067\u306e\u53d6\u5f15\u3092\u884c\u3048\u307e\u3059\u304c\u3001\n\u30ea\u30b9\u30af\u3092\u8003\u304810\u500d\u7a0b\u5ea6\u306b\u7559\u3081\u308b\u306e\u304c\u4e00\u822c\u7684\u3067\u3059\u3002")

            btnProTradePanelLabel4Help -> tradePanel.showHelpTooltip(btnProTradePanelLabel4Help, -1,
                "\u30fb\u53d6\u5f15\u9ad8\n\u30ec\u30fc\u30c8\u00d7\u53d6\u5f15\u6570\u91cf\u306e\u91d1\u984d\u3067\u3001\n\u53d6\u5f15\u3092\u958b\u59cb(\u6ce8\u6587)\u3059\u308b\u3068\u3053\u306e\u91d1\u984d\u5206\u306e\u53d6\u5f15\u3092\u884c\u3046\u3053\u3068\u306b\u306a\u308a\u307e\u3059\u3002\n\u4fdd\u6709\u8cc7\u7523\u306e\u6700\u592725\u500d\u307e\u3067\u306e\u91d1\u984d\u5206\u306e\u53d6\u5f15\u3092\u884c\u3048\u307e\u3059\u3002")

            btnProTradePanelLabel5Help -> tradePanel.showHelpTooltip(btnProTradePanelLabel5Help, -1,
                "\u30fb\u640d\u76capips\n\u6ce8\u6587\u6642\u304b\u3089\u306e\u30ec\u30fc\u30c8\u306e\u5909\u52d5\u30921pips=0.01\u5186(1\u92ad)\u3067\u8868\u3057\u3066\u3044\u307e\u3059\u3002\n\u3082\u30571\u5186\u5909\u52d5\u3059\u308b\u3068\u3001\u640d\u76capips\u306f100pips\u306b\u306a\u308a\u307e\u3059\u3002")

            // The analytics service is handed to TradePanel so the conversion status handler can
            // log its own events.
            btnCvStatus -> tradePanel.onCvStatusClicked(analyticsService)

            btnQuickMode -> {
                Adjust.trackEvent(AdjustEvent("n3fgag"))
                tradePanel.openQuickMode()
            }

            btnNormalTrade -> switchToNormalTrade()

            // Despite its name, showLimitOrderRestriction(false) both enforces the level
            // requirement and performs the switch to limit mode when the checks pass.
            btnLimitTrade -> showLimitOrderRestriction(false)

            btnStepUp -> {
                // The tap is ignored unless TradePanel reports the step-up offer as available; the
                // tracking event is sent only after it is shown.
                if (!tradePanel.isStepUpAvailable()) return
                tradePanel.showStepUp()
                Adjust.trackEvent(AdjustEvent("elz42w"))
            }

            btnTrendLineSetting -> {
                analyticsService.logButton(UiElementId.INDICATOR_SETTING_ICON)
                viewModel.onIndicatorSettingClicked()
                // The viewModel is told first so it can update its state before the settings
                // screen replaces the content.
                openTradeIndicatorSetting()
            }

            // layoutConfigHelp and layoutPipsNumber are registered with this listener in
            // setupTouchListeners, not in initViews.
            layoutConfigHelp -> {
                analyticsService.logCustomEvent(TrackingEvent.TRACKING_EVENT_LOSS_CUT_HOWTO)
                tradePanel.showConfigHelp(ivConfigHelp, 1)
            }

            layoutPipsNumber -> openLossCutSetting()
        }
    }

    /**
     * Starts a repeating lot change for the minus or plus button and returns true so the press is
     * consumed; any other view returns false. Only one loop can run at a time: a second long press
     * is refused while longPressHandler is set.
     */
    override fun onLongClick(v: View): Boolean {
        val handler: Handler
        val runnable: Runnable

        if (v === btnLotMinus) {
            // A non-null handler means a loop already runs; returning false lets the system treat
            // this press as unhandled.
            if (longPressHandler != null) return false
            handler = Handler(Looper.getMainLooper())
            longPressHandler = handler
            runnable = object : Runnable {
                override fun run() {
                    // The minus loop steps every 100 ms as long as decreaseLot returns true; the
                    // first false clears longPressHandler and stops the loop.
                    if (TradePanel.getInstance().decreaseLot(longPressHandler)) {
                        longPressHandler!!.postDelayed(this, 100L)
                    } else {
                        longPressHandler = null
                    }
                }
            }
        } else {
            // Any view other than the two lot buttons is refused here.
            if (v !== btnLotPlus) return false
            if (longPressHandler != null) return false
            handler = Handler(Looper.getMainLooper())
            longPressHandler = handler
            runnable = object : Runnable {
                override fun run() {
                    // The plus loop steps only while the lot count is below MemberStore's max, or
                    // when the max is below 1. Example: with getMaxLots() 10 the step runs for
                    // counts 0 to 9 and stops at 10; with getMaxLots() 0 the cap test passes at
                    // every count and only increaseLot's result ends the loop. When the cap test
                    // fails, the runnable simply does not re-post, and the finger-lift handler
                    // clears longPressHandler.
                    if (longPressHandler != null
                        && (TradePanel.getInstance().getLotCount() < MemberStore.getInstance().getMaxLots()
                                || MemberStore.getInstance().getMaxLots() < 1)
                    ) {
                        // A true result re-posts this runnable after 100 ms; false ends the loop
                        // and clears the handler.
                        if (TradePanel.getInstance().increaseLot(longPressHandler)) {
                            longPressHandler!!.postDelayed(this, 100L)
                        } else {
                            longPressHandler = null
                        }
                    }
                }
            }
        }

        // A 0 ms delay runs the first step on the next main-loop turn rather than inside the
        // long-click callback.
        handler.postDelayed(runnable, 0L)
        // Tells the lot buttons' touch listeners that a loop is active so ACTION_UP cancels it.
        longPressActive = true
        return true
    }

    // ── Lifecycle overrides ─────────────────────────────────────────────

    override fun onPause() {
        super.onPause()
        // Pause and resume only tell the viewModel; the listener and update registrations follow
        // onStart and onStop instead.
        viewModel.setPaused(true)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setPaused(false)
    }

    override fun onStart() {
        super.onStart()

        // EventBus registration comes before the auth check so onStop's unconditional unregister
        // always matches it.
        EventBus.getDefault().register(this)

        // Without auth no views were bound, so none of the listener registrations below are made;
        // onStop performs the same check before removing them.
        if (MemberSession.getInstance().getMemberAuth() == null) return

        TradePanel.getInstance().start()
        scheduleLifeDisplayUpdate()
        MemberStore.getInstance().addTradeStateListener(this)
        TradePanel.getInstance().addChartListener(this)
        // FinanceApiManager keeps a single orderListener slot plus a list of side listeners;
        // onStop clears the slot and removes this from the list.
        FinanceApiManager.getInstance().orderListener = this
        FinanceApiManager.getInstance().addOrderSideListener(this)

        // The viewModel's updates start on every onStart and are stopped together by stopUpdates
        // in onStop.
        viewModel.startRateUpdates()
        viewModel.startEventUpdates()
        viewModel.startCampaignUpdates()
        viewModel.loadChart()
    }

    override fun onStop() {
        super.onStop()

        // Unregistering on every stop keeps EventBus from delivering events to a stopped fragment.
        EventBus.getDefault().unregister(this)

        // The auth check mirrors onStart so removals happen only when the matching registrations
        // were made.
        if (MemberSession.getInstance().getMemberAuth() == null) return

        TradePanel.getInstance().stop()
        refreshLifeDisplay()
        MemberStore.getInstance().removeTradeStateListener(this)
        TradePanel.getInstance().removeChartListener(this)

        // Clearing orderListener and removing the side listener stops FinanceApiManager from
        // calling back into a stopped fragment.
        val financeApi = FinanceApiManager.getInstance()
        financeApi.orderListener = null
        FinanceApiManager.getInstance().removeOrderSideListener(this)

        // Stops all viewModel updates started in onStart, including rates, events and campaigns.
        viewModel.stopUpdates()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is set up against the view lifecycle, so it is torn down with the view rather
        // than the fragment.
        observeViewModel()
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The block is started each time the view lifecycle reaches STARTED and cancelled on
            // stop, so collectors run only while the screen is visible and restart on return.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Views are bound only when initViews found auth data.
                if (!this@TradeFragment::superChartView.isInitialized) return@repeatOnLifecycle
                // ChartScreenLauncher receives this coroutine scope, so whatever it launches is
                // cancelled together with the block on stop.
                ChartScreenLauncher(this@TradeFragment).start(this)
                launch {
                    viewModel.chartLegends.collect { (indicatorTypes, oscillatorType) ->
                        addChartLegends(indicatorTypes, oscillatorType)
                    }
                }
                launch {
                    viewModel.tradePanelLevel.collect { level -> updateTradePanelLevel(level) }
                }
            }
        }
    }

    // ── ChartListener callbacks ─────────────────────────────────────────

    override fun onChartScaleChanged(scale: Float) { viewModel.setChartScale(scale) }

    /**
     * Clears the shared ChartData singleton; initViews calls this too, before the first full
     * TradePanel update.
     */
    override fun resetChart() { ChartData.getInstance().clear() }

    override fun onChartReloadRequested() { viewModel.reloadChart() }

    override fun onChartSettingChanged() { viewModel.applyChartSetting() }

    override fun onTimeSpanSelected(timeSpan: Int) { viewModel.selectTimeSpan(timeSpan) }

    override fun onStepUpRequested() { TradePanel.getInstance().showStepUp() }

    /**
     * Tutorial bid/ask buttons get the same rates as the real ones so the tutorial overlay shows
     * live prices.
     */
    override fun onRateChanged(bidRate: Float, askRate: Float) {
        btnBid.setRate(bidRate)
        btnAsk.setRate(askRate)
        btnBidTutorial.setRate(bidRate)
        btnAskTutorial.setRate(askRate)
    }

    override fun onLossCutSettingRequested() {
        tooltipViewGroup.visibility = View.GONE
        openLossCutSetting()
    }

    /**
     * The callback can arrive while the fragment is detached; with a null context the colours are
     * not resolved and nothing changes.
     */
    override fun onChartBackgroundChanged(colorRes: Int) {
        val ctx: Context? = context
        if (ctx != null) {
            chartSettingContainer.setBackgroundColor(ContextCompat.getColor(ctx, colorRes))
            viewChartBgMask.setBackgroundColor(ContextCompat.getColor(ctx, colorRes))
        }
    }

    override fun onRatesRefreshRequested() { TradePanel.getInstance().refreshRates() }

    /**
     * Each time the trade top is shown again, another screen-view event is posted.
     */
    override fun onTradeTopShown() { scheduleDisplayPost() }

    override fun onOrderSideChanged(orderType: Side) { viewModel.setOrderSide(orderType) }

    override fun onTradeStateChanged(tradeState: OrderState) {
        // Callbacks before refreshChartDataState are dropped; that method applies the state
        // current at that point.
        if (!isTradeStateInitialized) return
        handleTradeState(tradeState)
    }

    override fun onTradeSettingRequested() { TradePanel.getInstance().showTradeSetting() }

    // ── Chart type switch, time span dialog and order side ─────────────

    // The chart type itself is applied by the switch callback in bindViews; the listener only logs it.
    override fun onLineChartSelected() { analyticsService.logChartFormatChange(ChartType2.LINE_CHART) }

    /**
     * Logs only; the chart type itself changes in the switch callback set in bindViews.
     */
    override fun onCandleChartSelected() { analyticsService.logChartFormatChange(ChartType2.CANDLESTICK_CHART) }

    /**
     * The tag must match the one used when onClick adds the dialog; if no such dialog exists,
     * nothing happens.
     */
    override fun onDismissRequested() {
        (childFragmentManager.findFragmentByTag("ChartTimeDialogFragment") as? TimeSpanDialog)?.dismiss()
    }

    /** The dialog has stored the new span (and chart type), so the chart is loaded again for it. */
    override fun onSpanChanged() { viewModel.loadChart() }

    /** The side of the order the server just opened. */
    override fun onSideSelected(side: Side) { viewModel.setOrderSide(side) }

    /** Trading is possible only while a chart is shown: the limit-order edit and the mode switch follow the bid/ask buttons. */
    internal fun setBidAskEnabled(enabled: Boolean) {
        // The three controls are enabled or disabled together.
        limitTradeOrderRequestView.isEnabled = enabled
        btnNormalTrade.isEnabled = enabled
        btnLimitTrade.isEnabled = enabled
    }

    /** Legends and the oscillator chart follow the stored indicator setting. */
    internal fun applyIndicators(indicatorTypes: Set<IndicatorType>, oscillatorType: OscillatorType?) {
        // Legends are rebuilt from the given set; the oscillator chart is shown exactly when an
        // oscillator type is set.
        addChartLegends(indicatorTypes, oscillatorType)
        // A null oscillatorType hides the oscillator chart, and addChartLegends adds no oscillator
        // legend for it.
        superChartView.setShowOscillatorChart(oscillatorType != null)
    }

    /** The indicator button shows as selected while trend lines (indicators) are drawn. */
    internal fun showTrendLines() { btnTrendLineSetting.isSelected = true }

    /**
     * Clearing the selected state is the only effect; the drawn lines are handled elsewhere.
     */
    internal fun hideTrendLines() { btnTrendLineSetting.isSelected = false }

    // ── Chart Listener ──────────────────────────────────────────────────

    override fun onChartScrollChanged(scrollX: Int) {}

    /**
     * Only the pin id is passed on; the viewModel resolves which event it belongs to.
     */
    override fun onEventPinClicked(pinId: Int) { viewModel.selectEventPin(pinId) }

    /**
     * Taps on the grayed-out area open a weekend information dialog; the dialog view and the OK
     * tap are logged separately.
     */
    override fun onGrayOutAreaClicked() {
        analyticsService.logDialog(DialogTrigger.HOLIDAY_RATE)
        // requireContext throws if the fragment is detached, which cannot happen while the chart
        // delivers taps from its attached view.
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.trade_weekend_dialog_title))
            .setMessage(getString(R.string.trade_weekend_dialog_description))
            .setPositiveButton(R.string.ok) { _, _ ->
                analyticsService.logButton(UiElementId.HOLIDAY_RATE_OK)
            }
            .create()
            .show()
    }

    // ── Private helpers ─────────────────────────────────────────────────

    private fun showPipsTutorialText() {
        // Formats 10 as "10pips" using the device locale's digits.
        val text = String.format(Locale.getDefault(), "%spips", 10)
        // The suffix length 4 is the length of "pips", so only that unit is given the 0.7 relative
        // size.
        val spannable = text.withRelativeSizeSuffix(4, 0.7f)
        tvStopLossConfigTutorial.text = spannable
    }

    private fun bindTradeViews() {
        // Hands the current hierarchy's views to the TradePanel singleton, which reads and updates
        // them from then on. Because this runs on every initViews, a recreated view replaces the
        // previous references.
        val p = TradePanel.getInstance()
        p.setTickerTextView(tvTickerText)
        p.setLifeView(tvLife)
        p.setRecoveryTimeView(tvRecoveryTime)
        p.setLifePlusView(ivLifePlus)
        p.setLevelView(tvLv)
        p.setYenTodayView(tvYenToday)
        p.setYenTotalView(tvYenTotal)
        p.setLevelBarBgView(ivLbarBg)
        p.setLevelBarLeftView(ivLbarL)
        p.setLevelBarMidView(ivLbarMid)
        p.setLevelBarRightView(ivLbarR)
        p.setDrawerLayout(drawerLayout)
        p.setNewRateNotifyView(imgNewRateNotify)
        p.setFragmentManager(fragmentManager)
        p.setLotMinusButton(btnLotMinus)
        p.setLotPlusButton(btnLotPlus)
        p.setLotInput(etInputLot)
        p.setOrderNeededMoneyView(tvOrderNeededMoney)
        p.setTradeProLotAmountView(tvTradeProLotAmt)
        p.setTradeProLeverageView(tvTradeProLeverage)
        p.setTradeHighView(tvTradeHigh)
        p.setOrderDateTimeView(tvOrderDateTime)
        p.setOrderRateView(tvOrderRate)
        p.setKesaiSpreadLayout(layoutKesaiSpread)
        p.setKesaiSpreadLabelView(tvKesaiSpreadLabel)
        p.setConfigHelpView(tvConfigHelp)
        p.setTooltipViewGroup(tooltipViewGroup)
        p.setChartTimeNotifyMarkView(imgChartTimeNotifyMark)
        p.setEconEventCountdownView(tvEconEventCountdown)
        p.setEconEventCountdownContainer(econEventCountdownContainer)
        p.setMoneyView(tvMoney)
        p.setTradePanelProfitView(tvTradePanelProfit)
        p.setTradePanelNeededMoneyLayout(layoutTradePanelNeededMoney)
        p.setTradePanelProfitLayout(layoutTradePanelProfit)
        p.setLotFieldActionBlocker(btnLotFieldActionBlocker)
        p.setProfitPipsView(tvProfitPips)
        p.setProOrderDateTimeView(tvProOrderDateTime)
        p.setProOrderRateView(tvProOrderRate)
        p.setLotActionGroup(groupLotAction)
        p.setOrderLotNumberView(tvOrderLotNumber)
        p.setCvStatusButton(btnCvStatus)
        p.setMaxStopLossView(tvMaxStopLoss)
        p.setTutorialLayout(layoutTutorial)
        p.setCatWalkingLeftView(imgCatWalkingLeft)
        p.setCatWalkingRightView(imgCatWalkingRight)
        p.setCatWalkingBalloonLeftText(twCatWalkingBalloonLeft)
        p.setCatWalkingBalloonRightText(twCatWalkingBalloonRight)
        p.setCatWalkingBalloonLeftLayout(layoutCatWakingBalloonLeft)
        p.setCatWalkingBalloonRightLayout(layoutCatWakingBalloonRight)
        p.setCatWalkingBalloonRightImage(imgCatWalkingBalloonRight)
        p.setCatWalkingBalloonLeftImage(imgCatWalkingBalloonLeft)
        p.setStopLossContainer(ivStopLossContainer)
        p.setAnimationStopLossBottomBg(animationStopLossBottomBg)
        p.setAnimationLayoutTutorial(animationLayoutTutorial)
        p.setLottieArrowTutorial(lottieArrowTutorial)
        p.setLottieStopLoss(lottiStopLoss)
        p.setKesaiSpreadTutorialLayout(layoutKesaiSpreadTutorial)
        p.setCatWalkingBalloonRightAnimationLayout(layoutCatWakingBalloonRightAnimation)
        p.setCatWalkingBalloonLeftAnimationLayout(layoutCatWakingBalloonLeftAnimation)
        p.setAskTutorialButton(btnAskTutorial)
        p.setBidTutorialButton(btnBidTutorial)
        p.setAnimationBgTutorialSetting(animationBgTutorialSetting)
        p.setAnimationBgTutorialContainer(animationBgTutorialContainer)
        p.setStepUpButton(btnStepUp)
        p.setGiveAwayCampaignIcon(btnGiveAwayCampaignIcon)
        p.setGiveAwayCampaignIconClose(btnGiveAwayCampaignIconClose)
        p.setNumberPipsTutorialGroup(groupNumberPipsTutorial)
        p.setStopLossConfigView(tvStopLossConfig)
        p.setStopLossConfigTutorialButton(btnStopLossConfigTutorial)
        p.setToggleBottomPanelButton(btnToggleBottomPanelVisibility)
        p.setAnimationChartContainer(animationChartContainer)
    }

    private fun setupTutorialListeners() {
        // The tutorial's stop-loss button opens the tutorial-specific stop-loss configuration
        // through TradePanel.
        btnStopLossConfigTutorial.setOnClickListener {
            TradePanel.getInstance().openStopLossConfigTutorial()
        }

        // Tutorial buttons place or settle exactly like the real buttons; the tutorial moves on
        // only if, after that call, MemberStore still reports no active position.
        btnAskTutorial.setButtonClickListener {
            tradeSideChanged(Side.ASK)
            // hasActivePosition reads MemberStore at this moment, so it reflects whatever
            // tradeSideChanged has already changed.
            if (!hasActivePosition()) {
                TradePanel.getInstance().proceedAskTutorial()
            }
        }

        btnBidTutorial.setButtonClickListener {
            tradeSideChanged(Side.BID)
            if (!hasActivePosition()) {
                TradePanel.getInstance().proceedBidTutorial()
            }
        }

        // Empty listeners keep tutorial overlays from passing clicks to the views below
        ivStopLossContainerTutorial.setOnClickListener {}
        // Like the first overlay above, each empty listener makes its overlay consume taps.
        animationStopLossBottomBg.setOnClickListener {}
        animationBgTutorialSetting.setOnClickListener {}
        animationBgTutorialContainer.setOnClickListener {}
        animationChartContainer.setOnClickListener {}
    }

    private fun setupRecyclerView(view: View) {
        // The side menu list is vertical and uses the root view's context.
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        // Menu items are built by DemoTradeMenu once per view creation; a later change requires
        // rebuilding the adapter.
        val menuAdapter = SideMenuAdapter(DemoTradeMenu.getInstance().buildMenuItems())
        recyclerView.adapter = menuAdapter

        // Item handling lives in DemoTradeMenu; this fragment supplies the navigator and a lambda
        // that sends a bug report mail.
        menuAdapter.setClickListener { itemView ->
            DemoTradeMenu.getInstance().onMenuItemClick(itemView, bottomNavigator) {
                sendEmailUseCase.send(FeedbackMailer.EmailType.BUG_REPORT)
            }
        }
    }

    // ── FX data / trade state ───────────────────────────────────────────

    private fun refreshTradeData() {
        // The viewModel outlives the view, so a limit mode chosen earlier is restored into
        // TradePanel before the mode images are drawn.
        if (viewModel.isLimitOrderMode()) {
            TradePanel.getInstance().setTradeMode(OrderType.LIMIT_PRICE_ORDER)
        }

        // The mode is read back from TradePanel, so the images match whatever mode it holds, not
        // only the restored limit mode.
        val tradeMode = TradePanel.getInstance().getTradeMode()
        updateTradeModeImages(tradeMode)
    }

    // ── Limit order badges ──────────────────────────────────────────────

    private fun applyLimitOrderBadges(tradeState: OrderState?, tradeMode: OrderType?) {
        // Either argument null hides both badges; handleTradeState passes nulls for states with no
        // pending limit order.
        if (tradeState == null || tradeMode == null) {
            imgLimitPendingBidBadge.visibility = View.GONE
            imgLimitPendingAskBadge.visibility = View.GONE
            return
        }

        // TradePanel decides per side whether the state and mode amount to a pending limit order;
        // each badge follows its own answer.
        val showBid = TradePanel.getInstance().hasPendingLimitOrder(tradeState, Side.BID, tradeMode)
        val showAsk = TradePanel.getInstance().hasPendingLimitOrder(tradeState, Side.ASK, tradeMode)
        imgLimitPendingBidBadge.visibility = if (showBid) View.VISIBLE else View.GONE
        imgLimitPendingAskBadge.visibility = if (showAsk) View.VISIBLE else View.GONE
    }

    // ── Chart legends ───────────────────────────────────────────────────

    private fun addChartLegends(indicatorTypes: Set<IndicatorType>, oscillatorType: OscillatorType?) {
        // One legend group per indicator, in the set's iteration order, followed by at most one
        // oscillator group. Example: {SMA, BOLLINGER} with RSI gives three groups of 3, 3 and 1
        // legends.
        val legends = ArrayList<List<SuperChartView.Legend>>()
        for (indicatorType in indicatorTypes) {
            // The when is used as a value without else, so adding an IndicatorType constant fails
            // to compile until it gets a legend list here.
            val indicatorLegends = when (indicatorType) {
                IndicatorType.SMA -> listOf(
                    SuperChartView.Legend(getString(R.string.trade_legend_sma_short),
                        R.drawable.ic_chart_legend, R.color.sma5_line),
                    SuperChartView.Legend(getString(R.string.trade_legend_sma_middle),
                        R.drawable.ic_chart_legend, R.color.sma25_line),
                    SuperChartView.Legend(getString(R.string.trade_legend_sma_long),
                        R.drawable.ic_chart_legend, R.color.sma75_line)
                )
                IndicatorType.BOLLINGER -> listOf(
                    SuperChartView.Legend(getString(R.string.trade_legend_bollinger_ma),
                        R.drawable.ic_chart_legend, R.color.bollinger_middle_line),
                    SuperChartView.Legend(getString(R.string.trade_legend_bollinger_one_time),
                        R.drawable.ic_chart_legend, R.color.bollinger_upper1_line),
                    SuperChartView.Legend(getString(R.string.trade_legend_bollinger_two_time),
                        R.drawable.ic_chart_legend, R.color.bollinger_upper2_line)
                )
                IndicatorType.ICHIMOKU -> listOf(
                    SuperChartView.Legend(getString(R.string.trade_legend_ichimoku_base_line),
                        R.drawable.ic_chart_legend, R.color.ichimoku_base_line),
                    SuperChartView.Legend(getString(R.string.trade_legend_ichimoku_conversion_line),
                        R.drawable.ic_chart_legend, R.color.ichimoku_conversion_line),
                    SuperChartView.Legend(getString(R.string.trade_legend_ichimoku_lagging_line),
                        R.drawable.ic_chart_legend, R.color.ichimoku_lagging_span_line),
                    SuperChartView.Legend(getString(R.string.trade_legend_ichimoku_leading_line1),
                        R.drawable.ic_chart_legend, R.color.ichimoku_leading_span_a_line),
                    SuperChartView.Legend(getString(R.string.trade_legend_ichimoku_leading_line2),
                        R.drawable.ic_chart_legend, R.color.ichimoku_leading_span_b_line)
                )
            }
            // Each indicator contributes its lines as a separate list so the chart can group them.
            legends.add(indicatorLegends)
        }

        // MACD adds two legends and RSI one; null or any other type adds nothing.
        when (oscillatorType) {
            OscillatorType.MACD -> legends.add(listOf(
                SuperChartView.Legend(getString(R.string.trade_legend_macd),
                    R.drawable.ic_chart_legend, R.color.macd_line),
                SuperChartView.Legend(getString(R.string.trade_legend_macd_signal),
                    R.drawable.ic_chart_legend, R.color.macd_signal_line)
            ))
            OscillatorType.RSI -> legends.add(listOf(
                SuperChartView.Legend(getString(R.string.trade_legend_rsi),
                    R.drawable.ic_chart_legend, R.color.rsi_line)
            ))
            else -> {}
        }

        // The whole list is handed over in one call after all groups are built.
        superChartView.addLegends(legends)
    }

    // ── Touch listeners ─────────────────────────────────────────────────

    private fun setupTouchListeners() {
        // A right swipe on the market-mode button requests limit mode through the same checks as a
        // tap on the limit button.
        normalTradeModeSwipeGestureDetector = GestureDetector(context,
            SwipeGestureDetector(object : SwipeGestureDetector.SwipeListener {
                override fun onSwipeLeft() {}
                override fun onSwipeDown() {}
                override fun onSwipeRight() { showLimitOrderRestriction(false) }
            }))

        limitTradeModeSwipeGestureDetector = GestureDetector(context,
            SwipeGestureDetector(object : SwipeGestureDetector.SwipeListener {
                // A left swipe on the limit-mode button returns to market mode; up/down and the
                // other direction are ignored.
                override fun onSwipeLeft() { switchToNormalTrade() }
                override fun onSwipeDown() {}
                override fun onSwipeRight() {}
            }))

        // The detector's return value decides whether the touch is consumed, so a recognised
        // gesture may keep the button's click from firing.
        btnNormalTrade.setOnTouchListener { _, event ->
            event?.let { normalTradeModeSwipeGestureDetector.onTouchEvent(it) } ?: false
        }

        btnLimitTrade.setOnTouchListener { _, event ->
            event?.let { limitTradeModeSwipeGestureDetector.onTouchEvent(it) } ?: false
        }

        // The profile row and bottom panel toggles use ToggleTouchListener subclasses that pass an
        // on/off value to the layout methods.
        btnShowProfileToggle.setOnTouchListener(object : ToggleTouchListener(requireContext()) {
            override fun onToggle(isOn: Boolean) { applyProfileLayout(isOn) }
        })

        btnToggleBottomPanelVisibility.setOnTouchListener(object : ToggleTouchListener(requireContext()) {
            override fun onToggle(isOn: Boolean) { applyBottomPanelLayout(isOn) }
        })

        // Each side-panel toggle button gets its own listener instance from createTooltipListener.
        sidePanelToggleButton.setOnTouchListener(createTooltipListener())
        sidePanelToggleButton2.setOnTouchListener(createTooltipListener())
        // These two are registered here rather than in initViews; both end in onClick.
        layoutConfigHelp.setOnClickListener(this)
        layoutPipsNumber.setOnClickListener(this)
    }

    // ── Trade mode switching ────────────────────────────────────────────

    private fun switchToNormalTrade() {
        // Only valid from limit mode; in any other mode the call does nothing.
        if (TradePanel.getInstance().getTradeMode() != OrderType.LIMIT_PRICE_ORDER) return

        // Switching back is refused while an entry or exit order is pending, with an info dialog
        // instead.
        val tradeState = MemberStore.getInstance().getTradeState()
        if (tradeState is OrderState.PendingEntry || tradeState is OrderState.PendingExit) {
            dialogsManager.show(ConfirmDialogFragment.newInstance(
                getString(R.string.error_cannot_switch_to_normal_trade_during_pending_order_title),
                getString(R.string.error_cannot_switch_to_normal_trade_during_pending_order_description),
                getString(R.string.close),
                "InfoDialog"),
                "InfoDialogCannotSwitchToNormalTrade")
            return
        }

        // The steps below run in a fixed order: badges for the new mode, TradePanel mode,
        // viewModel flag, TradePanel limit flag, then button modes and images.
        val newMode = OrderType.MARKET_PRICE_ORDER
        // Badges are computed with the new mode before TradePanel itself is switched.
        applyLimitOrderBadges(MemberStore.getInstance().getTradeState(), newMode)
        TradePanel.getInstance().setTradeMode(newMode)
        // The viewModel flag is what refreshTradeData restores after the view is recreated.
        viewModel.setLimitOrderMode(false)
        TradePanel.getInstance().setLimitOrderMode(false)
        setBidAskTradeMode(newMode)
        updateTradeModeImages(newMode)
    }

    /**
     * Gatekeeper and switch for limit mode. With forNormalMode false (limit button, right swipe) a
     * member below level 7 sees a dialog with inline text and nothing changes. With true, passed
     * from setLimitTradeVisibility, the level check is skipped, so a pending order can move a
     * low-level member into limit mode.
     */
    private fun showLimitOrderRestriction(forNormalMode: Boolean) {
        if (!forNormalMode && MemberStore.getInstance().getLevel() < 7) {
            AlertDialog.Builder(context)
                .setTitle("\u3053\u306e\u6a5f\u80fd\u306f\u307e\u3060\u4f7f\u3048\u3093\u305e\uff01")
                .setMessage("Lv 7\u306b\u5230\u9054\u3059\u308b\u3068\n\u81ea\u52d5\u3067\u58f2\u8cb7\u3067\u304d\u308b\u6307\u5024\u30c8\u30ec\u30fc\u30c9\u6a5f\u80fd\n\u304c\u958b\u653e\u3055\u308c\u307e\u3059\uff01")
                .setPositiveButton(R.string.close, null)
                .show()
            return
        }

        // Outside market mode there is nothing to switch, so the call ends here.
        if (TradePanel.getInstance().getTradeMode() != OrderType.MARKET_PRICE_ORDER) return

        // While isLimitOrderAllowed is true, a stop loss that has an orderId blocks the switch
        // with a warning; a null stop loss or one without orderId lets it through. Example: level
        // 8, market mode, getStopLoss() null, and the mode changes to LIMIT_PRICE_ORDER.
        if (isLimitOrderAllowed
            && MemberStore.getInstance().getStopLoss() != null
            && MemberStore.getInstance().getStopLoss().orderId != null
        ) {
            AlertDialog.Builder(context)
                .setMessage(getString(R.string.warning_stop_loss_limit_order))
                .setPositiveButton(R.string.close, null)
                .show()
            return
        }

        // Same step order as switchToNormalTrade, with limit mode and true flags.
        val newMode = OrderType.LIMIT_PRICE_ORDER
        applyLimitOrderBadges(MemberStore.getInstance().getTradeState(), newMode)
        TradePanel.getInstance().setTradeMode(newMode)
        viewModel.setLimitOrderMode(true)
        TradePanel.getInstance().setLimitOrderMode(true)
        setBidAskTradeMode(newMode)
        updateTradeModeImages(newMode)
    }

    /**
     * Both real bid/ask buttons get the mode; the tutorial buttons receive it only through
     * updateTradeModeState.
     */
    private fun setBidAskTradeMode(tradeMode: OrderType) {
        btnBid.setTradeMode(tradeMode)
        btnAsk.setTradeMode(tradeMode)
    }

    /**
     * Only the true case changes anything: it swaps the normal-trade image; false leaves the image
     * as it is.
     */
    private fun updateButtonTradeMode(isLimitMode: Boolean) {
        if (isLimitMode) {
            imgNormalTrade.setImageResource(R.drawable.btn_trade_simple_pattern_on)
        }
    }

    /**
     * Market mode shows the normal-trade image over the limit-off background and limit mode the
     * reverse; any other OrderType leaves the images unchanged.
     */
    private fun updateTradeModeImages(mode: OrderType) {
        when (mode) {
            OrderType.MARKET_PRICE_ORDER -> {
                imgTradeModeBg.setImageResource(R.drawable.btn_trade_limit_price_off)
                imgNormalTrade.visibility = View.VISIBLE
                imgLimitTrade.visibility = View.INVISIBLE
            }
            OrderType.LIMIT_PRICE_ORDER -> {
                imgTradeModeBg.setImageResource(R.drawable.btn_trade_simple_off)
                imgNormalTrade.visibility = View.INVISIBLE
                imgLimitTrade.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    /**
     * Back is consumed in this order: an open tooltip is hidden, then an open end drawer is
     * closed, then limit mode with no position returns to market mode. Returning false lets the
     * host handle back.
     */
    override fun onBackPressed(): Boolean {
        if (tooltipViewGroup.visibility == View.VISIBLE) {
            tooltipViewGroup.visibility = View.GONE
            return true
        }
        // Gravity.END matches the side menu drawer; a drawer on another edge would not be closed
        // here.
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END)
            return true
        }
        // Limit mode is left by back only with no position; holding or pending states keep the
        // mode and fall through.
        if (TradePanel.getInstance().getTradeMode() == OrderType.LIMIT_PRICE_ORDER
            && MemberStore.getInstance().getTradeState() is OrderState.NoPosition
        ) {
            switchToNormalTrade()
            return true
        }
        return false
    }

    // ── Bottom panel ────────────────────────────────────────────────────

    private fun applyBottomPanelLayout(open: Boolean) {
        // The set starts as a copy of mainContainer's current constraints, so only the anchors
        // changed below differ. Numeric sides are ConstraintSet constants: 3 TOP, 4 BOTTOM, 6
        // START, 7 END, and 0 the parent id.
        val set = ConstraintSet()
        set.clone(mainContainer)

        // Open: the panel's bottom is pinned to the parent bottom, the chart ends at the panel top
        // and the show-panel hint is gone.
        if (open) {
            imgBottomPanelArrow.setImageResource(R.drawable.icon_arrow_down)
            // TOP is cleared first so the panel is held only by its bottom anchor;
            // createBottomContainerSwipeListener reads that bottomToBottom anchor to detect the
            // open state.
            set.clear(bottomContainer.id, 3)
            set.connect(bottomContainer.id, 4, 0, 4)
            set.connect(chartContainer.id, 4, bottomContainer.id, 3)
            set.setVisibility(imgClickToShowTradePanel.id, View.GONE)
        } else {
            imgBottomPanelArrow.setImageResource(R.drawable.icon_arrow_up)
            set.clear(bottomContainer.id, 4)
            // Closed: the panel's top sits on the parent bottom, pushing it below the visible
            // area, and the chart ends at the hint image instead.
            set.connect(bottomContainer.id, 3, 0, 4)
            set.connect(chartContainer.id, 4, imgClickToShowTradePanel.id, 3)
            set.setVisibility(imgClickToShowTradePanel.id, View.VISIBLE)
            analyticsService.logButton(UiElementId.TRADE_HIDE_BOTTOM_PANEL)
        }

        // A 200 ms ChangeBounds animates the move.
        val transition = ChangeBounds()
        transition.duration = 200L
        // beginDelayedTransition must be called before applyTo so the transition records the old
        // bounds and animates to the new ones.
        TransitionManager.beginDelayedTransition(mainContainer, transition)
        set.applyTo(mainContainer)
    }

    // ── Profile extendable row ──────────────────────────────────────────

    private fun applyProfileLayout(open: Boolean) {
        // Works on a copy of profileContainer's constraints; 3 and 4 are TOP and BOTTOM.
        val set = ConstraintSet()
        set.clone(profileContainer)

        if (open) {
            imgTopPanelArrow.setImageResource(R.drawable.icon_arrow_up)
            // Open: the extra row's top hangs from the top row's bottom, so it appears below it;
            // this sets topToBottom, which the profile row swipe listener reads.
            set.connect(profileExtendableRow.id, 3, profileTopRow.id, 4)
            analyticsService.logButton(UiElementId.TRADE_SHOW_EXTRA_USER_PROFILE)
        } else {
            imgTopPanelArrow.setImageResource(R.drawable.icon_arrow_down)
            // Closed: the extra row's top is aligned with the top row's top, so the two overlap
            // and topToBottom becomes unset.
            set.connect(profileExtendableRow.id, 3, profileTopRow.id, 3)
        }

        val transition = ChangeBounds()
        transition.duration = 200L
        TransitionManager.beginDelayedTransition(profileContainer, transition)
        set.applyTo(profileContainer)
    }

    // ── Trade panel level ───────────────────────────────────────────────

    private fun updateTradePanelLevel(level: Int) {
        // Level 15 is the threshold: at 14 the level-1 group and its help button show; at 15 the
        // pro group and its three help buttons show instead. The help buttons are toggled one by
        // one because they are not part of the groups.
        val isPro = level >= 15
        groupTradePanelLevel1.visibility = if (!isPro) View.VISIBLE else View.GONE
        btnTradePanelLabel3Help.visibility = if (!isPro) View.VISIBLE else View.GONE
        groupTradePanelPro.visibility = if (isPro) View.VISIBLE else View.GONE
        btnProTradePanelLabel3Help.visibility = if (isPro) View.VISIBLE else View.GONE
        btnProTradePanelLabel4Help.visibility = if (isPro) View.VISIBLE else View.GONE
        btnProTradePanelLabel5Help.visibility = if (isPro) View.VISIBLE else View.GONE
    }

    // ── Stop loss & misc ────────────────────────────────────────────────

    private fun openLossCutSetting() {
        // The loss-cut setting event is logged before the setting screen opens.
        val tradePanel = TradePanel.getInstance()
        analyticsService.logCustomEvent(TrackingEvent.TRACKING_EVENT_LOSS_CUT_SETTING)
        // Launched in the view lifecycle scope so the coroutine is cancelled if the view is
        // destroyed before showLossCutSetting completes.
        viewLifecycleOwner.lifecycleScope.launch {
            tradePanel.showLossCutSetting()
        }
    }

    /**
     * Shown from the chart type switch when a candle chart is chosen for a span that does not
     * support it; OK only dismisses.
     */
    fun showCandleChartUnsupportedDialog() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.error_real_time_span_not_support_candle_stick_chart_title)
        builder.setMessage(R.string.error_real_time_span_not_support_candle_stick_chart_description)
        builder.setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
        builder.create().show()
    }

    private fun openTradeIndicatorSetting() {
        // The tag check keeps a second tap from stacking another settings fragment; the first one
        // goes on the back stack so back returns to trading.
        if (parentFragmentManager.findFragmentByTag("TradeIndicatorSettingFragment") == null) {
            parentFragmentManager
                .beginTransaction()
                .replace(R.id.contentContainerAll, IndicatorSettingsFragment.newInstance(),
                    "TradeIndicatorSettingFragment")
                .addToBackStack(null)
                .commit()
        }
    }

    private fun openPageUrl(url: String, label: String) {
        // A ranking page URL switches the main tab instead of opening a page; the source becomes
        // the label plus "-rank", for example "banner-rank".
        if (url.contains(MemberStore.getInstance().getApiBaseUrl() + "page/rank")) {
            StateNotifier.getInstance().notifyPrimaryChanged(MainTab.RANKING, "$label-rank")
            return
        }
        // Chat consultation links go to TradePanel with this screen's view name.
        if (url.contains("chat_consultation")) {
            TradePanel.getInstance().openChatConsultation(ScreenViewName.SCREEN_VIEW_DEMO_TRADE.value)
            return
        }
        // Other URLs get the member id appended and open in WebPageFragment with source label plus
        // "-column".
        val page = url.appendMemberId(MemberStore.getInstance().getMemberId().toString())
        screenNavigator.replaceFragment(
            WebPageFragment.newInstanceWithSource(page, "$label-column", ScreenViewName.SCREEN_VIEW_DEMO_TRADE.value)
        )
    }

    fun handleTicketAction(v: View) {
        // Precondition: the tapped view carries a String tag under TEXT_TICKER_ACTION; the cast
        // throws otherwise. An unknown action matches no branch and does nothing.
        val action = v.getTag(R.id.TEXT_TICKER_ACTION) as String
        when (action) {
            "mypage" -> StateNotifier.getInstance().notifyAllChanged(MainTab.MY_PAGE)
            "pushsetting" -> DeviceInfo.getInstance().openNotificationSettings()
            "ranking" -> StateNotifier.getInstance().notifyAllChanged(MainTab.RANKING)
            "weblink" -> {
                // The weblink action additionally requires a String tag under TEXT_TICKER_URL.
                val url = v.getTag(R.id.TEXT_TICKER_URL) as String
                TradePanel.getInstance().openWebLink(url)
            }
            "inquiry" -> sendEmailUseCase.send(FeedbackMailer.EmailType.BUG_REPORT)
        }
    }

    private fun createTooltipListener(): View.OnTouchListener {
        // requireContext throws if called while the fragment is detached; setupTouchListeners
        // calls this during view setup.
        val context = requireContext()
        return object : ToggleTouchListener(context) {
            override fun onToggle(isOn: Boolean) { applySidePanelLayout(isOn) }
        }
    }

    private fun refreshStatus() { TradePanel.getInstance().updateStatus() }

    // ── Trade state handling ────────────────────────────────────────────

    private fun handleTradeState(tradeState: OrderState) {
        // Logs every state handled, through the logMessage extension.
        logMessage("zzz handleTradeState $tradeState")
        val tradePanel = TradePanel.getInstance()

        // Common updates come before the per-state branch: force-update visibility, button states,
        // then limit view visibility, which can itself switch the trade mode to limit through
        // showLimitOrderRestriction(true).
        updateTradeButtons()
        updateTradeModeState(tradeState)
        // Because of that possible mode switch, the PendingEntry and PendingExit branches below
        // read the trade mode after this call.
        setLimitTradeVisibility(tradeState)

        when (tradeState) {
            is OrderState.NoPosition -> {
                // No position: the average rate line is reset to 0 in both ChartData and
                // TradePanel, the lot returns to 1 and all badges are hidden.
                ChartData.getInstance().setAverageRate(0.0f)
                tradePanel.setAverageRate(0.0f)
                tradePanel.setOrderLot(1)
                tradePanel.setPositionOpen(false)
                applyLimitOrderBadges(null, null)
            }
            is OrderState.PendingEntry -> {
                // A pending entry shows badges for the side(s) TradePanel reports as pending in
                // the current mode.
                applyLimitOrderBadges(tradeState, TradePanel.getInstance().getTradeMode())
            }
            is OrderState.Holding.Market -> {
                applyLimitOrderBadges(null, null)
                // Holding states without orderData stop here, after the badges are hidden but
                // before the average rate is set.
                val orderData = tradeState.orderData ?: return
                val average = orderData.orderStartRate.toFloat()
                ChartData.getInstance().setAverageRate(average)
                tradePanel.setAverageRate(average)
                val tradeSide = orderData.orderType.direction.toString()
                val tradeRate = orderData.orderStartRate.toString()
                tradePanel.updateOrderInfo(tradeState, tradeSide, tradeRate)
            }
            is OrderState.Holding.Limit -> {
                applyLimitOrderBadges(null, null)
                val orderData = tradeState.orderData ?: return
                val average = orderData.orderStartRate.toFloat()
                ChartData.getInstance().setAverageRate(average)
                tradePanel.setAverageRate(average)
                val tradeSide = orderData.orderType.direction.toString()
                val tradeRate = orderData.orderStartRate.toString()
                tradePanel.updateOrderInfo(tradeState, tradeSide, tradeRate)
            }
            is OrderState.PendingExit -> {
                applyLimitOrderBadges(tradeState, TradePanel.getInstance().getTradeMode())
                val orderData = tradeState.orderData ?: return
                val average = orderData.orderStartRate.toFloat()
                ChartData.getInstance().setAverageRate(average)
                tradePanel.setAverageRate(average)
                // PendingExit derives the side through resolveOrderType with the state, unlike the
                // holding branches, which read orderType directly.
                val tradeSide = orderData.resolveOrderType(tradeState).direction.toString()
                val tradeRate = orderData.orderStartRate.toString()
                tradePanel.updateOrderInfo(tradeState, tradeSide, tradeRate)
            }
            else -> {}
        }
    }

    private fun setLimitTradeVisibility(tradeState: OrderState) {
        // Pending entry or exit shows the limit-order request view in place of the bid/ask action
        // area; every other state shows the action area.
        val shouldShowLimit = tradeState is OrderState.PendingEntry
        if (!shouldShowLimit && tradeState !is OrderState.PendingExit) {
            tradeActionContainer.visibility = View.VISIBLE
            limitTradeOrderRequestView.visibility = View.GONE
            return
        }

        // Called with true, so the level check is skipped but the stop-loss check and the switch
        // to limit mode still apply.
        showLimitOrderRestriction(true)
        tradeActionContainer.visibility = View.GONE
        limitTradeOrderRequestView.visibility = View.VISIBLE
        limitTradeOrderRequestView.bindTradeState(tradeState)
    }

    /**
     * Derives one button state for the real and tutorial bid/ask buttons, then advances the
     * tutorial when a position is open. Example: Holding with a BID order gives
     * OPENED_BID_POSITION and, if the tutorial is unfinished, proceedBidTutorial.
     */
    private fun updateTradeModeState(tradeState: OrderState) {
        var state = BidAskButton.ButtonState.NORMAL
        val tradeMode = TradePanel.getInstance().getTradeMode()
        // Members at level 30 or above are passed to the buttons as premium.
        val hasPremiumUser = MemberStore.getInstance().getLevel() >= 30

        // Only holding and pending-exit states with orderData produce an opened-position state;
        // everything else stays NORMAL.
        if (tradeState is OrderState.Holding || tradeState is OrderState.PendingExit) {
            val orderData = tradeState.orderData
            if (orderData != null) {
                state = when (orderData.resolveOrderType(tradeState)) {
                    Side.BID -> BidAskButton.ButtonState.OPENED_BID_POSITION
                    Side.ASK -> BidAskButton.ButtonState.OPENED_ASK_POSITION
                }
            }
        }

        viewModel.setButtonState(state)
        btnBid.setTradeState(hasPremiumUser, state, tradeMode)
        btnAsk.setTradeState(hasPremiumUser, state, tradeMode)
        btnBidTutorial.setTradeState(hasPremiumUser, state, tradeMode)
        btnAskTutorial.setTradeState(hasPremiumUser, state, tradeMode)

        // Once the tutorial is complete, button states are still updated but the tutorial steps
        // are skipped.
        if (TradePanel.getInstance().isTutorialCompleted()) return

        // Tutorial steps follow the side of the opened position; NORMAL advances nothing.
        if (hasActivePosition()) {
            if (state == BidAskButton.ButtonState.OPENED_BID_POSITION) {
                TradePanel.getInstance().proceedBidTutorial()
            } else if (state == BidAskButton.ButtonState.OPENED_ASK_POSITION) {
                TradePanel.getInstance().proceedAskTutorial()
            }
        }
    }

    private fun hasActivePosition(): Boolean {
        val tradeState = MemberStore.getInstance().getTradeState()
        // Any state other than NoPosition or PendingEntry counts as active, including holding and
        // pending-exit states.
        return tradeState !is OrderState.NoPosition && tradeState !is OrderState.PendingEntry
    }

    private fun updateSideOrder(side: Side) {
        // The side is handled only once the viewModel has fetched the latest rate, so TradePanel
        // works with a current price.
        viewModel.requestLatestRate {
            TradePanel.getInstance().handleOrderSide(side)
        }
    }

    private fun refreshChartDataState() {
        // The flag is set before the first handleTradeState so later MemberStore callbacks are
        // processed too.
        isTradeStateInitialized = true
        val tradeState = MemberStore.getInstance().getTradeState()
        handleTradeState(tradeState)
    }

    private fun tradeSideChanged(side: Side) {
        val tradePanel = TradePanel.getInstance()
        val tradeState = MemberStore.getInstance().getTradeState()
        // Same active-position rule as hasActivePosition: with a position the tap settles it,
        // otherwise it places a new order. Example: NoPosition plus an ASK tap calls
        // placeOrder(ASK).
        if (tradeState !is OrderState.NoPosition && tradeState !is OrderState.PendingEntry) {
            tradePanel.settlePosition(side)
        } else {
            tradePanel.placeOrder(side)
        }
    }

    private fun onGiveAwayIconClick() {
        analyticsService.logButton(UiElementId.GIVE_AWAY_CAMPAIGN_ICON)
        viewModel.onGiveAwayCampaignIconClicked()
    }

    private fun onGiveAwayIconCloseClick() {
        analyticsService.logButton(UiElementId.GIVE_AWAY_CAMPAIGN_ICON_CLOSE)
        viewModel.onGiveAwayCampaignIconClosed()
    }

    private fun onLimitOrderEditClick() {
        val orderData = MemberStore.getInstance().getTradeState().orderData
        if (orderData != null) {
            // Editing reuses the order's own side; with a pending entry this places an order, with
            // a pending exit it settles.
            tradeSideChanged(orderData.orderType)
        }
    }

    fun refreshLimitOrderResult() {
        // Enabling the service is the only effect; what it shows is decided inside
        // LimitOrderResultService.
        limitOrderResultService.setEnabled(true)
    }

    private fun showCurrencyPairDisableDialog() {
        // With currency pairs enabled for the member, the selection screen opens; otherwise an
        // info dialog explains the button is disabled.
        if (MemberStore.getInstance().getMemberStatus().isCurrencyPairEnabled()) {
            bottomNavigator.navigate(CurrencySelectFragment.newInstance())
        } else {
            dialogsManager.show(ConfirmDialogFragment.newInstance(
                getString(R.string.error_currency_pair_button_disable_title),
                getString(R.string.error_currency_pair_button_disable_description),
                getString(R.string.close2),
                null),
                "InfoDialogHCurrencyPairDisable")
        }
    }

    private fun applySidePanelLayout(expand: Boolean) {
        val set = ConstraintSet()
        set.clone(sidePanelContainer)
        if (expand) {
            // Expanded: END is cleared and START pinned to the parent's start, which sets the
            // startToStart anchor the side panel swipe listener reads.
            set.clear(sidePanelContent.id, 7)
            set.connect(sidePanelContent.id, 6, 0, 6)
        } else {
            set.clear(sidePanelContent.id, 6)
            // Collapsed: START is cleared and END aligned with the collapsed-position marker
            // view's end.
            set.connect(sidePanelContent.id, 7, sidePanelCollapsedPosition.id, 7)
        }
        val transition = ChangeBounds()
        transition.duration = 200L
        // The transition is begun on mainContainer, so bounds changes anywhere inside it animate
        // with the side panel.
        TransitionManager.beginDelayedTransition(mainContainer, transition)
        set.applyTo(sidePanelContainer)
    }

    private fun setButtonAnimationEnabled(button: BidAskButton?, enabled: Boolean) {
        // A null button is ignored.
        button?.setAnimationEnabled(enabled)
    }

    private fun bindQuickModeImage() {
        val imageUrl = MemberStore.getInstance().getQuickModeImageUrl()
        if (imageUrl != null) {
            // The trim treats every character up to space as blank; a blank URL or a detached
            // fragment leaves the button's visibility as the layout set it.
            if (imageUrl.trim { it <= ' ' } != "" && context != null) {
                Glide.with(requireContext()).load(imageUrl).into(btnQuickMode)
                btnQuickMode.visibility = View.VISIBLE
            }
        }
    }

    private fun resetTradeMode() {
        // Guarded by TradePanel's started flag so the tutorial starts at most once.
        if (TradePanel.getInstance().isTutorialStarted()) return
        TradePanel.getInstance().setTutorialStarted(true)
        TradePanel.getInstance().startTutorial()
    }

    private fun isInstantApp(): Boolean = InstantApps.isInstantApp(requireContext())

    // ── Scheduled tasks ─────────────────────────────────────────────────

    private fun scheduleDisplayPost() {
        // Posting to the main looper runs the log after the current UI work, such as view
        // creation, has returned.
        Handler(Looper.getMainLooper()).post {
            analyticsService.logScreenViewEvent(AnalyticsScreen.TRADE_TOP)
        }
    }

    private fun scheduleLifeDisplayUpdate() {
        val handler = HandlerDispatcher.getInstance().handler
        // Same message scheme as the first-data message: what is the resource id, arg1 its integer
        // value.
        val msg = HandlerDispatcher.getInstance().handler
            .obtainMessage(R.integer.handler_id_update_life_display)
        msg.arg1 = resources.getInteger(R.integer.handler_id_update_life_display)
        // The delay is read from an integer resource; onStop removes pending life-display updates
        // through refreshLifeDisplay.
        handler.sendMessageDelayed(msg, resources.getInteger(R.integer.handler_time_wait_update_life_display).toLong())
    }

    private fun updateTradeButtons() {
        val memberStore = MemberStore.getInstance()
        // Both the app version and the data version must be up to date; if either is not, the
        // force-update layout appears and the trade info and action areas are hidden.
        val isAppVersionValid = memberStore.isUpToDate(memberStore.getAppVersion())
        if (isAppVersionValid && memberStore.isUpToDate(memberStore.getDataVersion())) {
            layoutForceUpdate.visibility = View.GONE
        } else {
            // The up-to-date branch only hides the force-update layout; it does not make the trade
            // containers visible again.
            layoutForceUpdate.visibility = View.VISIBLE
            tradeInfoBottomContainer.visibility = View.GONE
            tradeActionContainer.visibility = View.GONE
        }
    }

    private fun refreshLifeDisplay() {
        // Removes the life-display messages scheduled by scheduleLifeDisplayUpdate.
        HandlerDispatcher.getInstance().removeLifeDisplayUpdates()
    }

    // ── Flow collectors ─────────────────────────────────────────────────

    private var isStopLossShown: Boolean = false

    private fun setIntValue(int: Int) {
    }
    /**
     * Written only by PlotFlowCollector; read through isStopLossPipsShown.
     */
    private fun setStopLossState(b: Boolean) {
        isStopLossShown = b
    }
    internal fun isStopLossPipsShown(): Boolean = isStopLossShown

    /**
     * On success, resets the trade through TradePanel (lot 1, no position, panel enabled again).
     * A failure leaves the trade state untouched.
     */
    class ResponseHandler(private val side: Side) : AuthCallback<Unit> {
        /**
         * A failed response leaves trade state as it is.
         */
        override fun onFailure() {
            // Intentionally empty
        }

        override fun onSuccess(response: Unit) {
            // The class is nested, not inner, so it holds no fragment reference and acts only
            // through the TradePanel singleton.
            TradePanel.getInstance().resetTrade()
        }
    }

    /**
     * Applies one give-away campaign state to the icon and its close button and mirrors the
     * visibility into TradePanel.giveAwayIconVisible.
     */
    private inner class CampaignIconLambda {
        private val fragment: TradeFragment = this@TradeFragment

        suspend fun invokeWith(state: EligibilityState) {
            // Views may not have been created yet
            if (!fragment::btnGiveAwayCampaignIcon.isInitialized) {
                return
            }
            // Eligible and Ineligible differ only in the flag passed to getIcon and getUrl.
            when (state) {
                is EligibilityState.Ineligible -> {
                    val iconUrl = state.campaign.getIcon(false)
                    val targetUrl = state.campaign.getUrl(false)
                    // An icon is shown only if the state allows it on the trade page and both URLs
                    // are non-empty. Example: showIconOnTradePage true with an empty icon URL
                    // keeps both buttons GONE.
                    val hasContent = iconUrl.isNotEmpty() && targetUrl.isNotEmpty()
                    val shouldShow = state.showIconOnTradePage && hasContent

                    fragment.btnGiveAwayCampaignIcon.visibility = if (shouldShow) View.VISIBLE else View.GONE
                    fragment.btnGiveAwayCampaignIconClose.visibility = if (shouldShow) View.VISIBLE else View.GONE
                    // TradePanel keeps the same visibility flag for its own layout decisions.
                    TradePanel.getInstance().giveAwayIconVisible = shouldShow

                    // Glide loads into the button whether or not it is visible.
                    Glide.with(fragment.btnGiveAwayCampaignIcon.getContext())
                        .load(iconUrl)
                        .into(fragment.btnGiveAwayCampaignIcon)
                }
                is EligibilityState.Eligible -> {
                    val iconUrl = state.campaign.getIcon(true)
                    val targetUrl = state.campaign.getUrl(true)
                    val hasContent = iconUrl.isNotEmpty() && targetUrl.isNotEmpty()
                    val shouldShow = state.showIconOnTradePage && hasContent

                    fragment.btnGiveAwayCampaignIcon.visibility = if (shouldShow) View.VISIBLE else View.GONE
                    fragment.btnGiveAwayCampaignIconClose.visibility = if (shouldShow) View.VISIBLE else View.GONE
                    TradePanel.getInstance().giveAwayIconVisible = shouldShow

                    Glide.with(fragment.btnGiveAwayCampaignIcon.getContext())
                        .load(iconUrl)
                        .into(fragment.btnGiveAwayCampaignIcon)
                }
                is EligibilityState.Loading -> {
                    // While loading, both buttons are hidden and TradePanel is told the icon is
                    // gone.
                    fragment.btnGiveAwayCampaignIcon.visibility = View.GONE
                    fragment.btnGiveAwayCampaignIconClose.visibility = View.GONE
                    TradePanel.getInstance().giveAwayIconVisible = false
                }
            }
        }
    }

    /**
     * collectLatest cancels an unfinished invokeWith when a newer campaign state arrives, so only
     * the latest state is applied; a new lambda object handles each value.
     */
    internal inner class CampaignIconCollector {
        private val fragment: TradeFragment = this@TradeFragment

        suspend fun collectCampaign() {
            // Suspends for as long as the flow emits; the caller's scope decides when collection
            // stops.
            fragment.viewModel.getGiveAwayStateFlow().collectLatest { CampaignIconLambda().invokeWith(it) }
        }
    }

    /**
     * Shows or hides the chart's bottom label for each value of the viewModel's non-realtime flow.
     */
    private inner class BottomLabelLambda {
        private val fragment: TradeFragment = this@TradeFragment

        suspend fun invokeWith(it: Boolean) {
            // superChartView must be bound; the caller is expected to run only after view setup.
            fragment.superChartView.setShowBottomLabel(it)
        }
    }

    /**
     * Collects the non-realtime flow with collectLatest, so only the newest value reaches the
     * chart.
     */
    internal inner class BottomLabelCollector {
        private val fragment: TradeFragment = this@TradeFragment

        suspend fun collectBottomLabel() {
            fragment.viewModel.getNonRealtimeFlow().collectLatest { BottomLabelLambda().invokeWith(it) }
        }
    }

    /**
     * Sets the currency icon from a drawable resource id emitted by the viewModel.
     */
    private inner class CurrentIconLambda {
        private val fragment: TradeFragment = this@TradeFragment

        suspend fun invokeWith(it: Int) {
            fragment.imgCurrency.setImageResource(it)
        }
    }

    /**
     * Each new currency icon id replaces the last through collectLatest.
     */
    internal inner class CurrentIconCollector {
        private val fragment: TradeFragment = this@TradeFragment

        suspend fun collectCurrentIcon() {
            fragment.viewModel.getCurrencyIconFlow().collectLatest { CurrentIconLambda().invokeWith(it) }
        }
    }

    /**
     * Shows or hides the oscillator chart; applyIndicators sets the same flag.
     */
    private inner class OscillatorChartLambda {
        private val fragment: TradeFragment = this@TradeFragment

        suspend fun invokeWith(it: Boolean) {
            fragment.superChartView.setShowOscillatorChart(it)
        }
    }

    /**
     * Collects the viewModel's oscillator-shown flow with collectLatest.
     */
    internal inner class OscillatorCollector {
        private val fragment: TradeFragment = this@TradeFragment

        suspend fun collectOscillator() {
            fragment.viewModel.getOscillatorShownFlow().collectLatest { OscillatorChartLambda().invokeWith(it) }
        }
    }

    /**
     * Forwards the span-minutes value to setIntValue.
     */
    private inner class IntValueLambda {
        private val fragment: TradeFragment = this@TradeFragment

        suspend fun invokeWith(it: Int) {
            fragment.setIntValue(it)
        }
    }

    /**
     * Collects span minutes from the viewModel with collectLatest.
     */
    internal inner class IntValueCollector {
        private val fragment: TradeFragment = this@TradeFragment

        suspend fun collectIntValue() {
            fragment.viewModel.getSpanMinutesFlow().collectLatest { IntValueLambda().invokeWith(it) }
        }
    }

    /**
     * Shows the new-indicator badge when the value is true and hides it otherwise.
     */
    private inner class NewIndicatorLambda {
        private val fragment: TradeFragment = this@TradeFragment

        suspend fun invokeWith(it: Boolean) {
            fragment.imgNewIndicatorNotify.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    /**
     * Collects the new-indicator badge flow with collectLatest.
     */
    internal inner class NewIndicatorCollector {
        private val fragment: TradeFragment = this@TradeFragment

        suspend fun collectNewIndicator() {
            fragment.viewModel.getNewIndicatorBadgeFlow().collectLatest { NewIndicatorLambda().invokeWith(it) }
        }
    }

    /**
     * Implements FlowCollector directly, so it can be passed to collect; every Boolean emitted
     * goes through updateStopLossState.
     */
    internal inner class PlotFlowCollector : FlowCollector<Boolean> {
        private val fragment: TradeFragment = this@TradeFragment

        /**
         * Records whether stop-loss pips are shown and passes the same value to TradePanel.
         */
        private suspend fun updateStopLossState(value: Boolean) {
            fragment.setStopLossState(value)
            // TradePanel receives the stop-loss value through setGiveAwayCampaignShown.
            TradePanel.getInstance().setGiveAwayCampaignShown(value)
            // A false value also resets the stop-loss text to "-"; true leaves the text for other
            // code to fill.
            if (!value) {
                fragment.tvStopLossConfig.text = "-"
            }
            return
        }

        /**
         * Each emitted value is handled in order.
         */
        override suspend fun emit(value: Boolean) {
            updateStopLossState(value)
        }
    }

    /**
     * These wrappers exist because the top-level extension functions below cannot call the private
     * layout methods directly.
     */
    internal fun setProfileRowExpanded(expanded: Boolean) = applyProfileLayout(expanded)
    internal fun setBottomContainerExpanded(expanded: Boolean) = applyBottomPanelLayout(expanded)
    internal fun setSidePanelOpen(open: Boolean) = applySidePanelLayout(open)
    /** The campaign's page, untitled: source is the campaign icon's image, not a title. */
    internal fun openWebLinkNotFullScreen(url: String, @Suppress("UNUSED_PARAMETER") source: String?) =
        TradePanel.getInstance().openWebPage(url)

    // ── Static ──────────────────────────────────────────────────────────

    companion object {
        // No arguments are stored; everything the fragment needs comes from injection and
        // singletons.
        @JvmStatic
        fun newInstance(): TradeFragment = TradeFragment()
    }
}

/** プロフィール行のタップ・上下スワイプで展開状態を切り替える。 */
internal fun TradeFragment.createProfileRowSwipeListener(): SwipeTouchListener =
    object : SwipeTouchListener(requireContext()) {
        // Tap flips the row based on its current constraint; swipe down opens and swipe up closes.
        override fun onSingleTap() {
            val layoutParams = profileExtendableRow.layoutParams as ConstraintLayout.LayoutParams
            // 制約が設定されていれば展開中とみなし、反転させる
            val anchored = layoutParams.topToBottom != -1
            setProfileRowExpanded(!anchored)
        }

        // Swiping down opens the extra profile row.
        override fun onSwipeDown() {
            setProfileRowExpanded(true)
        }

        override fun onSwipeUp() {
            setProfileRowExpanded(false)
        }
    }

/** 下部コンテナのタップ・上下スワイプで展開状態を切り替える。 */
internal fun TradeFragment.createBottomContainerSwipeListener(): SwipeTouchListener =
    object : SwipeTouchListener(requireContext()) {
        // Tap flips the bottom panel; because it sits at the bottom, swipe up opens and swipe down
        // closes, the reverse of the profile row.
        override fun onSingleTap() {
            val layoutParams = bottomContainer.layoutParams as ConstraintLayout.LayoutParams
            // 制約が設定されていれば展開中とみなし、反転させる
            val anchored = layoutParams.bottomToBottom != -1
            // applyBottomPanelLayout sets bottomToBottom only when open and clears it when closed,
            // so the inverse of that anchor is the new state.
            setBottomContainerExpanded(!anchored)
        }

        // Swiping down hides the bottom panel.
        override fun onSwipeDown() {
            setBottomContainerExpanded(false)
        }

        override fun onSwipeUp() {
            setBottomContainerExpanded(true)
        }
    }

/** サイドパネルのタップ・左右スワイプで開閉を切り替える。 */
internal fun TradeFragment.createSidePanelSwipeListener(): SwipeTouchListener =
    object : SwipeTouchListener(requireContext()) {
        // Tap flips the side panel; a right swipe opens it and a left swipe closes it.
        override fun onSingleTap() {
            val layoutParams = sidePanelContent.layoutParams as ConstraintLayout.LayoutParams
            // 制約が設定されていれば開いているとみなし、反転させる
            val anchored = layoutParams.startToStart != -1
            // startToStart is set only by the expanded layout in applySidePanelLayout, so its
            // presence means the panel is open.
            setSidePanelOpen(!anchored)
        }

        // Swiping left collapses the side panel.
        override fun onSwipeLeft() {
            setSidePanelOpen(false)
        }

        override fun onSwipeRight() {
            setSidePanelOpen(true)
        }
    }

/** メインスレッドでトレードパネルを更新する。 */
internal suspend fun refreshTradePanelOnMain(tradePanel: TradePanel) {
    // withContext runs the refresh on the main dispatcher, suspends the caller until it finishes,
    // then resumes on the caller's dispatcher.
    withContext(Dispatchers.Main) {
        tradePanel.refresh()
    }
}

/** ステップアップボタンの画像を切り替える。 */
internal fun TradeFragment.updateStepUpButton(useSilver: Boolean) {
    // btnStepUp is a LottieAnimationView, an ImageView subclass, so setImageResource shows a
    // static drawable: the silver one when useSilver is true, the new one otherwise.
    btnStepUp.setImageResource(
        if (useSilver) R.drawable.btn_silver_stepup else R.drawable.btn_new_stepup
    )
}

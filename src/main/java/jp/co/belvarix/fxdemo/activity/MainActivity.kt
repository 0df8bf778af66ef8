/*
 * Hosts the app's five-tab bottom navigation and is the hub that the rest of the app reaches
 * through EventBus events and listener interfaces. onCreate injects dependencies and builds the
 * view model. It sends users with no API base URL back to the splash screen; otherwise it wires
 * the tabs, badges and flow collectors. onStart and onStop register and unregister the EventBus
 * subscription, the shared singletons' listeners and a ten-second polling loop, and both skip this
 * while TradePanel reports a lock. Tab changes go from the navigation listener into selectTab,
 * which updates the sparkle icon, chat menu, review prompt and badges, and records the ranking
 * view time when Ranking is picked. Badge states are recomputed from MemberStore and preference
 * data each time rather than kept in fields.
 */
package jp.co.belvarix.fxdemo.activity

import analytics.AnalyticsLogger
import analytics.AnalyticsScreen
import analytics.ChartType2
import analytics.DialogTrigger
import analytics.BannerPlacement
import android.Manifest
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.transition.Slide
import androidx.transition.TransitionManager
import app.article.NewsVideoFragment
import app.article2.ArticleDetailController
import app.article2.DrawerController
import app.article2.StudyFragment
import app.binding.MainActivityBinding
import app.campaign.Condition
import app.campaign.FinishListener
import app.campaign.InjectableActivity
import app.campaign.IntentHolder
import app.campaign.MainEventListener
import app.campaign.MemberAuthSyncer
import app.campaign.ProfileTabCampaignViewModel
import app.campaign.RequestCode
import app.campaign3.CampaignEvent
import app.chart.TradeFragment
import app.chart.timespan.ChatFragment
import app.chart.timespan.MissionBadgeEvent
import app.chart.timespan.OnBackPressedListener
import app.chart.timespan.OpenUrlInWebViewEvent
import app.chart.timespan.PendingActionHolder
import app.chart.timespan.StaticWebFragment
import app.chart.timespan.ViewportListener
import app.chat.CampaignEventNotice
import app.chat.LogoutEvent
import app.chat.ScreenNameEvent
import app.chat.Text
import app.chat.TutorialStopLossViewEvent
import app.chat.WebLink
import app.core.ConfigFetchCallback
import app.core.DateUtils
import app.core.RemoteConfigManager
import app.dialog.DialogsManager
import app.dialog3.CampaignDailyDialog
import app.dialog3.NoConnectDialog
import app.dialog3.NotificationPermissionDialog
import app.extensions.isNonNegative
import app.extensions.isPositive
import app.extensions.isZero
import app.news.NewsTabFragment
import app.profile2.ActivityTracker
import app.profile2.DialogManager
import app.profile2.MemberSession
import app.profile2.MemberStore
import app.profile2.StateNotifier
import app.profile2.TradePanel
import app.ranking.RankingFragment
import app.remote.AuthCallback
import app.stepup.prefs.AppSharedPreferences
import app.stepup.prefs.CampaignRepository
import app.tabs.BadgeChecker
import app.theme.CampaignTypeHolder
import app.trade.OrderType
import app.trade.PushNotifier
import app.trade.Side
import app.tracking.DailyRetentionTracker
import app.trading.DeepLinkHandler
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import navigation.BottomNavigator
import app.util.DateHelper
import app.util.PreferenceStore
import app.events.LoadingEvent
import giveaway.GiveAwayScheduler
import giveaway.GiveAwayStateUpdater
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import jp.co.belvarix.fxdemo.R
import jp.co.belvarix.fxdemo.data.dao.MemberAuthCollectionDao
import jp.co.belvarix.fxdemo.data.database.Campaign
import jp.co.belvarix.fxdemo.data.database.CampaignDao
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeViewModelFactory
import jp.co.belvarix.fxdemo.screen.step_up.use_cases.StepUpNotificationUseCase
import kotlinx.coroutines.launch
import login.LoginStatusObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import profile.ProfileFragment
import profile.mission.MissionProgressUpdater
import ranking.RankingPageLoader
import tab.MainTab
import tab.MissionTab

/**
 * Besides being the screen, the activity implements the listener interfaces it registers with
 * StateNotifier, MemberStore and DialogManager in onStart, so those singletons call back into it
 * only between onStart and onStop.
 */
class MainActivity : InjectableActivity(), View.OnClickListener,
    NoConnectDialog.RetryListener,
    MainEventListener, ViewportListener,
    Condition, StateNotifier.StateListener,
    MemberStore.MemberEventListener, DialogManager.UnlockListener,
    NotificationPermissionDialog.PermissionRequestListener {

    private lateinit var binding: MainActivityBinding
    /**
     * Created in setupBottomNavigator; any code reached before setupViews runs, or after onCreate
     * left early for the splash screen, must not touch it.
     */
    private lateinit var bottomNavigator: BottomNavigator
    private lateinit var viewModel: ProfileTabCampaignViewModel
    private var selectedTabIndex: Int = 0
    /**
     * Holds the sparkle animation for the ranking tab icon only while today's ranking visit has
     * not been recorded; it is null otherwise, which is why onStart and onStop use safe calls.
     */
    private var rankingSparkleDrawable: AnimationDrawable? = null
    /**
     * Posts onto the main thread; the step-up polling runnable is posted and removed through this
     * same handler, so removeCallbacks in onStop finds it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Registered while the activity is being constructed, as the Activity Result API requires
     * registration before the activity is started; it is launched from onPermissionAccepted.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onPermissionResult(isGranted)
        }

    /**
     * The injected fields are filled by injector.inject in onCreate, and none may be read before
     * that call.
     */
    @Inject
    lateinit var updateUserPreferenceAfterAuthUseCase: MemberAuthSyncer

    @Inject
    lateinit var stepUpNotificationUseCase: StepUpNotificationUseCase

    @Inject
    lateinit var stepUpPremiumEventUseCase: PushNotifier

    @Inject
    lateinit var analyticsService: AnalyticsLogger

    @Inject
    lateinit var remoteConfigUtils: RemoteConfigManager

    @Inject
    lateinit var quickModeNavigator: QuickModeNavigator

    @Inject
    lateinit var profileTabMissionProfileMissionProgressCheckUseCase: MissionProgressUpdater

    @Inject
    lateinit var giveAwayCampaignPreferences: CampaignRepository

    @Inject
    lateinit var scheduleVisibilityOfGiveAwayIconWhenOpenCloseTimeUseCase: GiveAwayScheduler

    @Inject
    lateinit var updateGiveAwayEventStateUseCase: GiveAwayStateUpdater

    @Inject
    lateinit var inflowSourceUseCase: DeepLinkHandler

    /**
     * Used by onCreate to build the view model, which is why injection has to run before the
     * ViewModelProvider call.
     */
    @Inject
    lateinit var viewModelFactory: QuickModeViewModelFactory

    @Inject
    lateinit var dialogsManager: DialogsManager

    @Inject
    lateinit var missionPreferences: AppSharedPreferences

    @Inject
    lateinit var trackingAccessOnTheSecondDayAfterInstallUseCase: DailyRetentionTracker

    @Inject
    lateinit var campaignDao: CampaignDao

    /**
     * Built in setupViews because it captures this activity; onStart posts it, and every run
     * re-posts itself until onStop removes it.
     */
    private lateinit var stepUpEventRunnable: Runnable

    /**
     * Starts whatever intent another component wraps in an IntentHolder, so callers can open
     * screens without a reference to this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: IntentHolder) {
        startActivity(event.intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LogoutEvent) {
        MemberSession.getInstance().setMemberAuth(null)
        AppSharedPreferences(applicationContext).clear()
        viewModel.refreshPreferences()
        val intent = Intent(this, SplashActivity::class.java)
        finish()
        startActivity(intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ScreenNameEvent) {
        // Opens the chat screen on the current tab's stack, tagged with the screen name the event
        // carries as its source.
        bottomNavigator.addFragment(ChatFragment.newInstanceWithSource(event.screenName))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Text) {
        // The Adjust event is sent before the view intent, so it is recorded even when no app can
        // open the URL and the TradePanel fallback is used.
        try {
            Adjust.trackEvent(AdjustEvent("kzgd6b"))
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.text)))
        } catch (exception: ActivityNotFoundException) {
            // Reached when no installed activity handles ACTION_VIEW for this URI, so the URL is
            // handed to TradePanel instead.
            TradePanel.getInstance().openExternalUrl(event.text)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WebLink) {
        val intent = Intent(this, StaticWebActivity::class.java)
        val bundle = Bundle()
        bundle.putString("StaticWebViewKeyUrl", event.url)
        val title: String? = event.title
        // A null title is stored as an empty string, so the receiving activity always finds the
        // KeyFromScreen key present.
        if (title == null) {
            bundle.putString("KeyFromScreen", "")
        } else {
            bundle.putString("KeyFromScreen", title)
        }
        intent.putExtras(bundle)
        startActivity(intent)
        // The opened flag is set only after startActivity returns without throwing.
        TradePanel.getInstance().setStaticWebOpened(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TutorialStopLossViewEvent) {
        // Shows the blur overlay over the bottom navigation while the stop-loss tutorial popup is
        // up; since onClick ignores the overlay, taps on it are absorbed and do nothing.
        binding.blurBottomNavigator.visibility = if (event.isShowPopUp) View.VISIBLE else View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: OpenUrlInWebViewEvent) {
        var url: String = event.url
        // Only ranking pages, found by a case-sensitive "page/rank" match, get an ab_value
        // parameter; every other URL goes to the web fragment unchanged.
        if (url.contains("page/rank", false)) {
            // The parameter is appended with "&", so it joins a query string already on the URL;
            // with the AB test off every user is put in rank_a, otherwise the remote config value
            // decides.
            url = if (TradePanel.getInstance().isAbTestRankEnabled()) {
                url + "&ab_value=" + remoteConfigUtils.getRankingAbTestV3()
            } else {
                url + "&ab_value=rank_a"
            }
        }
        val fragment = StaticWebFragment.newInstance(url, event.title, event.shareMessage)
        bottomNavigator.addFragment(fragment)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PendingActionHolder) {
        // Any other pending action type is ignored.
        if (event.pendingAction === PendingActionHolder.PendingActionType.MXN_UNLOCK) {
            // The unlock dialog is shown with a completion callback that calls onMxnUnlockDone.
            DialogManager.getInstance().showMxnPairUnlock(supportFragmentManager) { onMxnUnlockDone() }
        } else if (event.pendingAction === PendingActionHolder.PendingActionType.ASK_FOR_COMMENT) {
            DialogManager.getInstance().showAskForFeedback(supportFragmentManager)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MissionBadgeEvent) {
        updateProfileBadge()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CampaignEvent) {
        // Runs in lifecycleScope so the DAO lookup happens off the event callback and is cancelled
        // if the activity is destroyed.
        lifecycleScope.launch {
            val campaign: Campaign? = campaignDao.getCampaign2(CampaignTypeHolder.campaignType)

            // With no campaign of the current type, or with an unknown condition string, progress
            // is left as it is.
            if (campaign != null) {
                // Maps the trade result to the campaign's condition: "win" needs a positive
                // profit, "draw" a profit of exactly zero, and "lose" a negative one; for example
                // a profit of -1 counts only for a "lose" campaign.
                val shouldIncrement = when (campaign.condition) {
                    "win" -> event.profit.isPositive()
                    "draw" -> event.profit.isZero()
                    "lose" -> !event.profit.isNonNegative()
                    else -> false
                }
                if (shouldIncrement) {
                    giveAwayCampaignPreferences.incrementProgressCount(CampaignTypeHolder.campaignType)
                }
            }
        }
    }

    private fun onPermissionResult(isGranted: Boolean?) {
    }

    /**
     * The order matters: binding before setContentView, injection before the view model (its
     * factory is injected), and the API base URL check before anything that reads MemberStore for
     * network calls.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the possible early exit below, so the companion can expose this instance even
        // while it is finishing for the splash redirect.
        currentActivity = this
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        injector.inject(this)
        // Built for the lifecycle it is given; no reference to it is kept here.
        MainActivityLoginStatus(lifecycle, inflowSourceUseCase)
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            ProfileTabCampaignViewModel::class.java
        )
        // Without an API base URL the member data is not ready, so the user is sent back through
        // the splash screen and none of the setup below runs.
        if (MemberStore.getInstance().apiBaseUrl == null) {
            val splashIntent = Intent(this, SplashActivity::class.java)
            finish()
            startActivity(splashIntent)
            return
        }
        initAnalytics()
        // Fetches the ranking page ahead of time for the stored base URL and member id.
        RankingPageLoader(getApplicationContext()).fetchRankingPage(
            MemberStore.getInstance().apiBaseUrl,
            MemberStore.getInstance().memberId
        )
        MemberSession.getInstance().requestDailyBonus()
        // The intent and base context are captured here so the referrer callback below can use
        // them when it runs later.
        val intent: Intent = getIntent()
        val context: Context? = getBaseContext()
        val referrerClient = InstallReferrerClient.newBuilder(this).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                // 0 is InstallReferrerResponse.OK. On success the referrer sent to Adjust is the
                // "referrer" extra of the launching intent, not data read from the referrer
                // client.
                if (responseCode == 0) {
                    val referrer: String? = intent.getStringExtra("referrer")
                    Adjust.getDefaultInstance().sendReferrer(referrer, context)
                }
            }

            override fun onInstallReferrerServiceDisconnected() {}
        })
        setupViews()
        // The mission progress update runs in lifecycleScope, so it is cancelled with the activity
        // and does not block onCreate.
        lifecycleScope.launch {
            profileTabMissionProfileMissionProgressCheckUseCase.updateProgress()
        }
        observeProfileMissionEvents()
    }

    private fun initAnalytics() {
        // Tags analytics events with the member id, so it must run after the API base URL check
        // confirmed member data is present.
        analyticsService.setUserIdFromInteger(MemberStore.getInstance().memberId)
    }

    private fun setupViews() {
        selectedTabIndex = 0
        binding.chatMenuToggleButton.setOnClickListener(this)
        binding.blurBottomNavigator.setOnClickListener(this)
        setupBottomNavigator()
        DialogManager.getInstance().setFragmentManager(supportFragmentManager)
        DialogManager.getInstance().setContext(this)
        ActivityTracker.getInstance().attach(this)
        // The listener removes itself on the first layout pass, so pending URLs are handled once,
        // after the bottom navigation has been measured, and never again.
        binding.bottomNavigation.getViewTreeObserver()
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.bottomNavigation.getViewTreeObserver()
                        .removeOnGlobalLayoutListener(this)
                    TradePanel.getInstance().handlePendingUrls()
                }
            })
        refreshMissionBadge()
        // When the login check reports logged out, the keyboard is hidden; nothing is done when
        // logged in.
        LoginStatusObserver.observe(this) { isLoggedIn ->
            onLoginChecked(
                isLoggedIn
            )
        }
        // Must be created here because onStart posts it; it wraps runStepUpEvent, which re-posts
        // this same runnable.
        stepUpEventRunnable = Runnable { runStepUpEvent(this) }
    }

    /**
     * The conversion QA offer counts as live only when QA data exists, the mission flag is "1",
     * pstatus is 0 and some time remains; this feeds the profile badge.
     */
    private fun isConvqaEligible(): Boolean {
        val s = MemberStore.getInstance()
        if (s.conversionQA == null || s.convqaEnableMission2 != "1") return false
        val pstatus = s.conversionQA.pstatus
        val daysleft = s.conversionQA.daysleft
        val now = DateHelper.getInstance().getEpochSeconds()
        val elapsed = now - s.memberSyncedAtSeconds
        val allotted = s.convqaDays.toFloat() * 86400f
        // Remaining seconds are the configured days times 86400 minus daysleft and minus seconds
        // elapsed since memberSyncedAtSeconds, read as an epoch time. For example, convqaDays 3 gives
        // 259200; with daysleft 0 and 100000 seconds elapsed, 159200 remain.
        val remaining = allotted - (daysleft.toInt() + elapsed)
        // Negative remaining time is clamped to zero, so an expired window makes the method return
        // false.
        val effective = if (remaining > 0) remaining else 0f
        return pstatus != null && pstatus.toInt() == 0 && effective > 0f
    }

    private fun onLoginChecked(isLoggedIn: Boolean) {
        if (!isLoggedIn) {
            TradePanel.getInstance().hideKeyboard()
        }
    }

    /**
     * Checks the premium step-up event and re-posts itself 10000 ms later; the finally block keeps
     * the ten-second loop going even if the check throws, until onStop removes the runnable.
     */
    private fun runStepUpEvent(activity: MainActivity) {
        try {
            activity.stepUpPremiumEventUseCase.checkPremiumEvent()
        } finally {
            activity.mainHandler.postDelayed(activity.stepUpEventRunnable, 10000)
        }
    }

    /**
     * Logs the buy/sell AB group to analytics at most once per install: the PreferenceStore flag
     * is set after the first log, and later config fetches return early.
     */
    private fun recordAbTestGroup(isSimpleV3: Boolean) {
        val pref = PreferenceStore.getInstance(this)
        if (pref.isBuySellAb()) return
        val bundle = Bundle().apply {
            // The value sent depends only on isSimpleV3: one label for the simple group, the other
            // for everyone else.
            putString("buy_sell_ab", if (isSimpleV3) "挑戦" else "既存")
        }
        analyticsService.logEvent("abtest", bundle)
        pref.setBuySellAb(true)
        viewModel.setAbTestLogged(true)
    }

    /**
     * repeatOnLifecycle starts these collectors on each onStart and cancels them on each onStop,
     * so the give-away checks rerun every time the screen returns to the foreground.
     */
    private fun observeProfileMissionEvents() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Each job is launched separately so that a long-running collector does not
                    // keep the others from starting.
                    scheduleVisibilityOfGiveAwayIconWhenOpenCloseTimeUseCase.checkAndSchedule()
                }
                launch {
                    updateGiveAwayEventStateUseCase.updateState()
                }
                launch {
                    viewModel.campaignStateFlow.collect { state ->
                        if (state.tab is MissionTab.DailyC2A) {
                            dialogsManager.show(
                                CampaignDailyDialog.FACTORY.newInstance(
                                    state.tab.bgImageUrl,
                                    state.tab.campaignName
                                ),
                                "ProfileTabMissionDailyC2ADialogFragment"
                            )
                        }
                    }
                }
                launch {
                    viewModel.campaignStateMapped.collect { show ->
                        binding.profileMissionBalloonImage.visibility =
                            if (show) View.VISIBLE else View.GONE
                    }
                }
                launch {
                    viewModel.combinedEnabledFlow.collect { enabled ->
                        TradePanel.getInstance().setCampaignVisible(enabled)
                    }
                }
                launch {
                    viewModel.preferenceFlow.collect { enabled ->
                        TradePanel.getInstance().setPreferenceActive(enabled)
                    }
                }
            }
        }
    }

    /**
     * Posts the campaign notice first so subscribers can react, then recomputes all badges on the
     * activity given.
     */
    private fun refreshAfterMission(activity: MainActivity) {
        EventBus.getDefault().post(CampaignEventNotice())
        activity.refreshMissionBadge()
    }

    /**
     * Passed as the completion callback of the MXN unlock dialog and does nothing when called.
     */
    private fun onMxnUnlockDone() {}

    /**
     * Called from the tab-change listener after the analytics and back-stack work; a LoadingEvent
     * is posted first, and its two flags are passed as false and true.
     */
    private fun selectTab(tab: MainTab) {
        EventBus.getDefault().post(LoadingEvent(false, true))
        updateRankingIcon(tab)
        updateBottomMenuVisibility(tab)
        when (tab) {
            // Picking Ranking stores the current date-time as the last ranking visit, which
            // updateRankingBadge compares with the ranking update time.
            MainTab.RANKING -> PreferenceStore.getInstance(this)
                .setLastViewRankingTab(DateHelper.getInstance().formatNowDateTime())
            // The review-prompt check runs only when Study, News or My Page is picked.
            MainTab.STUDY, MainTab.NEWS, MainTab.MY_PAGE -> handleDailyCheck()
            else -> { /* no-op */ }
        }
        // Badges are recomputed on every tab change so counts reflect work done on the previous
        // tab.
        refreshMissionBadge()
    }

    private fun updateProfileBadgeForNews() {
        // The news badge is an exclamation mark shown whenever BadgeChecker reports an unread
        // notice, and cleared otherwise.
        val hasNew = BadgeChecker().hasNewNotice(this)
        if (hasNew) {
            binding.bottomNavigation.setItemBadge(R.id.bottom_nav_news, true, "!")
        } else {
            binding.bottomNavigation.setItemBadge(R.id.bottom_nav_news, false)
        }
    }

    private fun updateRankingBadge() {
        val rankingUpdate = MemberStore.getInstance().rankUpdateDate2
        // With no ranking update time stored, the badge keeps whatever state it already has.
        if (rankingUpdate.isNullOrEmpty()) {
            return
        }
        // True once the update time has arrived, meaning no seconds remain until it.
        val inPast =
            DateHelper.getInstance().secondsUntil(rankingUpdate) <= 0
        val lastOpen = PreferenceStore.getInstance(this).getLastViewRankingTab()
        // True when secondsBetween, taken from the update time to the last ranking visit, is
        // positive; a visit at or before the update leaves it false.
        val seenAfter =
            DateHelper.getInstance().secondsBetween(rankingUpdate, lastOpen) > 0
        // For example, an update already past and a last visit before it gives inPast true and
        // seenAfter false, so the "!" badge shows until the Ranking tab is opened again.
        if (inPast && !seenAfter) {
            binding.bottomNavigation.setItemBadge(R.id.bottom_nav_ranking, true, "!")
        } else {
            binding.bottomNavigation.setItemBadge(R.id.bottom_nav_ranking, false)
        }
    }

    private fun setupBottomNavigator() {
        // Each tab id maps to a lambda rather than a fragment, so BottomNavigator can create a
        // tab's root fragment when it needs one.
        val builders = listOf(
            R.id.bottom_nav_trade to { TradeFragment.newInstance() },
            R.id.bottom_nav_study to { StudyFragment.newInstance() },
            R.id.bottom_nav_ranking to { RankingFragment.createInstance(isTabRanking = true) },
            R.id.bottom_nav_news to { NewsTabFragment.create() },
            R.id.bottom_nav_profile to { ProfileFragment.newInstance() }
        ).toMap()
        // Trade is the starting tab and fragments go into fragmentContainerView.
        bottomNavigator = BottomNavigator.onCreate(
            this,
            builders,
            R.id.bottom_nav_trade,
            R.id.fragmentContainerView,
            binding.bottomNavigation,
            false
        )
        binding.bottomNavigation.setOnTabChangedListener { tabId ->
            val selectedTab = MainTab.Companion.fromBottomNavId(tabId)
            if (MainTab.NEWS != selectedTab) {
                // Leaving News flags NewsVideoFragment to close its pending video.
                NewsVideoFragment.pendingClose = true
            }
            if (MainTab.RANKING != selectedTab) {
                // StateNotifier is reset whenever the picked tab is not Ranking.
                StateNotifier.getInstance().reset()
            }
            if (MainTab.TRADE == selectedTab) {
                TradePanel.getInstance().refreshStatus()
            }
            // Pending limit-order and trade-result screens are popped, including their own
            // entries, so they do not stay on the shared back stack across a tab switch.
            supportFragmentManager.popBackStack(
                "LimitOrderRequestFragment",
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            supportFragmentManager.popBackStack(
                "TradeResultFragment",
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            analyticsService.logFooterTap(selectedTab)
            // Study, Ranking and My Page each send their own Adjust event, and picking Ranking
            // also counts toward the ranking promo; other tabs send none.
            when (selectedTab) {
                MainTab.STUDY -> {
                    Adjust.trackEvent(AdjustEvent("aciof2"))
                }
                MainTab.RANKING -> {
                    incrementRankingViewCount()
                    Adjust.trackEvent(AdjustEvent("mooo17"))
                }
                MainTab.MY_PAGE -> {
                    Adjust.trackEvent(AdjustEvent("rbqs2e"))
                }
                else -> { /* no-op */ }
            }
            selectTab(selectedTab)
        }
    }

    private fun updateProfileBadge() {
        // The medal check answers through a callback, and the badge is set there; the conversion
        // QA offer alone is also enough to show it.
        stepUpNotificationUseCase.hasNewMedalNotification { hasMedal ->
            if (hasMedal || isConvqaEligible()) {
                binding.bottomNavigation.setItemBadge(R.id.bottom_nav_profile, true, "!")
            } else {
                binding.bottomNavigation.setItemBadge(R.id.bottom_nav_profile, false)
            }
        }
    }

    /**
     * Shows the review prompt when at least the remote-config number of days have passed since the
     * stored last-open date; for example, a frequency of 7 with a last open 8 days ago gives delta
     * 8, which qualifies.
     */
    private fun handleDailyCheck() {
        val preferences = PreferenceStore.getInstance(this)
        val todayDayOfYear = DateHelper.getInstance().getDayOfYear2()
        // The day of year is stored every time this runs, whether or not the prompt is shown.
        preferences.setLastDayOfYear(todayDayOfYear)
        val lastOpened = preferences.getLastOpenDate()
        val today = DateUtils().getTodayString()
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val lastOpenedDate = sdf.parse(lastOpened)
        // The millisecond gap is divided by 86400000 with integer division, so only whole days
        // count: a gap of 36 hours gives 1.
        val delta = (sdf.parse(today).time - lastOpenedDate.time) / 86400000
        val frequency = remoteConfigUtils.getReviewAskFrequency()
        if (delta >= frequency) {
            if (!preferences.isNeverAskReviewAgain()) {
                val lastReviewModalDay = preferences.getReviewModalDay()
                val todayStr = DateHelper.getInstance().formatToday()
                // The review prompt shows at most once per day, and never after the review prompt is
                // dismissed.
                if (lastReviewModalDay != todayStr) {
                    preferences.setReviewModalDay(todayStr)
                    DialogManager.getInstance().showAskReview(supportFragmentManager)
                }
            }
        }
    }

    private fun showBackToTradeDialog() {
        // Shown when back is pressed at the root of a tab other than Trade; the positive button
        // switches to Trade, and cancel just closes the dialog.
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.back_to_trade_tab_confirmation_question))
            .setPositiveButton(getString(R.string.back)) { dialog, _ ->
                bottomNavigator.switchTab(R.id.bottom_nav_trade)
                dialog?.dismiss()
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog?.dismiss()
            }
            .show()
    }

    /**
     * DialogManager calls this when a dialog unlocks, and the trigger is logged to analytics.
     */
    override fun onUnlocked(dialogType: DialogTrigger) {
        analyticsService.logDialog(dialogType)
    }

    /**
     * Does nothing until the activity is at least STARTED, so calls made before onStart, or after
     * onStop, leave the chat menu as it is.
     */
    fun setChatMenuVisible(visible: Boolean) {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        if (visible) {
            // The slide applies only to layoutChatMenuToggle and lasts 300 ms, so the menu slides
            // up from the bottom while the rest of the content does not animate.
            val sceneRoot = requireViewById<ViewGroup>(android.R.id.content)
            val slideTransition = Slide(Gravity.BOTTOM).apply {
                setDuration(300L)
                addTarget(R.id.layoutChatMenuToggle)
            }
            TransitionManager.beginDelayedTransition(sceneRoot, slideTransition)
            binding.chatMenuToggleLayout.visibility = View.VISIBLE

            val prefs = getSharedPreferences("defaults", Context.MODE_PRIVATE)
            val seenChatId = prefs.getString("lastchatmsgid", "")
            val seenChatId2 = prefs.getString("lastchatmsgid2", "")
            val latestChatId = MemberStore.getInstance().convChatMsgId3
            val latestChatId2 = MemberStore.getInstance().getConvChatMsgId22()
            // The dot shows if either chat id differs from the one last stored as seen; the first
            // id also needs convChatStatus2 to be other than 5, and an id that is null or empty
            // never counts.
            val hasUnreadChat =
                (!latestChatId.isNullOrEmpty() && seenChatId != latestChatId && MemberStore.getInstance().convChatStatus2 != 5) ||
                        (!latestChatId2.isNullOrEmpty() && seenChatId2 != latestChatId2)
            binding.chatMenuToggleNotificationImage.visibility =
                if (hasUnreadChat) View.VISIBLE else View.GONE
        } else {
            binding.chatMenuToggleLayout.visibility = View.GONE
        }
    }

    fun updateBottomMenuVisibility(tab: MainTab?) {
        // A null tab falls back to the navigation bar's selected item; the chat menu is then shown
        // on every tab except Trade, Study and Ranking.
        val tabInView = tab ?: MainTab.Companion.fromBottomNavId(binding.bottomNavigation.selectedItemId)
        setChatMenuVisible(tabInView != MainTab.TRADE && tabInView != MainTab.STUDY && tabInView != MainTab.RANKING)
    }

    fun navigateToDefaultScreen() {
        // Opens the chat screen with no source; this is what the chat menu toggle button triggers.
        val chatFragment = ChatFragment.newInstance()
        bottomNavigator.addFragment(chatFragment)
    }

    override fun onMemberAuthRequested() {
        // A failed login is ignored, and a successful one with a null result changes nothing; only
        // a non-null result is synced into the user preferences.
        MemberSession.getInstance().loginWithCallback(
            supportFragmentManager,
            object : AuthCallback<MemberAuthCollectionDao?> {
                override fun onFailure() {}

                override fun onSuccess(result: MemberAuthCollectionDao?) {
                    if (result != null) {
                        updateUserPreferenceAfterAuthUseCase.sync(result)
                    }
                }
            })
    }

    override fun isSatisfied(): Boolean {
        // Returns true only after asking the keyboard to hide; with no focused view or no input
        // method service it returns false and does nothing.
        val view = currentFocus ?: return false
        val imm = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager ?: return false
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        return true
    }

    override fun getVisibleTop(): Int {
        // The visible display frame's top is the first window row not covered by system bars, so a
        // plain status bar gives its height here.
        val displayFrame = Rect()
        window.decorView.getWindowVisibleDisplayFrame(displayFrame)
        return displayFrame.top
    }

    fun navigateToScreen(screenType: AnalyticsScreen, fromScreen: String) {
        val fragment = ChatFragment.newInstanceWithScreenAndSource(screenType, fromScreen)
        bottomNavigator.addFragment(fragment)
    }

    /**
     * Rebuilds all bottom-navigation badges in one pass: the study count here, then the profile,
     * ranking and news badges.
     */
    fun refreshMissionBadge() {
        var incompleteCount = 0
        val missions = MemberStore.getInstance().missions2
        val prefs = AppSharedPreferences(applicationContext)
        // Counts missions that still have at least one unfinished step
        missionLoop@ for (mission in missions) {
            // Only the mission id and the three reward level lists are taken; the positional
            // destructuring depends on those staying the 1st and the 13th to 15th components.
            val (missionId, _, _, _, _, _, _, _, _, _, _, _, rewardsLevel1, rewardsLevel2, rewardsLevel3) = mission
            // rewardType runs over 1, 2 and 3, and it is also passed as a string key to
            // isMissionCompleted.
            for (rewardType in 1..<4) {
                val levels = when (rewardType) {
                    1 -> rewardsLevel1
                    2 -> rewardsLevel2
                    else -> rewardsLevel3
                }
                for (i in levels.indices) {
                    if (!prefs.isMissionCompleted(
                            missionId,
                            rewardType.toString(),
                            i
                        )
                    ) {
                        // The labelled continue moves to the next mission, so each mission is
                        // counted once however many steps it leaves open; three missions of which
                        // two have any open step give a badge of "2".
                        incompleteCount++
                        continue@missionLoop
                    }
                }
            }
        }
        // With no missions, or all steps done, the count stays 0 and the study badge is removed.
        if (incompleteCount > 0) {
            // The count is formatted with the default locale, so digits follow the user's locale.
            val badge = String.format(Locale.getDefault(), "%d", incompleteCount)
            binding.bottomNavigation.setItemBadge(R.id.bottom_nav_study, true, badge)
        } else {
            binding.bottomNavigation.setItemBadge(R.id.bottom_nav_study, false)
        }
        updateProfileBadge()
        updateRankingBadge()
        updateProfileBadgeForNews()
    }

    /**
     * Called back by the no-connection dialog; retrying recomputes the badges from the current
     * data.
     */
    override fun onRetry() {
        refreshMissionBadge()
    }

    /**
     * This and the next four overrides only forward listener callbacks to the matching analytics
     * logging call.
     */
    override fun onOrderEventReceived(screenType: BannerPlacement) {
        analyticsService.logViewRanking(screenType)
    }

    override fun onPairEventReceived(chartType: ChartType2) {
        analyticsService.logChartFormatChange(chartType)
    }

    override fun onOrderUpdated(
        currencyFrom: String,
        currencyTo: String,
        quantity: Int,
        orderType: Side,
        rate: BigDecimal
    ) {
        analyticsService.logCompleteOrder(currencyFrom, currencyTo, quantity, orderType, rate)
    }

    override fun onPairUpdated(serviceName: String, originalScreenName: String) {
        analyticsService.logServiceLink(serviceName, originalScreenName)
    }

    override fun onStateChanged(selectedTab: MainTab) {
        // Maps a requested tab onto its navigation id; any other tab value returns without
        // switching.
        val id = when (selectedTab) {
            MainTab.TRADE -> R.id.bottom_nav_trade
            MainTab.RANKING -> R.id.bottom_nav_ranking
            MainTab.STUDY -> R.id.bottom_nav_study
            MainTab.NEWS -> R.id.bottom_nav_news
            MainTab.MY_PAGE -> R.id.bottom_nav_profile
            else -> return
        }
        bottomNavigator.switchTab(id)
    }

    override fun onOrderFilled(
        currencyFrom: String,
        currencyTo: String,
        quantity: Int,
        orderType: Side,
        rate: BigDecimal,
        tradeMode: OrderType,
        advanced: Boolean,
        amount: Int,
        maxLoss: String
    ) {
        analyticsService.logTrade(
            currencyFrom,
            currencyTo,
            quantity,
            orderType,
            rate,
            tradeMode,
            advanced,
            amount,
            maxLoss
        )
    }

    override fun onPermissionAccepted() {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
        // versions ask for nothing; the request is also skipped when it is already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // The user's answer comes back through the launcher's callback into
                // onPermissionResult.
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both sets of menu ids toggle a drawer: the first pair uses DrawerController's drawer and
        // returns false when it has none, and the second pair uses ArticleDetailController's.
        if (item.itemId == R.id.hamburgerMenuTypeB || item.itemId == R.id.hamburgerMenuBasic) {
            val drawer = DrawerController.getInstance().getDrawer() ?: return false
            toggleDrawer(drawer)
            return true
        } else if (item.itemId == R.id.hamburgerMenuDetailTypeB || item.itemId == R.id.hamburgerMenuBasicTypeB) {
            toggleDrawer(ArticleDetailController.getInstance().getDrawer())
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun toggleDrawer(drawer: DrawerLayout) {
        // Drawers here open from the end edge, so the END gravity is checked, opened and closed.
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END)
        } else {
            drawer.openDrawer(GravityCompat.END)
        }
    }

    /**
     * Back is handled in priority order: the full-screen content fragment may consume it, then a
     * non-empty fragment back stack is popped, then the tab fragment may consume it, and only then
     * does the tab stack decide.
     */
    override fun onBackPressed() {
        val contentFragment =
            supportFragmentManager.findFragmentById(R.id.contentContainerAll)
        val tabFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainerView)
        if (contentFragment is OnBackPressedListener && contentFragment.onBackPressed()) {
            return
        }
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else if (tabFragment is OnBackPressedListener && tabFragment.onBackPressed()) {
            return
        } else if (bottomNavigator.currentTab == R.id.bottom_nav_trade) {
            // At the root of the Trade tab, back closes the activity.
            if (bottomNavigator.currentStackSize() == 1) {
                finish()
                return
            } else if (tabFragment == null) {
                // Pops only when the tab fragment exists; a listener fragment was already asked above
                return
            } else if (bottomNavigator.currentStackSize() > 0) {
                bottomNavigator.pop()
                return
            }
        } else if (bottomNavigator.currentTab == R.id.bottom_nav_trade) {
            if (!bottomNavigator.pop()) {
                super.onBackPressed()
                return
            }
            return
        } else if (bottomNavigator.currentStackSize() == 1) {
            showBackToTradeDialog()
            return
        } else if (tabFragment == null) {
            return
        } else if (bottomNavigator.currentStackSize() > 0) {
            bottomNavigator.pop()
            return
        } else {
            return
        }
    }

    override fun onClick(view: View) {
        // The blur overlay shares this listener but is not matched, so tapping it only absorbs the
        // touch.
        if (view == binding.chatMenuToggleButton) {
            navigateToDefaultScreen()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes trade data on return only when the user is on the Trade tab's root screen and
        // TradePanel has no data ready.
        if (bottomNavigator.currentTab == R.id.bottom_nav_trade && bottomNavigator.currentStackSize() == 1 && !TradePanel.getInstance()
                .isDataReady()
        ) {
            TradePanel.getInstance().refreshStatus()
        }
    }

    override fun onStart() {
        super.onStart()
        // While TradePanel reports a lock, none of the registrations below are made; onStop checks
        // the same flag and skips the matching unregistrations.
        if (TradePanel.getInstance().isLocked()) {
            return
        }
        // EventBus subscriptions are live only between here and onStop, so events posted while the
        // activity is stopped do not reach the handlers above.
        EventBus.getDefault().register(this)
        MemberSession.getInstance().fetchMemberData()
        // A null tab keeps or clears the ranking sparkle from today's stored visit without
        // recording a new one.
        updateRankingIcon(null)
        StateNotifier.getInstance().addListener(this)
        MemberStore.getInstance().addEventListener(this)
        DialogManager.getInstance().addListener(this)
        rankingSparkleDrawable?.start()
        // Starts the ten-second step-up polling loop; onStop removes it.
        mainHandler.post(stepUpEventRunnable)
        remoteConfigUtils.fetchConfig(object : ConfigFetchCallback {
            override fun onConfigFetched(value: String) {
                // Only the exact value "simple" enables the campaign; the view model is updated on
                // every fetch, while the AB log is written only once.
                val isSimpleV3 = value == "simple"
                viewModel.setCampaignEnabled(isSimpleV3)
                recordAbTestGroup(isSimpleV3)
            }
        })
        viewModel.checkCampaignStatus()
        trackingAccessOnTheSecondDayAfterInstallUseCase.trackRetention()
    }

    override fun onStop() {
        super.onStop()
        if (TradePanel.getInstance().isLocked()) {
            return
        }
        // Removing the runnable ends the polling loop, because each run only re-posts itself.
        mainHandler.removeCallbacks(stepUpEventRunnable)
        EventBus.getDefault().unregister(this)
        StateNotifier.getInstance().removeListener(this)
        MemberStore.getInstance().removeEventListener(this)
        DialogManager.getInstance().removeListener(this)
        rankingSparkleDrawable?.stop()
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so the companion stops returning this instance.
        currentActivity = null
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // File-chooser results are forwarded to the fragment in the full-screen content container,
        // if one is there.
        if (requestCode == RequestCode.INPUT_FILE_REQUEST_CODE.code) {
            val fragment =
                supportFragmentManager.findFragmentById(R.id.contentContainerAll)
            fragment?.onActivityResult(requestCode, resultCode, data)
        } else if (requestCode == RequestCode.MISSION_LIST_REQUEST_CODE.code) {
            // Coming back from the mission list pops one screen, and the badge refresh is posted
            // to the main looper so it runs after this callback has returned.
            bottomNavigator.pop()
            Handler(Looper.getMainLooper()).post {
                refreshAfterMission(this)
            }
        }
    }

    /**
     * Does nothing once destroyed; otherwise notifies exactly one FinishListener, checking the
     * content, dialog and tab containers in that order.
     */
    fun refreshCurrentFragment() {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        val contentFragment =
            supportFragmentManager.findFragmentById(R.id.contentContainerAll)
        val dialogFragment =
            supportFragmentManager.findFragmentById(R.id.contentContainer)
        val tabFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainerView)
        if (contentFragment is FinishListener) {
            contentFragment.onFinish()
        } else if (dialogFragment is FinishListener) {
            dialogFragment.onFinish()
        } else if (tabFragment is FinishListener) {
            tabFragment.onFinish()
        }
    }

    /**
     * Opening Ranking records today as seen and returns without changing the icon; any later call
     * sees that record and removes the sparkle.
     */
    private fun updateRankingIcon(tab: MainTab?) {
        if (tab == MainTab.RANKING) {
            PreferenceStore.getInstance(this)
                .setKirakiraDaily(DateHelper.getInstance().formatToday())
            return
        }
        val seen =
            PreferenceStore.getInstance(this).isKirakiraDaily(DateHelper.getInstance().formatToday())
        if (!seen) {
            // A new sparkle drawable is created and started on every call while today is unseen;
            // onStart and onStop then start and stop whichever one is current.
            rankingSparkleDrawable =
                ContextCompat
                    .getDrawable(
                        this,
                        R.drawable.animation_top_nav_sparkle
                    ) as AnimationDrawable
            rankingSparkleDrawable?.start()
            binding.bottomNavigation.setItemIcon(
                R.id.bottom_nav_ranking,
                rankingSparkleDrawable
            )
        } else {
            binding.bottomNavigation.setItemIcon(R.id.bottom_nav_ranking, null)
            rankingSparkleDrawable?.stop()
            rankingSparkleDrawable = null
        }
    }

    /**
     * The count is kept in the "defaults" preferences and starts at 1 when nothing is stored, so
     * the first four Ranking selections raise it from 1 to 5 and the fifth shows the promo.
     */
    private fun incrementRankingViewCount() {
        val prefs = getSharedPreferences("defaults", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        val count = prefs.getInt("LookAtRankingCount", 1)
        // After the fifth view the counter starts over at 1
        val updated = if (count >= 5) {
            TradePanel.getInstance().showPromo("ranksee5", 0)
            1
        } else {
            count + 1
        }
        editor.putInt("LookAtRankingCount", updated)
        editor.apply()
    }

    companion object {
        /**
         * Points to the activity from the start of onCreate until onDestroy; other code reads it
         * through instance and must allow for null.
         */
        private var currentActivity: MainActivity? = null

        val instance: MainActivity?
            get() = currentActivity
    }
}

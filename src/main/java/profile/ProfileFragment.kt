/*
 * Builds the profile screen: a header whose views are handed to the shared ProfileHeader
 * singleton, a rotating banner carousel, a floating icon, a help drawer and a tabbed ViewPager2
 * whose page count depends on the first mission state the view model emits. onCreate injects
 * dependencies and creates the view model, and onCreateView inflates the binding and wires
 * everything through initViews. Both must run before any click or lifecycle callback touches
 * binding or viewModel. Start/stop and resume/pause each pair one action: event bus and session
 * listening in the first pair, banner auto-scroll and header refresh or ticker hiding in the
 * second. Back presses are resolved locally before returning false to the caller.
 */
package profile

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import navigation.BottomNavigator
import app.util.DateHelper
import app.util.DeviceInfo
import analytics.AnalyticsLogger
import analytics.AnalyticsScreen
import analytics.BannerPlacement
import analytics.ProfileTopEvent
import analytics.ScreenViewName
import analytics.TrackingEvent
import analytics.UiElementId
import app.campaign.FinishListener
import app.dialog.DialogsManager
import adapter.SideMenuAdapter
import app.core.TabCategory
import java.util.Locale
import javax.inject.Inject
import jp.co.belvarix.fxdemo.R
import jp.co.belvarix.fxdemo.data.dao.ProfileBannerModel
import jp.co.belvarix.fxdemo.data.model.OpenedFloatIconData
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeViewModelFactory
import jp.co.belvarix.fxdemo.screen.step_up.use_cases.StepUpNotificationUseCase
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.profile2.AccountStatusManager
import app.profile2.DemoTradeMenu
import app.profile2.StateNotifier
import app.profile2.MemberSession
import app.profile2.ProfileHeader
import app.profile2.MemberStore
import app.profile2.WebPageController
import app.mission.MissionState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.binding.FragmentProfileBinding
import app.ui.InjectableFragment
import profile.mission.MissionProgressUpdater
import event.MissionEvent
import tab.MissionTab
import app.chart.timespan.FooterEvent
import app.chart.timespan.OnBackPressedListener
import app.chart.timespan.StaticWebFragment
import app.chart.timespan.StaticWebFragment2
import feedback.FeedbackMailer
import app.dialog3.AllMissionCompletedDialog

class ProfileFragment : InjectableFragment(), View.OnClickListener, FinishListener,
    OnBackPressedListener, MemberSession.SessionListener {

    companion object {
        fun newInstance(): ProfileFragment {
            return ProfileFragment()
        }
    }

    /**
     * Must be injected in onCreate before the ViewModelProvider call below reads it.
     */
    @Inject
    lateinit var viewModelFactory: QuickModeViewModelFactory

    @Inject
    lateinit var stepUpNotificationUseCase: StepUpNotificationUseCase

    @Inject
    lateinit var dialogsManager: DialogsManager

    @Inject
    lateinit var analyticsService: AnalyticsLogger

    @Inject
    lateinit var sendEmailUseCase: FeedbackMailer

    @Inject
    lateinit var bottomNavigator: BottomNavigator

    /**
     * Its updateProgress is run from onProfileRefreshed whenever the member session reports a
     * refresh.
     */
    @Inject
    lateinit var profileTabMissionProfileMissionProgressCheckUseCase: MissionProgressUpdater

    private lateinit var binding: FragmentProfileBinding
    private lateinit var viewModel: ProfileTabCampaignViewModel

    /**
     * Null until the first mission state arrives and setupViewPager creates it, so refreshContent
     * uses a safe call.
     */
    private var tabAdapter: TabPagerAdapter? = null

    /**
     * Rebuilt on every updateDots call with one entry per banner; it is not kept in sync between
     * calls.
     */
    private lateinit var dots: Array<TextView?>

    /**
     * Filled only by setupBanners through the three add*Banner methods; its size gates the dots,
     * the carousel and auto-scroll.
     */
    private var banners: MutableList<ProfileBannerModel> = mutableListOf()
    /**
     * Bound to the main looper so the auto-scroll runnable touches the ViewPager on the UI thread.
     */
    private var handler = Handler(Looper.getMainLooper())

    /**
     * Advances the banner pager one page and wraps to 0 at the adapter's count. The finally block
     * re-posts itself every 4000 ms even if the page change throws, so the loop only ends through
     * stopAutoScroll.
     */
    private var autoScrollRunnable: Runnable = object : Runnable {
        override fun run() {
            try {
                var nextPage = binding.viewPagerBanner.currentItem + 1
                if (nextPage >= (bannerAdapter.count)) nextPage = 0
                binding.viewPagerBanner.setCurrentItem(nextPage, true)
            } finally {
                handler.postDelayed(this, 4000L)
            }
        }
    }
    /**
     * -1 means no page has been logged yet, so the first onPageChanged call always logs;
     * refreshContent resets it to force re-logging.
     */
    private var currentPage: Int = -1

    /**
     * Created on first access in setupBanners; every banner tap is routed to clickHandler.
     */
    private val bannerAdapter: BannerPagerAdapter by lazy {
        BannerPagerAdapter { view -> clickHandler(view) }
    }

    /**
     * Dispatches on the clicked view's Int tag: 0 opens the voice page, 1 the document Q&A page, 2
     * the no-conversion Q&A page, and any other Int does nothing. A missing or non-Int tag makes
     * the cast throw. These are the same ids passed as the first ProfileBannerModel argument in
     * the add*Banner methods.
     */
    private fun clickHandler(view: View) {
        when ((view.tag as Int)) {
            0 -> {
                openVoicePage()
            }
            1 -> {
                openDocQaPage()
            }
            2 -> {
                openNoConversionQaPage()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before the next line, which needs viewModelFactory.
        presentationComponent.inject(this)

        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ProfileTabCampaignViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be assigned before initViews, which reads it throughout.
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        initViews()
        return binding.root
    }

    /**
     * Registers the header views with ProfileHeader, sets up every sub-section and click listener,
     * then starts two coroutines in the view lifecycle scope. Both coroutines are cancelled when
     * the view is destroyed.
     */
    fun initViews() {
        // navigator initialization
        ProfileHeader.getInstance().setFragmentManager(parentFragmentManager)
        ProfileHeader.getInstance().setTitleText(binding.tvProfileTickerText)
        ProfileHeader.getInstance().setNameText(binding.tvProfileNickName)
        ProfileHeader.getInstance().setLifeText(binding.tvProfileLifeLabel)
        ProfileHeader.getInstance().setLifeTimerText(binding.tvProfileChargeLabel)
        ProfileHeader.getInstance().setGaugeBar(binding.imgProfileLifeBg)
        ProfileHeader.getInstance().setGaugeStart(binding.ivProfileLbarL)
        ProfileHeader.getInstance().setGaugeFill(binding.ivProfileLbarMid)
        ProfileHeader.getInstance().setGaugeEnd(binding.ivProfileLbarR)
        ProfileHeader.getInstance().setAvatar(binding.ivProfileAvatar)
        ProfileHeader.getInstance().setTickerText(binding.tvProfileIntroLabel)
        ProfileHeader.getInstance().setMaxLifeIcon(binding.ivLifeOn)
        ProfileHeader.getInstance().setIconView(binding.ivInviteFriend)
        ProfileHeader.getInstance().setFriendCountText(binding.tvRecoveryLabel)
        // The header needs all of these views before onResume calls ProfileHeader.refresh.
        ProfileHeader.getInstance().setLinkHandler(bottomNavigator)

        setupBanners()
        setupFloatIcon()
        setupRecyclerView()
        setupAccountButton()
        // The recovery label starts hidden but keeps its click listener, which acts once something
        // shows it.
        binding.tvRecoveryLabel.visibility = View.GONE
        binding.imgProfileLifeBg.setOnClickListener(this)
        binding.tvProfileIntroLabel.setOnClickListener(this)
        binding.ivInviteFriend.setOnClickListener(this)
        binding.tvRecoveryLabel.setOnClickListener(this)
        binding.tvProfileActionBarTitle.setOnClickListener(this)
        binding.ivLifeOn.setOnClickListener(this)
        binding.btnHelp.setOnClickListener(this)
        binding.btnCvStatus.setOnClickListener(this)

        observeMedalNotification()

        // Must be called before getCampaignState is read so the first state is available to the
        // coroutine below.
        viewModel.observeCampaignState()
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                // ミッション状態に応じてタブ数を決める
                val state = viewModel.getCampaignState().first()
                if (state is MissionState.Result) {
                    // A Result state gets five tabs and jumps to index 4, which onPageChanged logs
                    // as the mission tab; a Mission state gets five tabs but stays on page 0.
                    setupViewPager(5)
                    setPagerItem(4)
                } else if (state is MissionState.Mission) {
                    setupViewPager(5)
                } else {
                    setupViewPager(4)
                }
            }
            launch {
                // Collects for the whole view lifetime; each matching Completed event shows a new
                // dialog under the same tag.
                viewModel.events.collect {
                    // Only the AllMissionCompleted tab opens a dialog. Other mission events are
                    // ignored here.
                    if (it is MissionEvent.Completed && it.tab is MissionTab.AllMissionCompleted) {
                        dialogsManager.show(
                            AllMissionCompletedDialog.Companion.newInstance(
                                (it.tab as MissionTab.AllMissionCompleted).bgImageUrl,
                                (it.tab as MissionTab.AllMissionCompleted).campaignName,
                                (it.tab as MissionTab.AllMissionCompleted).winIcon
                            ),
                            "ProfileTabMissionAllMissionCompletedDialogFragment"
                        )
                    }
                }
            }
        }
    }

    /* アカウント状態ボタンの表示 */
    private fun setupAccountButton(){
        val status = AccountStatusManager.getInstance().cvStatus
        when (status) {
            0 -> {
                binding.btnCvStatus.visibility = View.VISIBLE
                binding.btnCvStatus.setImageResource(R.drawable.btn_not_account_open_lg)
            }
            1 -> {
                binding.btnCvStatus.visibility = View.VISIBLE
                binding.btnCvStatus.setImageResource(R.drawable.btn_question_blue_lg)
            }
            2 -> {
                binding.btnCvStatus.visibility = View.VISIBLE
                binding.btnCvStatus.setImageResource(R.drawable.btn_fxdebut_blue_lg)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so FooterEvent and session callbacks arrive only while
        // the fragment is started.
        EventBus.getDefault().register(this)
        MemberSession.getInstance().addListener(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        MemberSession.getInstance().removeListener(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FooterEvent?) {
            observeMedalNotification()
    }

    override fun onResume() {
        super.onResume()

        // Paired with stopAutoScroll in onPause so the carousel only runs while the screen is
        // resumed.
        startAutoScroll()

        ProfileHeader.getInstance().refresh()
    }

    override fun onPause() {
        super.onPause()
        stopAutoScroll()

        ProfileHeader.getInstance().hideTicker()
    }

    private fun startAutoScroll() {
        // With fewer than two banners nothing is posted, matching setupBanners, which skips dots
        // and paging listeners in that case.
        if (banners.size < 2) return
        handler.postDelayed(autoScrollRunnable, 4000L)
    }

    private fun stopAutoScroll() {
        // Uses the same size check as startAutoScroll, so it only removes a callback that could
        // have been posted.
        if (banners.size < 2) return
        handler.removeCallbacks(autoScrollRunnable)
    }

    override fun onFinish() {
        // Called when a campaign finishes; rebuilds tabs and labels without recreating the
        // adapter.
        refreshContent()
    }

    private fun setupBanners() {
        // Cleared first so repeated calls do not duplicate banners; the order of the adds below
        // fixes the carousel order.
        banners.clear()
        addConversionQaBanner()
        addDocQaBanner()
        addNoConvqaBanner()


        when {
            banners.size == 0 -> {
                binding.layoutBanner.visibility = View.GONE
                binding.layoutDots.visibility = View.GONE
            }
            else -> {
                binding.layoutBanner.visibility = View.VISIBLE
                binding.viewPagerBanner.adapter = bannerAdapter
                bannerAdapter.setItems(banners)

                // A single banner is shown without dots, paging listener or auto-scroll.
                if (banners.size < 2) return

                binding.layoutDots.visibility = View.VISIBLE

                // 前後どちらにもスクロールできるよう中央付近のページから始める
                val defaultPos = banners.size * 50 / 2
                updateDots(defaultPos % banners.size)
                binding.viewPagerBanner.setCurrentItem(defaultPos, false)

                binding.viewPagerBanner.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        // The pager position is mapped back onto the real banner index, e.g. page
                        // 77 with 3 banners lights dot 2.
                        updateDots(position % banners.size)
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                })
            }
        }
    }

    /**
     * Removes and recreates every dot TextView on each call, colours them all inactive, then
     * highlights the one at position.
     */
    private fun updateDots(position: Int) {
        dots = arrayOfNulls(banners.size)
        val dotInactiveColor = resources.getColor(R.color.dot_inactive)
        val dotActiveColor = resources.getColor(R.color.dot_active)

        binding.layoutDots.removeAllViews()
        for (i in dots.indices) {
            dots[i] = TextView(context)
            dots[i]!!.text = Html.fromHtml("&#8226;")
            dots[i]!!.textSize = 35f
            dots[i]!!.setTextColor(dotInactiveColor)

            binding.layoutDots.addView(dots[i])
        }
        // The guard skips the highlight when there are no banners, which would otherwise divide by
        // zero in the modulo.
        if (dots.isNotEmpty()) {
            dots[position % banners.size]?.setTextColor(dotActiveColor)
        }
    }


    /**
     * ドキュメント掲示板へ遷移
     */
    private fun openDocQaPage() {
        val elements = Locale.getDefault()

        // Formats the member id with %d under the default locale and appends it to the API base
        // URL.
        val url = String.format(elements, "%spage/docqa?member_id=%d",
            MemberStore.getInstance().apiBaseUrl, MemberStore.getInstance().memberId)

        bottomNavigator.pushFragment(StaticWebFragment.newInstance(url, "アンケート", null), true)
    }

    /**
     * ボイスページへ遷移
     */
    private fun openVoicePage() {
        val elements = Locale.getDefault()

        val url = String.format(elements, "%spage/voice?member_id=%d",
            MemberStore.getInstance().apiBaseUrl, MemberStore.getInstance().memberId)

        bottomNavigator.pushFragment(StaticWebFragment.newInstance(url, "アンケート", null), true)
    }

    /**
     * ノーコンバージョンQA
     */
    private fun openNoConversionQaPage() {
        // Unlike the two pages above, this one passes the URL through the WebPageController
        // singleton rather than as a fragment argument, so the URL and title must be set before
        // the fragment is shown.
        val progressTask =
            MemberStore.getInstance().memberId.toString()
        val webPageController = WebPageController.getInstance()
        webPageController.setUrl(
            String.format(
                "%s%s%s",
                MemberStore.getInstance().apiBaseUrl,
                "page/enquete/noconversion?member_id=",
                progressTask
            )
        )
        webPageController.setTitle("アンケート")
        // Replaces the shared content container in the parent manager and adds to the back stack,
        // instead of going through bottomNavigator.
        parentFragmentManager.beginTransaction()
            .replace(
                R.id.contentContainerAll,
                StaticWebFragment2.newInstance(3),
                "StaticWeb2FragmentNoCVQA"
            )
            .addToBackStack(null)
            .commit()
    }

    /**
     * Builds a pager with the given number of pages and keeps the tab strip in sync with it. An
     * IllegalStateException anywhere in the setup is logged and swallowed, leaving the pager
     * partly configured.
     */
    private fun setupViewPager(dmcFxPageCreatable: Int) {
        try {
            tabAdapter = TabPagerAdapter(childFragmentManager, lifecycle, dmcFxPageCreatable)

            binding.vpProfileViewPager.adapter = tabAdapter

            binding.vpProfileViewPager.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        onPageChanged(position)
                    }
                }
            )

            //Instantiate our TabMediatorClass
            val tabLayoutMediator =
                TabLayoutMediator(
                    binding.tlProfileTabLayout,
                    binding.vpProfileViewPager
                ) { tab: TabLayout.Tab, position: Int ->
                }
            //Attach the TabLayoutMediator therefore syncing the TabLayout with the ViewPager
            tabLayoutMediator.attach()

            // Runs after attach, because tabs exist only once the mediator has populated the
            // TabLayout; before that tabCount is 0.
            refreshTabLabels()

        } catch (e: IllegalStateException) {
            Log.e("ProfileFragment", e.toString())
        }
    }

    /**
     * Logs one analytics event per distinct page selection; repeated callbacks for the same page
     * are dropped by the guard. Page 4 logs a tab change rather than a screen view, and pages
     * above 4 log nothing.
     */
    fun onPageChanged(page: Int) {
        if (currentPage == page) return

        currentPage = page
        when (page) {
            0 -> analyticsService.logScreenViewEvent(AnalyticsScreen.PROFILE_TOP)
            1 -> analyticsService.logScreenViewEvent(AnalyticsScreen.PROFILE_MEDAL_LIST)
            2 -> analyticsService.logScreenViewEvent(AnalyticsScreen.PROFILE_TRADE_HISTORY)
            3 -> analyticsService.logScreenViewEvent(AnalyticsScreen.PROFILE_USER_RANKING)
            4 -> analyticsService.logTabChange(ProfileTopEvent.PROFILE_MISSION_TAB)
        }
    }

    private fun setPagerItem(position: Int) {
        binding.vpProfileViewPager.currentItem = position
    }

    private fun addConversionQaBanner() {
        // Requires a conversion Q&A record and convqaFlag equal to "1"; otherwise no banner is
        // added.
        if (MemberStore.getInstance().conversionQA == null) return

        var isValid = true
        if (MemberStore.getInstance().convqaFlag != "1") {
            isValid = false
        }

        if (isValid) {
            val dmcFxCvPstatus = MemberStore.getInstance().conversionQA.pstatus
            val dmcFxCvOpenDate = MemberStore.getInstance().convqaDays
            val dmcFxCvPeriod = MemberStore.getInstance().conversionQA.daysleft
            val secondsLeft = calculateRemainingSeconds(dmcFxCvOpenDate, dmcFxCvPeriod)
            // Added only when pstatus is exactly 0 and time remains. The label is whole days left
            // rounded up by one: 100000 seconds gives floor(1.157) + 1 = 2.
            if (dmcFxCvPstatus != null && dmcFxCvPstatus == 0 && secondsLeft > 0) {
                val remainDays = (Math.floor((secondsLeft / (24 * 3600)).toDouble()) + 1).toInt()
                banners.add(ProfileBannerModel(0, remainDays.toString()))
            }

        }
    }

    /**
     * Treats openDate as a count of days, converts it to seconds and subtracts the server-adjusted
     * current time plus period. Result is clamped at 0: openDate "20000", now 1727900000 and
     * period 0 give 100000. A non-numeric openDate makes toFloat throw.
     */
    private fun calculateRemainingSeconds(openDate: String, period: Int): Float {
        val now = DateHelper.getInstance().getEpochSeconds() - MemberStore.getInstance().timeOffset
        var sec = openDate.toFloat() * (24 * 60 * 60) - (now + period)
        if (sec <= 0) sec = 0f
        return sec
    }

    /**
     * Float Icon
     */
    private fun setupFloatIcon() {
        // Picks the opened or unopened icon depending on whether a conversion bank exists; goto
        // records which one for logging.
        val instance = MemberStore.getInstance()

        var model: OpenedFloatIconData? = null
        var goto = ""

        if (instance.hasConversionBank()) {
            model = instance.openedFloatIcon
            goto = "after"     // ログ出力用
        } else {
            model = instance.unOpenedFloatIcon
            goto = "before"    // ログ出力用
        }

        model?.apply {
            profile?.apply {
                // Visibility is set only when both the model and its profile exist; otherwise the
                // layout's own visibility stays.
                binding.imgConvBanner.visibility = if (isActive(false)) View.VISIBLE else View.GONE
                loadFloatIconImage(bannerUrl)
            }
        }
        // The listener is always installed but does nothing when the chosen model or its profile
        // is null.
        binding.imgConvBanner.setOnClickListener { view ->
            model?.also { data1 ->
                data1.apply {
                    profile?.apply {
                        val authUrl = ScreenViewName.SCREEN_VIEW_FLOAT_ICON.value.replace("%s", "プロフィール")
                        presentForGoto(goto, TabCategory.PROFILE, analyticsService, authUrl)
                    }
                }
            }
        }
    }

    private fun loadFloatIconImage(bannerUrl: String?) {
        binding.imgConvBanner.setAnimationFromUrl(bannerUrl)
    }

    /**
     * ドキュメント掲示板(アンケート)のバナー生成
     */
    private fun addDocQaBanner() {
        // Same rule as the conversion banner but without the flag check: pstatus 0 and time
        // remaining, labelled with days left plus one.
        if (MemberStore.getInstance().documentQA == null) return

        val dmcFxCvPstatus = MemberStore.getInstance().documentQA.pstatus
        val dmcFxCvOpenDate = MemberStore.getInstance().docQaDays
        val dmcFxCvPeriod = MemberStore.getInstance().documentQA.daysleft
        val secondsLeft = calculateRemainingSeconds(dmcFxCvOpenDate, dmcFxCvPeriod)
        if (dmcFxCvPstatus != null && dmcFxCvPstatus == 0 && secondsLeft > 0) {
            val remainDays = (Math.floor((secondsLeft / (24 * 3600)).toDouble()) + 1).toInt()
            banners.add(ProfileBannerModel(1, remainDays.toString()))
        }
    }

    /**
     * ノーコンバージョンQAバナー
     */
    private fun addNoConvqaBanner() {
        // This banner has no time check: it is shown whenever pstatus is 0. Its label is
        // noconvqaDays as stored, and it is skipped when that is null or empty.
        if (MemberStore.getInstance().memberNoconvqa == null) return

        val noconvqa = MemberStore.getInstance().memberNoconvqa!!
        val isPstatus = noconvqa.pstatus
        if (isPstatus != null && isPstatus == 0) {
            val maxValue = MemberStore.getInstance().noconvqaDays
            if (maxValue == null || maxValue == "") return

            banners.add(ProfileBannerModel(2, maxValue))
        }
    }

    /*プロフィール画面View*/
    override fun onClick(v: View) {
        // Matches by view identity. The recovery label and the gauge background share the add-life
        // action, and the intro label and invite icon share the goto link.
        when (v) {
            binding.ivLifeOn -> {
                analyticsService.logButton(UiElementId.TEXT_TICKER)
                analyticsService.logViewRanking(BannerPlacement.TEXT_TICKER)
                // Logged before dispatch, so both analytics events are sent even when the tag
                // matches no action.
                handleTickerClick(v)
            }
            binding.imgProfileLifeBg -> ProfileHeader.getInstance().onAddLifeClick()
            binding.tvProfileIntroLabel, binding.ivInviteFriend -> ProfileHeader.getInstance().openGotoLink()
            binding.tvRecoveryLabel -> ProfileHeader.getInstance().onAddLifeClick()
            binding.tvProfileActionBarTitle -> ProfileHeader.getInstance().onEditClick()
            binding.btnHelp -> {
                analyticsService.logCustomEvent(TrackingEvent.TRACKING_EVENT_HOW_TO)
                binding.drawerLayout.openDrawer(GravityCompat.END)
            }
            binding.btnCvStatus -> {
                AccountStatusManager.getInstance().onStatusButtonClick(analyticsService)
            }
        }
    }

    // ヘルプdrawer設定
    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Menu items are built once here; each tap goes to DemoTradeMenu with a callback that
        // sends a bug-report email.
        val adapter = SideMenuAdapter(DemoTradeMenu.getInstance().buildMenuItems())
        binding.recyclerView.adapter = adapter

        adapter.setClickListener { view: View ->
            DemoTradeMenu.getInstance().onMenuItemClick(view, bottomNavigator) { sendEmailUseCase.send(FeedbackMailer.EmailType.BUG_REPORT) }
        }
    }

    // テキストティッカータップ時の処理
    private fun handleTickerClick(view: View) {
        // The action tag must be a String or the cast throws; unknown actions do nothing. "mypage"
        // and "ranking" notify indexes 4 and 2.
        when (view.getTag(R.id.TEXT_TICKER_ACTION) as String) {
            "mypage" -> StateNotifier.getInstance().notifyFromIndex(4)
            "ranking" -> StateNotifier.getInstance().notifyFromIndex(2)
            "inquiry" -> sendEmailUseCase.send(FeedbackMailer.EmailType.BUG_REPORT)
            "weblink" -> ProfileHeader.getInstance().openTickerLink(view.getTag(R.id.TEXT_TICKER_URL) as String)
            "pushsetting" -> DeviceInfo.getInstance().openNotificationSettings()
        }
    }

    /**
     * Inflates a fresh custom view for every current tab, replacing any previous one. The title
     * array needs at least tabCount entries, or indexing fails.
     */
    private fun refreshTabLabels() {
        val tabTitle = resources.getStringArray(R.array.tab_profile_sub)
        for (i in 0 until binding.tlProfileTabLayout.tabCount) {
            val customView = layoutInflater.inflate(R.layout.tab_profile_sub, null)
            (customView.findViewById<View>(R.id.tvProfileSubLabel) as TextView).text = tabTitle[i]
            val tab = binding.tlProfileTabLayout.getTabAt(i)
            tab?.customView = customView
        }
    }

    /**
     * Returns early when tab 1 or its custom view does not exist yet, so the badge is shown only
     * after the labels have been built.
     */
    private fun observeMedalNotification() {
        // メダル一覧タブ(タブ位置=1) に notification icon をつける.
        stepUpNotificationUseCase.hasNewMedalNotification {
            val tab = binding.tlProfileTabLayout.getTabAt(1) ?: return@hasNewMedalNotification
            val tabView = tab.customView ?: return@hasNewMedalNotification
            val notificationImageView = tabView.findViewById<View>(R.id.imgNotification) ?: return@hasNewMedalNotification
            notificationImageView.visibility = if(it) View.VISIBLE else View.GONE
        }
    }

    /**
     * Resetting currentPage makes the next page selection log again even if it is the same page.
     */
    private fun refreshContent() {
        currentPage = -1
        tabAdapter?.notifyDataSetChanged()
        refreshTabLabels()
    }

    /**
     * Handles back in priority order: close the open help drawer, then let the current child page
     * consume it, then return to the first tab. false tells the caller nothing was handled.
     */
    override fun onBackPressed(): Boolean {
        val fragment = childFragmentManager.findFragmentByTag(
            "android:switcher:" + R.id.vpProfileViewPager.toString() + ":" + binding.vpProfileViewPager.currentItem
        )
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            binding.drawerLayout.closeDrawer(GravityCompat.END)
            return true
        } else if (fragment is OnBackPressedListener && (fragment as OnBackPressedListener).onBackPressed()) {
            return true
        } else if (binding.vpProfileViewPager != null && binding.vpProfileViewPager.currentItem != 0) {
            binding.vpProfileViewPager.currentItem = 0
            return true
        }
        return false
    }

    /**
     * Runs in the view lifecycle scope, so the update is cancelled if the view is destroyed first.
     */
    override fun onProfileRefreshed() {
        viewLifecycleOwner.lifecycleScope.launch {
            profileTabMissionProfileMissionProgressCheckUseCase.updateProgress()
        }
    }
}

/*
 * Hosts the news section as a ViewPager of child pages with a TabLayout, plus overlays: an
 * econ-event highlight tooltip, a generic tooltip, a filter sheet and an animated float icon. Tab
 * positions are not fixed: a premium column store adds one leading tab, and a member level2 of 10
 * or more adds the econ-event tab, so every index helper derives positions from getTabOffset and
 * hasEconEvent. The lifecycle sets the order: onCreate injects, onCreateView builds the pager
 * through initView, and onStart restores the selected tab and registers for EventBus events until
 * onStop. Screen-view analytics go through sendScreenView, which the analyticsSent flag limits to
 * one log per visible tab, and fromSource records how the screen was reached.
 */
package app.news

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.binding.NewsFragmentBinding
import app.campaign.CampaignHost
import app.campaign.FinishListener
import app.chart.timespan.OnBackPressedListener
import app.chat.SelteRenChangedEvent
import app.core.TabCategory
import app.econ.EconomicApi
import app.events.LoadingEvent
import app.events.TooltipEvent
import app.extensions.getRectInParent
import app.extensions.logMessage
import tab.MainTab as BottomTab
import app.news.filter.NewsFilterFragment
import app.news.filter.NewsFilterType
import app.news2.NewsListFragment
import app.newsvideo.NewsVideoListFragment
import app.profile2.MemberStore
import app.profile2.NewsColumnStore
import app.profile2.NewsTabController
import app.profile2.StateNotifier
import app.stepup.prefs.AppSharedPreferences
import app.tabs.MainTab
import app.tabs.ScreenTitle
import app.ui.InjectableFragment
import app.util.PreferenceStore
import analytics.AnalyticsLogger
import analytics.ScreenViewName
import analytics.UiElementId
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.material.tabs.TabLayout
import jp.co.belvarix.fxdemo.R
import jp.co.belvarix.fxdemo.data.model.OpenedFloatIconData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.CancellationException
import javax.inject.Inject

/**
 * Also registered with NewsTabController as its listener, so column reloads come back through
 * onColumnsUpdated.
 */
class NewsTabFragment : InjectableFragment(), NewsFilterFragment.FilterListener,
    NewsTabController.NewsTabListener, View.OnClickListener, FinishListener, OnBackPressedListener {

    @Inject lateinit var fetchNewsXcolsUseCase: FinanceNewsRepository
    @Inject lateinit var appSharedPref: AppSharedPreferences
    @Inject lateinit var analyticsService: AnalyticsLogger

    /**
     * Only ever written, set to -1 when resetPagerState rebuilds the pages.
     */
    private var lastPosition = -1
    private lateinit var binding: NewsFragmentBinding
    /**
     * Lazy, so the adapter is built with childFragmentManager only when first used, which is after
     * attach.
     */
    private val pagerAdapter: PagerAdapter by lazy { PagerAdapter(childFragmentManager) }
    /**
     * Set in onAttach only when the host context implements CampaignHost; otherwise null and the
     * reload calls are skipped.
     */
    private var host: CampaignHost? = null

    /**
     * Last page reported by onPageSelected; the restore logic falls back to it when no other tab
     * is requested.
     */
    private var currentTab: Int = 0
    private var fromSource: String = ""

    /**
     * Starts as the beginner column title and is overwritten from the selected tab's title before
     * each screen-view log.
     */
    private var screenName: String = ScreenTitle.COLUMN_BEGINNER.title
    /**
     * Set once a screen view is logged; cleared on stop, on a real page change and on LoadingEvent
     * so the next visit logs again.
     */
    private var analyticsSent = false

    companion object Factory {
        fun create(): NewsTabFragment {
            return NewsTabFragment()
        }
    }

    /**
     * Runs on the main thread, and only between onStart and onStop, while this fragment is
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoadingEvent?) {
        // A new loading event begins a new visit, so the next sendScreenView must log again.
        analyticsSent = false
        // Content-roaming events and empty events are checked first; any other non-null event
        // counts as arriving from the tab button, and a null event also ends up in that last
        // branch.
        fromSource = if (event?.isContentRoaming() == true) {
            "コンテンツ回遊"
        } else {
            if (event?.isEmpty() == true) {
                ""
            } else {
                "タブボタン"
            }
        }
    }

    private var pendingRefresh = false
    private var tooltipPending = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TooltipEvent) {
        // Positions the tooltip from the target view's rect mapped into contentLayout, so the
        // coordinates match the layer the tooltip is drawn in.
        binding.tooltipViewGroup.setText(event.text)
        val targetView: View = event.targetView
        val parentView: ViewGroup = binding.contentLayout
        val rect = targetView.getRectInParent(parentView)
        binding.tooltipViewGroup.showAt(-1, rect.left, rect.top)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SelteRenChangedEvent?) {
        // A SelteRenChangedEvent refreshes the tab badges first, then asks the hosting activity,
        // if any, to reload.
        releaseTabs()
        host?.reload()
    }

    @SuppressLint("CommitTransaction")
    private fun showNewsFilter() {
        // Each filterable tab maps to its own filter type; a null econ index never equals an Int,
        // so without econ events only the news and video tabs open a filter.
        val tabIndex = binding.tabLayout.selectedTabPosition
        val filterFragment = when (tabIndex) {
            1 + getTabOffset() -> NewsFilterFragment.newInstance(NewsFilterType.FILTER_NEWS)
            getEconEventTabIndex() -> NewsFilterFragment.newInstance(NewsFilterType.FILTER_NEWS_ECON_EVENT)
            getVideoTabIndex() -> NewsFilterFragment.newInstance(NewsFilterType.FILTER_NEWS_VIDEO)
            else -> null
        }

        // The sheet replaces contentContainerAll in the parent's manager and goes on the back
        // stack, sliding up on enter and down on pop, so the back button closes it.
        filterFragment?.apply {
            setListener(this@NewsTabFragment)
            this@NewsTabFragment.parentFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.from_bottom_to_top,
                    0,
                    0,
                    R.anim.to_bottom,
                )
                .replace(R.id.contentContainerAll, this, "NewsFilterFragment")
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * Premium adds one leading tab; every other tab index is shifted by this value.
     */
    private fun getTabOffset() = if (NewsColumnStore.getInstance().isPremium) 1 else 0

    private fun getAccessCount(): Int {
        val dataManager = MemberStore.getInstance()
        return dataManager.level2
    }

    /**
     * Unknown titles map to an empty screen name, which is then logged as is.
     */
    private fun toScreenName(tabTitle: String): String {
        return when (tabTitle) {
            "上級者" -> ScreenTitle.COLUMN_SENIOR.title
            "初心者" -> ScreenTitle.COLUMN_BEGINNER.title
            "取引実績" -> ScreenTitle.TRADE_SIM.title
            "新着記事" -> ScreenTitle.NEWS.title
            "経済指標" -> ScreenTitle.ECON_EVENT.title
            "動画" -> ScreenTitle.VIDEO.title
            else -> ""
        }
    }

    /**
     * Null when econ events are hidden, so callers must handle a missing tab; with premium and
     * econ the tab is at 1 + 2 = 3.
     */
    private fun getEconEventTabIndex(): Int? {
        return if (hasEconEvent()) getTabOffset() + 2 else null
    }

    /**
     * The econ tab, when present, sits before trade sim and video and pushes both right by one:
     * premium with econ gives video 5, non-premium without econ gives 3.
     */
    private fun getVideoTabIndex(): Int {
        return if (hasEconEvent()) getTabOffset() + 4 else getTabOffset() + 3
    }

    private fun getTradeSimTabIndex(): Int {
        return if (hasEconEvent()) getTabOffset() + 3 else getTabOffset() + 2
    }

    /**
     * Removes the premium offset first, then checks the news, econ and video slots, the same tabs
     * showNewsFilter can handle; without econ events the news and video slots are 1 and 3.
     */
    private fun isFloatIconTab(position: Int): Boolean {
        var tabIndex = position
        if (NewsColumnStore.getInstance().isPremium) {
            tabIndex -= 1
        }
        return if (hasEconEvent()) {
            (tabIndex == 1 || tabIndex == 2 || tabIndex == 4)
        } else {
            (tabIndex == 1 || tabIndex == 3)
        }
    }

    /**
     * Called from onBackPressed and from a tap on the highlight backdrop.
     */
    private fun hideEconTooltip() {
        // The dismissal is saved so the econ tooltip is not shown again; initView checks the same
        // flag.
        PreferenceStore.getInstance(context).setNewsEconGuideShown(true)
        binding.econTooltipGroup.visibility = View.GONE
    }

    private fun setupFloatIcon() {
        val dataManager = MemberStore.getInstance()
        // Members with a conversion bank get the opened icon and the "after" path, others the
        // unopened icon and "before"; both choices use the same check.
        val column: OpenedFloatIconData? = if (dataManager.hasConversionBank()) {
            dataManager.openedFloatIcon
        } else {
            dataManager.unOpenedFloatIcon
        }
        val path = if (dataManager.hasConversionBank()) "after" else "before"
        // Without column data nothing is loaded and the view keeps its layout visibility, though
        // the click listener is still attached.
        column?.column?.let { floatIcon ->
            if (floatIcon.isActive(false)) {
                binding.animationTitle.visibility = View.VISIBLE
            } else {
                binding.animationTitle.visibility = View.GONE
            }
            loadFloatIconAnimation(floatIcon.bannerUrl)
        }
        binding.animationTitle.setOnClickListener {
            // The data is read again at tap time from the captured value, so a missing column
            // makes the tap do nothing.
            column?.column?.let {
                val screenView = ScreenViewName.SCREEN_VIEW_FLOAT_ICON.value.replace(
                    "%s",
                    "コラム"
                )
                it.presentForGoto(
                    path,
                    TabCategory.COLUMN,
                    analyticsService,
                    screenView
                )
            }
        }

    }

    /**
     * The econ tab and its badges and tooltip exist only from an access count of 10; 9 hides them
     * all.
     */
    private fun hasEconEvent(): Boolean {
        return getAccessCount() >= 10
    }

    private fun isLastTab(position: Int): Boolean {
        return position == pagerAdapter.count - 1
    }

    /**
     * Logs at most once until analyticsSent is cleared, so repeated calls from restore and page
     * changes do not double-count.
     */
    private fun sendScreenView() {
        if (analyticsSent) return
        analyticsSent = true
        val currentTabText = NewsTabController.getInstance().getTabTitle(currentTab)
        screenName = toScreenName(currentTabText)
        val bundle = Bundle().apply {
            // The source key is left out when fromSource is empty, as after onCreate or an empty
            // LoadingEvent.
            if (fromSource.isNotEmpty()) putString("from", fromSource)
            putString("screen_name", screenName)
        }
        analyticsService.logScreenView(bundle)
    }

    /**
     * Each page is reloaded only if the adapter holds a fragment of the expected type at that
     * index; mismatched or missing pages are skipped.
     */
    private fun refreshChildFragments() {
        val newsPosition = 1 + getTabOffset()
        val videoIndex = getVideoTabIndex()
        val newsFragment = pagerAdapter.getFragment(newsPosition) as? NewsListFragment
        val newsVideoListFragment =
            pagerAdapter.getFragment(videoIndex) as? NewsVideoListFragment

        newsFragment?.loadNews()
        newsVideoListFragment?.loadNews()

        getEconEventTabIndex()?.let {
            (pagerAdapter.getFragment(it) as? EconomicApi)?.reload()
        }
    }

    /**
     * Rebuilds the pages and tabs when the campaign flow reports it has finished.
     */
    override fun onFinish() {
        resetPagerState()
    }

    private fun resetPagerState() {
        lastPosition = -1
        // The adapter is notified before the controller rebuilds the tab views, so the tabs are
        // built from the updated page count.
        pagerAdapter.notifyDataSetChanged()
        notifyTabsChanged()
    }

    private fun refreshAdapterIfNeeded() {
        if ((getAccessCount() < 10) && hasEconEvent()) {
            pagerAdapter.notifyDataSetChanged()
            notifyTabsChanged()
        }
    }

    private fun loadFloatIconAnimation(bannerUrl: String?) {
        binding.animationTitle.setAnimationFromUrl(bannerUrl)
    }

    private fun releaseTabs() {
        NewsTabController.getInstance().updateBadges()
    }

    private fun selectInitialTab() {
        // Returns early when no tab was saved; otherwise the saved MainTab is mapped to a position
        // for the current tab set.
        val tab =  appSharedPref.newsTab?: return
        val index = when (tab) {
            MainTab.TRADE_SIM -> getTradeSimTabIndex()
            MainTab.VIDEO -> getVideoTabIndex()
            MainTab.ECON_EVENT -> getEconEventTabIndex()
            MainTab.NEWS -> 1
            MainTab.COLUMN -> 0
        }
        // A null econ index or column tab leaves the pager at its first page.
        if (index == null || index == 0) return

        binding.viewPager.currentItem = index

        // Only the screen name is updated; no screen view is logged here, restoreSelectedTab does
        // that on start.
        val currentTabText = NewsTabController.getInstance().getTabTitle(index)
        screenName = toScreenName(currentTabText)
    }

    @SuppressLint("SetTextI18n")
    private fun updateFloatIconVisibility(position: Int) {
        val isFloatIcon = isFloatIconTab(position)
        val visibility = if (isFloatIcon) View.VISIBLE else View.GONE
        binding.newsConfigButton.visibility = visibility
    }

    private fun showTooltipWhenLaidOut() {
        // Coordinates are only valid after layout, so the work waits for the first global layout
        // and then removes the listener so it runs once.
        binding.econEventPlaceholder.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.econEventPlaceholder.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val targetRect = binding.econEventPlaceholder.getRectInParent(binding.contentLayout)
                // The circle is centred on the placeholder with radius width / 1.75, so a 70 px
                // wide placeholder gets a 40 px radius.
                binding.transparentBgWithHighlightView.setHighlightCircle(
                    targetRect.centerX().toFloat(),
                    targetRect.exactCenterY(),
                    targetRect.width() / 1.75F
                )
            }
        })
    }

    private fun notifyTabsChanged() {
        NewsTabController.getInstance().setupTabs()
    }

    /**
     * Consumes the one-shot open-econ flag: it is cleared, the back-to-trade button appears and
     * the pager jumps to the econ tab if present; otherwise the trade-sim preference or currentTab
     * decides the page.
     */
    fun restoreSelectedTab() {
        val isNewsTabPending = PreferenceStore.getInstance(context).isOpenEconTab
        if (isNewsTabPending) {
            tooltipPending = true
            PreferenceStore.getInstance(context).setOpenEconTab(false)
            binding.backToTradeTabButton.visibility = View.VISIBLE
            // Remembered so onColumnsUpdated can re-arm the flag and reselect the econ tab after
            // the tabs are rebuilt.
            pendingRefresh = true
            getEconEventTabIndex()?.let {
                binding.viewPager.currentItem = it
            }
        } else {
            val isTradeSimTabSelected = PreferenceStore.getInstance(context).isTradeSimTabSelected
            val selectedTabIndex = if (isTradeSimTabSelected) getTradeSimTabIndex() else currentTab
            binding.viewPager.currentItem = selectedTabIndex
        }
        sendScreenView()
    }

    @SuppressLint("SetTextI18n")
    fun initView() {
        // The adapter must be set before setupWithViewPager, which builds its tabs from the
        // adapter.
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // The page listener is added after this jump, so the initial selection neither resets
        // analytics nor changes fromSource.
        selectInitialTab()
        updateFloatIconVisibility(binding.viewPager.currentItem)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                updateFloatIconVisibility(position)
                if (currentTab != position) {
                    analyticsSent = false
                }
                // Only a real page change marks the source as the tab button; reselecting the same
                // page keeps the earlier source.
                fromSource = if (currentTab != position) "タブボタン" else fromSource
                currentTab = position
                sendScreenView()
            }
        })


        binding.econEventPlaceholder.visibility = if (hasEconEvent()) View.VISIBLE else View.GONE

        // The econ badge stays until the user has opened the econ tab once, as recorded by the tab
        // listener below.
        if (!PreferenceStore.getInstance(context).isImgBadgeEconNotificationSelected) {
            binding.econEventNotification.visibility = View.VISIBLE
        } else {
            binding.econEventNotification.visibility = View.GONE
        }
        // The econ guide is shown once per install: it needs the econ tab and an unset shown flag,
        // which hideEconTooltip sets.
        if (hasEconEvent() && !PreferenceStore.getInstance(context).isNewsEconGuideShown) {
            // レイアウト完了後に座標取得＆ハイライト表示
            showTooltipWhenLaidOut()
            binding.econTooltipGroup.visibility = View.VISIBLE
        } else {
            binding.econTooltipGroup.visibility = View.GONE
        }
        binding.tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                // Position 2 is checked without the premium offset; opening it with econ present
                // marks the badge seen and hides it for good.
                if (hasEconEvent() &&
                    (position == 2) &&
                    !PreferenceStore.getInstance(
                        context
                    ).isImgBadgeEconNotificationSelected) {
                    PreferenceStore.getInstance(context).isImgBadgeEconNotificationSelected = true
                    binding.econEventNotification.visibility = View.GONE
                }

                // Each selection of the last tab sends an Adjust event.
                if (isLastTab(position)) {
                    val adjustEvent = AdjustEvent("ADJUST_EVENT_TOKEN")
                    Adjust.trackEvent(adjustEvent)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        binding.tabLayout.setSelectedTabIndicator(null)

        // The controller needs the adapter, binding and inflater before tabs can be set up, and
        // the listener before it can report column updates.
        NewsTabController.getInstance().init(pagerAdapter, binding, layoutInflater)
        NewsTabController.getInstance().setListener(this)

        // Collected only while the view lifecycle is at least started; errors and cancellation are
        // logged and end the flow without reaching the controller.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            fetchNewsXcolsUseCase.fetchNews()
                .onCompletion {
                    if (it is CancellationException) {
                        logMessage("getNewsXcols was canceled")
                    }
                }
                .catch {
                    logMessage("getNewsXcols error $it")
                }
                .collect {
                    // Each emitted list of columns is passed to the controller, which rebuilds the
                    // tabs and may call onColumnsUpdated.
                    NewsTabController.getInstance().onColumnsLoaded(it)
                }
        }
        // Builds the tabs right away so they exist before the columns arrive.
        notifyTabsChanged()

        binding.newsConfigButton.setOnClickListener(this)
        binding.tooltipViewGroup.setOnClickListener(this)
        binding.transparentBgWithHighlightView.setOnClickListener(this)
        binding.backToTradeTabButton.setOnClickListener(this)

        releaseTabs()
        setupFloatIcon()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        host = context as? CampaignHost
    }

    /**
     * Back closes the econ guide first, then the generic tooltip, then returns to the first page;
     * only when none applies is the press left to the caller.
     */
    override fun onBackPressed(): Boolean {
        return when {
            binding.econTooltipGroup.isVisible -> {
                hideEconTooltip()
                true
            }
            binding.tooltipViewGroup.isVisible -> {
                binding.tooltipViewGroup.visibility = View.GONE
                true
            }
            pagerAdapter.count > 0 && binding.viewPager.currentItem != 0 -> {
                binding.viewPager.currentItem = 0
                true
            }
            else -> false
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tooltipViewGroup -> {
                binding.tooltipViewGroup.visibility = View.GONE
            }
            R.id.news_config_button -> {
                showNewsFilter()
            }
            R.id.transparentBgWithHighlightView -> {
                hideEconTooltip()
            }
            R.id.btnBackToTradeTab -> {
                analyticsService.logButtonFormatted(UiElementId.ECON_LIST_BACK_TO_TRADE_TAB_TOOLBAR_BUTTON)
                // Asks every state listener to switch the bottom navigation to the trade tab.
                StateNotifier.getInstance().notifyAllChanged(BottomTab.TRADE)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before onCreateView, because initView reads the injected
        // preferences and repository.
        presentationComponent.inject(this)
        fromSource = ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NewsFragmentBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs before EventBus registration, so events sent during the restore are not delivered
        // here.
        restoreSelectedTab()
        refreshAdapterIfNeeded()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Unregistering here pairs with onStart; clearing analyticsSent makes the next start log a
        // screen view again.
        EventBus.getDefault().unregister(this)
        analyticsSent = false
    }

    override fun onDismiss() {
        // After the filter sheet closes, the news, video and econ pages reload to apply the
        // filter.
        refreshChildFragments()
    }

    override fun onColumnsUpdated() {
        // Writes tooltipPending back into the open-econ preference, which restoreSelectedTab then
        // reads and clears to jump to the econ tab again on the rebuilt tabs.
        if (pendingRefresh) {
            PreferenceStore.getInstance(context).setOpenEconTab(tooltipPending)
            restoreSelectedTab()
        }
    }
}

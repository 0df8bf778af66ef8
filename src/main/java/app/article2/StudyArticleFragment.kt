/*
 * Shows one study article whose paging, rendering and scroll tracking are driven by the shared
 * ArticleDetailController singleton. The fragment inflates its binding, hands the controller its
 * views and then calls reset and reload. Between onStart and onStop it is registered as the
 * controller's listener and forwards scroll events to it. In return it logs screen views and
 * scroll milestones, and updates mission progress from the loaded study stats. Before each "next"
 * it pushes the current item index onto a stack, which back presses pop to return to earlier
 * items.
 */
package app.article2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.SideMenuAdapter
import analytics.AnalyticsLogger
import analytics.AnalyticsScreen
import app.binding.StudyContentBinding
import app.chart.timespan.OnBackPressedListener
import app.di3.PendingCurrencyDialog
import app.di3.ReadStatsLoader
import app.mission.MissionObjective
import navigation.BottomNavigator
import app.profile2.DemoTradeMenu
import app.profile2.MemberStore
import app.profile2.StateNotifier
import app.stepup.prefs.AppSharedPreferences
import app.ui.InjectableFragment
import app.web.StaticWebViewClient
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import feedback.FeedbackMailer
import javax.inject.Inject
import jp.co.belvarix.fxdemo.R
import kotlinx.coroutines.launch
import profile.mission.MissionProgressUpdateUseCase

/**
 * Acts as the controller's listener, the toolbar's back handler and the click handler for the
 * thumbnail and next-content views.
 */
class StudyArticleFragment : InjectableFragment(), View.OnClickListener,
    ArticleDetailController.ArticleDetailListener, OnBackPressedListener {

    // ─── Binding ─────────────────────────────────────────────────────────────

    private lateinit var binding: StudyContentBinding

    companion object {
        fun create6() = StudyArticleFragment()
    }

    @Inject
    lateinit var analyticsService: AnalyticsLogger

    @Inject
    lateinit var bottomNavigator: BottomNavigator

    @Inject
    lateinit var profileTabMissionProgressUpdateUseCase: MissionProgressUpdateUseCase

    @Inject
    lateinit var appSharedPref: AppSharedPreferences

    @Inject
    lateinit var sendTurkeyCurrencyUnlockedToServer: PendingCurrencyDialog

    @Inject
    lateinit var calculateStudyProgressUseCase: ReadStatsLoader

    @Inject
    lateinit var sendEmailUseCase: FeedbackMailer

    /**
     * Latch that lets onProgressUpdated load stats and update missions only once per page;
     * onPageChanged clears it.
     */
    private var isSendProgress = false
    /**
     * Each scroll milestone is logged once per page; onPageChanged clears all four flags.
     */
    private var sentProgress100 = false
    private var sentProgress75 = false
    private var sentProgress50 = false
    private var sentProgress25 = false
    /**
     * Item indices recorded before each advance, in LIFO order, so back presses step through
     * earlier items in reverse.
     */
    private val offsetStack = mutableListOf<Int>()
    /**
     * Held in a field so onStop can remove the same instance that onStart added.
     */
    private val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener { onScrolled() }

    override fun onPageChanged() {
        // A new page starts with no milestones sent, and the screen view is logged with the new
        // page's title.
        sentProgress100 = false
        sentProgress75 = false
        sentProgress50 = false
        sentProgress25 = false
        sendScreenView()
        isSendProgress = false
    }

    private fun sendScreenView() {
        // Any exception while reading the current page or its "title" configuration falls back to
        // an empty title, so the screen view is still logged.
        val title = try {
            val item = ArticleDetailController.getInstance().currentPage
            item.getConfiguration("title").value
        } catch (e: Exception) {
            ""
        }

        analyticsService.logScreenViewFormatted(
            AnalyticsScreen.STUDY_ARTICLE_FORMAT,
            title
        )
    }

    private fun onScrolled() {
        ArticleDetailController.getInstance().onScrolled()
    }

    private fun addOffset() {
        offsetStack.add(ArticleDetailController.getInstance().itemIndex)
    }

    // ─── Toolbar ─────────────────────────────────────────────────────────────

    private fun onSetupToolbar() {
        // The host activity must be an AppCompatActivity, or this cast throws ClassCastException.
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar)

        binding.toolbar.setNavigationIcon(R.drawable.navibar_back)
        binding.toolbar.setNavigationOnClickListener { onToolbarNavigationClicked(it) }
    }

    private fun onToolbarNavigationClicked(view: View) {
        bottomNavigator.navigateUp()
    }

    // ─── Side Menu ───────────────────────────────────────────────────────────

    private fun onSetupRecyclerView() {
        binding.menuRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        val sideMenuAdapter = SideMenuAdapter(DemoTradeMenu.getInstance().buildMenuItems())
        binding.menuRecyclerView.adapter = sideMenuAdapter
        sideMenuAdapter.setClickListener { onMenuItemClicked(it) }
    }

    private fun onMenuItemClicked(view: View) {
        // Navigation for menu items goes through bottomNavigator, and the lambda handles the
        // menu's bug-report entry.
        DemoTradeMenu.getInstance().onMenuItemClick(view, bottomNavigator) { onReportBug() }
    }

    private fun onReportBug() {
        sendEmailUseCase.send(FeedbackMailer.EmailType.BUG_REPORT)
    }

    // ─── WebView Setup ───────────────────────────────────────────────────────

    private fun onConfigWebView() {
        binding.webViewTop3.webViewClient = StaticWebViewClient(
            true,
            parentFragmentManager,
            false,
            false
        )
        binding.webViewTop3.settings.cacheMode = WebSettings.LOAD_DEFAULT
        binding.webViewTop3.settings.javaScriptEnabled = true
        binding.webViewTop3.settings.domStorageEnabled = true
        // Registered before loadUrl, so scripts on the loaded page can call accountApplyClicked
        // through the "android" object.
        binding.webViewTop3.addJavascriptInterface(this, "android")
        // Example: the base URL + "page/topthree?member_id=" + the member id, with the id appended
        // unencoded.
        val url = MemberStore.getInstance().apiBaseUrl +
                "page/topthree?member_id=" +
                MemberStore.getInstance().memberId
        binding.webViewTop3.loadUrl(url)
    }

    // ─── Views Binding ───────────────────────────────────────────────────────

    fun onSetupViews() {
        // Views are handed to the controller and click listeners are attached before the
        // controller's reset and reload, which are called last.
        setHasOptionsMenu(true)
        initViews()
        binding.pushViewTypeCImage.setOnClickListener(this)
        binding.nextContentText.setOnClickListener(this)
        onConfigWebView()
        onSetupToolbar()
        onSetupRecyclerView()
        val articleDetailController = ArticleDetailController.getInstance()
        articleDetailController.reset()
        articleDetailController.reload()
    }

    private fun initViews() {
        val adc = ArticleDetailController.getInstance()
        adc.setDrawer(binding.drawerLayout)
        adc.setProgressView(binding.levelPercentLabel)
        adc.setTitleView(binding.titleText)
        adc.setBodyView(binding.detailText)

        adc.setScrollView(binding.scrollView)
        adc.setContentLayout(binding.scrollInnerLayout)
        adc.setNextButton(binding.nextContentText)

        adc.setThumbnailView(binding.pushViewTypeCImage)
        adc.setLoadingBar(binding.loadProgressBar)
    }

    // ─── JavascriptInterface ─────────────────────────────────────────────────

    @JavascriptInterface
    fun accountApplyClicked() {
        // Called from page script on a WebView background thread, not the main thread, and tracks
        // the event on every call.
        val event = AdjustEvent("477u1t")
        Adjust.trackEvent(event)
    }

    // ─── ArticleDetailListener ───────────────────────────────────────────────

    override fun onProgressUpdated() {
        // The latch check and set happen inside the coroutine on the main dispatcher, so repeated
        // callbacks for one page result in a single stats load. When the study is finished,
        // completion is logged and the dialog's showIfNeeded is invoked. The mission percent is
        // updated either way.
        viewLifecycleOwner.lifecycleScope.launch {
            if (isSendProgress) {
                return@launch
            }
            isSendProgress = true

            val studyProgress = calculateStudyProgressUseCase.loadStats()
            if (studyProgress.isFinished) {
                analyticsService.logStudyCompletion()
                sendTurkeyCurrencyUnlockedToServer.showIfNeeded()
            }
            profileTabMissionProgressUpdateUseCase.updateMissionProgress(
                MissionObjective.FINISH_STUDY, studyProgress.percent
            )
        }
    }

    override fun onScrollProgress(progress: Float) {
        // The else-if chain logs at most one milestone per call, taking the highest unsent one
        // reached. A first call at 1.0 logs "100%" only, and a second call at 1.0 then logs "75%",
        // because 100% is already marked as sent.
        if (!sentProgress100 && progress >= 1f) {
            sentProgress100 = true
            analyticsService.logScrollRate("100%")
        } else if (!sentProgress75 && progress >= 0.75f) {
            sentProgress75 = true
            analyticsService.logScrollRate("75%")
        } else if (!sentProgress50 && progress >= 0.50f) {
            sentProgress50 = true
            analyticsService.logScrollRate("50%")
        } else if (!sentProgress25 && progress >= 0.25f) {
            sentProgress25 = true
            analyticsService.logScrollRate("25%")
        }
    }

    override fun onBackPressed(): Boolean {
        // Pops the most recent index and returns the controller's selectItem result. An empty
        // stack returns false, which leaves the back press to the caller.
        if (offsetStack.isNotEmpty()) {
            val offset = offsetStack.removeAt(offsetStack.size - 1)
            val articleDetailController = ArticleDetailController.getInstance()
            return articleDetailController.selectItem(offset)
        }
        return false
    }

    // ─── OnClickListener ─────────────────────────────────────────────────────

    override fun onClick(view: View) {
        val controller = ArticleDetailController.getInstance()
        // Identity checks on the bound views tell the two clickable views apart; other views are
        // ignored.
        if (view === binding.pushViewTypeCImage) {
            StateNotifier.getInstance().notifyFromIndex(2)
        } else if (view === binding.nextContentText) {
            // The current index is pushed before advance changes it, so a later back press returns
            // to this item.
            addOffset()
            controller.advance()
        }
    }

    // ─── Lifecycle ───────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before sendScreenView, which uses analyticsService.
        presentationComponent.inject(this)
        ArticleDetailController.getInstance().onResume()
        sendScreenView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears any items added earlier, so only this fragment's toolbar menu is shown.
        menu.clear()
        inflater.inflate(R.menu.menu_toolbar_info_type_b, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Binding must be assigned before onSetupViews, since every setup step reads it.
        binding = StudyContentBinding.inflate(inflater, container, false)

        onSetupViews()

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The listener and scroll observer are registered only while the fragment is started, and
        // onStop undoes both.
        ArticleDetailController.getInstance().addListener(this)
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
    }

    override fun onStop() {
        super.onStop()
        ArticleDetailController.getInstance().removeListener(this)
        binding.scrollView.viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
    }
}

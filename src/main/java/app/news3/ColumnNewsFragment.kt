/*
 * Shows one category of news columns as a list under a looping banner carousel, and opens a tapped
 * column as a video screen or an in-app web page. The category argument picks the senior or
 * beginner data and the analytics labels. ColumnViewModel supplies list and banner state, which
 * observeViewModel collects into the two adapters while the fragment is started. The carousel
 * advances on a coroutine timer that onStart starts, onStop cancels and each page change restarts.
 * Every opened column is recorded through the ViewModel and followed by an EventBus refresh event.
 */
package app.news3

import navigation.BottomNavigator
import app.events.LoadingEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.article.ArticleKind
import app.article.NewsVideoFragment
import app.binding.FragmentNewsColumnListBinding
import app.chart.timespan.StaticWebFragment
import app.chat.SelteRenChangedEvent
import app.profile2.FinanceApiManager
import app.remote.AuthCallback
import app.tabs.TabLabel
import app.ui.InjectableFragment
import app.util.NoConnectDialogHelper
import analytics.AnalyticsLogger
import analytics.ScreenViewName
import jp.co.belvarix.fxdemo.data.dao.FinanceNewsXColumnDetailsDao
import jp.co.belvarix.fxdemo.data.model.news.NewsColumn
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeViewModelFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Both adapters are built with this fragment as their listener, so row and banner taps come back
 * through onColumnClick and onBannerClick.
 */
class ColumnNewsFragment :
    InjectableFragment(),
    NewsColumnAdapter.OnNewsColumnClickListener,
    BannerAdapter.BannerClickListener {
    companion object {
        @JvmStatic
        fun newInstance(category: String): ColumnNewsFragment = ColumnNewsFragment().apply {
            arguments = Bundle().apply { putString("category", category) }
        }
    }

    @Inject
    lateinit var viewModelFactory: QuickModeViewModelFactory

    @Inject
    lateinit var bottomNavigator: BottomNavigator

    @Inject
    lateinit var analyticsService: AnalyticsLogger

    private lateinit var viewModel: ColumnViewModel
    private lateinit var binding: FragmentNewsColumnListBinding
    private var autoScrollJob: Job? = null
    /**
     * A missing argument yields an empty string, which every category check below treats as the
     * beginner case.
     */
    val category: String get() = arguments?.getString("category").orEmpty()
    private var columnType: String = ""

    /**
     * These adapters are fragment fields rather than view fields, so after the view is recreated
     * the new RecyclerView and ViewPager2 reuse the same instances.
     */
    private val listAdapter by lazy { NewsColumnAdapter(this) }
    private val bannerAdapter by lazy { BannerAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presentationComponent.inject(this)

        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(ColumnViewModel::class.java)

        // Any category other than the exact senior string falls back to the beginner label. The
        // category is in the arguments, which newInstance sets and a recreated fragment keeps.
        columnType = if (category == "上級者") {
            TabLabel.COLUMN_SENIOR.label
        } else {
            TabLabel.COLUMN_BEGINNER.label
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewsColumnListBinding.inflate(inflater, container, false)
        initView()
        observeViewModel() // データの変化を見る
        return binding.root
    }

    fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = listAdapter
        binding.viewPagerBanner.adapter = bannerAdapter
        // Each page selection restarts the auto-scroll timer, jumps back from the end positions
        // and updates the dot indicator.
        binding.viewPagerBanner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(realPosition: Int) {
                super.onPageSelected(realPosition)

                // Restarting here means a manual swipe also pushes the next automatic advance a
                // full four seconds away.
                startAutoScroll()

                val viewPager = binding.viewPagerBanner
                // The pager is not allowed to rest on the first or last adapter position: it
                // jumps, without animation, to initialPosition or the position before it, and that
                // jump triggers this callback again for the new position.
                if (realPosition == 0) {
                    viewPager.setCurrentItem(bannerAdapter.initialPosition, false)
                } else if (realPosition == bannerAdapter.itemCount - 1) {
                    viewPager.setCurrentItem(bannerAdapter.initialPosition - 1, false)
                }

                // The indicator gets the wrapped position from the adapter, not the raw pager
                // position, so its count matches the banner list size set in observeViewModel.
                val wrappedPosition = bannerAdapter.getWrappedPosition(realPosition)
                binding.pagerIndicatorContainer.setCurrentPage(wrappedPosition)
            }
        })
    }

    override fun onStart() {
        super.onStart()
        startAutoScroll()
    }

    override fun onStop() {
        super.onStop()
        autoScrollJob?.cancel()
    }

    /**
     * The job runs only once; repetition comes from moveToNextPage changing the page, which fires
     * onPageSelected, which calls this again. Cancelling first keeps at most one pending timer.
     */
    private fun startAutoScroll() {
        autoScrollJob?.cancel()
        autoScrollJob = lifecycleScope.launch {
            delay(TimeUnit.SECONDS.toMillis(4))
            moveToNextPage()
        }
    }

    private fun moveToNextPage() {
        // With zero or one banner no page change happens, so the timer chain stops until onStart
        // or a manual page selection restarts it.
        if (bannerAdapter.itemCount <= 1) return

        binding.viewPagerBanner.setCurrentItem(binding.viewPagerBanner.currentItem + 1)
    }

    /**
     * Each call loads the category's columns again and launches one more state collector.
     */
    fun loadData() {
        observeViewModel()
    }

    private fun observeViewModel() {
        // launchWhenStarted suspends collection while the fragment is stopped; collectLatest drops
        // an unfinished render when a newer state arrives. Each state replaces the list, shows the
        // banner pager only when banners exist, and resets the indicator count.
        viewModel.loadColumns(category == "上級者")
        lifecycleScope.launchWhenStarted {
            viewModel.state.collectLatest { state ->
                binding.progressIndicatorView.isVisible = state.isFetching
                listAdapter.submitList(state.columns)
                binding.viewPagerBanner.isVisible = state.banners.isNotEmpty()
                bannerAdapter.setBanners(state.banners)
                binding.pagerIndicatorContainer.setCount(state.banners.size)
            }
        }
    }

    private fun postRefreshEvent() {
        EventBus.getDefault().post(
            SelteRenChangedEvent()
        )
    }

    fun openNewsPage(xColumnId: String, title: String, url: String) {
        // The label depends on both the URL and the category. For example, a senior category with
        // a URL containing "/page/rank" gives "column-senior-list-banner-rank", and any other URL
        // in the beginner category gives "column-normal-list-banner-column".
        val analyticsEventLabel = when {
            url.contains("/page/rank") -> if (category == "上級者") {
                "column-senior-list-banner-rank"
            } else {
                "column-normal-list-banner-rank"
            }
            else -> if (category == "上級者") {
                "column-senior-list-banner-column"
            } else {
                "column-normal-list-banner-column"
            }
        }
        val fragment = StaticWebFragment.createWithArguments(
            url,
            title,
            title,
            null,
            false,
            true,
            false,
            analyticsEventLabel,
            ScreenViewName.SCREEN_VIEW_NEWS.value
        )

        // The click is recorded and the refresh event posted only after navigation has been
        // requested.
        bottomNavigator.navigateTo(fragment)
        viewModel.recordColumnClick(xColumnId)
        postRefreshEvent()
    }

    override fun onBannerClick(xColumnId: String, id: Int?, title: String, url: String) {

        // analytics
        val bannerEventName = when (category == "上級者") {
            true -> "column_senior_list_banner"
            false -> "column_normal_list_banner"
        }

        analyticsService.logBanner(bannerEventName, title)

        // open
        if (id != null) {
            FinanceApiManager.getInstance().fetchNewsXColumn("$id", object : AuthCallback<FinanceNewsXColumnDetailsDao> {
                // A failed fetch shows the no-connection dialog in this fragment's child fragment
                // manager and opens nothing.
                override fun onFailure() {
                    NoConnectDialogHelper.getInstance().showNoConnectDialog(
                        childFragmentManager,
                        null
                    )
                }

                override fun onSuccess(result: FinanceNewsXColumnDetailsDao?) {
                    handleDao(result)
                }

                fun handleDao(dao: FinanceNewsXColumnDetailsDao?) {
                    // A null result, or one without xcol, is dropped without a message or
                    // navigation.
                    dao?.xcol?.let { xcol ->
                        val column = NewsColumn.fromDao(xcol)
                        onColumnClick(column)
                    }
                }
            })
        } else {
            openNewsPage(xColumnId, title, url)
        }
    }

    override fun onColumnClick(xcol: NewsColumn) {
        // The loading event is posted before either branch navigates.
        EventBus.getDefault().post(LoadingEvent(true))
        analyticsService.logScreenTitle(columnType, xcol.title)

        // Only a type of exactly "video" opens the video screen, with a null title passed as an
        // empty string. Every other type, including null, goes to the web page.
        if (xcol.type == "video") {
            bottomNavigator.navigateTo(
                NewsVideoFragment.newInstance(
                    xcol,
                    xcol.title ?: "",
                    xcol.videoUrl,
                    ArticleKind.column
                )
            )
            viewModel.recordColumnClick(xcol.id)
            postRefreshEvent()
        } else {
            // openNewsPage also records the click and posts the refresh event, so each branch does
            // both exactly once.
            openNewsPage(xcol.id, xcol.title, xcol.linkUrl)
        }
    }
}

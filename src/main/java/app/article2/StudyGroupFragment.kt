/*
 * Shows the topic list of one study group, chosen by the index passed through newInstance,
 * together with a side menu, a progress label and a ranking banner. onCreate injects dependencies,
 * reads the group index and has DrawerController load its pages. onCreateView runs after that and
 * builds every view, so SectionAdapter finds the pages already loaded. Tapping a topic opens that
 * page in DrawerController and pushes StudyArticleFragment through BottomNavigator. The back arrow
 * and the back key both end the SessionTracker session and refresh the main activity through the
 * analytics logger; only the arrow also pops this fragment.
 */
package app.article2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsLogger
import analytics.BannerPlacement
import adapter.SideMenuAdapter
import app.binding.FragmentStudyTopicListBinding
import app.chart.timespan.OnBackPressedListener
import app.di3.ReadStatsLoader
import app.profile2.DemoTradeMenu
import app.profile2.StateNotifier
import app.stepup.prefs.AppSharedPreferences
import app.ui.InjectableFragment
import feedback.FeedbackMailer
import jp.co.belvarix.fxdemo.R
import javax.inject.Inject
import tab.MainTab
import navigation.BottomNavigator

/**
 * A fragment that displays the study topic list of the selected study group.
 */
class StudyGroupFragment : InjectableFragment(), OnBackPressedListener {
    /**
     * Set in onCreate from the arguments. It selects which progress part is shown and forms part
     * of each topic's read-mark key.
     */
    private var groupIndex = 0

    @Inject
    lateinit var analyticsService: AnalyticsLogger

    @Inject
    lateinit var bottomNavigator: BottomNavigator

    @Inject
    lateinit var settingsStore: AppSharedPreferences

    @Inject
    lateinit var calculateStudyProgressUseCase: ReadStatsLoader

    @Inject
    lateinit var sendEmailUseCase: FeedbackMailer

    private lateinit var binding: FragmentStudyTopicListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStudyTopicListBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presentationComponent.inject(this)
        // requireArguments throws when the fragment has no arguments, so the fragment must be
        // created through newInstance.
        groupIndex = requireArguments().getInt(ARG_GROUP_INDEX)
        DrawerController.getInstance().loadPages()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    fun setupViews() {
        // Without this call the fragment does not receive onCreateOptionsMenu.
        setHasOptionsMenu(true)
        binding.ivRankingBanner.setOnClickListener { v: View -> this.onBannerClicked(v) }
        setupProgressView()
        setupToolbar()
        setupGroupList()
        setupRecyclerView()
        // Progress loading starts last, after the views it writes to have been set up.
        observeProgress()
    }

    private fun setupToolbar() {
        val activity = getActivity() as AppCompatActivity?
        activity!!.setSupportActionBar(binding.typebToolbar)
        binding.typebToolbar.setNavigationIcon(R.drawable.navibar_back)
        binding.typebToolbar.setNavigationOnClickListener { view: View -> this.onNavigationClicked(view) }
    }

    private fun setupGroupList() {
        binding.rvTypeBMenu.layoutManager = LinearLayoutManager(requireContext())
        val adapter = SideMenuAdapter(DemoTradeMenu.getInstance().buildMenuItems())
        binding.rvTypeBMenu.adapter = adapter
        // Menu clicks are routed through DemoTradeMenu. The bug-report mail is passed in as a
        // callback for the menu item that needs it.
        adapter.setClickListener { view: View -> this.onMenuClicked(view) }
    }

    private fun setupRecyclerView() {
        binding.rvTypeB.layoutManager = LinearLayoutManager(requireContext())
        // The adapter reads each topic's read mark from this "defaults" file, using the same group
        // index as this fragment.
        val preferences = requireContext()
            .getSharedPreferences("defaults", Context.MODE_PRIVATE)
        // The page is opened in DrawerController before StudyArticleFragment is pushed, so the new screen
        // finds the selected page already set.
        val listener = SectionAdapter.OnItemClickListener { position: Int ->
            DrawerController.getInstance().openPage(
                position
            )
            bottomNavigator.pushFragment(StudyArticleFragment.create6(), true)
        }
        val adapter = SectionAdapter(preferences, groupIndex, listener)
        binding.rvTypeB.adapter = adapter
    }

    private fun observeProgress() {
        // The block starts once the view lifecycle reaches STARTED and is cancelled when the view
        // is destroyed. This way the binding is only touched while the view exists.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            val progress = calculateStudyProgressUseCase.loadStats()
            // Group indexes 0 to 3 select part1 to part4 of the loaded stats. The chosen value is
            // shown as text through toString.
            val label = when (groupIndex) {
                0 -> progress.part1
                1 -> progress.part2
                2 -> progress.part3
                3 -> progress.part4
                else -> IllegalArgumentException("Invalid study group index")
            }
            binding.tvLevelpctLabel.text = label.toString()
        }
    }

    private fun onMenuClicked(view: View) {
        DemoTradeMenu.getInstance().onMenuItemClick(
            view,
            bottomNavigator
        ) { sendEmailUseCase.send(FeedbackMailer.EmailType.BUG_REPORT) }
    }

    private fun onBannerClicked(view: View) {
        // Logs the banner tap with its placement, then notifies listeners that the ranking tab
        // changed.
        analyticsService.logViewRanking(BannerPlacement.STUDY_LIST_BANNER)
        StateNotifier.getInstance().notifyAllChanged(MainTab.RANKING)
    }

    private fun onNavigationClicked(view: View) {
        val sessionTracker = SessionTracker.getInstance()
        sessionTracker.endSession()
        // The session is ended before the pop, and the main activity is refreshed only after this
        // fragment has been removed.
        bottomNavigator.popFragment()
        analyticsService.refreshMainActivity(getActivity())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first drops any items already in the menu, so only the toolbar info menu is
        // shown.
        menu.clear()
        inflater.inflate(R.menu.menu_toolbar_info, menu)
    }

    private fun setupProgressView() {
        DrawerController.getInstance().setDrawer(binding.drawer)
    }

    /**
     * Does the same session and refresh work as the back arrow but does not pop the fragment
     * itself, and returns false.
     */
    override fun onBackPressed(): Boolean {
        val sessionTracker = SessionTracker.getInstance()
        sessionTracker.endSession()
        analyticsService.refreshMainActivity(getActivity())
        return false
    }

    companion object {
        private const val ARG_GROUP_INDEX = "ARG_GROUP_INDEX"

        /**
         * Creates a new instance of [StudyGroupFragment] with the given [groupIndex].
         */
        fun newInstance(groupIndex: Int): StudyGroupFragment {
            // The index is stored in the arguments Bundle rather than a field, because the Bundle
            // is kept when the system recreates the fragment.
            val fragment = StudyGroupFragment()
            val args = Bundle()
            args.putInt(ARG_GROUP_INDEX, groupIndex)
            fragment.setArguments(args)
            return fragment
        }
    }
}

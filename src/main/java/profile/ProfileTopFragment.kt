/*
 * Shows a profile screen whose two tabs switch between a profit layout and a ranking layout, hands
 * nine stat labels to the shared ChatPolicyManager, and shows two banners. The first banner is
 * chosen once per view by a weighted draw between two image and link pairs from MemberStore.
 * Tapping it opens either the ranking tab or a web page pushed on the bottom navigator. The second
 * banner follows the view model's campaign eligibility state, and campaign events replace the
 * screen with a web page. Injection and view model creation happen in onCreate, view setup in
 * onCreateView, and flow collection starts in onViewCreated.
 */
package profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.extensions.appendMemberId
import app.profile2.ChatPolicyManager
import app.profile2.MemberStore
import app.profile2.StateNotifier
import app.profile2.TradePanel
import app.stepup.prefs.AppSharedPreferences
import app.ui.InjectableFragment
import app.binding.ProfileSubTopBinding
import app.campaign2.EligibilityState
import app.campaign3.GiveAwayCampaignStep
import app.chart.timespan.OnBackPressedListener
import app.chart.timespan.StaticWebFragment
import app.chart.timespan.WebPageFragment
import app.tabs.MainTab as BottomMainItemId
import navigation.BottomNavigator
import analytics.AnalyticsLogger
import analytics.ProfileTopEvent
import analytics.ScreenViewName
import analytics.UiElementId
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import jp.co.belvarix.fxdemo.R
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeViewModelFactory
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Random
import javax.inject.Inject
import tab.MainTab

class ProfileTopFragment : InjectableFragment(),
  OnBackPressedListener {

  @Inject lateinit var analyticsService: AnalyticsLogger

  @Inject lateinit var appSharedPref: AppSharedPreferences

  /**
   * Must be injected before onCreate builds the view model with it.
   */
  @Inject lateinit var viewModelFactory: QuickModeViewModelFactory
  @Inject lateinit var screenNavigator: QuickModeNavigator
  @Inject lateinit var bottomNavigator: BottomNavigator

  /**
   * Replaced on each onCreateView, so it always points at the current view hierarchy.
   */
  private lateinit var binding: ProfileSubTopBinding
  private lateinit var viewModel: GiveAwayCampaignIconViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection has to come first: the next line reads the lateinit viewModelFactory, which would
    // throw if it were still unset.
    presentationComponent.inject(this)
    viewModel = ViewModelProvider(this, viewModelFactory)[GiveAwayCampaignIconViewModel::class.java]
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?): View {

    binding = ProfileSubTopBinding.inflate(inflater, container, false)
    // initView runs here, before onViewCreated, so tabs, tracker labels and the first banner are
    // set up before flow collection starts.
    initView()
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume. initView calls onResumeRefresh only once per created view.
    ChatPolicyManager.getInstance().onStartRefresh()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    startCollecting()
  }

  /**
   * Returns true when it consumed the back press by switching tabs. It returns false when the
   * first tab is already selected or missing, which leaves back handling to the caller.
   */
  override fun onBackPressed(): Boolean {
    //Go back to fist tab if back request came
    val firstTab = binding.tabLayout.getTabAt(0)
    if (firstTab != null && !firstTab.isSelected) {
      firstTab.select()
      return true
    }
    return false
  }

  /**
   * Only positions 0 and 1 are handled. Selecting any other position logs nothing and leaves both
   * layouts as they are.
   */
  private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
      if (tab.position == 0) {
        analyticsService.logTabChange(ProfileTopEvent.PROFILE_TOP_PROFIT)
        binding.profitLayout.visibility = View.VISIBLE
        binding.rankingLayout.visibility = View.GONE
      } else if (tab.position == 1) {
        analyticsService.logTabChange(ProfileTopEvent.PROFILE_TOP_MY_RANKING)
        binding.profitLayout.visibility = View.GONE
        binding.rankingLayout.visibility = View.VISIBLE
      }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
  }

  /**
   * Registers the nine labels with the singleton. initView calls this before onResumeRefresh, so
   * the labels are already set when that refresh runs.
   */
  private fun initTrackerViews() {
    val chatPolicyManager = ChatPolicyManager.getInstance()
    chatPolicyManager.setFirstStatView(binding.levelLabel)
    chatPolicyManager.setSecondStatView(binding.totalLabel)
    chatPolicyManager.setThirdStatView(binding.todayLabel)
    chatPolicyManager.setFourthStatView(binding.winLabel)
    chatPolicyManager.setFifthStatView(binding.rankTotalLabel)
    chatPolicyManager.setSixthStatView(binding.rankWeekLabel)
    chatPolicyManager.setSeventhStatView(binding.rankDayLabel)
    chatPolicyManager.setEighthStatView(binding.rankWinLabel)
    chatPolicyManager.setNinthStatView(binding.rankTrophyLabel)
    chatPolicyManager.setContext(context)
  }

  /**
   * Initiate Views
   */
  private fun initView() {
    binding.tabLayout.setSelectedTabIndicatorHeight(0)
    // One tab is created per entry in the string array, in array order. Tab positions 0 and 1
    // therefore map to the first two entries.
    val tabNames = resources.getStringArray(R.array.tab_profile_top)
    var tab: TabLayout.Tab
    for (tabName in tabNames) {
      val view = layoutInflater.inflate(R.layout.tab_profile_top, null)
      val textLabel = view.findViewById<TextView>(R.id.tvProfileTopLabel)
      textLabel.text = tabName
      tab = binding.tabLayout.newTab().setCustomView(view)
      binding.tabLayout.addTab(tab)
    }
    // The listener is attached after the tabs are added. TabLayout auto-selects the first tab
    // added, so that initial selection is neither logged nor used to set layout visibility.
    binding.tabLayout.addOnTabSelectedListener(onTabSelectedListener)
    initTrackerViews()
    ChatPolicyManager.getInstance().onResumeRefresh()
    loadBanner()
  }

  /**
   * The two rates act as weights. For example, rateA 3 and rateB 1 give bannerCount 4 and rand in
   * 1..4. Values 1 to 3 choose A and 4 chooses B, so A shows three times in four.
   */
  private fun loadBanner() {
    val rankingBannerImageURLA = MemberStore.getInstance().rankButtonImageA
    val rankingBannerImageURLB = MemberStore.getInstance().rankButtonImageB

    val chanceAStr = MemberStore.getInstance().rankButtonA
    val chanceBStr = MemberStore.getInstance().rankButtonB

    var rateA = 0
    var rateB = 0

    try {
      rateA = Integer.parseInt(chanceAStr)
    } catch (e: NumberFormatException) {
      rateA = 0
    }

    try {
      rateB = Integer.parseInt(chanceBStr)
    } catch (e: NumberFormatException) {
      rateB = 0
    }

    var bannerLink: String? = null

    var bannerCount = rateA + rateB
    // When both weights are 0, no image is loaded and bannerLink stays null. A tap then falls
    // through to the ranking branch in handleBannerClick.
    if (bannerCount > 0) {
      var rand = Random().nextInt(bannerCount) + 1; // Plus one to get no 0
      if (rand <= rateA) {
        bannerLink = MemberStore.getInstance().rankButtonLinkA
        Glide.with(requireContext())
            .load(rankingBannerImageURLA)
            .into(binding.bannerImage)
      } else {
        bannerLink = MemberStore.getInstance().rankButtonLinkB
        Glide.with(requireContext())
            .load(rankingBannerImageURLB)
            .into(binding.bannerImage)
      }
    }
    // The listener is set whether or not a banner was drawn, and it captures the link chosen in
    // this call.
    binding.bannerImage.setOnClickListener {
      handleBannerClick(bannerLink, it)
    }
  }

  private fun handleBannerClick(bannerLink: String?, it: View) {
    analyticsService.logButton(UiElementId.PROFILE_RECOMMENDED_BROKER_BANNER)
    analyticsService.logButton(UiElementId.PROFILE_RECOMMENDED_BROKER_BANNER2)
    // A null, blank or rank-page link switches to the ranking tab and tags the switch with the
    // banner id. Any other link opens as a column page with the member id appended.
    if (bannerLink.isNullOrBlank() ||
        bannerLink.contains("page/rank")) {
      StateNotifier.getInstance().setExtraTag(UiElementId.PROFILE_RECOMMENDED_BROKER_BANNER.value)
      StateNotifier.getInstance().notifyAllChanged(MainTab.RANKING)
    } else {
      // Marks the column sub-tab before notifying the news tab, so the news tab can read which
      // sub-tab to show.
      appSharedPref.setNewsTabToShow(BottomMainItemId.COLUMN)
      StateNotifier.getInstance().notifyAllChanged(MainTab.NEWS)
      val url = appendMemberId(bannerLink,
                               MemberStore.getInstance().memberId.toString())
      val staticWebFragment = StaticWebFragment.newInstanceNewsColumn(url,
                                                            getString(R.string.ranking) ,
                                                            null,
                                                            true)
      bottomNavigator.pushFragment(staticWebFragment, true)
    }
  }

  private fun startCollecting() {
    // Tied to the view lifecycle, so collection ends when the view is destroyed. repeatOnLifecycle
    // cancels both collectors when the view is stopped and restarts them when it starts again.
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Collect icon state
        launch {
          // collectLatest drops handling of an older state as soon as a newer one arrives.
          viewModel.iconState.collectLatest { state ->
            when (state) {
              is EligibilityState.Ineligible -> {
                // Ineligible passes false and Eligible passes true to the same campaign getters,
                // and that flag picks the banner variant.
                val banner = state.campaign.getBanner(false)
                val bannerScreenUrl = state.campaign.getBannerScreenUrl(false)
                getBanner(bannerScreenUrl, banner) { state.campaign.getBannerSource(false) }
              }

              is EligibilityState.Eligible -> {
                val banner = state.campaign.getBanner(true)
                val bannerScreenUrl = state.campaign.getBannerScreenUrl(true)
                getBanner(bannerScreenUrl, banner) { state.campaign.getBannerSource(true) }
              }

              is EligibilityState.Loading -> {
                // While loading, the campaign banner is hidden until a definite state arrives.
                binding.bannerImage2.visibility = View.GONE
              }
            }
          }
        }

        // Collect events
        launch {
          // collect handles each event in turn, so no navigation event is skipped.
          viewModel.iconEvents.collect { event ->
            when (event) {
              is GiveAwayCampaignStep.GiveAwayCampaignEligibleApply -> {
                screenNavigator.replaceFragment(
                    WebPageFragment.newInstance(event.url)
                )
              }

              is GiveAwayCampaignStep.GiveAwayCampaignHowToApply -> {
                screenNavigator.replaceFragment(
                    WebPageFragment.newInstance(event.url)
                )
              }
            }
          }
        }
      }
    }
  }

  // The banner source is read only when the banner is tapped
  private fun getBanner(url: String, tapUrl: String, cfrId: () -> String) {
    // Both values must be non-empty. If either is empty, the banner is hidden and any previously
    // set click listener stays on the hidden view.
    if (tapUrl.isNotEmpty() && url.isNotEmpty()) {
      binding.bannerImage2.visibility = View.VISIBLE
      // The second argument is loaded as the image, and the first is the address opened on tap.
      Glide.with(requireContext())
          .load(tapUrl)
          .into(binding.bannerImage2)
      binding.bannerImage2.setOnClickListener {
        openUrl(url, cfrId())
      }
    } else {
      binding.bannerImage2.visibility = View.GONE
    }
  }

  private fun openUrl(
    url: String,
    cfrId: String
  ) {
    // The campaign banner uses the same handling as handleUrl.
    handleUrl(url, cfrId)
  }

  private fun handleUrl(
    url: String,
    cfrId: String
  ) {

    // The three cases are checked in order and the first match returns early. This rank check
    // needs the full apiBaseUrl prefix, unlike the bare "page/rank" check in handleBannerClick.
    if (url.contains(MemberStore.getInstance().apiBaseUrl + "page/rank")) {
      analyticsService.logButtonTapColumn("コラム遷移バナー\nプロフィール下ボタン",
                                          getString(R.string.ranking))
      // cfrId gets the suffix "-rank" here and "-column" for the web page below, so the two
      // destinations receive different tags.
      StateNotifier.getInstance().notifyPrimaryChanged(MainTab.RANKING, "$cfrId-rank")
      return
    }

    if (url.contains("chat_consultation")) {
      analyticsService.logButtonTapColumn("コラム遷移バナー\nプロフィール下ボタン",
                                          "キャンペーンバナー")
      TradePanel.getInstance().openChatConsultation(ScreenViewName.SCREEN_VIEW_PROFILE_SCREEN.value)
      return
    }

    appSharedPref.setNewsTabToShow(
        BottomMainItemId.COLUMN)
    val urlRank = appendMemberId(url,
                                 MemberStore.getInstance().memberId.toString())
    var title: String? = urlRank
    // The logged title is the URL when it starts with "http". Otherwise the fixed label is used
    // instead.
    if (title.isNullOrEmpty() || !title.startsWith("http")) {
      title = "コラム"
    }
    analyticsService.logButtonTapColumn("コラム遷移バナー\nプロフィール下ボタン", title)
    val staticWebFragment = StaticWebFragment.createWithArguments(urlRank,
                                                          getString(R.string.ranking),
                                                          null,
                                                          null,
                                                          true,
                                                          false,
                                                          false,
                                                          "$cfrId-column",
                                                          ScreenViewName.SCREEN_VIEW_PROFILE_SCREEN.value)
    bottomNavigator.pushFragment(staticWebFragment, true)
  }

  companion object {
    /**
     * Takes no arguments; the fragment reads all of its data from injected services and
     * singletons.
     */
    fun createInstance(): ProfileTopFragment {
      return ProfileTopFragment()
    }
  }

}

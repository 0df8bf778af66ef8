/*
 * Shows a tabbed list of member rankings that is loaded from a remote API each time the fragment
 * starts and each time a tab is picked. The tab index is mapped to a RankingType, which picks the
 * request parameter, the unit label and the analytics event. Each response row becomes a
 * ProfileUserRanking, with broker details found by bank id in a map built from MemberStore. Row
 * taps open another member's profile or a broker link. A request counter lets only the newest load
 * update the view.
 */
package profile

import analytics.AnalyticsLogger
import analytics.ProfileTopEvent
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ProfileSubRankingBinding
import app.chart.timespan.OnBackPressedListener
import app.profile2.MemberStore
import app.profile2.OtherProfile
import app.profile2.TradePanel
import app.remote.FinanceApiService
import app.ui.InjectableFragment
import app.util.LogUtil
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import jp.co.belvarix.fxdemo.R
import jp.co.belvarix.fxdemo.data.dao.FinanceGlobalrankingCollectionDao
import navigation.BottomNavigator
import profile.ui.OtherProfileFragment
import profile2.ProfileUserRanking
import profile2.ProfileUserRankingBrokerInfo
import profile2.RankingType
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileRankingFragment : InjectableFragment(), TabLayout.OnTabSelectedListener, RankingAdapter.RankingActionListener, OnBackPressedListener {

    // Services
    @Inject
    lateinit var analyticsService: AnalyticsLogger

    @Inject
    lateinit var financeApi: FinanceApiService

    @Inject
    lateinit var bottomNavigator: BottomNavigator

    // State
    private lateinit var binding: ProfileSubRankingBinding
    private val adapter = RankingAdapter(this)
    /**
     * Changed only in onTabSelected; the starting 0 matches the first tab, which onBackPressed
     * treats as home.
     */
    private var selectedTabIndex = 0
    /**
     * Incremented once per load; each callback compares the id it captured against this value to
     * detect that a newer request has started.
     */
    private var rankingRequestId = 0

    /**
     * Built on the first getBrokerInfo call, so later changes to MemberStore's list are not seen;
     * when two entries share a bankId, associateBy keeps the last one.
     */
    private val brokerMap by lazy {
        MemberStore.getInstance().kozaarr.associateBy { it.bankId }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run here, before onStart and the tab callbacks use the injected services.
        presentationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProfileSubRankingBinding.inflate(layoutInflater, container, false)

        initView()

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Reloads on every start using the tab already selected, so returning to the screen
        // refreshes the current ranking rather than the first one.
        loadRanking(RankingType.Companion.fromIndex(binding.subRankingTabs.selectedTabPosition))
    }

    private fun initView() {
        binding.profileRankingList.layoutManager = LinearLayoutManager(context)
        binding.profileRankingList.adapter = adapter

        val tabs = resources.getStringArray(R.array.tab_profile_ranking)
        for (title in tabs) {
            val tabView = layoutInflater.inflate(R.layout.tab_profile_ranking, binding.subRankingTabs, false)
            (tabView.findViewById<View>(R.id.tvProfileRankingLabel) as TextView).text = title
            binding.subRankingTabs.addTab(
                binding.subRankingTabs.newTab().setCustomView(tabView)
            )
        }
        // The listener is added after the tabs, so TabLayout's automatic selection of the first
        // added tab does not fire onTabSelected, and onStart's load is the only initial request.
        binding.subRankingTabs.addOnTabSelectedListener(this)
    }

    // --- ランキングロード ---

    private fun loadRanking(type: RankingType) {
        binding.progressBar.visibility = View.VISIBLE
        // Pre-increment gives this request a fresh id. An older request that completes later
        // returns early without hiding the progress bar, so the spinner stays until the newest
        // request finishes.
        val requestId = ++rankingRequestId
        val memberData = MemberStore.getInstance()
        financeApi.getGlobalRankingCollection(
            memberData.memberId.toString(),
            memberData.token,
            "10.3.20",
            type.value
        ).enqueue(object : Callback<FinanceGlobalrankingCollectionDao> {
            override fun onFailure(call: Call<FinanceGlobalrankingCollectionDao>, t: Throwable) {
                if (requestId != rankingRequestId) return
                binding.progressBar.visibility = View.GONE
                LogUtil.getInstance().logError(t.toString())
            }

            override fun onResponse(
                call: Call<FinanceGlobalrankingCollectionDao>,
                response: Response<FinanceGlobalrankingCollectionDao>
            ) {
                // Responses to requests superseded by a newer load are ignored.
                if (requestId != rankingRequestId) return
                binding.progressBar.visibility = View.GONE
                if (response.isSuccessful) {
                    // A successful response with a null body leaves the current list unchanged;
                    // null row fields fall back to "" or "0".
                    response.body()?.let { body ->
                        val rankings = body.list.map { data ->
                            ProfileUserRanking(
                                type,
                                data.memberId ?: "",
                                data.nickname ?: "",
                                data.profit ?: "0",
                                getUnitLabel(type),
                                data.imgurl ?: "",
                                getBrokerInfo(data.bankId ?: "")
                            )
                        }
                        adapter.setRankings(rankings)
                    }
                } else {
                    LogUtil.getInstance().logError(response.errorBody().toString())
                }
            }
        })
    }

    /**
     * Example: a bankId whose entry has synthesisRank "2" and hide "0" gets the flag true; rank
     * "4" or hide "1" gives false. An unknown id, including "" from a null bankId, gives empty
     * name and link.
     */
    fun getBrokerInfo(bankId: String): ProfileUserRankingBrokerInfo {
        val brokerData = brokerMap[bankId]
        return if (brokerData != null) {
            ProfileUserRankingBrokerInfo(
                brokerData.name,
                brokerData.cvlink,
                isTopRank(brokerData.synthesisRank) && brokerData.hide == "0"
            )
        } else {
            ProfileUserRankingBrokerInfo("", "", false)
        }
    }

    // Ranks 3 and better count as top ranks
    private fun isTopRank(synthesisRank: String?): Boolean {
        // A null or non-numeric rank is false; any integer up to 3, including 0 and negatives, is
        // true.
        return synthesisRank?.toIntOrNull()?.let { it <= 3 } ?: false
    }

    fun getUnitLabel(type: RankingType): String {
        // While the fragment is detached from its activity, every row gets an empty unit label.
        val act = activity ?: return ""
        return when (type) {
            RankingType.WIN -> act.getString(R.string.count_unit)
            RankingType.TROPHY -> act.getString(R.string.item_piece_unit)
            else -> act.getString(R.string.yen)
        }
    }

    private fun openCvLink(cvLink: String) {
        // The member id is appended directly, with no separator, so cvLink must end where the id
        // belongs.
        val url = cvLink + MemberStore.getInstance().memberId
        val context = context ?: return
        // Tracked before launching, so the event is recorded even if no activity can open the
        // link.
        Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Reached only when no app can handle ACTION_VIEW for this URL.
            TradePanel.getInstance().openUrl(url)
        }
    }

    // --- イベント ---

    override fun onUserSelected(memberId: String) {
        // Non-numeric input, including "" which rows with a null memberId are mapped to, is
        // ignored.
        val memberIdInt = memberId.toIntOrNull() ?: return
        // The id is stored on the OtherProfile singleton before the new fragment is pushed.
        OtherProfile.getInstance().setUserId(memberIdInt)
        val newFragment = OtherProfileFragment.newInstance(memberIdInt)
        bottomNavigator.pushFragment(newFragment)
    }

    override fun onBrokerSelected(cvLink: String, bankName: String) {
        openCvLink(cvLink)
        // Logged even when openCvLink returned early because there was no context.
        analyticsService.logServiceLink(bankName, "ランキング")
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        selectedTabIndex = tab.position
        val type = RankingType.Companion.fromIndex(tab.position)

        // Types other than these five are still loaded below, but log no tab event.
        when (type) {
            RankingType.MONTH -> analyticsService.logTabChange(ProfileTopEvent.PROFILE_RANKING_MONTH)
            RankingType.WEEK -> analyticsService.logTabChange(ProfileTopEvent.PROFILE_RANKING_WEEK)
            RankingType.DAY -> analyticsService.logTabChange(ProfileTopEvent.PROFILE_RANKING_TODAY)
            RankingType.WIN -> analyticsService.logTabChange(ProfileTopEvent.PROFILE_RANKING_WIN)
            RankingType.TROPHY -> analyticsService.logTabChange(ProfileTopEvent.PROFILE_RANKING_TROPHY)
            else -> {}
        }

        loadRanking(type)
    }

    override fun onBackPressed(): Boolean {
        // On the first tab, false lets the host handle back. Otherwise selecting tab 0 fires
        // onTabSelected, which logs and reloads that tab.
        if (selectedTabIndex == 0) return false
        val tab = binding.subRankingTabs.getTabAt(0)
        if (tab != null) {
            tab.select()
            return true
        }
        return false
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}
    /**
     * Tapping the current tab again does not reload it.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {}

    companion object {
        fun newInstance() = ProfileRankingFragment()
    }
}

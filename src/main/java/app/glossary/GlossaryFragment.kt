/*
 * Shows a glossary screen whose collapsible groups of terms come from a plist configuration, with
 * keyword search and scroll-depth analytics. The fragment injects its navigator and analytics
 * logger in onCreate, then onCreateView inflates the binding and calls setupViews. setupViews gets
 * groups from loadSections and turns each group into a group row followed by a terms row for the
 * adapter. Searching from the keyboard, the end icon or the button swaps in a single results group
 * and calls openSearch, while a blank query restores the full list. Scroll events feed
 * trackScrollProgress, which uses the four reached flags to log each depth threshold once per
 * fragment instance.
 */
package app.glossary

import analytics.AnalyticsLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentGlossaryBinding
import app.glossary2.GlossaryGroup
import app.glossary2.GlossaryListItem
import app.glossary2.GlossaryTerm
import app.profile2.MemberSession
import app.ui.InjectableFragment
import com.longevitysoft.android.xml.plist.domain.Array
import com.longevitysoft.android.xml.plist.domain.Dict
import javax.inject.Inject
import jp.co.belvarix.fxdemo.R
import navigation.BottomNavigator

class GlossaryFragment : InjectableFragment() {
    companion object {
        fun newInstance() = GlossaryFragment()
    }

    private lateinit var binding: FragmentGlossaryBinding

    @Inject
    lateinit var bottomNavigator: BottomNavigator

    @Inject
    lateinit var analyticsService: AnalyticsLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before onCreateView, because setupViews uses the injected navigator
        // and analytics logger.
        presentationComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGlossaryBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    /**
     * These flags are fields, not view state, so they keep their values if the view is recreated
     * while this fragment instance lives.
     */
    private var reached100 = false
    private var reached75 = false
    private var reached50 = false
    private var reached25 = false

    fun setupViews() {
        val sections = loadSections()

        // Build flattened list
        val listItems = mutableListOf<GlossaryListItem>()
        // Each group adds exactly two rows, a group row and then its terms row, so group rows land
        // on even positions.
        sections.forEach { section ->
            listItems.add(GlossaryListItem.GroupItem(section.groupId, section.title, isExpanded = section.isExpanded))
            listItems.add(GlossaryListItem.TermsItem(section.groupId, section.terms, section.isExpanded))
        }

        // Search looks only at these terms, not the visible list, so it finds terms inside
        // collapsed groups too.
        val allSearchTerms = sections
            .flatMap { it.terms }

        val adapter = GlossaryGroupAdapter { termTitle, isPaid ->
            analyticsService.logGlossaryDetail(termTitle)
            // Every tap is logged, but only taps that report isPaid reach openDetail.
            if (isPaid) openDetail(termTitle)
        }
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewGlossary.apply {
            this.layoutManager = layoutManager
            setHasFixedSize(true)
            this.adapter = adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val totalItems = adapter.itemCount
                    if (totalItems > 0) {
                        val lastVisibleIndex = layoutManager.findLastVisibleItemPosition()
                        // The fraction counts rows up to the last visible one; for example, with
                        // 10 rows and last visible index 4 it is 5 / 10 = 0.5.
                        val progress = (lastVisibleIndex + 1).toFloat() / totalItems.toFloat()
                        trackScrollProgress(progress)
                    }
                }
            })
        }
        adapter.setItems(listItems)

        // The empty-result message starts hidden, because the first list shown is the full
        // glossary.
        binding.tvNoSearchResult.visibility = View.GONE

        // Even positions are group rows; the decoration's callback toggles that group
        val quickModeViewModel = StickyHeaderDecoration(
            binding.recyclerViewGlossary,
            false,
            { position: Int -> position % 2 == 0 },
            { position: Int -> adapter.toggleGroup(adapter.groupIdAt(position)) }
        )
        // Even positions still mark group rows after a search, because the results list also has
        // exactly two rows.
        binding.recyclerViewGlossary.addItemDecoration(
            quickModeViewModel
        )

        binding.recyclerViewPreDefinedSearchTerm.apply {
            this.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            // A chip tap only fills the field and focuses it; no search runs until the keyboard
            // action, end icon or button fires.
            this.adapter = GlossaryChipAdapter(
                listOf("Lot", "スプレッド", "ライフ", "スワップポイント")
            ) { searchTerm ->
                binding.etSearchTerm.setText(searchTerm)
                binding.etSearchTerm.requestFocus()
            }
        }

        binding.etSearchTerm.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val raw = binding.etSearchTerm.text
                val queryRaw = raw.toString()
                // A null, empty or whitespace-only field counts as blank and restores the full
                // grouped list.
                val isBlank = raw.isNullOrEmpty() || queryRaw.isBlank()
                if (isBlank) {
                    adapter.setItems(listItems)
                    binding.tvNoSearchResult.visibility = View.GONE
                } else {
                    // Trimming and lowercasing match the lowercased titles from loadSections by
                    // substring; for example, " Lot " becomes "lot" and matches the title "Lot".
                    val query = queryRaw.trim().lowercase()
                    val filteredTerms = allSearchTerms
                        .filter { it.titleNormalizedForSearch.contains(query) }
                    binding.tvNoSearchResult.visibility =
                        if (filteredTerms.isEmpty()) View.VISIBLE else View.GONE

                    // Results use group id -1, which cannot clash with loadSections ids because
                    // those start at 1.
                    val items = listOf(
                        GlossaryListItem.GroupItem(
                            -1,
                            getString(R.string.study_glossary_search_result),
                            false
                        ),
                        GlossaryListItem.TermsItem(-1, filteredTerms, true),
                    )
                    adapter.setItems(items)
                    openSearch(query)
                }
                // Returning true consumes the search action; any other action returns false and is
                // handled normally.
                true
            } else {
                false
            }
        }

        // The end icon and the search button repeat the keyboard-search steps, so a change to
        // search behaviour has to be made in all three places.
        binding.inputSearch.setEndIconOnClickListener {
            val raw = binding.etSearchTerm.text
            val queryRaw = raw.toString()
            val isBlank = raw.isNullOrEmpty() || queryRaw.isBlank()
            if (isBlank) {
                adapter.setItems(listItems)
                binding.tvNoSearchResult.visibility = View.GONE
            } else {
                val query = queryRaw.trim().lowercase()
                val filteredTerms = allSearchTerms
                    .filter { it.titleNormalizedForSearch.contains(query) }
                binding.tvNoSearchResult.visibility =
                    if (filteredTerms.isEmpty()) View.VISIBLE else View.GONE

                val items = listOf(
                    GlossaryListItem.GroupItem(
                        -1,
                        getString(R.string.study_glossary_search_result),
                        false
                    ),
                    GlossaryListItem.TermsItem(-1, filteredTerms, true),
                )
                adapter.setItems(items)
                openSearch(query)
            }
        }

        binding.imgGlossaryBack.setOnClickListener {
            bottomNavigator.navigateBack()
        }

        binding.btnSearch.setOnClickListener {
            val raw = binding.etSearchTerm.text
            val queryRaw = raw.toString()
            val isBlank = raw.isNullOrEmpty() || queryRaw.isBlank()
            if (isBlank) {
                adapter.setItems(listItems)
                binding.tvNoSearchResult.visibility = View.GONE
            } else {
                val query = queryRaw.trim().lowercase()
                val filteredTerms = allSearchTerms
                    .filter { it.titleNormalizedForSearch.contains(query) }
                binding.tvNoSearchResult.visibility =
                    if (filteredTerms.isEmpty()) View.VISIBLE else View.GONE

                val items = listOf(
                    GlossaryListItem.GroupItem(
                        -1,
                        getString(R.string.study_glossary_search_result),
                        false
                    ),
                    GlossaryListItem.TermsItem(-1, filteredTerms, true),
                )
                adapter.setItems(items)
                openSearch(query)
            }
        }
    }

    /**
     * Builds groups in one pass over the config array: a dict that has a "header" key starts a new
     * group, and every other dict becomes a term in the latest group.
     */
    fun loadSections(): List<GlossaryGroup> {
        // The first entry of GlossaryLoader.getInstance().items must be a plist Array whose elements
        // are all Dicts; any other shape fails the casts with a ClassCastException.
        val cfgArray = (GlossaryLoader.getInstance().items[0]) as Array
        val groups = mutableListOf<GlossaryGroup>()
        // Incremented before each group is created, so group ids run 1, 2, 3 in config order.
        var currentGroupId = 0
        // Stays null until the first header, so term dicts before any header are dropped by the
        // safe call below.
        var currentTerms: MutableList<GlossaryTerm>? = null

        for (index in 0 until cfgArray.size) {
            val cfgDict = cfgArray.get(index) as Dict
            val title = cfgDict.getConfiguration("title").value
            // Only the presence of "header" matters; its value is never read.
            if (cfgDict.getConfiguration("header") != null) {
                currentGroupId++
                currentTerms = mutableListOf()
                groups.add(GlossaryGroup(
                    groupId = currentGroupId,
                    title = title,
                    terms = currentTerms
                ))
            } else {
                val detailArray = cfgDict.getConfigurationArray("detail")
                // The definition comes from the "content" entry of the first dict in "detail"; any
                // later elements of "detail" are not read.
                val definition = (detailArray.get(0) as Dict)
                    .getConfiguration("content").value
                // Appends to the list that was handed to the most recent header's group.
                currentTerms?.add(
                    GlossaryTerm(
                        title = title,
                        titleNormalizedForSearch = title.lowercase(),
                        definition = definition,
                    )
                )
            }
        }

        // Expand first group by default
        groups.firstOrNull()?.isExpanded = true
        return groups
    }

    private fun openDetail(title: String) {
        // Sends the tapped term's title with the kind "detail" to MemberSession.verifyCode.
        MemberSession.getInstance().verifyCode(title, "detail", object : MemberSession.ResultCallback {
            override fun onSuccess() {
            }
            override fun onError() {
            }
        })
    }

    private fun openSearch(keyword: String) {
        // Sends the trimmed, lowercased query with the kind "search" to MemberSession.verifyCode.
        MemberSession.getInstance().verifyCode(keyword, "search", object : MemberSession.ResultCallback {
            override fun onSuccess() {
            }
            override fun onError() {
            }
        })
    }

    fun trackScrollProgress(progress: Float) {
        // Conditions are checked from highest to lowest, so one call logs at most one threshold.
        // For example, a first call at 0.8 logs "75%" only; later calls at 0.8 then log "50%" and
        // "25%" one at a time, because those flags are still false.
        val logName = when {
            !reached100 && progress >= 1.0f -> {
                reached100 = true
                "100%"
            }

            !reached75 && progress >= 0.75f -> {
                reached75 = true
                "75%"
            }

            !reached50 && progress >= 0.5f -> {
                reached50 = true
                "50%"
            }

            !reached25 && progress >= 0.25f -> {
                reached25 = true
                "25%"
            }

            else -> return
        }

        // Reached only after a threshold is newly set, because the else branch returns early when
        // nothing new was crossed.
        analyticsService.logScrollRate(logName)
    }
}

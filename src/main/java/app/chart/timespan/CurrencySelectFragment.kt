/*
 * Shows a list of currency pair rates that refreshes while the screen is visible, and applies a
 * tapped pair to the trade panel and the saved chart settings. onResume posts fetchRatesRunnable
 * on the main-thread handler, which asks FinanceApiManager for rates with a RateListCallbackImpl.
 * onRatesLoaded stores the rates, refreshes the adapter and schedules the next fetch, and onStop
 * clears the handler to end the loop. The string arrays curTo and curFrom and the list pairRates
 * are all read by the same row position, so their entries must line up.
 */
package app.chart.timespan

import adapter.PairRateAdapter
import analytics.AnalyticsLogger
import analytics.AnalyticsScreen
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import app.binding.FragmentRateSelectBinding
import app.profile2.MemberStore
import app.profile2.DialogManager
import app.profile2.FinanceApiManager
import app.profile2.HandlerDispatcher
import app.profile2.TradePanel
import app.stepup.prefs.ChartPreferences
import app.ui.InjectableFragment
import app.util.PreferenceStore
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.gms.common.wrappers.InstantApps
import javax.inject.Inject
import jp.co.belvarix.fxdemo.R
import jp.co.belvarix.fxdemo.data.dao.FinancePairRateDao
import jp.co.belvarix.fxdemo.data.dao.FinancePairRateListDao
import jp.co.belvarix.fxdemo.view.superchart.data.CurrencyPair
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.BottomNavigator

/**
 * 通貨ペアを選択する場面（上部のFromTo）を選択するための画面.
 */
class CurrencySelectFragment : InjectableFragment(), AdapterView.OnItemClickListener {

    /**
     * Filled by presentationComponent.inject in onCreate, which has to run before trackScreenView
     * reads this field.
     */
    @Inject
    lateinit var analyticsService: AnalyticsLogger

    @Inject
    lateinit var chartPreferences: ChartPreferences

    @Inject
    lateinit var bottomNavigator: BottomNavigator

    private lateinit var binding: FragmentRateSelectBinding
    /**
     * Loaded from resources in setupViews, and indexed by the tapped row position in onItemClick.
     */
    private lateinit var curTo: Array<String>
    private lateinit var curFrom: Array<String>

    // レート通貨一覧を定期的に更新する.
    // 処理の間隔は4sec
    private lateinit var fetchRatesRunnable: Runnable

    /**
     * Lazy, so one adapter belongs to the fragment instance and is reused each time onCreateView
     * rebuilds the view.
     */
    private val rateAdapter: PairRateAdapter by lazy {
        PairRateAdapter()
    }

    /** handler for update loop. */
    private var handler = Handler(Looper.getMainLooper())

    /**
     * Empty until the first response arrives, and replaced by each later response.
     */
    private var pairRates = emptyList<FinancePairRateDao>()

    /**
     * 画面遷移を分析ツールへ記録する
     */
    private fun trackScreenView() {
        analyticsService.logScreenViewEvent(AnalyticsScreen.CURRENCY_LIST)
    }

    /**
     * Viewの設定処理をする.
     */
    private fun setupViews() {
        with(binding) {
            returnToTopButton.isClickable = true
            returnToTopButton.setOnClickListener { bottomNavigator.close() }

            curTo = resources.getStringArray(R.array.current_to)
            curFrom = resources.getStringArray(R.array.current_from)

            rateListView.adapter = rateAdapter
            rateListView.onItemClickListener = this@CurrencySelectFragment

            // auto refresh rate.
            fetchRatesRunnable = Runnable {
                FinanceApiManager.getInstance().fetchPairRates(RateListCallbackImpl(this@CurrencySelectFragment))
            }

            // Instant app workaround.
            if (InstantApps.isInstantApp(requireContext())) {
                val params = binding.rateListView.layoutParams as LinearLayout.LayoutParams
                params.setMargins(0, 0, 0, 0)
                binding.rateListView.layoutParams = params
            }

            val preference = PreferenceStore.getInstance(requireContext())
            val isBannerHidden = preference.isRatePickBannerHidden()
            val currencyBanner = MemberStore.getInstance().currencySelectBanner
            // With no banner object, the banner layout keeps whatever visibility the inflated
            // layout gives it.
            if (currencyBanner != null) {
                if (currencyBanner.isActive(false) && !isBannerHidden) {
                    binding.bannerImage.setOnClickListener {
                        currencyBanner.presentForGoto(
                            "currency-selection-banner",
                            "currency_selection_banner",
                            analyticsService
                        )
                    }
                    binding.closeImage.setOnClickListener {
                        // Saving the flag keeps the banner hidden the next time setupViews runs,
                        // not only for this view.
                        preference.markRatePickBannerHidden()
                        binding.layoutBanner.visibility = View.GONE
                    }
                    binding.layoutBanner.visibility = View.VISIBLE
                } else {
                    binding.layoutBanner.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presentationComponent.inject(this)
        trackScreenView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRateSelectBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        val info = MemberStore.getInstance()
        val tradePanel = TradePanel.getInstance()
        // Whether the pair is allowed is judged from the curTo entry alone; a pair that is not
        // allowed goes to the dialog branch instead.
        if (info.isCurrencyAllowed(curTo[position])) {
            // 選択した通貨ペアが現在のものと異なる場合のみ取引パネルを更新する
            if ((tradePanel.pair != curFrom[position]) || (tradePanel.pairTo != curTo[position])) {
                // If rates have not loaded yet, tapping a pair that differs from the current one
                // returns here, so nothing is reset or saved and the screen stays open.
                if (position >= pairRates.size) {
                    return
                }
                // Example: tapping the third row with three rates loaded gives position 2, so
                // pairRates[2].rate becomes lastPrice.
                val priceValue = pairRates[position].rate.toFloat()

                tradePanel.pairTo = curTo[position]
                tradePanel.pairFrom = curFrom[position]
                tradePanel.orderType = 1
                tradePanel.lastPrice = priceValue
            }
            // From here on the steps run for every allowed pair, even one equal to the current
            // pair, so picking the same pair again still resets the lot count and reloads the
            // panel data.
            PreferenceStore.getInstance(context).putIntByCurrency(curTo[position], 2)
            HandlerDispatcher.getInstance().removeDataUpdates()
            TradePanel.getInstance().lotCount = 0
            TradePanel.getInstance().orderType = 1
            TradePanel.getInstance().loadFirstData()
            TradePanel.getInstance().updatePushIcon()

            // The chart argument is saved only when its pair differs from the selected one, and
            // the navigator closes only after that check.
            CoroutineScope(Dispatchers.Main).launch {
                val currencyPair = CurrencyPair.fromString(curTo[position])
                val chartFetchArgument = chartPreferences.getChartFetchArgument()
                if (chartFetchArgument.currencyPair != currencyPair) {
                    chartPreferences.saveChartFetchArgument(chartFetchArgument.copy(currencyPair = currencyPair))
                }

                bottomNavigator.close()
            }
        } else {
            // An allowed check that fails on any row other than the first three does nothing.
            when (position) {
                0 -> {
                    Adjust.trackEvent(AdjustEvent("3y87l8"))
                    DialogManager.getInstance().showAddPair()
                }
                1 -> {
                    Adjust.trackEvent(AdjustEvent("i92x9n"))
                    DialogManager.getInstance().showMxnDialog(fragmentManager)
                }
                2 -> {
                    Adjust.trackEvent(AdjustEvent("ki0vej"))
                    DialogManager.getInstance().showTryDialog(fragmentManager)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Removing first means that a pending delayed fetch left from before the pause does not
        // start a second, parallel refresh loop.
        handler.removeCallbacks(fetchRatesRunnable)
        handler.post(fetchRatesRunnable)
    }

    override fun onStop() {
        // Passing null removes every pending callback and message, so no further fetch runs after
        // this point.
        handler.removeCallbacksAndMessages(null)
        super.onStop()
    }

    /**
     * Keeps a reference to the fragment so it can write the results back into the fragment's
     * fields and views.
     */
    private class RateListCallbackImpl(
        private val fragment: CurrencySelectFragment
    ) : RateListCallback {
        override fun onRatesLoaded(dao: FinancePairRateListDao?) {
            // Drops any response that arrives once the fragment is below STARTED, so a stopped
            // screen does not restart the loop.
            if (!fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                return
            }
            fragment.binding.progressBar.visibility = View.GONE
            // A null response becomes an empty list, so the size check in onItemClick stops taps
            // until real data arrives.
            fragment.pairRates = dao?.pairRateList ?: emptyList()
            fragment.rateAdapter.setListDao(dao)
            fragment.rateAdapter.notifyDataSetChanged()
            // Schedules the next fetch only after this response arrives, so requests never overlap
            // and the list refreshes about every 4 seconds. The loop stops once onStop removes all
            // pending callbacks, and responses arriving after onStop are ignored.
            fragment.handler.removeCallbacks(fragment.fetchRatesRunnable)
            fragment.handler.postDelayed(fragment.fetchRatesRunnable, 4000)
        }
    }

    /**
     * Receives the result of the rate fetch that fetchRatesRunnable starts.
     */
    interface RateListCallback {
        fun onRatesLoaded(dao: FinancePairRateListDao?)
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no Bundle to set itself up.
         */
        fun newInstance(): CurrencySelectFragment = CurrencySelectFragment()
    }
}

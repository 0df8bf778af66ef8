/*
 * Turns stored chart preferences and the trade-chart table into flows that the trade screen
 * observes, and drives the rate fetching that rewrites that table. fetchRates calls the finance
 * API with the stored span and the panel's currency pair. saveChartRows replaces the chart and
 * econ event rows, and chartUiState then recombines those rows with the chart setting, fetch
 * argument and scale. startRateUpdates, startCampaignUpdates and loadChart each keep one Job,
 * which is cancelled before it is relaunched and by stopUpdates. One-off events go out through
 * channels, while paused, loading, scale, level and stop-loss state live in MutableStateFlows;
 * member and panel singletons are read again at each call.
 */
package app.chart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.campaign2.EligibilityState
import app.campaign3.GiveAwayCampaignStep
import app.profile2.MemberSession
import app.profile2.MemberStore
import app.profile2.ChartData
import app.profile2.TradePanel
import app.remote.FinanceApiService
import app.stepup.prefs.AppSharedPreferences
import app.stepup.prefs.CampaignRepository
import app.stepup.prefs.ChartPreferences
import app.stepup.prefs.ProfileRepository
import app.stepup.prefs.UserPreferencesRepository
import app.trade.Side
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import giveaway.ObserveGiveAwayCampaign
import indicators.BollingerBands
import indicators.Ichimoku
import indicators.Macd
import app.indicator.IchimokuData
import jp.co.belvarix.fxdemo.R
import jp.co.belvarix.fxdemo.data.database.CampaignType
import jp.co.belvarix.fxdemo.data.database.TradeChartEntry
import jp.co.belvarix.fxdemo.data.database.TradeEcoEventEntry
import jp.co.belvarix.fxdemo.view.common.BidAskButton
import jp.co.belvarix.fxdemo.view.superchart.ChartType
import jp.co.belvarix.fxdemo.view.superchart.data.ChartLayoutSetting
import jp.co.belvarix.fxdemo.view.superchart.data.ChartUiState
import jp.co.belvarix.fxdemo.view.superchart.data.IndicatorType
import jp.co.belvarix.fxdemo.view.superchart.data.OscillatorType
import jp.co.belvarix.fxdemo.view.superchart.model.MainChartData
import jp.co.belvarix.fxdemo.view.superchart.model.OscillatorData
import jp.co.belvarix.fxdemo.view.superchart.model.XAxisValue
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import jp.co.belvarix.fxdemo.data.dao.FinanceOrderstartOrderDao
import jp.co.belvarix.fxdemo.data.dao.FinanceRateCollectionDao
import jp.co.belvarix.fxdemo.data.database.TradeChartDao
import jp.co.belvarix.fxdemo.view.superchart.data.ChartFetchArgument
import jp.co.belvarix.fxdemo.view.superchart.data.ChartTypeAndIndicatorSetting
import jp.co.belvarix.fxdemo.view.superchart.data.CurrencyPair
import jp.co.belvarix.fxdemo.view.superchart.data.Span
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import java.util.Locale
import java.text.SimpleDateFormat
import app.util.RateFormatter
import jp.co.belvarix.fxdemo.data.database.Candle
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * View model of the trade screen (TradeFragment). The chart settings and the fetch argument live in
 * ChartPreferences, the chart rows in TradeChartDao, the give-away campaign in CampaignRepository;
 * member and panel state is read from the MemberStore / TradePanel singletons on each refresh.
 */
class SuperChartViewModel(
    private val userPreferences: UserPreferencesRepository,
    private val appSharedPreferences: AppSharedPreferences,
    private val chartPreferences: ChartPreferences,
    private val tradeChartDao: TradeChartDao,
    private val observeGiveAwayCampaign: ObserveGiveAwayCampaign,
    private val campaignRepository: CampaignRepository,
    private val financeApi: FinanceApiService,
    private val stopLossPreferences: ProfileRepository,
) : ViewModel() {
    
    // 통화 페어에 따른 아이콘 리소스 매핑
    class CurrencyIconFlow(private val upstream: Flow<ChartFetchArgument>) : Flow<Int> {
        /**
         * Each collect wraps the downstream collector, so every fetch argument from upstream
         * becomes exactly one drawable id; collecting twice collects upstream twice.
         */
        override suspend fun collect(collector: FlowCollector<Int>) {
            upstream.collect(CurrencyIconCollector(collector))
        }
        
        class CurrencyIconCollector(private val collector: FlowCollector<Int>) : FlowCollector<ChartFetchArgument> {
            override suspend fun emit(value: ChartFetchArgument) {
                // A pair with no branch here throws NoWhenBranchMatchedException, which ends the
                // collecting flow with that exception.
                val iconRes = when (value.currencyPair) {
                    CurrencyPair.JPY_ZAR -> R.drawable.cur_za_jp
                    CurrencyPair.JPY_MXN -> R.drawable.cur_mxn_jp
                    CurrencyPair.JPY_TRY -> R.drawable.cur_tr_jp
                    CurrencyPair.JPY_USD -> R.drawable.cur_us_jp
                    CurrencyPair.JPY_EUR -> R.drawable.cur_eu_jp
                    CurrencyPair.JPY_GBP -> R.drawable.cur_gb_jp
                    CurrencyPair.JPY_AUD -> R.drawable.cur_aud_jp
                    CurrencyPair.JPY_NZD -> R.drawable.cur_nz_jp
                    CurrencyPair.JPY_CHF -> R.drawable.cur_chf_jp
                    CurrencyPair.JPY_CAD -> R.drawable.cur_ca_jp
                    CurrencyPair.JPY_HKD -> R.drawable.cur_hk_jp
                    CurrencyPair.JPY_CHN -> R.drawable.cur_chn_jp
                    else -> throw NoWhenBranchMatchedException()
                }
                collector.emit(iconRes)
            }
        }
    }
    
    // 차트 설정 변환
    object SettingTransform {
        suspend fun applySetting(setting: ChartTypeAndIndicatorSetting, resetIndicators: Boolean): ChartTypeAndIndicatorSetting {
            return if (resetIndicators) {
                setting.copy(enabledIndicators = emptySet(), selectedOscillator = null)
            } else {
                setting
            }
        }
    }
    
    // 실시간/비실시간 여부 확인
    class NonRealtimeFlow(private val upstream: Flow<ChartFetchArgument>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(NonRealtimeCollector(collector))
        }
        
        class NonRealtimeCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<ChartFetchArgument> {
            override suspend fun emit(value: ChartFetchArgument) {
                // Every span other than REALTIME yields true, so a 1-minute span still counts as
                // non-realtime.
                val isNonRealtime = value.span != Span.REALTIME
                collector.emit(isNonRealtime)
            }
        }
    }
    
    // 타임스팬 라벨 생성 (예: "1分", "日足チャート" 등)
    class SpanLabelFlow(private val upstream: Flow<ChartFetchArgument>) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            upstream.collect(SpanLabelCollector(collector))
        }
        
        class SpanLabelCollector(private val collector: FlowCollector<String>) : FlowCollector<ChartFetchArgument> {
            override suspend fun emit(value: ChartFetchArgument) {
                val spanValue = value.span.value
                // The short-label switch is read from the panel singleton on each emission, so
                // toggling it changes the text only when the next fetch argument arrives.
                val isShortSpan = TradePanel.getInstance().isShortSpanLabel()
                
                // REALTIME is tested first so its value never falls into the minutes branch; for a
                // span of 240 lying above MINUTES_60 and below DAY_1, the label uses 240 / 60 = 4
                // hours.
                val label = if (isShortSpan) {
                    when {
                        spanValue == Span.REALTIME.value -> "リアルタイム"
                        spanValue <= Span.MINUTES_60.value -> String.format(Locale.getDefault(), "%d分", spanValue)
                        spanValue >= Span.DAY_1.value -> "1日"
                        else -> String.format(Locale.getDefault(), "%d時間", spanValue / 60)
                    }
                } else {
                    when {
                        spanValue == Span.REALTIME.value -> "リアルタイム"
                        spanValue <= Span.MINUTES_60.value -> String.format(Locale.getDefault(), "%d分足チャート", spanValue)
                        spanValue >= Span.DAY_1.value -> "日足チャート"
                        else -> String.format(Locale.getDefault(), "%d時間足チャート", spanValue / 60)
                    }
                }
                collector.emit(label)
            }
        }
    }
    
    // Boolean 값 조합 로직
    suspend fun bothTrue(
        first: Boolean,
        second: Boolean
    ): Boolean {
        // Used by the indicator badge flow to require both the premium value and an unseen
        // indicator flag.
        return first && second
    }
    
    suspend fun chartReadyToTrade(
        hasChart: Boolean,
        active: Boolean,
        isLoading: Boolean
    ): Boolean {
        // Example: with a chart shown, not paused, but a fetch in progress, isLoading is true and
        // the result is false.
        return hasChart && active && !isLoading
    }
    
    // 기타 데이터 처리 (레이트 수집, 주문 등)
    class RateCollectionSetup(private val dao: FinanceRateCollectionDao) {
        /**
         * The collection type must be set before applyRateCollection so that the panel applies the
         * fetched rates under type 1; refreshAll uses this after each periodic fetch.
         */
        suspend operator fun invoke(scope: CoroutineScope) {
            TradePanel.getInstance().setRateCollectionType(1)
            TradePanel.getInstance().applyRateCollection(dao)
        }
    }
    
    /**
     * Same as the setup above but with type 0; startRateUpdates uses it for the first load.
     */
    class RateCollectionReset(private val dao: FinanceRateCollectionDao) {
        suspend operator fun invoke(scope: CoroutineScope) {
            TradePanel.getInstance().setRateCollectionType(0)
            TradePanel.getInstance().applyRateCollection(dao)
        }
    }
    
    class OrderStartOrderSetup(private val dao: FinanceOrderstartOrderDao) {
        suspend operator fun invoke(scope: CoroutineScope) {
            // Hands the closed-order response to the panel singleton, which shows its result.
            TradePanel.getInstance().openOrderResult(dao)
        }
    }
    
    class EconEventLoader(
        private val viewModel: SuperChartViewModel,
        private val eventIds: List<String>
    ) {
        /**
         * Reads the econ events for the given ids from the view model's chart DAO.
         */
        suspend operator fun invoke(scope: CoroutineScope): List<TradeEcoEventEntry> =
            viewModel.getTradeChartDao().getEconEventByIds(eventIds)
    }
    
    // 실시간 타이머 갱신 로직
    class RealtimeRefreshLoop(
        private val span: Span,
        private val viewModel: SuperChartViewModel
    ) {
        /**
         * The loop ends once the scope is cancelled, because delay throws on cancellation; the
         * span is fixed when the loop is built, so a new span needs a new loadChart.
         */
        suspend operator fun invoke(scope: CoroutineScope) {
            while (scope.isActive) {
                // REALTIME refreshes every MINUTE_1; any other span waits its own value in
                // minutes, so a 15-minute span refreshes every 15 minutes.
                val refreshInterval = if (span == Span.REALTIME) Span.MINUTE_1 else span
                // The delay comes before the refresh because loadChart has already run refreshAll
                // once before entering this loop.
                delay(TimeUnit.MINUTES.toMillis(refreshInterval.value.toLong()))
                viewModel.refreshAll()
            }
        }
    }
    
    class FirstFlagAssigner(private val target: Ref.BooleanRef) {
        suspend fun assignFlag(flag: Boolean) {
            // Writes into the shared BooleanRef, so any code holding the same ref reads the new
            // flag.
            target.element = flag
        }
    }
    
    class SecondFlagAssigner(private val target: Ref.BooleanRef) {
        suspend fun assignFlag(flag: Boolean) {
            // Same behaviour as FirstFlagAssigner: it writes the flag into its own BooleanRef.
            target.element = flag
        }
    }

    /**
     * One campaign key is shared by observe, setIconHidden, setDialogShown and
     * observeGiveAwayActive, so all of them act on the same campaign.
     */
    private val campaignType = CampaignType.CAMPAIGN_4M_DOWNLOAD_GIVE_AWAY

    /**
     * While true, refreshAll returns before fetching, and the trade buttons are disabled; the
     * refresh loop itself keeps ticking.
     */
    private val paused = MutableStateFlow(false)
    /**
     * Set only by fetchRates, around the API call.
     */
    private val loading = MutableStateFlow(false)
    /**
     * Divides the row count into the visible plot count; values below 1 count as 1.
     */
    private val chartScale = MutableStateFlow(1f)
    /**
     * Seeded from the member store at construction, then updated on each refreshAll.
     */
    private val level = MutableStateFlow(MemberStore.getInstance().getLevel())
    // The stop loss the stop-loss screen saved (0 while off); the flag is set first, the label reads it with the pips.
    private val stopLossPips = MutableStateFlow(0)
    /**
     * True exactly when the saved pips value is above 0.
     */
    private val stopLossEnabled = MutableStateFlow(false)
    private val buttonState = MutableStateFlow<BidAskButton.ButtonState?>(null)

    // Rendezvous channels: each event reaches one collector only.
    private val giveAwayDialogChannel = Channel<GiveAwayCampaignStep>()
    /**
     * send suspends until a collector receives, so the coroutine sending a give-away step waits
     * while nothing collects giveAwayWebLinkFlow.
     */
    private val webLinkChannel = Channel<GiveAwayCampaignStep>()
    /**
     * Likewise, selectEventPin's coroutine waits here until econEventsFlow is collected.
     */
    private val econEventChannel = Channel<List<TradeEcoEventEntry>>()

    /**
     * Saving an argument equal to the current one emits nothing downstream, so labels, icons and
     * the chart state are not rebuilt.
     */
    private val fetchArgument = chartPreferences.observeChartFetchArgument().distinctUntilChanged()
    private val chartSetting = chartPreferences.observeChartSetting().distinctUntilChanged()

    /**
     * Started eagerly, so .value already holds the latest state when the campaign icon is tapped;
     * it stays Loading until the first emission.
     */
    private val giveAwayState: StateFlow<EligibilityState> =
        observeGiveAwayCampaign.observe(campaignType)
            .stateIn(viewModelScope, SharingStarted.Eagerly, EligibilityState.Loading.INSTANCE)

    /**
     * Each of these three jobs is cancelled before it is relaunched, so at most one of each kind
     * runs at a time.
     */
    private var rateJob: Job? = null
    private var refreshJob: Job? = null
    private var campaignJob: Job? = null

    init {
        viewModelScope.launch {
            // Example: a stored value of 20 sets enabled to true and pips to 20; a value of 0 sets
            // enabled to false and pips to 0.
            stopLossPreferences.stopLossFlow().collect { pips ->
                stopLossEnabled.value = pips > 0
                stopLossPips.value = pips
            }
        }
    }

    /**
     * combine emits only after each of the four sources has emitted once; until then the state is
     * Loading, and an empty table also maps to Loading.
     */
    val chartUiState: StateFlow<ChartUiState> =
        combine(tradeChartDao.getChart(), chartSetting, fetchArgument, chartScale) { entries, setting, argument, scale ->
            buildChartUiState(entries, setting, ChartLayoutSetting(argument.span, setting.selectedOscillator), scale)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, ChartUiState.Loading)

    /** Trade buttons are enabled while a chart is shown, the screen is not paused and nothing loads. */
    val tradeButtonsEnabled: Flow<Boolean> =
        combine(chartUiState.map { it is ChartUiState.Success }, paused.map { !it }, loading) { hasChart, active, isLoading ->
            chartReadyToTrade(hasChart, active, isLoading)
        }.distinctUntilChanged()

    /** Econ events of a tapped pin. */
    val econEventsFlow: Flow<List<TradeEcoEventEntry>> = econEventChannel.receiveAsFlow()

    /** Give-away steps that open their url. */
    val giveAwayWebLinkFlow: Flow<GiveAwayCampaignStep> = webLinkChannel.receiveAsFlow()

    /** Give-away steps that open the apply dialog. */
    val giveAwayDialogFlow: Flow<GiveAwayCampaignStep> = giveAwayDialogChannel.receiveAsFlow()

    /**
     * These read-only views expose the private MutableStateFlows without allowing writes from
     * outside.
     */
    val stopLossEnabledFlow: Flow<Boolean> = stopLossEnabled
    val stopLossPipsFlow: Flow<Int> = stopLossPips
    val loadingStateFlow: Flow<Boolean> = loading

    /** Trend lines show while at least one trend indicator is enabled. */
    val trendLinesVisibleFlow: Flow<Boolean> = chartSetting.map { it.enabledIndicators.isNotEmpty() }.distinctUntilChanged()

    val chartSettingState: Flow<ChartTypeAndIndicatorSetting> = chartSetting
    val chartSettings: Flow<ChartTypeAndIndicatorSetting> = chartSetting
    /**
     * Built on the distinct fetch argument, so a new label appears only when the argument changes.
     */
    val spanLabelFlow: Flow<String> = SpanLabelFlow(fetchArgument)

    /**
     * Distinct on the pair, so the legend is rebuilt only when the indicator set or the oscillator
     * changes, not on a chart type or side change.
     */
    val chartLegends: Flow<Pair<Set<IndicatorType>, OscillatorType?>> =
        chartSetting.map { it.enabledIndicators to it.selectedOscillator }.distinctUntilChanged()

    /**
     * Carries the level copied from the member store on each refreshAll.
     */
    val tradePanelLevel: Flow<Int> = level

    /**
     * Exposes the eagerly started campaign state, which begins as Loading.
     */
    fun getGiveAwayStateFlow(): Flow<EligibilityState> = giveAwayState

    fun getNonRealtimeFlow(): Flow<Boolean> = NonRealtimeFlow(fetchArgument)

    fun getCurrencyIconFlow(): Flow<Int> = CurrencyIconFlow(fetchArgument)

    /**
     * True while any oscillator is selected; null means no oscillator pane.
     */
    fun getOscillatorShownFlow(): Flow<Boolean> = chartSetting.map { it.selectedOscillator != null }.distinctUntilChanged()

    /**
     * The span's value in minutes; REALTIME emits its own value.
     */
    fun getSpanMinutesFlow(): Flow<Int> = fetchArgument.map { it.span.value }

    /** The "new" badge of the indicator button: premium users with an indicator not yet seen. */
    fun getNewIndicatorBadgeFlow(): Flow<Boolean> =
        combine(userPreferences.observeAllCharts(), userPreferences.observeLearningContentOpen()) { flags, premium ->
            bothTrue(premium, flags.any { it != false })
        }

    /**
     * Exposed so EconEventLoader can query events through this view model's DAO.
     */
    fun getTradeChartDao(): TradeChartDao = tradeChartDao

    fun isLimitOrderMode(): Boolean = appSharedPreferences.isTradeModeLimitOrder()

    fun setLimitOrderMode(limitOrderMode: Boolean) = appSharedPreferences.setTradeModeLimitOrder(limitOrderMode)

    /**
     * Pausing does not cancel the refresh job; each tick simply skips fetching until it is
     * unpaused.
     */
    fun setPaused(isPaused: Boolean) { paused.value = isPaused }

    fun setChartScale(scale: Float) { chartScale.value = scale }

    fun setButtonState(state: BidAskButton.ButtonState) { buttonState.value = state }

    /**
     * Goes through updateSetting, so it writes only when the chart type actually differs.
     */
    fun setChartType(chartType: ChartType) = updateSetting { it.copy(chartType = chartType) }

    fun setOrderSide(side: Side) = updateSetting { it.copy(bidAskSwitch = side) }

    /**
     * A value that matches no Span returns without saving anything or reloading.
     */
    fun selectTimeSpan(timeSpan: Int) {
        val span = Span.values().firstOrNull { it.value == timeSpan } ?: return
        viewModelScope.launch {
            // Copies the stored argument, so the currency pair is kept and only the span changes.
            chartPreferences.saveChartFetchArgument(chartPreferences.getChartFetchArgument().copy(span = span))
            // A running loop captured the old span, so loadChart restarts it with the new one;
            // without a loop, a single refresh is enough.
            if (refreshJob?.isActive == true) loadChart() else reloadChart()
        }
    }

    /** Opening the indicator settings marks every indicator's "new" flag as seen. */
    fun onIndicatorSettingClicked() {
        viewModelScope.launch {
            // Sets every flag to false, so the badge flow's any-check becomes false and the badge
            // hides.
            PremiumIndicatorType.values().forEach { userPreferences.updatePremiumFlag(it, false) }
        }
    }

    /** Re-applies the stored setting; without premium the indicators are reset. */
    fun applyChartSetting() {
        viewModelScope.launch {
            val current = chartPreferences.getChartSetting()
            // When readLearningContentOpen returns false, the enabled indicators are emptied and
            // the oscillator is cleared; otherwise the setting is kept as it is.
            val applied = SettingTransform.applySetting(current, !userPreferences.readLearningContentOpen())
            // Writing only on a change avoids a redundant save of an equal setting.
            if (applied != current) chartPreferences.saveChartSetting(applied)
        }
    }

    fun selectEventPin(pinId: Int) {
        viewModelScope.launch {
            // first() takes the current snapshot of the table instead of observing it.
            val entries = tradeChartDao.getChart().first()
            // The pin id is matched against the row index, not the row id; for example, "12, 15,"
            // becomes ["12", "15"], and a missing row or null ids sends nothing.
            val ids = entries.firstOrNull { it.index == pinId }?.eventPinIds
                ?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: return@launch
            // The loader runs first, and the send then waits for a collector of econEventsFlow.
            econEventChannel.send(EconEventLoader(this@SuperChartViewModel, ids)(this))
        }
    }

    fun onGiveAwayCampaignIconClicked() {
        // The state and the member id are read before launching, so the step reflects the moment
        // of the tap.
        val state = giveAwayState.value
        val memberId = appSharedPreferences.getMemberId().toString()
        viewModelScope.launch {
            // Eligible opens the apply dialog with the getUrl(true) variant, Ineligible opens the
            // web link with the false variant, and Loading or any other state does nothing.
            when (state) {
                is EligibilityState.Eligible -> giveAwayDialogChannel.send(
                    GiveAwayCampaignStep.GiveAwayCampaignEligibleApply(state.campaign.getUrl(true), memberId, state.campaign.getIconSource(true))
                )
                is EligibilityState.Ineligible -> webLinkChannel.send(
                    GiveAwayCampaignStep.GiveAwayCampaignHowToApply(state.campaign.getUrl(false), memberId, state.campaign.getIconSource(false))
                )
                else -> Unit
            }
        }
    }

    fun onGiveAwayCampaignIconClosed() {
        // Persists the hidden flag for this campaign key.
        viewModelScope.launch { campaignRepository.setIconHidden(campaignType, true) }
    }

    fun markGiveAwayShown() {
        // Records that the give-away dialog has been shown for this campaign key.
        viewModelScope.launch { campaignRepository.setDialogShown(campaignType, true) }
    }

    /** First load of the rates: collection type 0. */
    fun startRateUpdates() {
        // A repeated start cancels a pending first load, so two loads never write the table at the
        // same time.
        rateJob?.cancel()
        rateJob = viewModelScope.launch {
            // fetchRates returns null without auth or on any failure, and then nothing is saved or
            // applied.
            fetchRates()?.let {
                saveChartRows(it)
                // Uses type 0, unlike refreshAll, which applies the later fetches with type 1.
                RateCollectionReset(it)(this)
            }
        }
    }

    /** A held order the server closed meanwhile is shown with its result (a settled one is not shown again). */
    fun startEventUpdates() {
        // Not stored as a job, so stopUpdates does not cancel this check.
        viewModelScope.launch { showClosedOrder() }
    }

    /** The panel's campaign flag follows whether the give-away is running, until stopUpdates. */
    fun startCampaignUpdates() {
        campaignJob?.cancel()
        campaignJob = viewModelScope.launch {
            // Collects until campaignJob is cancelled, pushing each running or stopped value into
            // the panel singleton.
            campaignRepository.observeGiveAwayActive(campaignType).collect { TradePanel.getInstance().setCampaignVisible(it) }
        }
    }

    /** Starts the periodic refresh for the stored span. */
    fun loadChart() {
        // Cancelling first also ends the old loop, so only one periodic refresh exists at a time.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            refreshAll()
            // The span is read after the first refresh, so a span saved during that refresh is the
            // one the loop uses.
            RealtimeRefreshLoop(chartPreferences.getChartFetchArgument().span, this@SuperChartViewModel)(this)
        }
    }

    /** Fetches and applies the latest rates, then runs the action (also when the fetch fails). */
    fun requestLatestRate(onRate: () -> Unit) {
        viewModelScope.launch {
            // If paused, refreshAll returns early, yet onRate still runs afterwards.
            refreshAll()
            onRate()
        }
    }

    fun reloadChart() {
        // A one-off refresh that is not tracked by any job, so stopUpdates cannot cancel it.
        viewModelScope.launch { refreshAll() }
    }

    fun stopUpdates() {
        // Only the three tracked jobs stop; one-off launches such as reloadChart or selectEventPin
        // run to the end.
        rateJob?.cancel()
        refreshJob?.cancel()
        campaignJob?.cancel()
    }

    /** Reads the member state and fetches the rates again (collection type 1). */
    suspend fun refreshAll() {
        val store = MemberStore.getInstance()
        // The level is refreshed even while paused, because the pause check comes after this line.
        level.value = store.getLevel()
        if (paused.value) return
        // The closed-order check runs before the rate fetch on every tick that is not paused.
        showClosedOrder()
        fetchRates()?.let {
            saveChartRows(it)
            // Unlike the other helpers, this is given viewModelScope rather than the caller's
            // scope.
            RateCollectionSetup(it)(viewModelScope)
        }
    }

    /**
     * Writes the fetched rates as the chart rows (one per plot, in server order) and the rates'
     * economic events, replacing what was stored; chartUiState then redraws from the table. A candle
     * is the plot's span candle: open cndst1, close cndedN, high maxN, low minN (REALTIME reads the
     * 1-minute fields). Trend values are matched to the plots from the newest end.
     */
    private suspend fun saveChartRows(dao: FinanceRateCollectionDao) {
        // The stored span decides which per-span candle fields are read and which time formats are
        // used.
        val span = chartPreferences.getChartFetchArgument().span
        val parser = RateFormatter.create()
        // A null or non-numeric text becomes null, so that plot simply has no value for that
        // indicator or candle part.
        fun num(text: String?): Float? = text?.toFloatOrNull()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN)
        val shortFormat = SimpleDateFormat(span.timeFormat, Locale.JAPAN)
        val longFormat = SimpleDateFormat(span.highlightTimeFormat, Locale.JAPAN)
        // Trend and econ event lists may be null and are then treated as empty; the rates list is
        // used as is.
        val rates = dao.rates
        val trends = dao.trend.orEmpty()
        val events = dao.econEvt.orEmpty()
        // A missing or unparsable createDate gives a null time, which later leaves that row
        // without short or long times and without pins.
        val times = rates.map { item -> item.createDate?.let { runCatching { dateFormat.parse(it) }.getOrNull() } }
        val rows = rates.mapIndexed { index, item ->
            val close = when (span.value) {
                // Any span value not listed, including REALTIME and 1 minute, reads the 1-minute
                // fields.
                5 -> item.cnded5; 15 -> item.cnded15; 30 -> item.cnded30; 60 -> item.cnded60
                240 -> item.cnded240; 1440 -> item.cnded1440; else -> item.cnded1
            }
            val high = when (span.value) {
                5 -> item.max5; 15 -> item.max15; 30 -> item.max30; 60 -> item.max60
                240 -> item.max240; 1440 -> item.max1440; else -> item.max1
            }
            val low = when (span.value) {
                5 -> item.min5; 15 -> item.min15; 30 -> item.min30; 60 -> item.min60
                240 -> item.min240; 1440 -> item.min1440; else -> item.min1
            }
            // REALTIME never has candles, and a plot missing any of the four values is drawn only
            // as a line; Candle takes high, low, open, close in that order.
            val candle = if (span == Span.REALTIME) null else {
                val o = num(item.cndst1); val c = num(close); val h = num(high); val l = num(low)
                if (o != null && c != null && h != null && l != null) Candle(h, l, o, c) else null
            }
            // Example: with 100 rates and 80 trends, rate 20 takes trend 0, and rates 0 to 19 get
            // null from a negative index, so they have no averages or bands.
            val trend = trends.getOrNull(trends.size - rates.size + index)
            // An event belongs to the last plot that started at or before it.
            val start = times[index]?.time?.div(1000)
            // The next plot's start closes the window; the last plot has no next start and takes
            // every later event.
            val next = times.getOrNull(index + 1)?.time?.div(1000)
            // Times are compared in seconds; an event whose utsJa is not numeric is skipped, and a
            // plot with no start time gets no pins.
            val pins = if (start == null) "" else events.filter { e ->
                val at = e.utsJa.toLongOrNull() ?: return@filter false
                // The window is half-open: with plots at 10:00 and 10:05, an event at 10:03 goes
                // to the first plot and one at exactly 10:05 to the second.
                at >= start && (next == null || at < next)
            }.joinToString(",") { it.id.toString() }
            // The id is the index plus 1, and the bid falls back to 0.0 when it cannot be parsed.
            TradeChartEntry(
                id = index + 1,
                index = index,
                value = parser.parseDoubleOrDefault(item.bid, 0.0).toFloat(),
                candle = candle,
                avg5 = num(trend?.avg5),
                avg25 = num(trend?.avg25),
                avg75 = num(trend?.avg75),
                bollingerUpper2Sd = num(trend?.bollHigh2o),
                bollingerUpper1Sd = num(trend?.bollHigho),
                bollingerMiddle = num(trend?.bollM),
                bollingerLower1Sd = num(trend?.bollLowo),
                bollingerLower2Sd = num(trend?.bollLow2o),
                eventPinIds = pins.ifEmpty { null },
                dateTime = item.createDate ?: "",
                dateTimeShort = times[index]?.let { shortFormat.format(it) } ?: "",
                dateTimeLong = times[index]?.let { longFormat.format(it) } ?: ""
            )
        }
        // All fetched events are stored, including those that fall in no plot's window.
        val eventRows = events.map { e ->
            TradeEcoEventEntry(
                e.id, e.countryId?.toString() ?: "", e.currencyPairId ?: "", e.dateLocal, e.dateJa ?: "",
                e.importance ?: "", e.name ?: "", e.timeJa ?: "", e.transSml, e.utsJa
            )
        }
        // Events are replaced before the rows, so when the row write makes chartUiState redraw,
        // the events behind each pin are already in their table.
        tradeChartDao.deleteThenInsertAllEconEventTransaction(eventRows)
        tradeChartDao.deleteThenInsertAllTransaction(rows)
    }

    /** The held position, when the server has closed it (its stop loss or its time), is shown with its result. */
    private suspend fun showClosedOrder() {
        // Without a member auth there is nothing to check.
        val auth = MemberSession.getInstance().getMemberAuth() ?: return
        // Only a held order with ostatus "0" is checked; any other status or no order returns.
        val held = MemberStore.getInstance().getOrderStartOrder()?.takeIf { it.ostatus == "0" } ?: return
        // Any exception from the call counts as no response, so nothing is shown on this tick.
        val orders = try {
            financeApi.getOrderStoplossSuspend(auth.getMemberId(), auth.getAccessToken(), held.orderId, MemberSession.getInstance().getAppVersion()).body()
        } catch (e: Exception) {
            null
        }
        // Only an entry with the same order id and ostatus "1" counts as closed.
        val closed = orders?.firstOrNull { it.orderId == held.orderId && it.ostatus == "1" } ?: return
        // another refresh may have shown it meanwhile
        if (MemberStore.getInstance().getOrderStartOrder() === held) OrderStartOrderSetup(closed)(viewModelScope)
    }

    private suspend fun fetchRates(): FinanceRateCollectionDao? {
        // Returning before loading is set means a missing auth never toggles the loading flag.
        val auth = MemberSession.getInstance().getMemberAuth() ?: return null
        val argument = chartPreferences.getChartFetchArgument()
        // The finally block clears the flag after success, an exception or cancellation alike.
        loading.value = true
        return try {
            // The request carries the span in minutes as text, the sample count from ChartData,
            // and the pair from the panel singleton.
            financeApi.getRateSuspend(
                auth.getMemberId(), auth.getAccessToken(), MemberSession.getInstance().getAppVersion(),
                argument.span.value.toString(), ChartData.getInstance().getMaxSamples(),
                TradePanel.getInstance().pairFrom, TradePanel.getInstance().pairTo
            )
        } catch (e: Exception) {
            // A failed call yields null, and callers then keep the rows already stored.
            null
        } finally {
            loading.value = false
        }
    }

    private fun updateSetting(change: (ChartTypeAndIndicatorSetting) -> ChartTypeAndIndicatorSetting) {
        // Reads the stored setting, applies the change and saves only when the result differs.
        viewModelScope.launch {
            val current = chartPreferences.getChartSetting()
            val updated = change(current)
            if (updated != current) chartPreferences.saveChartSetting(updated)
        }
    }

    private fun buildChartUiState(
        entries: List<TradeChartEntry>,
        setting: ChartTypeAndIndicatorSetting,
        layout: ChartLayoutSetting,
        scale: Float
    ): ChartUiState {
        // An empty table shows as Loading rather than as an empty chart.
        if (entries.isEmpty()) return ChartUiState.Loading
        val sorted = entries.sortedBy { it.index }
        val line = sorted.map { Entry(it.index.toFloat(), it.value) }
        // Only rows that have a candle contribute, so in REALTIME this list is empty and the
        // candle-based signals and MACD are skipped.
        val candles = sorted.mapNotNull { e -> e.candle?.let { CandleEntry(e.index.toFloat(), it.high, it.low, it.open, it.close) } }
        // Rows with a null value are skipped, so a series can start later than the line, for
        // example when trends were shorter than rates.
        fun series(pick: (TradeChartEntry) -> Float?) = sorted.mapNotNull { e -> pick(e)?.let { Entry(e.index.toFloat(), it) } }
        // Only the indicators switched on in the setting are drawn.
        val on = setting.enabledIndicators
        // A disabled indicator yields an empty series instead of null.
        fun indicator(type: IndicatorType, pick: (TradeChartEntry) -> Float?) = if (type in on) series(pick) else emptyList()
        val upper2 = indicator(IndicatorType.BOLLINGER) { it.bollingerUpper2Sd }
        val lower2 = indicator(IndicatorType.BOLLINGER) { it.bollingerLower2Sd }
        // Ichimoku is computed here from the candles; when switched off, an empty IchimokuData is
        // used.
        val ichimoku = if (IndicatorType.ICHIMOKU in on) Ichimoku.INSTANCE.calculateIchimokuData(candles, false) else IchimokuData()
        val mainChartData = MainChartData(
            lineEntries = line,
            candleEntries = candles,
            sma5 = indicator(IndicatorType.SMA) { it.avg5 },
            sma25 = indicator(IndicatorType.SMA) { it.avg25 },
            sma75 = indicator(IndicatorType.SMA) { it.avg75 },
            econEvents = sorted.filter { !it.eventPinIds.isNullOrEmpty() }.associate { it.index to it.eventPinIds!! },
            bollingerIndicators = if (candles.isEmpty() || IndicatorType.BOLLINGER !in on) null else BollingerBands.INSTANCE.bollingerSignals(candles, upper2, lower2),
            bollingerUpper2TimeSdEntries = upper2,
            bollingerUpper1TimeSdEntries = indicator(IndicatorType.BOLLINGER) { it.bollingerUpper1Sd },
            bollingerMiddleBandEntries = indicator(IndicatorType.BOLLINGER) { it.bollingerMiddle },
            bollingerLower1TimeSdEntries = indicator(IndicatorType.BOLLINGER) { it.bollingerLower1Sd },
            bollingerLower2TimeSdEntries = lower2,
            ichimokuData = ichimoku,
            ichimokuSignalList = if (candles.isEmpty() || IndicatorType.ICHIMOKU !in on) null else Ichimoku.INSTANCE.ichimokuSignals(candles, ichimoku)
        )
        // MACD is computed only when MACD is the selected oscillator and at least one candle
        // exists.
        val oscillatorData = OscillatorData(macd = if (candles.isEmpty() || setting.selectedOscillator != OscillatorType.MACD) null else Macd.INSTANCE.calculateMacdData(candles))
        val xAxis = sorted.map { XAxisValue(it.index, it.dateTime, it.dateTimeShort, it.dateTimeLong) }
        // Example: 200 rows at scale 2 give 100 plots, scale 0.5 counts as 1 and gives 200, and 1
        // row at scale 4 gives 0, which is raised to 1; the entries are non-empty here, so maxOf
        // always has an element.
        return ChartUiState.Success(
            chartType = setting.chartType,
            plotCount = (sorted.size / scale.coerceAtLeast(1f)).toInt().coerceAtLeast(1),
            yMaxValue = sorted.maxOf { it.candle?.high ?: it.value },
            chartData = mainChartData,
            oscillatorData = oscillatorData,
            xAxisValue = xAxis,
            chartLayoutSetting = layout,
            isProfit = null,
            highlightList = emptyList()
        )
    }
}

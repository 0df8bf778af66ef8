/*
 * Runs a chart-replay trading game. initGameConfig sets up the stage and can restore saved
 * progress, then fetchStageData loads the candle list and either starts play or shows the restored
 * entry paused. Play is driven by a Runnable re-posted on a main-thread Handler: each run advances
 * currentEntry by one candle and updates progress, price, chart position and the open position's
 * unrealized profit. The ask and bid buttons either open one position sized by lotInput after a
 * margin check, or close the open one and add its result to assets, total profit and the trade
 * log. When the last entry is reached, any open position is closed and the result is sent through
 * StepUpSendResultUseCase, with all UI state exposed as LiveData and one-shot Events.
 */
package jp.co.belvarix.fxdemo.screen.step_up.play

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.chart3.ChartSideLabelConfiguration
import app.core.DateUtils
import app.extensions.isZero
import app.extensions.mergeBoth
import app.extensions.percentOf
import app.extensions.setIfChanged
import app.profile2.MemberStore
import app.stepup.prefs.AppSharedPreferences
import app.stepup.prefs.UserPreferencesRepository
import app.trade.Side
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.DimensionConverter
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.Event
import jp.co.belvarix.fxdemo.screen.step_up.StepUpSaveData
import jp.co.belvarix.fxdemo.screen.step_up.StepUpSavedGameProgress
import jp.co.belvarix.fxdemo.screen.step_up.play.data.CharacterMessageUi
import jp.co.belvarix.fxdemo.screen.step_up.play.data.IchimokuSignal
import jp.co.belvarix.fxdemo.screen.step_up.play.data.SignalData
import jp.co.belvarix.fxdemo.screen.step_up.play.data.TradeLog
import jp.co.belvarix.fxdemo.screen.step_up.play.type.CrossType
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpCharacterReactionType
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpDifficultLevel
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpGameSpeed
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpGameState
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpProfitLossState
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpTradeState
import jp.co.belvarix.fxdemo.screen.step_up.play_result.StepUpResultDialogData
import jp.co.belvarix.fxdemo.screen.step_up.stage_list.StepUpStageDifficultInfo
import jp.co.belvarix.fxdemo.screen.step_up.stage_list.StepUpStageInfo
import jp.co.belvarix.fxdemo.screen.step_up.use_cases.StepUpGameLoadUseCase
import jp.co.belvarix.fxdemo.screen.step_up.use_cases.StepUpSendResultUseCase
import jp.co.belvarix.fxdemo.screen.step_up.utils.StepUpChartUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * ゲームゲームプレイViewModel
 */
class StepUpPlayViewModel(
    private val stepUpGameLoadUseCase: StepUpGameLoadUseCase,
    private val stepUpSendResultUseCase: StepUpSendResultUseCase,
    private val viewUtils: DimensionConverter,
    private val userPreferences: UserPreferencesRepository,
    private val dateTimeUtils: DateUtils,
    private val appSharedPref: AppSharedPreferences,
    private val stepUpChartUtils: StepUpChartUtils,
) : ViewModel() {

    private val TAG = "StepUpPlayViewModel"

    /**
     * Read once when the ViewModel is built. When true, getHalfSpread adds the half spread so ask
     * and bid differ from the close price; otherwise both equal the close.
     */
    private var isProUser = MemberStore.getInstance().level2 >= 30

    companion object {
        /**
         * スプレッド幅（設定：0.002の場合、現在値:50円, 終値(ASK):50.001, 終値(BID):49.999となる）
         */
        private const val SPREAD = "0.002"

        /**
         * スプレッド幅（設定：0.002を２で割った値）
         */
        private const val HALF_SPREAD = "0.001"

        /**
         * 最小建玉
         */
        private const val MINIMUM_LOT = 1
        /**
         * Number of entries after a signal's own entry for which its badge stays visible; used by
         * createSignalBadgeEvent.
         */
        private const val SIGNAL_BADGE_SHOW_DURATION = 6

        /**
         * STEP6のサインバッヂ更新に使うEntryオフセット
         */
        const val STEP_6_SHOW_SIGNAL_OFFSET = 2
    }

    /**
     * Set by initGameConfig when saved progress is passed. fetchStageData then keeps the restored
     * assets and opens the game paused at the restored entry instead of starting it.
     */
    private var isLoadSavedGameData = false
    private val _showProgressIndicator = MutableLiveData(false)
    /**
     * Holds the factor used by gameProgressSpeedMs and adjustAnimationSpeedAccordingToGameSpeedMs;
     * both read it with !!, so it must never be set to null.
     */
    private val _currentGameSpeed = MutableLiveData(StepUpGameSpeed.NORMAL_SPEED)

    val currentGameSpeed: LiveData<StepUpGameSpeed> get() = _currentGameSpeed

    /**
     * 建玉の枚数
     */
    private val _lotInput = MutableLiveData(1)
    val lotInput: LiveData<Int> get() = _lotInput
    /**
     * Disables the decrease button at 1, which matches decreaseLot never lowering the value below
     * 1.
     */
    val isLotDecreaseButtonEnabled = _lotInput.map { it > MINIMUM_LOT }

    /**
     * Starts at 0 and is set to the stage's initial money by fetchStageData, unless restored
     * progress already set it; closePosition adds each realized profit or loss to it.
     */
    private val _currentAssets = MutableLiveData(0f)

    /**
     * 現在保有現金
     */
    val currentAssets: LiveData<Float> get() = _currentAssets

    /**
     * Filled only for the Ichimoku chart type, and left empty on HARD.
     */
    private val _ichimokuSignalList = MutableLiveData<List<IchimokuSignal>>(emptyList())
    val ichimokuSignalList: LiveData<List<IchimokuSignal>> get() = _ichimokuSignalList
    private val _gameState = MutableLiveData(StepUpGameState.LOADING)

    /**
     * ゲームの状態を表す
     */
    val gameState: LiveData<StepUpGameState> get() = _gameState

    /**
     * Counts of opened buy and sell positions. Their sum is the denominator of the success rate in
     * gameEndedWrapUp, and both are saved with the progress.
     */
    private var buyCount = 0
    private var sellCount = 0

    /**
     * ポジションを建てた際の、注文価格
     */
    private val _currentOrderPrice = MutableLiveData<Float?>(null)
    val currentOrderPrice: LiveData<Float?> get() = _currentOrderPrice

    /**
     * ポジションが建玉されたら現在の損益
     */
    private val _currentTradePositionProfit = MutableLiveData(0.0f)
    val currentTradePositionProfit: LiveData<Float> get() = _currentTradePositionProfit

    /**
     * Number of closed positions with a strictly positive result; zero results count as neither
     * wins nor losses.
     */
    private var profitCount = 0

    /**
     * 累積損益
     */
    private var totalProfit = 0.0
    /**
     * Displayed total profit, moved toward totalProfit in steps by animationProfitText rather than
     * set at once.
     */
    private val _totalProfitUi = MutableLiveData<Long>(0L)
    val totalProfitUi: LiveData<Long> get() = _totalProfitUi

    /**
     * 開始時点の口座金額
     */
    private var startMoney = 0.0f

    /**
     * 現在値
     */
    private val _currentRate = MutableLiveData(0f)

    /**
     * 終値(ASK)= 現在値 + スプレッドの半分
     */
    val currentAskRate = _currentRate.map { it + getHalfSpread() }

    /**
     * 終値(BID)= 現在値 − スプレッドの半分
     */
    val currentBidRate = _currentRate.map { it - getHalfSpread() }

    /**
     * Emitted by updateGameUi for each entry shown.
     */
    private val _stepUpProgressUi = MutableLiveData<StepUpProgressUi>()

    /**
     * ゲーム進行パーセントUI
     */
    val stepUpProgressUi: LiveData<StepUpProgressUi> get() = _stepUpProgressUi

    /**
     * Carries the current entry index, its close price and how long the chart should animate the
     * move; showSignalBadge reads the index from it.
     */
    private val _stepUpChartData = MutableLiveData<StepUpPlayChartData>()

    /**
     * チャートデータ
     */
    val stepUpChartData: LiveData<StepUpPlayChartData> get() = _stepUpChartData

    /**
     * Whole-chart data set once per load by fetchStageData; onChartScrollChanged replaces only its
     * visible min and max.
     */
    private val _chartData = MutableLiveData<StepUpChartData>()
    val chartData: LiveData<StepUpChartData> get() = _chartData
    /**
     * NORMAL means no position is open. At most one position, buy or sell, is open at a time,
     * because the buttons open a position only from NORMAL.
     */
    private val _tradeState = MutableLiveData(StepUpTradeState.NORMAL)

    /**
     * トレードの状態を検知
     */
    val tradeState: LiveData<StepUpTradeState> get() = _tradeState

    /**
     * キャラクターの感情変化を通知
     */
    val characterReaction =
        gameState.mergeBoth(_currentTradePositionProfit) { gameState, tradePositionProfit ->
            val profit = tradePositionProfit ?: 0f
            // The character stays neutral while loading and whenever the unrealized profit is
            // exactly zero, which includes having no position.
            when {
                gameState == null || gameState == StepUpGameState.LOADING || profit == 0f -> StepUpCharacterReactionType.ANIMATION_NORMAL
                profit > 0f -> StepUpCharacterReactionType.ANIMATION_HAPPY
                else -> StepUpCharacterReactionType.ANIMATION_CRY
            }
        }

    /**
     * Set per entry from characterMessageEntryMap; entries with no message set null, which clears
     * the balloon.
     */
    private val _characterMessageBalloon = MutableLiveData<CharacterMessageUi?>()
    val characterMessageBalloon: LiveData<CharacterMessageUi?> get() = _characterMessageBalloon

    private val _bottomChartConfig = MutableLiveData<ChartSideLabelConfiguration>()
    val bottomChartConfig: LiveData<ChartSideLabelConfiguration> get() = _bottomChartConfig


    /**
     * Candle width and horizontal gap in pixels. First set from the defaults in initGameConfig,
     * then rescaled for the Ichimoku chart by updateCandleEntrySizeAndSpacing.
     */
    private val _candleWidthAndSpacing = MutableLiveData<Pair<Float, Float>>()
    val candleWidthAndSpacing: LiveData<Pair<Float, Float>> get() = _candleWidthAndSpacing

    private val _totalEntryCount = MutableLiveData<Int>()

    /**
     * X position of each entry is chartFirstEntryMarginLeft plus index times (width + gap); with
     * margin 10, width 8 and gap 2, entry 3 sits at 10 + 10 × 3 = 40. The list is empty until both
     * the candle size and the entry count are known.
     */
    val xPositionList = _candleWidthAndSpacing.mergeBoth(_totalEntryCount) { candle, total ->
        if (candle != null && total != null) {
            val joinedEntryGap = candle.first + candle.second
            (0 until total).map {
                chartFirstEntryMarginLeft + joinedEntryGap * it
            }
        } else emptyList()
    }

    /**
     * 選択された枚数で建玉を建てる際に必要な証拠金の数量
     * 枚数 × 10000 × レート ÷ 25（レバレッジ）
     */
    val requiredMoneyToOpenPosition = currentAskRate.mergeBoth(_lotInput) { currentAskRate, lotInput ->
        if (currentAskRate != null && lotInput != null) getRequiredMoneyToOrder(
            currentAskRate,
            lotInput
        ) else 0f
    }

    /**
     * 現在の含み損益ステータス
     */
    val stepUpProfitLossState = currentTradePositionProfit.map {
        // Same zero rule as characterReaction: exactly 0 is NORMAL, so any open position at
        // break-even shows as neutral.
        when {
            it == 0f -> StepUpProfitLossState.NORMAL
            it > 0f -> StepUpProfitLossState.PROFIT
            else -> StepUpProfitLossState.LOSS
        }
    }

    /**
     * チャートの最初のEntryのマージンLeft
     */
    private var chartFirstEntryMarginLeft = 0f

    /**
     * チャートの隙間サイズ + キャンドル幅合計 サイズ
     */
    private var candleBarWidthIncludedGap: Float? = null
    private val paddingLeft = viewUtils.dpToPx(0)

    /**
     * Chosen in initGameConfig; in fetchStageData, HARD removes pause events, character messages
     * and signal badges.
     */
    private val _difficultLevel = MutableLiveData(StepUpDifficultLevel.NORMAL)
    val difficultLevel: LiveData<StepUpDifficultLevel> get() = _difficultLevel

    /**
     * Emitted once fetchStageData has published the chart data, before play starts or the restored
     * entry is shown.
     */
    private val _gameStartEvent = MutableLiveData<Event<Unit>>()
    val gameStartEvent: LiveData<Event<Unit>> get() = _gameStartEvent

    private val _showGamePauseMaskEvent = MutableLiveData<Event<Unit>>()
    val showGamePauseMaskEvent: LiveData<Event<Unit>> get() = _showGamePauseMaskEvent

    /**
     * Raised when the margin check fails, either when raising the lot or when opening a position.
     */
    private val _insufficientMoneyDialogEvent = MutableLiveData<Event<Unit>>()
    val insufficientMoneyDialogEvent: LiveData<Event<Unit>> get() = _insufficientMoneyDialogEvent

    private val _closePositionProfitAnimEvent = MutableLiveData<Event<Unit>>()
    val closePositionProfitAnimEvent: LiveData<Event<Unit>> get() = _closePositionProfitAnimEvent

    /**
     * Raised when, after a close, the assets no longer cover one lot at the ask price; the game
     * state is set to ENDED at the same time.
     */
    private val _showGameOverDialogEvent = MutableLiveData<Event<Unit>>()
    val showGameOverDialogEvent: LiveData<Event<Unit>> get() = _showGameOverDialogEvent

    private val _showPlayResultPageEvent = MutableLiveData<Event<StepUpResultDialogData>>()
    val showPlayResultPageEvent: LiveData<Event<StepUpResultDialogData>> get() = _showPlayResultPageEvent

    /**
     * Maps each entry index to the cross type whose badge should show there; built by
     * createSignalBadgeEvent.
     */
    private val _entryIndexToShowSignalBadgeMap = MutableLiveData<Map<Int, CrossType>>()

    /**
     * 現在のEntryで表示するサインバッヂ（CrossType）。表示しない場合はNull。
     */
    val showSignalBadge = stepUpChartData.mergeBoth(_entryIndexToShowSignalBadgeMap) { chartData, showSignalEntry ->
        if (chartData != null && showSignalEntry != null) showSignalEntry[chartData.currentEntryIndex] else null
    }

    /**
     * ゲーム設定を初期化し、保存データがある場合は進捗を復元する
     */
    fun initGameConfig(
        learningContentsMenuId: String,
        chartType: StepUpChartType,
        stageDifficultInfo: StepUpStageDifficultInfo,
        chartFirstEntryMarginLeft: Float,
        defaultCandleWidth: Float,
        defaultCandleHorizontalSpacing: Float,
        progress: StepUpSavedGameProgress?,
        difficultLevel: StepUpDifficultLevel,
    ) {
        // These values must be stored before fetchStageData, which reads chartType and the
        // difficulty, and before updateCandleEntrySizeAndSpacing, which reads the margin and
        // default candle size.
        this.learningContentsMenuId = learningContentsMenuId
        this.chartType = chartType
        this.stageDifficultInfo = stageDifficultInfo
        this.chartFirstEntryMarginLeft = chartFirstEntryMarginLeft
        this.defaultCandleWidth = defaultCandleWidth
        this.defaultCandleHorizontalSpacing = defaultCandleHorizontalSpacing
        _difficultLevel.value = difficultLevel
        // Restores counters, assets, totals and the trade log. currentEntry becomes the index that
        // fetchStageData shows first, paused. The trade state is not touched here, so it stays
        // NORMAL and a restored game has no open position.
        if (progress != null) {
            isLoadSavedGameData = true
            buyCount = progress.buyCount
            sellCount = progress.sellCount
            profitCount = progress.profitCount
            currentEntry = progress.currentEntry
            _currentAssets.value = progress.currentAssets.toFloat()
            totalProfit = progress.totalProfit
            _totalProfitUi.value = progress.totalProfit.toLong()
            tradeLogs = progress.tradeLogs.toMutableList()
        }
        // fetchStageData reads this value with !!, so initGameConfig must run first.
        _candleWidthAndSpacing.value = Pair(defaultCandleWidth, defaultCandleHorizontalSpacing)
    }

    /**
     * 現在のEntryのインデックス
     */
    private var currentEntry = -1

    /**
     * バックグランドへ移行時、ゲームを一時停止
     */
    fun lifeCyclePause() {
        // There is nothing to pause before the chart list is loaded.
        if (localChartEntryList == null) return
        // A user pause or a finished game is kept as it is, so returning to the foreground does
        // not resume a game the user had paused.
        if (_gameState.value == StepUpGameState.PAUSE || _gameState.value == StepUpGameState.ENDED) {
            return
        }
        // Removing the queued Runnable stops the tick loop; lifeCycleResume restarts it only from
        // this state.
        _gameState.value = StepUpGameState.PAUSE_BY_LIFECYCLE
        mainHandler.removeCallbacks(updateShowNextEntryRunnable)
    }

    /**
     * バックグランドから戻り時、ゲーム継続
     */
    fun lifeCycleResume() {
        if (_gameState.value == StepUpGameState.PAUSE_BY_LIFECYCLE) {
            startOrResumeGame()
        }
    }

    /**
     * 新しいローソクを表示する間のディレイ
     */
    private val gameProgressSpeedMs get() = (1000.0 / _currentGameSpeed.value!!.speed).toLong()

    /**
     * 現在のローソクカウントおよびパーセントUIを更新
     */
    private fun updateGameUi(entryIndex: Int, isEnableAnim: Boolean = true) {
        /**
         * 進行率（0.0〜1.0）
         */
        val progressPercent = (entryIndex.plus(1)).toFloat().div(getGameTotalEntryCount())
        // Example: with 200 entries, index 99 gives 100 / 200 = 0.5 and a displayed 50.
        _stepUpProgressUi.value = StepUpProgressUi(progressPercent, progressPercent.times(100).toInt())
        // Falls back to 0 when the index is outside the list, such as -1 before the first run.
        val price = localChartEntryList?.getOrNull(entryIndex)?.close ?: 0f
        // A restored game is shown without animation, so the chart jumps straight to the saved
        // entry.
        val mainChartEntryMoveAnimDuration = if (isEnableAnim) gameProgressSpeedMs else 0L
        _stepUpChartData.value = StepUpPlayChartData(
            currentEntryIndex = entryIndex,
            currentClosePrice = price,
            gameUpdateDurationMs = mainChartEntryMoveAnimDuration
        )

        // キャラクターのバブルロジック
        updateCharacterMessageBalloon(entryIndex)

        // Recomputes the open position's unrealized profit at the new entry. In NORMAL state the
        // result is always 0; the bid-price fallback applies only when no order price is stored.
        val tradeState = _tradeState.value!!
        val orderPrice = _currentOrderPrice.value ?: currentBidPrice
        val profit = getOrderProfitLoss(tradeState, orderPrice, openedLot)
        _currentTradePositionProfit.value = profit
    }

    /**
     * プログレスインジケーターを表示するラッチ
     */
    val showProgressIndicator: LiveData<Boolean> get() = _showProgressIndicator

    /**
     * Entryごとのキャラの吹き出し
     */
    private var characterMessageEntryMap = HashMap<Int, CharacterMessageUi>()

    /**
     * Set by the load callback. gameEndedWrapUp uses it to map the total profit and difficulty to
     * a result type, and sends nothing while it is null.
     */
    private var resultModel: StepUpPlayResultModel? = null
    private var learningContentsMenuId: String = "1"
    private var stageDifficultInfo: StepUpStageDifficultInfo? = null
    private var chartType: StepUpChartType = StepUpChartType.TYPE_1_MOVING_AVERAGE


    /**
     * ユーザーのプロ取引口座した場合、スプレッド幅の費用を加わる
     */
    private fun getHalfSpread(): Float = if (isProUser) HALF_SPREAD.toFloat() else 0f

    /**
     * Every open and every close appends an entry here; the list is saved with the progress and
     * sent with the result.
     */
    private var tradeLogs: MutableList<TradeLog> = ArrayList()
    /**
     * Clears the saved data when the game ended or never got past loading, so only a game in
     * progress can be resumed. Otherwise it stores the counters, assets and trade log next to the
     * stage info.
     */
    fun saveProgress(isEndedGame: Boolean, stageInfo: StepUpStageInfo) {
        if (isEndedGame || listOf(StepUpGameState.LOADING, StepUpGameState.ENDED).contains(_gameState.value)) {
            appSharedPref.setStepUpGameSaveData(null)
        } else {
            // Assets are saved as an Int and lose their fraction, for example 10234.7 becomes
            // 10234; if assets are unset, startMoney is used instead.
            appSharedPref.setStepUpGameSaveData(
                StepUpSaveData(
                    stepUpStageInfo = stageInfo,
                    stepUpSavedGameProgress = StepUpSavedGameProgress(
                        currentEntry = currentEntry,
                        buyCount = buyCount,
                        sellCount = sellCount,
                        profitCount = profitCount,
                        currentAssets = _currentAssets.value?.toInt() ?: startMoney.toInt(),
                        totalProfit = totalProfit,
                        difficultLevel = _difficultLevel.value!!,
                        tradeLogs = tradeLogs,
                    )
                )
            )
        }
    }

    /**
     * ゲーム進行用のメインスレッドHandler
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Entryごとの一時停止イベント（ステージID, ダイアログID）
     */
    private var pauseEventEntryMap = HashMap<Int, Pair<String, String>>()

    /**
     * ゲームエントリ総数
     */
    private fun getGameTotalEntryCount() = localChartEntryList?.size ?: 0
    /**
     * Lowers the lot by one but never below 1; lowering needs no margin check.
     */
    fun decreaseLot() {
        val newLot = (_lotInput.value ?: 0).minus(1)
        if (newLot > 0) {
            _lotInput.value = newLot
        }
    }

    /**
     * 枚数をインクリメントするには、建玉を建てる証拠金が足りるか確認する
     */
    private fun checkIfEnoughAssets(
        assets: Float,
        rate: Float,
        newLot: Int,
        yes: () -> Unit,
        no: () -> Unit
    ) {
        // Uses the same margin formula as requiredMoneyToOpenPosition; assets exactly equal to the
        // margin count as enough.
        if (assets >= getRequiredMoneyToOrder(rate, newLot)) {
            yes.invoke()
        } else {
            no.invoke()
        }
    }

    /**
     * Only raising the lot is checked. The new lot must be covered at the current ask price;
     * otherwise the lot stays as it is and the insufficient-money dialog event fires.
     */
    fun increaseLot() {
        val newLot = _lotInput.value?.plus(1) ?: return
        checkIfEnoughAssets(_currentAssets.value!!, currentAskPrice, newLot, {
            _lotInput.value = newLot
        }, {
            _insufficientMoneyDialogEvent.value = Event(Unit)
        })
    }

    /**
     * Recomputes the vertical range for the visible part of the chart. It does nothing until
     * fetchStageData has set both the chart data and the per-candle width.
     */
    fun onChartScrollChanged(scrollWidth: Int, scrollX: Int) {
        val data = _chartData.value ?: return
        val floatValue = candleBarWidthIncludedGap
        if (floatValue != null) {
            // The index range and the min and max are computed on Dispatchers.Default, and the
            // LiveData is written back on Main.
            CoroutineScope(Dispatchers.Main).launch {
                /**
                 * Max/Minの計算はメインスレッド外で行う
                 */
                val newMinMax = withContext(Dispatchers.Default) {
                    /**
                     * 現在スクロールしたMax/Minを計算
                     */
                    val scrollStart = scrollX - chartFirstEntryMarginLeft - paddingLeft
                    // Example: with margin 50, per-candle width 10, scrollX 250 and view width
                    // 500, scrollStart is 200, so indexes 20 to 70 are visible.
                    var startIndex = (scrollStart / floatValue).toInt()
                    var lastIndex = ((scrollStart + scrollWidth) / floatValue).toInt()
                    // Indexes past the end are clamped to the last index. Negative ones, which
                    // come from scrolling inside the left margin, are set to 0 below.
                    if (startIndex >= getGameTotalEntryCount()) startIndex = getGameTotalEntryCount() - 1
                    if (lastIndex >= getGameTotalEntryCount()) lastIndex = getGameTotalEntryCount() - 1
                    val fixedStartIndex = if (startIndex < 0) 0 else startIndex
                    val fixedLastIndex = if (lastIndex < 0) 0 else lastIndex
                    val list = data.chartEntryList.slice(fixedStartIndex..fixedLastIndex)
                    val scrollMinMax = calculateMainChartMinMax(list)
                    val scrollMinMaxDiff = scrollMinMax.second.minus(scrollMinMax.first)
                    // Adds 10% of the visible range below and 28% above; for example, low 100 and
                    // high 110 give 99 and 112.8. A flat range uses fixed pads of 0.1 below and
                    // 1.5 above.
                    val minWithBottomPadding = scrollMinMax.first.minus(
                        if (scrollMinMaxDiff == 0f) 0.1f else scrollMinMaxDiff.times(0.10f)
                    )
                    val maxWithTopPadding = scrollMinMax.second.plus(
                        when (scrollMinMaxDiff == 0f) {
                            true -> 1.5f
                            else -> scrollMinMaxDiff.times(0.28f)
                        }
                    )

                    // The padded minimum is used only while it stays above 0; otherwise the raw
                    // minimum is kept.
                    Pair(
                        first = when {
                            minWithBottomPadding > 0 -> minWithBottomPadding
                            else -> scrollMinMax.first
                        },
                        second = maxWithTopPadding
                    )
                }

                /**
                 * 現在max/min valueが変更時のみ、チャートのstateを設定
                 */
                val current = _chartData.value
                // Publishes only when the range actually changed, so scrolls that leave it
                // unchanged emit nothing. The copy is made from the snapshot taken before the
                // coroutine started.
                if (current != null) {
                    if (current.maxWithTopPadding != newMinMax.second || current.minWithBottomPadding != newMinMax.first) {
                        _chartData.value = data.copy(
                            maxWithTopPadding = newMinMax.second,
                            minWithBottomPadding = newMinMax.first,
                            isUpdate = true
                        )
                    }
                } else {
                    _chartData.value = data.copy(
                        maxWithTopPadding = newMinMax.second,
                        minWithBottomPadding = newMinMax.first,
                        isUpdate = true
                    )
                }
            }
        }
    }

    /**
     * ゲームスピードに合わせてアニメーション時間を調整
     */
    fun adjustAnimationSpeedAccordingToGameSpeedMs(speed: Int): Long {
        // Scales a base duration by the inverse of the speed factor; a factor of 2 turns 600 ms
        // into 300 ms. It uses the same factor as gameProgressSpeedMs, which is 1000 ms divided by
        // it.
        return speed.times(1.0.div(_currentGameSpeed.value!!.speed)).toLong()
    }

    /**
     * 建玉を建てる前の残金のチェック
     */
    private fun getRequiredMoneyToOrder(rate: Float, lot: Int): Float {
        // 必要証拠金 = 枚数 × 10000 × レート ÷ 25（レバレッジ）
        val firstParam = lot.times(10000f)
        // Example: 2 lots at rate 50 need 2 × 10000 × 50 / 25 = 40000.
        return firstParam.times(rate).div(25f)
    }

    /**
     * 損益テキストのアニメーション用タイマー
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * 次ローソク表示するRunable
     */
    private val updateShowNextEntryRunnable = object : Runnable {
        // Each run shows one more entry and re-posts itself after gameProgressSpeedMs. Every pause
        // stops the loop by removing this Runnable from mainHandler.
        override fun run() {
            /**
             * ゲーム終了済みの場合、進行を停止
             */
            if (_gameState.value == StepUpGameState.ENDED) {
                // Catches a run already queued when the game ended, for example after
                // closePosition ended it for lack of funds, which does not remove callbacks.
                return
            }

            // update game
            val nextEntryIndex = currentEntry + 1
            // At the last index the entry is not advanced, so a run there only triggers the end
            // check.
            if (currentEntry < getGameTotalEntryCount() - 1) {
                currentEntry = nextEntryIndex
                // _currentRate feeds currentAskRate, currentBidRate and
                // requiredMoneyToOpenPosition; it is set from the same close that updateGameUi
                // shows.
                _currentRate.value = currentPrice
                updateGameUi(currentEntry)
            }

            // A pause event at the new entry pauses the game and, by returning true, keeps the
            // loop from re-posting. Because a resumed run advances before this check, the event of
            // the entry just paused at does not fire again.
            val isPauseGameAtNetEntry = hasGamePauseEvent(currentEntry)
            // The end check runs even when a pause event fired at the same entry, so reaching the
            // last entry wraps up the game either way.
            if (isGameEnded()) {
                gameEndedWrapUp()
            } else if (!isPauseGameAtNetEntry) {
                // Schedule next pulse
                mainHandler.postDelayed(this, gameProgressSpeedMs)
            }
        }
    }

    /**
     * ゲームを開始または再開する
     */
    fun startOrResumeGame() {
        if (localChartEntryList == null) return
        // Guarding on PLAYING keeps a second call from posting a second Runnable, which would
        // double the pace. An ENDED game cannot be restarted.
        if (_gameState.value != StepUpGameState.PLAYING && _gameState.value != StepUpGameState.ENDED) {
            _gameState.value = StepUpGameState.PLAYING
            mainHandler.post(updateShowNextEntryRunnable)
        }
    }

    /**
     * Other states, such as LOADING and ENDED, ignore the toggle.
     */
    fun togglePlayPauseState() {
        when (_gameState.value) {
            StepUpGameState.PLAYING -> pauseGame()
            StepUpGameState.PAUSE, StepUpGameState.PAUSE_BY_LIFECYCLE -> startOrResumeGame()
            else -> {}
        }
    }

    /**
     * ローソク間の隙間のサイズ
     */
    private var candleHorizontalSpacing: Float = viewUtils.dpToPx(1)

    /**
     * エントリカウントが最大値に達した場合、ゲーム終了。
     */
    private fun isGameEnded(): Boolean {
        // True once the last index is reached; currentEntry starts at -1 and must also be above 0.
        return currentEntry > 0 && currentEntry >= getGameTotalEntryCount() - 1
    }

    /**
     * ゲームを停止することを確認し、状態変数を設定、および実行ローソクの一時停止マスクを表示
     */
    private fun hasGamePauseEvent(currentEntry: Int): Boolean {
        // The stage and dialog pair is stored with updateStringPair in viewModelScope without
        // waiting; the mask event and the pause happen at once.
        pauseEventEntryMap[currentEntry]?.let {
            val stageId = it.first
            val dialogId = it.second
            viewModelScope.launch {
                userPreferences.updateStringPair(stageId, dialogId)
            }
            _showGamePauseMaskEvent.value = Event(Unit)
            pauseGame()
            return true
        }
        return false
    }

    /**
     * Sets PAUSE and drops the queued Runnable. Play resumes only through startOrResumeGame, for
     * example via the toggle or a trade button.
     */
    fun pauseGame() {
        _gameState.value = StepUpGameState.PAUSE
        mainHandler.removeCallbacks(updateShowNextEntryRunnable)
    }

    /**
     * ゲームのチャートEntry一覧
     */
    private var localChartEntryList: List<StepUpChartEntry>? = null
    /**
     * True before the chart is loaded and after the game ended; the trade buttons do nothing in
     * these cases.
     */
    private fun getGameIsNotYetStartedOrAlreadyEnded(): Boolean {
        return localChartEntryList == null || listOf(
            StepUpGameState.LOADING,
            StepUpGameState.ENDED
        ).contains(_gameState.value)
    }

    /**
     * Ask and bid are the current close plus or minus the half spread; for a pro user with close
     * 50, ask is 50.001 and bid 49.999.
     */
    private val currentAskPrice get() = currentPrice + getHalfSpread()
    private val currentBidPrice get() = currentPrice - getHalfSpread()
    /**
     * Close of the current entry, or 0 before the first entry is shown.
     */
    private val currentPrice: Float
        get() = localChartEntryList?.getOrNull(currentEntry)?.close ?: 0f

    /**
     * A buy position gains as the bid rises above the order price; a sell position gains as the
     * ask falls below it. The difference is multiplied by 100, the lot and 100 again, so one lot
     * moving 0.1 gives 0.1 × 10000 = 1000.
     */
    private fun getOrderProfitLoss(tradeState: StepUpTradeState, orderPrice: Float, lot: Int): Float {
        return when (tradeState) {
            StepUpTradeState.OPENED_BID_POSITION -> 100f * (orderPrice - currentAskPrice)
            StepUpTradeState.OPENED_ASK_POSITION -> (currentBidPrice - orderPrice) * 100f
            StepUpTradeState.NORMAL -> 0f
        } * lot * 100f
    }

    /**
     * Shows the progress indicator and marks the game ENDED first. This makes any queued run
     * return at once and blocks the trade buttons.
     */
    private fun gameEndedWrapUp() {
        _showProgressIndicator.value = true
        _gameState.value = StepUpGameState.ENDED

        /**
         * ゲーム終了時にポジションが残っている場合は決済する
         */
        if (listOf(StepUpTradeState.OPENED_ASK_POSITION, StepUpTradeState.OPENED_BID_POSITION).contains(_tradeState.value!!)) {
            // Closing here adds the open position's result to totalProfit before the result is
            // built.
            closePosition()
        }

        /**
         * 送信する結果情報を準備
         */
        val entryList = localChartEntryList ?: return
        // Start is the first entry's date and end is the date of the entry reached, which is the
        // last one when play ran through.
        val startEntryTimestamp = dateTimeUtils.formatDateTimeSlash(entryList.first().datetime)
        val endEntryTimestamp = dateTimeUtils.formatDateTimeSlash(entryList[currentEntry].datetime)
        // The result type comes from resultModel, using the truncated total profit and the
        // difficulty.
        val resultType = resultModel?.getResultType(totalProfit.toLong(), _difficultLevel.value!!)
        val realizedProfitLoss = totalProfit.toLong()
        val totalBuySellCount = BigDecimal(buyCount + sellCount)
        // Success rate compares profitCount with the number of opened positions through percentOf
        // at scale 2; with no trades it is zero instead.
        val successRate = if (!totalBuySellCount.isZero()) percentOf(
            BigDecimal(profitCount),
            totalBuySellCount,
            2
        ) else BigDecimal.ZERO
        if (stageDifficultInfo != null && resultType != null) {
            // The rank string drops decimals without rounding, so 66.67 becomes "66".
            val gameRankStr = successRate.setScale(0, RoundingMode.DOWN).toString()

            // stageDifficultInfo is checked above but read with !!, because it is a mutable
            // property that the compiler cannot smart-cast.
            stepUpSendResultUseCase.sendResult(
                resultType.learningContentsMenuId,
                resultType.learningContentsResultsId,
                buyCount,
                sellCount,
                realizedProfitLoss,
                startEntryTimestamp,
                endEntryTimestamp,
                _difficultLevel.value!!,
                gameRankStr,
                tradeLogs,
                stageDifficultInfo!!.pairFrom,
                stageDifficultInfo!!.pairTo,
                stageDifficultInfo!!.startPeriod,
                stageDifficultInfo!!.endPeriod,
                stageDifficultInfo!!.span,
                chartType,
                {
                    // On success the indicator hides, and the result page event carries the
                    // callback's value together with the profit, success rate and result type.
                    _showProgressIndicator.value = false
                    _showPlayResultPageEvent.value = Event(
                        StepUpResultDialogData(
                            it,
                            BigDecimal(realizedProfitLoss),
                            successRate,
                            resultType
                        )
                    )
                },
                {
                    // On failure only the indicator is hidden; no result page is shown.
                    _showProgressIndicator.value = false
                }
            )
        }
    }

    /**
     * キャラクターの吹き出しを更新
     */
    private fun updateCharacterMessageBalloon(timeEntryIndex: Int) {
        // Entries without a message yield null, which clears the balloon.
        _characterMessageBalloon.value = characterMessageEntryMap[timeEntryIndex]
    }

    /**
     * シグナルごとに、サインバッヂを表示するEntryを設定
     */
    private fun createSignalBadgeEvent(list: List<SignalData>, lastEntryIndex: Int) {
        val result = mutableMapOf<Int, CrossType>()

        list.map {
            // The badge shows on the signal entry and up to 6 entries after it, clipped at
            // lastEntryIndex. Example: a signal at 10 covers 10..16. Later signals overwrite
            // earlier ones on overlapping indexes.
            val endIndex = minOf(it.entryIndex + SIGNAL_BADGE_SHOW_DURATION, lastEntryIndex)
            return@map Pair(it.crossType, it.entryIndex..endIndex)
        }.flatMap { indexed ->
            indexed.second.map { idx -> idx to indexed.first }
        }.forEach { pair ->
            result[pair.first] = pair.second
        }
        // showSignalBadge combines this map with the current entry index to decide which badge, if
        // any, to show.
        _entryIndexToShowSignalBadgeMap.value = result
    }

    /**
     * 建玉を建てた際の枚数
     */
    private var openedLot = MINIMUM_LOT

    /**
     * The lot is stored in openedLot, so changing the lot input while a position is open does not
     * change that position's profit.
     */
    private fun openPosition(side: Side, rate: Float) {
        val lot = _lotInput.value!!
        openedLot = lot
        when (side) {
            Side.ASK -> {
                // The trade is counted when it is opened, not when it closes.
                buyCount++
                _tradeState.value = StepUpTradeState.OPENED_ASK_POSITION
                _currentOrderPrice.value = rate
                getOrderProfitLoss(StepUpTradeState.OPENED_ASK_POSITION, rate, lot)
            }
            Side.BID -> {
                sellCount++
                _tradeState.value = StepUpTradeState.OPENED_BID_POSITION
                _currentOrderPrice.value = rate
                getOrderProfitLoss(StepUpTradeState.OPENED_BID_POSITION, rate, lot)
            }
            else -> {}
        }
        // Opening trades are logged with profit 0 at the current entry's timestamp; nothing is
        // logged if that entry is missing.
        localChartEntryList?.getOrNull(currentEntry)?.timestamp?.also { timestamp ->
            tradeLogs.add(TradeLog(
                orderType = side,
                profit = 0,
                timestamp = timestamp
            ))
        }
    }

    /**
     * ポジションを決済し、累積損益を調整
     */
    private fun closePosition(isCloseOnGameEnd: Boolean = false) {
        // Uses openedLot and the stored order price; the current price is used only when no order
        // price exists.
        val tradeState = _tradeState.value!!
        val orderPrice = _currentOrderPrice.value ?: currentPrice
        val newProfit = getOrderProfitLoss(tradeState, orderPrice, openedLot)
        // Realized profit or loss goes straight into assets and totalProfit; the old total is kept
        // so the display can animate from it.
        _currentAssets.value = _currentAssets.value!! + newProfit
        val totalProfitCachedBeforeUpdating = totalProfit
        totalProfit += newProfit
        val timeEntryIndex = currentEntry
        // The closing log entry uses the side of the open position and carries the realized profit
        // truncated to Long.
        val newTradeSide = when (_tradeState.value) {
            StepUpTradeState.OPENED_BID_POSITION -> Side.BID
            StepUpTradeState.OPENED_ASK_POSITION -> Side.ASK
            else -> null
        }
        newTradeSide?.also { side ->
            localChartEntryList?.getOrNull(timeEntryIndex)?.also { entry ->
                tradeLogs.add(TradeLog(
                    orderType = side,
                    profit = newProfit.toLong(),
                    timestamp = entry.timestamp
                ))
            }
        }

        // A zero result changes neither profitCount nor the displayed total. Any non-zero result
        // animates the total, and only gains fire the profit animation event, unless
        // isCloseOnGameEnd is true.
        if (newProfit != 0f) {
            if (newProfit > 0f) {
                profitCount++
                val endIntValue = totalProfit
                animationProfitText(
                    fromValue = totalProfitCachedBeforeUpdating.toLong(),
                    endValue = endIntValue.toLong()
                )
                if (isCloseOnGameEnd.not()) _closePositionProfitAnimEvent.value = Event(Unit)
            } else {
                val endIntValue = totalProfit
                animationProfitText(
                    fromValue = totalProfitCachedBeforeUpdating.toLong(),
                    endValue = endIntValue.toLong()
                )
            }
        }

        // After each close the remaining assets must still cover one lot at the ask price;
        // otherwise the game is ended and the game-over dialog event fires.
        checkIfEnoughAssets(_currentAssets.value!!, currentAskPrice, MINIMUM_LOT, {
            // 資金がある場合：何もしない
        }, {
            // 資金不足場合：ゲーム終了
            _gameState.value = StepUpGameState.ENDED
            _showGameOverDialogEvent.value = Event(Unit)
        })

        // The reset comes last, because logging and the margin check above still use the open
        // state.
        _tradeState.value = StepUpTradeState.NORMAL
        _currentTradePositionProfit.value = 0f
        _currentOrderPrice.value = null

    }

    /**
     * Steps the shown total from fromValue to endValue over 500 ms in 50 ms ticks, each adding a
     * tenth of the difference. For example, 0 to 1005 steps by 100, and onFinish sets the exact
     * 1005; in-between values are written only while still short of the end.
     */
    private fun animationProfitText(fromValue: Long, endValue: Long, callback: (() -> Unit)? = null) {
        val duration = 500L
        val interval = 50L
        val diff = (endValue - fromValue) / 10
        var count = fromValue
        // Cancels any running animation, so two quick closes do not write the display in turn.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(duration, interval) {
            override fun onFinish() {
                _totalProfitUi.value = endValue
                callback?.invoke()
            }

            override fun onTick(millisUntilFinished: Long) {
                count += diff
                if (fromValue < endValue && count < endValue) _totalProfitUi.value = count
                if (fromValue > endValue && count > endValue) _totalProfitUi.value = count
            }
        }
        countDownTimer?.start()
    }

    /**
     * From NORMAL it opens a buy at the ask price if the margin allows. With a position of either
     * side open, it closes that position.
     */
    fun onAskButtonClicked() {
        if (getGameIsNotYetStartedOrAlreadyEnded()) return
        if (_tradeState.value == StepUpTradeState.NORMAL) {
            val currentAskRate = currentAskPrice
            checkIfEnoughAssets(_currentAssets.value!!, currentAskRate, _lotInput.value!!, {
                openPosition(Side.ASK, currentAskRate)
            }, {
                _insufficientMoneyDialogEvent.value = Event(Unit)
            })

        } else {
            closePosition()
        }
        // Any trade action also resumes a paused game.
        startOrResumeGame()
    }

    /**
     * Mirror of the ask button: it opens a sell at the bid price, with the margin checked at the
     * bid rate.
     */
    fun onBidButtonClicked() {
        if (getGameIsNotYetStartedOrAlreadyEnded()) return
        if (_tradeState.value == StepUpTradeState.NORMAL) {
            val currentBidRate = currentBidPrice
            checkIfEnoughAssets(_currentAssets.value!!, currentBidRate, _lotInput.value!!, {
                openPosition(Side.BID, currentBidRate)
            }, {
                _insufficientMoneyDialogEvent.value = Event(Unit)
            })
        } else {
            closePosition()
        }
        startOrResumeGame()
    }

    private var defaultCandleWidth = 0f
    private var defaultCandleHorizontalSpacing = 0f

    /**
     * チャートデータを読み込み、ゲームを準備
     */
    fun fetchStageData(learningContentsMenuId: String) {
        // initGameConfig must have run first, because chartType, the difficulty and the candle
        // width (read with !!) come from it.
        _showProgressIndicator.value = true
        val difficulty = _difficultLevel.value!!
        stepUpGameLoadUseCase.load(learningContentsMenuId, chartType, difficulty,
            successCallback = { chartEntryList, initialMoney, stopIndexList, dialogIndexList, resultModel ->
                val candleWidth = _candleWidthAndSpacing.value!!.first
                _showProgressIndicator.value = false
                _totalEntryCount.value = chartEntryList.size
                localChartEntryList = chartEntryList
                if (_difficultLevel.value != StepUpDifficultLevel.HARD) {
                    // On HARD no pause events or character messages are installed, so the game
                    // runs without stops.
                    this.pauseEventEntryMap = stopIndexList
                    this.characterMessageEntryMap = dialogIndexList
                }
                this.resultModel = resultModel
                val mainMaxValue = chartEntryList.maxByOrNull { it.high }?.high ?: 0f
                val mainMinValue = chartEntryList.minByOrNull { it.low }?.low ?: 0f

                if (chartEntryList.isNotEmpty()) {
                    /**
                     * チャート領域の合計を計算：合計幅 = (隙間サイズ + ローソク幅) × Entry数
                     */
                    val totalCandleWidth = (candleHorizontalSpacing + candleWidth) * chartEntryList.size
                    // The per-candle width used for scroll math reduces to gap plus candle width,
                    // since the total is divided by the same count. The gap here is
                    // candleHorizontalSpacing, not the default spacing passed to initGameConfig.
                    candleBarWidthIncludedGap = totalCandleWidth / chartEntryList.size
                }

                /**
                 * 下チャートの設定と最小・最大値を計算
                 */
                val valueForCalculatingScaleBottomChart = stepUpChartUtils.calculateBottomChartMinMax(chartType, chartEntryList)
                val valueForCalculatingScaleBottomChartMinMax: Pair<Float, Float>? = valueForCalculatingScaleBottomChart?.let {
                    // The bottom chart config and its min and max are set only when the utility
                    // returns one for this chart type.
                    _bottomChartConfig.value = it
                    Pair(it.minValue.toFloat(), it.maxValue.toFloat())
                }
                val signalData = if (_difficultLevel.value == StepUpDifficultLevel.HARD) emptyList() else stepUpChartUtils.calculateBuySellSignal(chartType, chartEntryList, _difficultLevel.value!!)
                when (chartType) {
                    // For the first five chart types, signals become badges directly. Ichimoku
                    // signals are first mapped to their display index and are also kept in
                    // ichimokuSignalList.
                    StepUpChartType.TYPE_1_MOVING_AVERAGE,
                    StepUpChartType.TYPE_2_BOLLINGER,
                    StepUpChartType.TYPE_3_BOLLINGER_N_RSI,
                    StepUpChartType.TYPE_4_MACD,
                    StepUpChartType.TYPE_5_RSI -> {
                        createSignalBadgeEvent(signalData, chartEntryList.lastIndex)
                    }
                    StepUpChartType.TYPE_6_ICHIMOKU_CLOUD -> {
                        // On HARD the Ichimoku list is empty, so no badges or signal markers
                        // appear.
                        val list = if (_difficultLevel.value == StepUpDifficultLevel.HARD) emptyList() else
                            stepUpChartUtils.calculateIchimokuSignal(chartEntryList)
                        val ichimokuSignal = list.map { signal ->
                            SignalData(signal.indexToShowThisSignal, signal.crossType)
                        }
                        createSignalBadgeEvent(ichimokuSignal, chartEntryList.lastIndex)
                        _ichimokuSignalList.value = list
                    }

                    else -> {}
                }

                /**
                 * メインチャートの山Areaを描画する情報を取得
                 */
                val mountainChartHighlight =
                    stepUpChartUtils.calculateMountainChartHighlight(chartEntryList)
                if (isLoadSavedGameData.not()) {
                    // Restored assets take priority over the stage's initial money, but startMoney
                    // is set to the initial money in both cases and serves as the save fallback.
                    _currentAssets.value = initialMoney
                }
                startMoney = initialMoney
                _chartData.value = StepUpChartData(
                    chartEntryList = chartEntryList,
                    maxWithTopPadding = mainMaxValue,
                    minWithBottomPadding = mainMinValue,
                    signalDataList = signalData,
                    bottomChartMinMaxPair = valueForCalculatingScaleBottomChartMinMax,
                    mountainChartPathList = mountainChartHighlight
                )
                _gameStartEvent.value = Event(Unit)
                if (isLoadSavedGameData.not()) {
                    // A new game starts immediately. A restored one is set to PAUSE and shows its
                    // saved entry without animation, waiting for the user.
                    startOrResumeGame()
                } else {
                    _gameState.value = StepUpGameState.PAUSE
                    _currentRate.value = currentPrice
                    updateGameUi(currentEntry, isEnableAnim = false)
                }
            },
            failCallback = {
                _showProgressIndicator.value = false
            })
    }

    /**
     * Cycles normal, 2x, 3x, 4x, half, then back to normal; any other value resets to normal. The
     * new pace applies from the next scheduled run.
     */
    fun toggleSpeed() {
        val nextSpeed = when (_currentGameSpeed.value) {
            StepUpGameSpeed.NORMAL_SPEED -> StepUpGameSpeed.SPEED_2X
            StepUpGameSpeed.SPEED_2X -> StepUpGameSpeed.SPEED_3X
            StepUpGameSpeed.SPEED_3X -> StepUpGameSpeed.SPEED_4X
            StepUpGameSpeed.SPEED_4X -> StepUpGameSpeed.HALF_SPEED
            StepUpGameSpeed.HALF_SPEED -> StepUpGameSpeed.NORMAL_SPEED
            else -> StepUpGameSpeed.NORMAL_SPEED
        }
        _currentGameSpeed.value = nextSpeed
    }

    /**
     * 一目均衡表の場合、チャート幅に48本のEntryが収まるようにローソク幅と隙間を調整
     */
    fun updateCandleEntrySizeAndSpacing(chartWidth: Int) {
        // Only the Ichimoku chart is resized.
        if (chartType != StepUpChartType.TYPE_6_ICHIMOKU_CLOUD) return
        // Example: width 1010 and margin 50 give 20 px per entry; defaults 8 and 2 give scale 2,
        // so the width becomes 16 and the gap 4.
        val widthPerEntry = (chartWidth - chartFirstEntryMarginLeft) / 48
        val scale = widthPerEntry / (defaultCandleWidth + defaultCandleHorizontalSpacing)
        _candleWidthAndSpacing.setIfChanged(Pair(defaultCandleWidth * scale, scale * defaultCandleHorizontalSpacing))
    }

    /**
     * Returns (0, 0) for an empty list. Bollinger charts also include the outer bands and Ichimoku
     * includes its five lines, so the visible range covers them as well as the candles.
     */
    private fun calculateMainChartMinMax(list: List<StepUpChartEntry>): Pair<Float, Float> {
        if (list.isEmpty()) return Pair(0f, 0f)
        return when (chartType) {
            StepUpChartType.TYPE_2_BOLLINGER,
            StepUpChartType.TYPE_3_BOLLINGER_N_RSI,
            -> {
                /**
                 * ボリンジャーバンドの外側の線を含めた最小・最大値を計算
                 */
                val minMaxOfBollingerOuter = list.fold(Pair(list.first().low, list.first().high)) { acc, stepUpChartEntry ->
                    Pair(
                        minOf(acc.first, stepUpChartEntry.low, stepUpChartEntry.bollingerLowerOuter),
                        maxOf(acc.second, stepUpChartEntry.high, stepUpChartEntry.bollingerUpperOuter)
                    )
                }
                return minMaxOfBollingerOuter
            }
            StepUpChartType.TYPE_6_ICHIMOKU_CLOUD -> {
                val minMax = list.fold(Pair(list.first().low, list.first().high)) { acc, stepUpChartEntry ->
                    Pair(
                        minOf(acc.first, stepUpChartEntry.low, stepUpChartEntry.baseLine, stepUpChartEntry.conversionLine, stepUpChartEntry.leadingSpan1, stepUpChartEntry.leadingSpan2, stepUpChartEntry.laggingSpan),
                        maxOf(acc.second, stepUpChartEntry.high, stepUpChartEntry.baseLine, stepUpChartEntry.conversionLine, stepUpChartEntry.leadingSpan1, stepUpChartEntry.leadingSpan2, stepUpChartEntry.laggingSpan)
                    )
                }
                return minMax
            }

            else -> {
                Pair(
                    list.minOf { it.low },
                    list.maxOf { it.high }
                )
            }
        }

    }
}

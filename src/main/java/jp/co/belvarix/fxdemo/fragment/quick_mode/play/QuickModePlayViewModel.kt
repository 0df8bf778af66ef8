/*
 * Runs one round of a quick trading game over a preloaded price series and publishes everything
 * the screen shows through LiveData. loadChart fills the chart entries and per-index events.
 * startGame then starts a main-thread tick loop that advances currentIndex once per period until
 * the last entry, a stop event or showResult. Ask and bid clicks open a single position or close
 * the opposite one, which moves currentMoney and totalProfit and drives the character, the
 * background and the animated profit. When the series ends, gameEndedWrapUp settles any open
 * position and requests the result, and sendQuickModeResult reports totalProfit.
 */
package jp.co.belvarix.fxdemo.fragment.quick_mode.play

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.extensions.isPositive
import app.extensions.isZero
import app.extensions.logMessage
import app.extensions.setIfChanged
import app.profile2.MemberSession
import app.quickmode.BuySellStateChange
import app.quickmode.CharacterExpression
import app.quickmode.OrderSide
import app.quickmode.OrderState
import app.quickmode.ProfitLossState
import app.quickmode.QuickGameSendResultUseCase
import app.quickmode.QuickGameUpdateProfileUseCase
import app.quickmode.QuickModeChartState
import app.quickmode.QuickModeEventData
import app.quickmode.QuickModeEventType
import app.quickmode.QuickModeGameData
import app.quickmode.QuickModePlayingStatus
import app.quickmode.StockChartData
import app.stepup.prefs.AppSharedPreferences
import jp.co.belvarix.fxdemo.R
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.DimensionConverter
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import java.math.RoundingMode

internal class QuickModePlayViewModel(
    private val quickGameLoadUseCase: QuickGameLoadUseCase,
    private val quickGameSendResultUseCase: QuickGameSendResultUseCase,
    private val quickGameUpdateProfileUseCase: QuickGameUpdateProfileUseCase,
    private val viewUtils: DimensionConverter,
    private val appSharedPref: AppSharedPreferences
) : ViewModel() {

    /**
     * Event-wrapped LiveData fields are one-shot signals for dialogs and screen changes; the plain
     * ones hold the current UI state.
     */
    private val startEvent = MutableLiveData<Event<Unit>>()
    private val _insufficientMoneyDialogEvent = MutableLiveData<Event<Unit>>()
    private val profitDialogEvent = MutableLiveData<Event<Unit>>()
    private val lossDialogEvent = MutableLiveData<Event<Unit>>()
    private val tradeStartEvent = MutableLiveData<Event<Unit>>()
    private val resultEvent = MutableLiveData<Event<ResultButtonEvent.ResultButton>>()
    private val animationState = MutableLiveData<CharacterExpression>()
    private val _totalProfitUi = MutableLiveData<BigDecimal>()
    private val playingStatus = MutableLiveData<QuickModePlayingStatus>()
    private val highLotEnabled = MutableLiveData<Boolean>()
    private val lotCount = MutableLiveData<Int>()
    private val orderCount = MutableLiveData<Int>()
    private val requiredMoney = MutableLiveData<BigDecimal>()
    private val orderRequiredMoney = MutableLiveData<BigDecimal>()
    private val chartDataItems = MutableLiveData<StockChartData>()
    private val speedButtonRes = MutableLiveData<Int>()
    private val chartEntryEvent = MutableLiveData<QuickModeGameData>()
    private val playResultUi = MutableLiveData<BuySellStateChange>()
    private val chartStatus = MutableLiveData<Int>()
    private val gameEventsUi = MutableLiveData<List<QuickModeEventData>>()
    private val backgroundRes = MutableLiveData<Int>()
    private val lossBackgroundRes = MutableLiveData<QuickModeChartState>()
    private val profitEvent = MutableLiveData<Pair<BigDecimal, BigDecimal>>()

    /**
     * Read-only views of the private LiveData below; several public names differ from their
     * backing fields, so follow the getter to find the writer.
     */
    val gameStartEvent: LiveData<Event<Unit>> get() = startEvent
    val insufficientMoneyDialogEvent: LiveData<Event<Unit>> get() = _insufficientMoneyDialogEvent
    val profitDialog: LiveData<Event<Unit>> get() = profitDialogEvent
    val lossDialog: LiveData<Event<Unit>> get() = lossDialogEvent
    val tradeStart: LiveData<Event<Unit>> get() = tradeStartEvent
    val resultDialogEvent: LiveData<Event<ResultButtonEvent.ResultButton>> get() = resultEvent
    val characterAnimation: LiveData<CharacterExpression> get() = animationState
    val totalProfitUi: LiveData<BigDecimal> get() = _totalProfitUi
    val gameStatus: LiveData<QuickModePlayingStatus> get() = playingStatus
    val lotDownButtonEnabled: LiveData<Boolean> get() = highLotEnabled
    val lots: LiveData<Int> get() = lotCount
    val orderLots: LiveData<Int> get() = orderCount
    val requiredMoneyUi: LiveData<BigDecimal> get() = requiredMoney
    val orderRequiredMoneyUi: LiveData<BigDecimal> get() = orderRequiredMoney
    val chartData: LiveData<StockChartData> get() = chartDataItems
    val speedButtonImage: LiveData<Int> get() = speedButtonRes
    val gameProgress: LiveData<QuickModeGameData> get() = chartEntryEvent
    val tradeState: LiveData<BuySellStateChange> get() = playResultUi
    val loadingVisibility: LiveData<Int> get() = chartStatus
    val currentGameEvents: LiveData<List<QuickModeEventData>> get() = gameEventsUi
    val chartBackground: LiveData<Int> get() = backgroundRes
    val chartProfitLossState: LiveData<QuickModeChartState> get() = lossBackgroundRes
    val bidAskPrices: LiveData<Pair<BigDecimal, BigDecimal>> get() = profitEvent

    private val chartLeftPadding: Float = viewUtils.dpToPx(10)
    private val chartRightPadding: Float = viewUtils.dpToPx(0)
    private val chartTopPadding: Float = viewUtils.dpToPx(11)
    private val chartBottomPadding: Float = viewUtils.dpToPx(1)
    private val chartInnerPadding: Float = viewUtils.dpToPx(10)

    /**
     * Tick speed multiplier; updateSpeed cycles it and gameUpdateDurationMs turns it into the
     * delay between ticks.
     */
    private var speed: Double = 1.0
    /**
     * Bound to the main looper, so ticks, settle delays and the character reset all run on the
     * main thread, where setting LiveData.value is allowed.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Null until loadChart succeeds; isGameOver and tickRunnable treat null as a game that has not
     * loaded yet.
     */
    private var chartEntryCount: Int? = null
    private var gameEvents: Map<Int, List<QuickModeEventData>>? = null
    private var chartEntries: List<ChartEntry>? = null
    /**
     * Starts at -1, so the first tick moves to entry 0.
     */
    private var currentIndex: Int = -1
    private val startMoney = BigDecimal(100_000)
    private var currentMoney = BigDecimal(100_000)
    private var orderState: OrderState = OrderState.NORMAL
    var totalProfit: BigDecimal = BigDecimal.ZERO
        private set
    private var currentOrderPrice: BigDecimal = BigDecimal.ZERO
    private var chartEntryCountValue: Int = 0
    private var chartWidth: Float? = null
    /**
     * Holds the price range of each visible index window, keyed by first and last index; it is
     * only ever added to.
     */
    private var chartCache = hashMapOf<Pair<Int, Int>, Pair<BigDecimal, BigDecimal>>()

    private var isPlaying: Boolean = false
    private var isOrderAvailable: Boolean = false
    private var isGameEnded: Boolean = false
    private var buyCount: Int = 0
    private var sellCount: Int = 0
    private var profitCountDownTimer: CountDownTimer? = null
    private var chartScale: Double = 0.0

    /**
     * requiredMoney starts at zero because no entries are loaded yet and currentPrice falls back
     * to zero.
     */
    init {
        setLotCount(1)
        _totalProfitUi.value = BigDecimal.ZERO
        orderCount.value = 0
        playResultUi.value = BuySellStateChange(orderState, currentMoney, currentMoneyRatio())
    }

    // region Timer / tick movement
    private fun scheduleNextTick() {
        if (!isPlaying) return
        handler.post(tickRunnable)
    }

    /**
     * With zero loaded entries, isGameOver compares -1 >= -1 and returns true, so the game does
     * not start.
     */
    fun startGame() {
        if (isGameOver()) return
        animationState.value = CharacterExpression.ANIMATION_NORMAL
        playingStatus.value = QuickModePlayingStatus(true, false, null)
        isOrderAvailable = true
        isPlaying = true
        scheduleNextTick()
    }

    private fun pauseGame() {
        isPlaying = false
        stopTicking()
    }

    private fun stopTicking() {
        handler.removeCallbacks(tickRunnable)
    }

    /**
     * Unlike startGame, this does not change isPlaying, so ticks restart only if the game was
     * already playing.
     */
    fun resumeTicking() {
        scheduleNextTick()
    }

    fun pauseTicking() {
        stopTicking()
    }

    /**
     * Each run advances one entry, updates the chart and checks for events. It then either wraps
     * up the game or posts itself again. Rescheduling depends on playingStatus.isPlaying, so
     * showResult, which publishes false, ends the loop after the current tick.
     */
    private val tickRunnable: Runnable = Runnable {
        if (isGameEnded) return@Runnable
        val count = chartEntryCount
        if (count != null && currentIndex < count - 1) {
            currentIndex += 1
            updateChartPosition(currentIndex)
            notifyGameEvents()
        }
        if (isGameOver()) {
            gameEndedWrapUp()
        } else if (playingStatus.value?.isPlaying == true) {
            // The delay is read on every tick, so a speed change applies from the next step.
            handler.postDelayed(tickRunnable, gameUpdateDurationMs())
        }
    }

    private fun gameUpdateDurationMs(): Long {
        // For example, speed 2.0 gives 500 ms, 0.5 gives 2000 ms and 3.0 gives 333 ms, because
        // toLong truncates.
        return (1000.0 / speed).toLong()
    }
    // endregion

    // region Profit count-down
    private inner class ProfitCountDownTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        private val end: BigDecimal,
        private val onFinished: (() -> Unit)?,
        private var current: BigDecimal,
        private val step: BigDecimal,
        private val start: BigDecimal
    ) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            _totalProfitUi.value = end
            onFinished?.invoke()
        }

        /**
         * An intermediate value is shown only while it is still strictly short of end in the
         * direction of travel, so overshoot from rounding is never displayed; onFinish writes the
         * exact end.
         */
        override fun onTick(millisUntilFinished: Long) {
            current = current.add(step)
            val reached = (start < end && current < end) || (start > end && current > end)
            if (reached) {
                _totalProfitUi.value = current
            }
        }
    }

    /**
     * Animates over 500 ms with 50 ms ticks, so the difference is split into tenths: going from 0
     * to 980 shows 98, 196 and so on. A running animation is cancelled first, and only the newest
     * one's onFinished runs.
     */
    private fun animateProfit(start: BigDecimal, end: BigDecimal, onFinished: (() -> Unit)?) {
        val step = end.subtract(start).divide(BigDecimal(10), RoundingMode.HALF_EVEN)
        profitCountDownTimer?.cancel()
        profitCountDownTimer = ProfitCountDownTimer(500, 50, end, onFinished, start, step, start).also {
            it.start()
        }
    }
    // endregion

    // region Chart loading
    fun loadChart() {
        // The loading indicator shows until either callback hides it. On failure nothing else
        // changes, so chartEntryCount stays null.
        chartStatus.value = View.VISIBLE
        quickGameLoadUseCase.load({ items, events ->
            chartStatus.value = View.GONE
            startEvent.value = Event(Unit)
            chartEntryCount = items.size
            chartEntries = items
            gameEvents = events
            chartEntryCountValue = items.size
            // chartWidth is set only for a non-empty series, and onChartScrollChanged returns
            // early while it is null.
            if (chartEntryCountValue > 0) {
                val chartSize = (chartBottomPadding + chartInnerPadding) * chartEntryCountValue
                chartWidth = chartSize / chartEntryCountValue
            }
            // The range is published as zero with the flag false. onChartScrollChanged later
            // replaces it with the range of the visible window.
            chartDataItems.value = StockChartData(
                items,
                BigDecimal.ZERO,
                BigDecimal.ZERO,
                false
            )
        }, {
            chartStatus.value = View.GONE
        })
    }

    private fun loadChartData() {
        // The round is over: the loading indicator goes away and the result dialog is requested.
        chartEntries?.let {
            chartStatus.value = View.GONE
            tradeStartEvent.value = Event(Unit)
        }
    }
    // endregion

    // region Order actions
    fun onAskButtonClicked() {
        // In NORMAL state, ask opens a buy at the ask price. While a sell position is open, ask
        // closes it. Pressing ask during a buy position does nothing.
        if (orderState == OrderState.NORMAL) {
            val count = lotCount.value
            val price = askPrice()
            if (count != null && count > 0) {
                val side = OrderSide.ASK
                if (canPlaceOrder(side)) {
                    placeOrder(side, count, price)
                }
            }
        } else if (orderState == OrderState.ORDER_SELL_POSITION) {
            settleOrder()
        }
    }

    fun onBidButtonClicked() {
        // Mirror of onAskButtonClicked: bid opens a sell at the bid price or closes an open buy.
        if (orderState == OrderState.NORMAL) {
            val count = lotCount.value
            val price = bidPrice()
            if (count != null && count > 0) {
                val side = OrderSide.BID
                if (canPlaceOrder(side)) {
                    placeOrder(side, count, price)
                }
            }
        } else if (orderState == OrderState.ORDER_BUY_POSITION) {
            settleOrder()
        }
    }

    /**
     * The insufficient-money dialog appears only when orders are available and the cost check
     * clearly fails. A null result, meaning the lot count is unset, is rejected without a dialog.
     */
    private fun canPlaceOrder(side: OrderSide): Boolean {
        if (isOrderAvailable &&
            isAffordable(side, false) == true &&
            !isGameOver()
        ) {
            return true
        }
        if (isOrderAvailable && isAffordable(side, false) == false) {
            _insufficientMoneyDialogEvent.value = Event(Unit)
        }
        return false
    }

    /**
     * Only one position is held at a time: the state flips to a position state, and both click
     * handlers accept new orders only in NORMAL.
     */
    private fun placeOrder(side: OrderSide, count: Int, price: BigDecimal) {
        when (side) {
            OrderSide.ASK -> {
                buyCount++
                orderState = OrderState.ORDER_BUY_POSITION
            }
            OrderSide.BID -> {
                sellCount++
                orderState = OrderState.ORDER_SELL_POSITION
            }
        }
        orderCount.value = count
        currentOrderPrice = price
        // Right after opening, this publishes the position's immediate result, which is negative
        // by the spread.
        updateRequiredMoney()
        updateOrderState(currentIndex)
    }

    /**
     * Realises the open position into currentMoney and resets to NORMAL. isEndGame suppresses the
     * dialogs and the 3-second character reset. onSettled runs right away when the result is zero;
     * otherwise it runs when the profit animation finishes, after the state below has already been
     * reset.
     */
    private fun settleOrder(
        isEndGame: Boolean = false,
        onSettled: (() -> Unit)? = null
    ) {
        val count = currentOrderCount()
        val state = orderState
        val orderPrice = currentOrderPrice
        val resultPrice = calculatePips(state, orderPrice, count)
        currentMoney += resultPrice

        val previousTotal = totalProfit
        // totalProfit is cumulative against the fixed starting money, not just this trade's
        // result.
        val newProfit = currentMoney - startMoney
        // Cancels a pending reset so an earlier settle cannot return the character to normal while
        // this result's expression is showing.
        handler.removeCallbacks(delayedAnimationRunnable)
        if (resultPrice.isZero()) {
            onSettled?.invoke()
        } else {
            val isProfit = resultPrice.isPositive()
            animateProfit(previousTotal, newProfit, onSettled)
            if (isProfit) {
                // profit
                if (!isEndGame) {
                    profitDialogEvent.value = Event(Unit)
                    animationState.value = CharacterExpression.ANIMATION_HAPPY
                }
            } else {
                // loss
                if (!isEndGame) {
                    lossDialogEvent.value = Event(Unit)
                    animationState.value = CharacterExpression.ANIMATION_CRY
                }
            }
        }
        if (!isEndGame) {
            handler.postDelayed(delayedAnimationRunnable, 3000)
        }

        totalProfit = newProfit
        orderCount.value = 0
        currentOrderPrice = BigDecimal.ZERO
        orderRequiredMoney.value = currentOrderPrice
        orderState = OrderState.NORMAL
        updateOrderState(currentIndex)
    }
    // endregion

    // region Calculations
    private fun bidPrice(): BigDecimal {
        // Worked numbers: spreadPrice is 0.002 / 2.0 = 0.001, so a close of 110.000 gives a bid of
        // 109.999 and an ask of 110.001.
        return currentPrice().minus(spreadPrice())
    }

    private fun askPrice(): BigDecimal {
        return currentPrice().plus(spreadPrice())
    }

    /**
     * Reads the close at currentIndex, which is zero before the first tick or when nothing is
     * loaded.
     */
    private fun currentPrice(): BigDecimal {
        return (if (chartScale <= 0.2) {
            chartEntries?.getOrNull(currentIndex)?.close
        } else if (chartScale <= 0.4) {
            chartEntries?.getOrNull(currentIndex)?.close
        } else if (chartScale <= 0.6) {
            chartEntries?.getOrNull(currentIndex)?.close
        } else if (chartScale <= 0.8) {
            chartEntries?.getOrNull(currentIndex)?.close
        } else {
            chartEntries?.getOrNull(currentIndex)?.close
        }) ?: BigDecimal.ZERO
    }

    private fun spreadPrice(): BigDecimal {
        val bit = BigDecimal("0.002")
        val divide = BigDecimal("2.0")
        return bit.divide(divide, 3, RoundingMode.HALF_UP)
    }

    /**
     * Cost of count lots at the side's price: count × 10000 × price / 25, rounded to three
     * decimals. For example, 1 lot at 110.001 costs 44000.400, so with 100000 two lots fit and
     * three do not.
     */
    private fun calculateRequiredMoney(bit: BigDecimal, count: Int, side: OrderSide): BigDecimal {
        val price = when (side) {
            OrderSide.ASK -> askPrice()
            OrderSide.BID -> bidPrice()
        }
        val multiple = BigDecimal(count)
            .multiply(BigDecimal(10000))
            .multiply(price)
            .divide(BigDecimal("25.0"), 3, RoundingMode.HALF_UP)
        return multiple
    }

    /**
     * The result of a position at the current prices. A buy closes at the bid and a sell closes at
     * the ask, so the spread counts against both. Example: a buy at 110.001 with the close now
     * 110.100 gives (110.099 − 110.001) × 100 × 1 lot × 100 = 980.
     */
    private fun calculatePips(
        state: OrderState,
        orderPrice: BigDecimal,
        count: Int
    ): BigDecimal {
        val resultPrice = when (state) {
            OrderState.ORDER_BUY_POSITION -> bidPrice()
                .minus(orderPrice)
                .multiply(BigDecimal(100))
            OrderState.ORDER_SELL_POSITION -> orderPrice
                .minus(askPrice())
                .multiply(BigDecimal(100))
            OrderState.NORMAL -> BigDecimal.ZERO
        }
        val tmp = resultPrice.multiply(BigDecimal(count))
        return tmp.multiply(BigDecimal(100))
    }

    /**
     * Publishes the open position's current result into orderRequiredMoney; in NORMAL state this
     * is zero.
     */
    private fun updateRequiredMoney() {
        val count = currentOrderCount()
        val orderPrice = currentOrderPrice
        val resultPrice = calculatePips(orderState, orderPrice, count)
        orderRequiredMoney.value = resultPrice
    }

    private fun currentMoneyRatio(): BigDecimal {
        // Rounded to one decimal, so 100980 / 100000 shows as 1.0.
        return currentMoney.divide(startMoney, 1, RoundingMode.HALF_UP)
    }
    // endregion

    // region UI event notifications
    private fun updateTradeStatus() {
        // Chooses the character and background from the sign of the unrealised result. Without a
        // position, the background returns to the base image and the chart state carries no order
        // price.
        when (orderState) {
            OrderState.ORDER_BUY_POSITION,
            OrderState.ORDER_SELL_POSITION -> {
                val num = currentOrderCount()
                val resultPrice = calculatePips(orderState, currentOrderPrice, num)

                // Cancels any pending reset so a delayed reset from a past settle cannot override
                // the expression set here.
                handler.removeCallbacks(delayedAnimationRunnable)
                if (resultPrice.isZero()) {
                    animationState.value = CharacterExpression.ANIMATION_NORMAL
                    backgroundRes.setIfChanged(R.drawable.event_bg_chart_base)
                    lossBackgroundRes.setIfChanged(
                        QuickModeChartState(ProfitLossState.NORMAL, currentOrderPrice)
                    )
                } else if (resultPrice.isPositive()) {
                    animationState.value = CharacterExpression.ANIMATION_HAPPY
                    backgroundRes.setIfChanged(R.drawable.event_bg_chart_profit)
                    lossBackgroundRes.setIfChanged(
                        QuickModeChartState(ProfitLossState.PROFIT, currentOrderPrice)
                    )
                } else {
                    animationState.value = CharacterExpression.ANIMATION_CRY
                    lossBackgroundRes.setIfChanged(
                        QuickModeChartState(ProfitLossState.LOSS, currentOrderPrice)
                    )
                    backgroundRes.setIfChanged(R.drawable.event_bg_chart_loss)
                }
            }
            else -> {
                backgroundRes.setIfChanged(R.drawable.event_bg_chart_base)
                lossBackgroundRes.setIfChanged(
                    QuickModeChartState(ProfitLossState.NORMAL, null)
                )
            }
        }
    }

    /**
     * Events are looked up by tick index; an index with no entry publishes an empty list.
     */
    private fun notifyGameEvents() {
        val events = gameEvents
        val event = events?.get(currentIndex) ?: emptyList()
        // The stop check runs before the list is published, so observers receive the stopped
        // status before that tick's events.
        checkGameEvent(event, QuickModeEventType.ELECTION_DAY_STOP_EVENT)
        gameEventsUi.value = event
    }

    // Stops the game when the current events contain the given type.
    private fun checkGameEvent(events: List<QuickModeEventData>, type: QuickModeEventType) {
        val index = events.indexOfFirst { it.type == type }
        if (index != -1) {
            showResult(false)
        }
    }

    /**
     * Speed 1.0 has no case here and maps to the transparent resource.
     */
    private fun updateSpeedButton(speed: Double) {
        speedButtonRes.setIfChanged(
            when (speed) {
                0.5 -> R.drawable.btn_05x_pra
                2.0 -> R.drawable.btn_fast_2x_pra
                3.0 -> R.drawable.btn_fast_3x_pra
                4.0 -> R.drawable.btn_fast_4x_pra
                else -> android.R.color.transparent
            }
        )
    }

    /**
     * Progress is the share of entries shown so far: index 49 of 100 entries gives scale 0.5 and
     * progress 50. Nothing is published until both the entry count and the lot count exist.
     */
    private fun updateChartPosition(index: Int) {
        val chartCount = chartEntryCount
        val orderCount = lotCount.value
        val chartEntry = chartEntries?.getOrNull(index)
        if (chartCount != null && orderCount != null) {
            val scale = (index + 1).toFloat() / chartCount
            val progress = (scale * 100).toInt()
            val price = chartEntry?.close ?: BigDecimal.ZERO
            chartEntryEvent.value = QuickModeGameData(
                scale,
                progress,
                index,
                price,
                gameUpdateDurationMs()
            )
            updateTradeStatus()
        }
    }

    /**
     * The index parameter is not read; the state, money and ratio all come from fields.
     */
    private fun updateOrderState(index: Int) {
        val chartCount = chartEntryCount
        val orderCount = lotCount.value
        if (chartCount != null && orderCount != null) {
            playResultUi.value = BuySellStateChange(orderState, currentMoney, currentMoneyRatio())
            updateTradeStatus()
        }
    }
    // endregion

    // region Misc
    private fun isGameOver(): Boolean {
        // With 100 entries the game is over once currentIndex reaches 99. While nothing is loaded
        // it returns false.
        val count = chartEntryCount
        return count != null && currentIndex >= count - 1
    }

    /**
     * isPlusOne checks whether one more lot would still fit. The result is null when the lot count
     * is unset, and callers treat that as neither affordable nor unaffordable.
     */
    private fun isAffordable(side: OrderSide, isPlusOne: Boolean): Boolean? {
        val count = lotCount.value
        val price = currentPrice()
        val usedPrice = count?.let {
            val num = if (isPlusOne) (it + 1) else it
            calculateRequiredMoney(price, num, side)
        } ?: return null
        return usedPrice <= currentMoney
    }

    /**
     * requiredMoney is always priced on the ask side, whichever button the player later uses.
     */
    private fun setLotCount(lots: Int) {
        lotCount.setIfChanged(lots)
        updateHighLot(lots)
        val price = currentPrice()
        requiredMoney.value = calculateRequiredMoney(price, lots, OrderSide.ASK)
    }

    private fun updateHighLot(lots: Int) {
        highLotEnabled.setIfChanged(lots > 1)
    }

    private fun currentOrderCount(): Int {
        return orderCount.value ?: 0
    }
    // endregion

    private val delayedAnimationRunnable = java.lang.Runnable {
        animationState.value = CharacterExpression.ANIMATION_NORMAL
    }

    fun updateSpeed() {
        // Cycles 1.0 → 2.0 → 3.0 → 4.0 → 0.5 → back to 1.0 through the else branch.
        speed = when (speed) {
            1.0 -> 2.0
            2.0 -> 3.0
            3.0 -> 4.0
            4.0 -> 0.5
            else -> 1.0
        }
        updateSpeedButton(speed)
    }

    /**
     * Lowers the lot with no cost check; the screen's down button follows lotDownButtonEnabled,
     * which is true only above one lot.
     */
    fun decreaseLot() {
        val currentLot = lotCount.value
        if (currentLot != null) {
            val newLot = currentLot - 1
            setLotCount(newLot)
        }
    }

    fun increaseLot() {
        val currentLot = lotCount.value
        if (currentLot != null) {
            // Checks the cost of the next lot before raising, and shows the insufficient-money
            // dialog when it does not fit.
            val affordable = isAffordable(OrderSide.ASK, true)
            if (affordable == true) {
                val newLot = currentLot + 1
                setLotCount(newLot)
            } else if (affordable == false) {
                _insufficientMoneyDialogEvent.value = Event(Unit)
            }
        }
    }

    /**
     * Publishing isPlaying false makes tickRunnable stop rescheduling, and pauseGame also removes
     * any queued tick.
     */
    fun showResult(isDrew: Boolean) {
        val price = currentPrice()
        playingStatus.value = QuickModePlayingStatus(false, isDrew, price)
        pauseGame()
    }

    /**
     * After a scale change, refreshes the required money, the bid and ask pair, and the open
     * position's result.
     */
    fun setChartScale(scale: Double) {
        chartScale = scale
        val price = currentPrice()
        val count = lotCount.value
        if (count != null) {
            requiredMoney.value = calculateRequiredMoney(price, count, OrderSide.ASK)
        }
        profitEvent.value = Pair(bidPrice(), askPrice())
        updateRequiredMoney()
    }

    /**
     * Works out which entries are visible from the scroll offset and computes a price range for
     * them off the main thread. The chart data is republished only when the range changed. For
     * example, an offset of 300 px and a width of 660 px with 33 px per entry cover indices 9 to
     * 29; both are clamped into the series.
     */
    fun onChartScrollChanged(width: Int, scrollX: Int) {
        chartDataItems.value?.let { oldData ->
            val chartWidth = chartWidth ?: return
            CoroutineScope(Dispatchers.Main).launch {
                val data = withContext(Dispatchers.Default) {
                    val xOffset = scrollX - chartLeftPadding - chartRightPadding
                    var index1 = (xOffset / chartWidth).toInt()
                    var index2 = ((xOffset + width) / chartWidth).toInt()
                    val count = chartEntryCountValue
                    if (index1 >= count) index1 = count - 1
                    if (index2 >= count) index2 = count - 1
                    if (index1 < 0) index1 = 0
                    if (index2 < 0) index2 = 0
                    val key = Pair(index1, index2)
                    val cache = chartCache
                    // A cached window is reused as is. Otherwise the range spans the lowest close
                    // minus 0.1 up to the highest close plus 28% of the spread. For closes of
                    // 109.5 to 110.5 that is 109.4 to 110.78, and a flat series at 110 gets a
                    // fixed 1.5 gap, giving 109.9 to 111.5.
                    cache[key] ?: run {
                        val chartList = chartEntries.orEmpty().slice(index1..index2)
                        val maxTotal = chartList.maxByOrNull { it.close }?.close ?: BigDecimal.ZERO
                        val minTotal = chartList.minByOrNull { it.close }?.close ?: BigDecimal.ZERO
                        val dif = maxTotal - minTotal
                        val gap = if (dif.isZero()) BigDecimal("1.5") else dif * BigDecimal("0.28")
                        val min = minTotal - BigDecimal("0.1")
                        val max = maxTotal + gap
                        // The 0.1 margin below is dropped if it would make the minimum zero or
                        // negative.
                        Pair(
                            if (min > BigDecimal.ZERO) min else minTotal,
                            max
                        ).also {
                            cache[key] = it
                        }
                    }
                }
                // Compares with the latest published data, which may have changed during the
                // background work, but the copy is still built from the data captured when the
                // call began.
                chartDataItems.value?.let {
                    if (it.maxWithTopPadding != data.second || it.minWithBottomPadding != data.first) {
                        chartDataItems.value = oldData.copy(
                            oldData.chartEntryList,
                            data.second,
                            data.first,
                            true
                        )
                    }
                } ?: run {
                    chartDataItems.value = oldData.copy(
                        oldData.chartEntryList,
                        data.second,
                        data.first,
                        true
                    )
                }
            }
        }
    }

    private fun gameEndedWrapUp() {
        // Set first so any tick that still runs returns at once.
        isGameEnded = true
        if (orderState == OrderState.ORDER_SELL_POSITION || orderState == OrderState.ORDER_BUY_POSITION) {
            // An open position is settled without dialogs at the end of the game. The loading
            // indicator and the result follow only after the profit animation finishes, plus one
            // second.
            settleOrder(true) {
                chartStatus.value = View.VISIBLE
                handler.postDelayed({
                    loadChartData()
                }, 1000)
            }
        } else {
            loadChartData()
        }
    }

    fun resetGameState() {
        // With this false, canPlaceOrder rejects every order and shows no insufficient-money
        // dialog.
        isOrderAvailable = false
    }

    fun sendQuickModeResult(isReplay: Boolean, quickModeResultDialogEvent: ResultButtonEvent.ResultButton) {
        // The replay flag is sent as "1" or "0". Only on success are the member data refreshed and
        // the result button event emitted; a failure is only logged.
        val profit = totalProfit.toString()
        quickGameUpdateProfileUseCase.updateProfile(
            profit, if (isReplay) "1" else "0",
            {
                logMessage("success")
                MemberSession.getInstance().fetchMemberData()
                resultEvent.value = Event(quickModeResultDialogEvent)
            },
            {
                logMessage("fail")
            }
        )
    }

    companion object
}

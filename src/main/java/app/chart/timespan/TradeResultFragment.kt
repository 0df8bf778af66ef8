/*
 * Shows the outcome of a finished demo trade as a profit, draw or loss screen and confirms the
 * order with the server. onCreate reads the arguments into tradeResultData, limitOrderData,
 * isTutorial and isStopLoss, and treats a result whose ostatus equals the STOP_LOSS value as a
 * stop-loss result. It then starts the order confirmation, either directly or by polling
 * MemberStore for an order id, and logs analytics. onCreateView builds the views from those same
 * fields. The confirmation callback swaps in the server tip and copies the returned member data
 * into MemberStore, while the click handlers and onDestroy change flags on the shared TradePanel
 * singleton.
 */
package app.chart.timespan

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import app.extensions.formatWholeNumber
import app.extensions.isZero
import app.binding.FragmentTradeResultBinding
import app.core.DateUtils
import app.mission.MissionObjective
import app.order.LimitOrderData
import app.profile2.DialogManager
import app.profile2.FinanceApiManager
import app.profile2.MemberStore
import app.profile2.StateNotifier
import app.profile2.TradePanel
import app.stepup.prefs.AppSharedPreferences
import app.stoploss.StopLossCalculator
import app.trade.OrderState
import app.trade.OrderStatus
import app.trade.OrderType
import app.trade.Side
import app.ui.InjectableFragment
import analytics.AnalyticsLogger
import analytics.BannerPlacement
import app.extensions.dpToPx
import app.util.DateHelper
import app.util.NoConnectDialogHelper
import jp.co.belvarix.fxdemo.R
import jp.co.belvarix.fxdemo.data.dao.FinanceConfirmorderCollectionDao
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator
import profile.mission.MissionProgressUpdateUseCase
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tab.MainTab
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * 取引結果画面のフラグメント。
 */
class TradeResultFragment : InjectableFragment() {

    /**
     * Used only by bindLimitOrder to format the limit order's fill time.
     */
    @Inject
    lateinit var dateTimeUtils: DateUtils
    /**
     * Receives the trade-finish event from onCreate and the ranking event from the ranking button.
     */
    @Inject
    lateinit var analyticsService: AnalyticsLogger

    /**
     * Closes this screen through popBackStack in navigateAfterClose.
     */
    @Inject
    lateinit var screenNavigator: QuickModeNavigator

    /**
     * Called at most once per won trade, guarded by isMissionUpdateStatus.
     */
    @Inject
    lateinit var profileTabMissionProgressUpdateUseCase: MissionProgressUpdateUseCase

    /**
     * Assigned in onCreateView, and every view update goes through it.
     */
    private lateinit var binding: FragmentTradeResultBinding
    /**
     * 取引結果データ。
     */
    private lateinit var tradeResultData: TradeResultData
    /**
     * Stays null for market orders; bindLimitOrder then does nothing.
     */
    private var limitOrderData: LimitOrderData? = null
    /**
     * true: チュートリアル中、false: チュートリアル中でない。
     */
    private var isTutorial: Boolean = false

    /**
     * true: 損切りによる結果、false: 損切りによる結果でない。
     */
    private var isStopLoss: Boolean = false
    /**
     * Set only when the host context implements Listener; while null, the close notification is
     * skipped.
     */
    private var listener: Listener? = null

    /**
     * ミッション進捗を更新済みかどうか。
     */
    private var isMissionUpdateStatus: Boolean = false

    /**
     * Assigned only on the stop-loss path, from tradeResultData.orderId.
     */
    private var orderId: String? = ""

    /**
     * レイアウト制約を更新する。
     */
    private fun updateLayoutConstraints() {
        // Only tutorial results change layout. Clone copies the root's current constraints so
        // everything else is kept, then the title's top margin becomes 35dp and the coin pile
        // spacer gets a 375:120 width to height ratio before applyTo writes them back.
        if (isTutorial) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.rootLayout)
            constraintSet.setMargin(binding.lottieTitle.id, ConstraintSet.TOP, 35.dpToPx(requireContext()).toInt())
            constraintSet.setDimensionRatio(binding.spaceCoinPileAnimationOffset.id, "375:120")
            constraintSet.applyTo(binding.rootLayout)
        }
    }

    /**
     * 取引結果の解析情報をログに送信する。
     */
    private fun sendTradeResultAnalytics() {
        // Stays 0 for results that are not stop-loss; for a stop-loss it is computed from the
        // profit and lot, then made non-negative, so -12 becomes 12.
        var pipStopLoss: Int = 0
        if (isStopLoss) {
            pipStopLoss = StopLossCalculator.getInstance().calculatePositionSize(
                stopLoss = tradeResultData.profit.toDouble(),
                stopLossPoint = tradeResultData.lot
            )
        }

        if (pipStopLoss < 0) {
            pipStopLoss =  pipStopLoss * -1
        }

        // ライフサイクルスコープ上で送信する
        lifecycleScope.launch {
            // The currency is the two codes joined, so "USD" and "JPY" give "USDJPY".
            // BigDecimal.toLong drops the fraction, so a profit of -1234.5 is sent as -1234.
            analyticsService.logDemoTradeFinish(
                currency = "${tradeResultData.currencyFrom}${tradeResultData.currencyTo}",
                lotSizeText = tradeResultData.lot.toString(),
                profit = tradeResultData.profit.toLong(),
                tradeMode = tradeResultData.tradeMode,
                isLossCut = isStopLoss,
                lossCutLotSize = pipStopLoss,
            )
        }
    }

    /**
     * リスナーに通知して画面を閉じる。
     */
    private fun navigateAfterClose() {
        // Both TradePanel flags are cleared before the listener hears the side of the opened
        // position and the back stack is popped.
        TradePanel.getInstance().isLotViewResetEnabled = false
        TradePanel.getInstance().isTutorialTradeShown = false

        listener?.onPositionSelected(side = tradeResultData.openPositionOrderType)
        screenNavigator.popBackStack()
    }

    /**
     * 注文Idが取得できるまで待ってから注文確定を問い合わせる。
     */
    private fun requestOrderId() {
        // Tutorial trades are never confirmed with the server.
        if (isTutorial) {
            return
        }
        val memberDataManager = MemberStore.getInstance()
        val orderDataOrderId = memberDataManager.orderData?.orderId

        // Confirms once MemberStore holds a non-empty order id. Otherwise this method reschedules
        // itself on the main looper every 1000 ms until an id appears.
        if (orderDataOrderId != null && orderDataOrderId.isNotEmpty()) {
            fetchConfirmOrder(orderId = memberDataManager.orderData!!.orderId)
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                requestOrderId()
            }, 1000)
        }
    }

    /**
     * 注文確定をサーバーに送信し、結果を反映する。
     */
    private fun fetchConfirmOrder(orderId: String) {
        val memberData = MemberStore.getInstance()
        val financeApi = FinanceApiManager.getInstance()
        // The profit string is cut at its decimal point for the hash, so "1234.56" becomes "1234"
        // and "-50.5" becomes "-50".
        var profit = tradeResultData.profit.toString()
        if (profit.indexOf(".") > 0) profit = profit.substring(0, profit.indexOf("."))
        // The checksum combines member id, order id and truncated profit. The order id must be a
        // decimal integer string, because toInt throws otherwise.
        val csum = financeApi.makeOrderHash(
            memberData.memberId,
            orderId.toInt(),
            profit
        )
        // Retrofit runs the call in the background and delivers both callbacks on the Android main
        // thread.
        financeApi.api.confirmOrder(
            memberData.memberId.toString(),
            memberData.token,
            financeApi.appVersion,
            orderId,
            csum
        ).enqueue(object : Callback<FinanceConfirmorderCollectionDao> {
            override fun onFailure(call: Call<FinanceConfirmorderCollectionDao>, t: Throwable) {
                // The no-connection dialog's retry sends the confirmation again.
                if (isAdded) {
                    // isAdded is checked because childFragmentManager is only usable while the
                    // fragment is attached.
                    NoConnectDialogHelper.getInstance().showNoConnectDialog(childFragmentManager) { fetchConfirmOrder(orderId) }
                }
            }

            override fun onResponse(
                call: Call<FinanceConfirmorderCollectionDao>,
                res: Response<FinanceConfirmorderCollectionDao>
            ) {
                // Unsuccessful responses and empty bodies leave the screen and MemberStore
                // unchanged.
                if (res.isSuccessful) {
                    res.body()?.let {
                        // Every field is carried over except tip, which comes from the response;
                        // the new tip is then shown as the description.
                        tradeResultData = TradeResultData(
                            tradeResultData.profit,
                            it.tip,
                            tradeResultData.lot,
                            tradeResultData.tradeMode,
                            tradeResultData.openPositionOrderType,
                            tradeResultData.currencyFrom,
                            tradeResultData.currencyTo,
                            tradeResultData.orderRateStart,
                            tradeResultData.orderRateEnd,
                            tradeResultData.ostatus,
                            tradeResultData.orderId
                        )
                        binding.tvResultDescription.text = tradeResultData.tip
                        // Exceptions from the field conversions are caught here, so the tip shown
                        // above stays. MemberStore keeps whatever fields were assigned before the
                        // failure.
                        try {
                            saveMemberData(it)
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        })
    }

    /**
     * トレードパネルの状態をリセットする。
     */
    private fun openHome() {
        // Tutorial results leave the trade panel untouched.
        if (isTutorial) {
            return
        }
        // Disables the panel, then resets the trade, refreshes life from MemberStore's life2 and
        // maxLife, and runs showTutorialSequence.
        TradePanel.getInstance()
            .setPanelEnabled(false)

        TradePanel.getInstance().apply {
            resetTrade()
            setLifeInfo(MemberStore.getInstance().life2, MemberStore.getInstance().maxLife)
            showTutorialSequence()
        }
    }

    /**
     * 会員データを保存する。
     */
    private fun saveMemberData(confirmOrderDao: FinanceConfirmorderCollectionDao) {
        // A response without member data changes nothing in MemberStore.
        val member = confirmOrderDao.member ?: return

        MemberStore.getInstance().apply {
            life = member.life.toInt()
            maxLife = member.maxlife.toInt()
            chargeSecs = member.chargesecs.toInt()
            // Stamps the moment the life values were copied, using DateHelper's current epoch
            // seconds.
            lifeSyncedAtSeconds = DateHelper.getInstance().epochSeconds
            money = member.money.toLong()
            leverage = member.leverage.toInt()
            maxLots = member.maxlots.toInt()
            chTime = member.chtime.toInt()
            maxTime = member.maxtime.toInt()
            usePair = member.usepair.toInt()
            level = member.level.toInt()
            exp = member.exp.toInt()
            title = member.title
            playTimes = member.playTimes.toInt()
            rankDay = confirmOrderDao.rankday.toInt()
            // Parsed as double and then truncated, so "1234.9" is stored as 1234.
            profits = confirmOrderDao.profits.toDouble().toLong()
            totalProfits = confirmOrderDao.totalprofits.toDouble().toLong()
            // Comes from this screen's own trade profit, not from the response.
            bonusPoints = this@TradeResultFragment.tradeResultData.profit.toLong()
            winCount = confirmOrderDao.wincount.toInt()
            expNextLevel = confirmOrderDao.expNextlevel.toInt()
            expStartLevel = confirmOrderDao.expStartlevel.toInt()
            pushStoplossSetting = confirmOrderDao.levelBonus.toInt()
            promoText = confirmOrderDao.tip
            email = member.email

            levelUpInfo = confirmOrderDao.levelUpInfo
            levelUpDefault = confirmOrderDao.levelUpDefault
        }
    }

    /**
     * ビュー要素を初期化する。
     */
    private fun initView() {
        updateLayoutConstraints()

        // isLimit picks which of the two result groups is visible and which label and amount views
        // get text.
        val isLimit = tradeResultData.tradeMode == OrderType.LIMIT_PRICE_ORDER

        binding.let {
            it.groupMarketPriceResult.visibility = if (isLimit.not()) View.VISIBLE else View.GONE
            it.groupLimitPriceResult.visibility = if (isLimit) View.VISIBLE else View.GONE
        }

        val (labelView, amountView) = if (isLimit) {
            binding.tvLimitResultLabel to binding.tvLimitResultAmount
        } else {
            binding.tvResultLabel to binding.tvResultAmount
        }

        // The currency image is chosen from the quote side, currencyTo.
        updateCurrencyPair(tradeResultData.currencyTo)

        // Order types other than market and limit show no rates.
        when(tradeResultData.tradeMode) {
            OrderType.MARKET_PRICE_ORDER -> {
                binding.tradeResultPositionInfoView.setOrderRates(
                    tradeResultData.openPositionOrderType,
                    tradeResultData.orderRateStart,
                    tradeResultData.orderRateEnd
                )
            }
            OrderType.LIMIT_PRICE_ORDER -> {
                binding.tradeResultPositionInfoViewLimit.setOrderRates(
                    tradeResultData.openPositionOrderType,
                    tradeResultData.orderRateStart,
                    tradeResultData.orderRateEnd
                )
            }
            else -> {}
        }

        val profit = tradeResultData.profit
        amountView.text = profit.formatWholeNumber(true)
        binding.tvResultDescription.text = tradeResultData.tip

        // チュートリアル中はチョコイベントの表示を行わない。
        val isChocoEventEnabled = if (isTutorial) false else MemberStore.getInstance().chocoEventActive

        // Exactly one of the two spacers is visible, depending on whether the event image or the
        // Lottie character is used.
        binding.spaceResultCharacterOverlapable.visibility =
            if (isChocoEventEnabled) View.VISIBLE else View.GONE
        binding.spaceLottiCharacterOverlapable.visibility =
            if (!isChocoEventEnabled) View.VISIBLE else View.GONE

        when {
            // Branches on the profit's sign: above zero, exactly zero, or otherwise a loss.
            profit > BigDecimal.ZERO -> {
                // ミッション進捗は一度だけ更新する
                viewLifecycleOwner.lifecycleScope.launch {
                    // The flag is set before the suspend call, so relaunching on a recreated view
                    // cannot count the win twice. The flag also survives onSaveInstanceState.
                    if (!isMissionUpdateStatus) {
                        isMissionUpdateStatus = true
                        profileTabMissionProgressUpdateUseCase.updateMissionProgress(MissionObjective.TRADE_WIN)
                    }
                }

                // 利益
                // 基本アニメーション
                binding.lottieCoinPileAnimation.visibility = View.VISIBLE
                binding.lottieCoinPileAnimation.playAnimation()
                labelView.setText(R.string.profit)
                // タイトルアニメーション
                binding.lottieTitle.setAnimation(R.raw.result_title_rieki)
                // 背景アニメーション
                binding.lottiCoinFalling.setAnimation(R.raw.result_neko_rieki_back)
                binding.lottiCoinFalling.playAnimation()
                if(isChocoEventEnabled) {
                    binding.imgResultCharacter.setImageResource(R.drawable.result_modal_image1)
                } else {
                    // キャラクターアニメーション
                    binding.lottiCharacter.setAnimation(R.raw.result_neko_rieki)
                    binding.lottiCharacter.playAnimation()
                }
                binding.btnToStepUp.visibility = View.GONE
            }

            // A draw hides the coin pile and starts no background animation.
            profit.isZero() -> {
                // 引き分け
                // 基本アニメーション
                binding.lottieCoinPileAnimation.visibility = View.GONE
                labelView.setText(R.string.profit)
                // タイトルアニメーション
                binding.lottieTitle.setAnimation(R.raw.result_title_hikiwake)
                // キャラクターアニメーション
                if(isChocoEventEnabled) {
                    binding.imgResultCharacter.setImageResource(R.drawable.result_modal_image2)
                } else {
                    binding.lottiCharacter.setAnimation(R.raw.result_neko_hikiwake)
                    binding.lottiCharacter.playAnimation()
                }
                binding.btnToStepUp.visibility = View.GONE
            }

            else -> {
                // 損失
                // 基本アニメーション
                binding.lottieCoinPileAnimation.visibility = View.GONE
                labelView.setText(R.string.loss)
                // タイトルアニメーション
                binding.lottieTitle.setAnimation(R.raw.result_title_son)
                // 背景アニメーション
                binding.lottiCoinFalling.setAnimation(R.raw.result_neko_son_back)
                binding.lottiCoinFalling.playAnimation()
                // Without the event, a stop-loss loss reuses the result_neko_hikiwake character
                // animation, and other losses use result_neko_son.
                if(isChocoEventEnabled) {
                    binding.imgResultCharacter.setImageResource(R.drawable.result_modal_image3)
                } else {
                    // キャラクターアニメーション
                    binding.lottiCharacter.setAnimation(if (isStopLoss) R.raw.result_neko_hikiwake else R.raw.result_neko_son)
                    binding.lottiCharacter.playAnimation()
                }
                // Only losses hide the ranking button and show the step-up button.
                binding.lottieRankingCV.visibility = View.GONE
                binding.btnToStepUp.visibility = View.VISIBLE
            }
        }
        // For any stop-loss result, the static title image replaces the Lottie title, whichever
        // branch ran above.
        if (isStopLoss) {
            binding.lottieTitle.visibility = View.GONE
            binding.ivTitleBug.visibility = View.VISIBLE
        }
        binding.lottieTitle.playAnimation()
    }

    /**
     * クリックリスナーの設定をする。
     */
    private fun setupOnClickListener() {
        // Tutorial taps do nothing. Otherwise the ranking tab is notified, the panel is reset
        // through openHome, and this screen is not popped.
        binding.lottieRankingCV.setOnClickListener {
            if (isTutorial) {
                return@setOnClickListener
            }
            analyticsService.logViewRanking(BannerPlacement.TRADE_RESULT_C2A_BUTTON)
            StateNotifier.getInstance().notifyAllChanged(MainTab.RANKING)
            val tp = TradePanel.getInstance()
            tp.isLotViewResetEnabled = false
            openHome()
            showTutorialIfNeeded()
        }

        // Closing checks for the tutorial dialog, pops this screen, then resets the panel;
        // openHome does nothing in a tutorial.
        binding.imgClose.setOnClickListener {
            showTutorialIfNeeded()
            navigateAfterClose()
            openHome()
        }

        // Same as closing, but resets the ticket instead of calling openHome.
        binding.btnToStepUp.setOnClickListener {
            showTutorialIfNeeded()
            navigateAfterClose()
            TradePanel.getInstance()
                .resetTicket()
        }
    }

    /**
     * 通貨ペアを更新する。
     */
    private fun updateCurrencyPair(currencyPair: String) {
        // Matched on the upper-cased code, so "aud" works like "AUD", and any code not listed
        // falls back to the usdjpy image.
        val drawableRes = when (currencyPair.uppercase()) {
            "AUD" -> R.drawable.result_profit_audjpy
            "CAD" -> R.drawable.result_profit_cadjpy
            "CHF" -> R.drawable.result_profit_chfjpy
            "CHN" -> R.drawable.result_profit_cnyjpy
            "EUR" -> R.drawable.result_profit_eurjpy
            "GBP" -> R.drawable.result_profit_gbpjpy
            "HKD" -> R.drawable.result_profit_hkdjpy
            "MXN" -> R.drawable.result_profit_mxnjpy
            "NZD" -> R.drawable.result_profit_nzdjpy
            "TRY" -> R.drawable.result_profit_tryjpy
            "ZAR" -> R.drawable.result_profit_zarjpy
            else -> R.drawable.result_profit_usdjpy
        }

        // Both images are set because only one of the two groups is visible for a given order
        // type.
        binding.imgCurrencyPair.setImageResource(drawableRes)
        binding.imgCurrencyPairLimit.setImageResource(drawableRes)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement Listener leaves listener null.
        if (context is Listener) listener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first because sendTradeResultAnalytics at the end of this method
        // uses analyticsService.
        presentationComponent.inject(this)

        requireArguments().let {
            // The trade result is required: a missing argument makes !! throw.
            tradeResultData = it.getParcelable(ARG_TRADE_RESULT_DATA)!!
            limitOrderData = it.getParcelable(ARG_LIMIT_ORDER_DATA)
            isTutorial = it.getBoolean(ARG_IS_TUTORIAL, false)
            isStopLoss = it.getBoolean(ARG_IS_STOP_LOST, false)
        }

        // A stop-loss result is recognized from either the argument or the order status.
        if (!isStopLoss) {
            if (tradeResultData.ostatus == OrderStatus.STOP_LOSS.value) {
                isStopLoss = true
            }
        }

        // A stop-loss result is confirmed at once when its own order id is present; other results
        // wait for MemberStore's order id through requestOrderId.
        if (isStopLoss) {
            orderId = tradeResultData.orderId
            if (orderId != null && orderId!!.isNotEmpty()) {
                fetchConfirmOrder(orderId = orderId!!)
            } else {
                requestOrderId()
            }
        } else {
            requestOrderId()
        }

        // Only results that are not stop-loss restore the mission flag.
        savedInstanceState?.let {
            if (!isStopLoss) {
                isMissionUpdateStatus = savedInstanceState.getBoolean(SAVE_STATE_PROFILE_TAB_MISSION_UPDATE_STATUS, false)
            }
        }

        //損切り結果のとき
        if (isAdded && isStopLoss) {
            // Stop-loss cleanup stores the closing rate as lastPrice, clears the saved current
            // order id, enables the lot view reset and marks the member as having no position.
            TradePanel.getInstance().apply {
                lastPrice = tradeResultData.orderRateEnd.toFloat()
            }

            val appSharedPrefs = AppSharedPreferences(requireContext())
            appSharedPrefs.setCurrentOrderId(null)

            TradePanel.getInstance().isLotViewResetEnabled = true
            MemberStore.getInstance().tradeState = OrderState.NoPosition()
        }

        // 解析情報を送信する。
        sendTradeResultAnalytics()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the returned root is attached by the fragment framework.
        binding = FragmentTradeResultBinding.inflate(inflater)

        // initView must run before the click listeners are set, because it hides or shows the
        // step-up and ranking buttons those listeners serve.
        initView()
        bindLimitOrder(limitOrderData)
        setupOnClickListener()

        return binding.root
    }

    private fun bindLimitOrder(limitOrderData: LimitOrderData?) {
        // Only limit results carry a fill time to show.
        if (limitOrderData == null) return
        binding.tvLimitTradeFulfillDateTime.text = dateTimeUtils.formatDateTimeSlash(limitOrderData.createDate)
        binding.imgResultCharacter.maxHeight
    }

    private fun showTutorialIfNeeded() {
        // While isShowTutorialTrade is true no dialog is shown; otherwise DialogManager shows
        // dialog type 30.
        val frag = TradePanel.getInstance().isShowTutorialTrade
        if (frag) {
            return
        }
        DialogManager.getInstance().apply {
            setDialogType(30)
            showDialogForType()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the lot view reset flag that a stop-loss result set in onCreate, then refreshes
        // the panel's stop-loss state.
        TradePanel.getInstance().isLotViewResetEnabled = false
        TradePanel.getInstance().refreshStopLossState()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saving the flag keeps a recreated screen from updating mission progress again.
        outState.putBoolean(SAVE_STATE_PROFILE_TAB_MISSION_UPDATE_STATUS, isMissionUpdateStatus)
        super.onSaveInstanceState(outState)
    }

    companion object {
        /**
         * Bundle keys that the factories write and onCreate reads.
         */
        private const val ARG_TRADE_RESULT_DATA = "ARG_TRADE_RESULT_DATA"
        private const val ARG_LIMIT_ORDER_DATA = "ARG_LIMIT_ORDER_DATA"
        private const val ARG_IS_TUTORIAL = "ARG_IS_TUTORIAL"
        private const val ARG_IS_STOP_LOST = "ARG_IS_STOP_LOST"
        private const val ARG_TRADE_ORDER_ID = "ARG_TRADE_ORDER_ID"

        private const val SAVE_STATE_PROFILE_TAB_MISSION_UPDATE_STATUS = "SAVE_STATE_PROFILE_TAB_MISSION_UPDATE_STATUS"

        /**
         * Always stores false for stop-loss; onCreate can still detect a stop-loss from ostatus.
         */
        @JvmStatic
        fun newInstance(tradeResultData: TradeResultData, limitOrderData: LimitOrderData?, isTutorial: Boolean): TradeResultFragment {
            val fragment = TradeResultFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(ARG_TRADE_RESULT_DATA, tradeResultData)
                putParcelable(ARG_LIMIT_ORDER_DATA, limitOrderData)
                putBoolean(ARG_IS_TUTORIAL, isTutorial)
                putBoolean(ARG_IS_STOP_LOST, false)
            }
            return fragment
        }

        /**
         * Stores the stop-loss flag and an order id along with the usual arguments.
         */
        @JvmStatic
        fun newInstanceWithOrderId(tradeResultData: TradeResultData, limitOrderData: LimitOrderData?, isTutorial: Boolean, isStopLoss: Boolean, orderId: String): TradeResultFragment {
            val fragment = TradeResultFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(ARG_TRADE_RESULT_DATA, tradeResultData)
                putParcelable(ARG_LIMIT_ORDER_DATA, limitOrderData)
                putBoolean(ARG_IS_TUTORIAL, isTutorial)
                putBoolean(ARG_IS_STOP_LOST, isStopLoss)
                putString(ARG_TRADE_ORDER_ID, orderId)
            }
            return fragment
        }
    }

    /**
     * Implemented by the host to learn the side of the opened position when the screen closes.
     */
    interface Listener {
        fun onPositionSelected(side: Side)
    }
}

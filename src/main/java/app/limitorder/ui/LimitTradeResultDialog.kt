/*
 * Shows a full-screen result dialog after a limit order is placed or edited, or after a position
 * is opened or closed. In tutorial mode it shows one of four guide balloons instead of an OK
 * button. openDialog packs the result type, process state, order data and tutorial flag into the
 * fragment arguments, and onCreate reads them back into lateinit fields. For non-tutorial position
 * results, onCreate also sends Adjust and analytics events. onCreateView then fills the layout
 * through initView and wires either the OK button or, after first layout, a tutorial balloon whose
 * tap reports the step to the host's ResultCallback and dismisses.
 */
package app.limitorder.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.campaign.TradeRefreshEvent
import app.binding.LimitTradeTransactionResultBinding
import org.greenrobot.eventbus.EventBus
import tutorial.ResultCallback
import app.core.DateUtils
import app.dialog2.InjectableFragment
import app.extensions.appendYen
import app.extensions.colorRanges
import app.extensions.formatJapanese
import app.extensions.formatWholeNumber
import app.extensions.getRectInParent
import app.extensions.setSignColor
import app.extensions.shrinkLastChar
import app.order.LimitOrderData
import app.profile2.TradePanel
import app.trade.Side
import analytics.AnalyticsLogger
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import java.math.BigDecimal
import javax.inject.Inject
import jp.co.belvarix.fxdemo.R
import app.trade2.ClosingPosition as TradeProcessState
import jp.co.belvarix.fxdemo.screen.tutorial.LimitTutorialBalloonView.TailPosition.TAIL_BELOW_CENTER

/**
 * Result dialog for placed or edited limit orders and for opened or closed positions.
 */
class LimitTradeResultDialog : InjectableFragment() {

    /**
     * Keys for the arguments Bundle, plus the token string handed to AdjustEvent when a
     * non-tutorial limit close completes.
     */
    companion object {
        private const val ARG_DIALOG_TYPE = "ARG_DIALOG_TYPE"
        private const val ARG_TRADE_PROCESS_STATE = "ARG_TRADE_PROCESS_STATE"
        private const val ARG_LIMIT_ORDER_DATA = "ARG_LIMIT_ORDER_DATA"
        private const val ARG_IS_TUTORIAL = "ARG_IS_TUTORIAL"
        private const val ADJUST_EVENT_LIMIT_POSITION_CLOSED = "ADJUST_EVENT_TOKEN"

        /**
         * Factory that stores every input in the fragment arguments so onCreate can rebuild state
         * from them. The compile-time use of putSerializable and putParcelable means both
         * enum-like types are Serializable and LimitOrderData is Parcelable. The caller still has
         * to show the returned instance.
         */
        @JvmStatic
        fun openDialog(
            dialogType: LimitTradeTransactionResultType,
            tradeProcessState: TradeProcessState,
            limitOrderData: LimitOrderData,
            isTutorial: Boolean
        ): LimitTradeResultDialog {

            val instance = LimitTradeResultDialog()
            val arguments = Bundle()
            arguments.putSerializable(ARG_DIALOG_TYPE, dialogType)
            arguments.putSerializable(ARG_TRADE_PROCESS_STATE, tradeProcessState)
            arguments.putParcelable(ARG_LIMIT_ORDER_DATA, limitOrderData)
            arguments.putBoolean(ARG_IS_TUTORIAL, isTutorial)

            instance.arguments = arguments
            return instance
        }
    }

    @Inject
    lateinit var analyticsService: AnalyticsLogger

    /**
     * Null when the host activity does not implement ResultCallback; every use is a safe call, so
     * tutorial notifications are then skipped while dismiss still runs.
     */
    private var callback: ResultCallback? = null
    /**
     * Assigned in onCreate from the arguments; reading these before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dialogType: LimitTradeTransactionResultType
    private lateinit var tradeProcessState: TradeProcessState
    private lateinit var limitOrderData: LimitOrderData
    private var isTutorial: Boolean = false
    /**
     * Assigned in onCreateView; initView, the click listener and all balloon methods depend on it.
     */
    private lateinit var binding: LimitTradeTransactionResultBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a host that is not a ResultCallback leaves callback null instead of
        // throwing.
        callback = context as? ResultCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is built, because onCreateDialog passes theme to the tutorial
        // Dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
        // Injection must come before trackPositionClosed at the end of this method, which reads
        // analyticsService.
        getPresentationComponent().inject(this)

        // Missing or mistyped arguments fail here with a cast exception or, for the order data, a
        // NullPointerException from !!.
        dialogType = requireArguments().getSerializable(ARG_DIALOG_TYPE) as LimitTradeTransactionResultType
        tradeProcessState = requireArguments().getSerializable(ARG_TRADE_PROCESS_STATE) as TradeProcessState
        limitOrderData = requireArguments().getParcelable(ARG_LIMIT_ORDER_DATA)!!
        isTutorial = requireArguments().getBoolean(ARG_IS_TUTORIAL)

        if (!isTutorial) {
            // 指値決済時に通過
            if (dialogType == LimitTradeTransactionResultType.POSITION_OPENED_CLOSED) {
                if (tradeProcessState == TradeProcessState.DURING_CLOSING_POSITION) {
                    // The Adjust event needs all three conditions: not a tutorial, a
                    // POSITION_OPENED_CLOSED result, and a DURING_CLOSING_POSITION state.
                    Adjust.trackEvent(AdjustEvent(ADJUST_EVENT_LIMIT_POSITION_CLOSED))
                }
            }
        }

        trackPositionClosed()
    }

    /**
     * Logs the completed order for every non-tutorial POSITION_OPENED_CLOSED result, whatever the
     * process state. It passes startRate as the rate, not currentRate.
     */
    private fun trackPositionClosed() {
        if (!isTutorial) {
            if (dialogType == LimitTradeTransactionResultType.POSITION_OPENED_CLOSED) {
                analyticsService.logCompleteOrder(
                    currencyFrom = limitOrderData.currencyPairFrom,
                    currencyTo = limitOrderData.currencyPairTo,
                    lot = limitOrderData.lot,
                    orderType = limitOrderData.orderType,
                    rate = limitOrderData.startRate
                )
            }
        }
    }

    /**
     * Runs after onCreate, so isTutorial is already read from the arguments.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return if (isTutorial) {
            // The tutorial dialog overrides back so the key never dismisses it; the host is told
            // through onTutorialBackPressed instead.
            object : Dialog(requireActivity(), theme) {
                override fun onBackPressed() {
                    // Prevent back key dismiss
                    callback?.onTutorialBackPressed()
                }
            }
        } else {
            // The default dialog stays cancellable by back, which routes to onCancel below.
            super.onCreateDialog(savedInstanceState)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Outside taps must not close the result; only the OK button, back key (non-tutorial) or a
        // tutorial tap can.
        dialog?.setCanceledOnTouchOutside(false)
        binding = LimitTradeTransactionResultBinding.inflate(inflater)
        initView()
        if (isTutorial) {
            // Balloons are placed against imgDialogBg's rectangle inside dialogRoot, which has no
            // real size until the first layout pass.
            binding.imgDialogBg.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed at once because global layout fires repeatedly; otherwise the
                    // balloon would be attached again on every layout.
                    binding.imgDialogBg.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // PLACED_ORDER with NOT_DURING gives the review balloon,
                    // POSITION_OPENED_CLOSED with NOT_DURING gives the auto-order balloon, and
                    // PLACED_ORDER with DURING gives the settings balloon. Every other pair, such
                    // as EDIT_ORDER or POSITION_OPENED_CLOSED with DURING, falls to the profit
                    // balloon.
                    when {
                        dialogType == LimitTradeTransactionResultType.PLACED_ORDER &&
                            tradeProcessState == TradeProcessState.NOT_DURING_CLOSING_POSITION ->
                            showReviewTutorialBalloon()
                        dialogType == LimitTradeTransactionResultType.POSITION_OPENED_CLOSED &&
                            tradeProcessState == TradeProcessState.NOT_DURING_CLOSING_POSITION ->
                            showAutoOrderTutorialBalloon()
                        dialogType == LimitTradeTransactionResultType.PLACED_ORDER &&
                            tradeProcessState == TradeProcessState.DURING_CLOSING_POSITION ->
                            showSettingsTutorialBalloon()
                        else -> showProfitTutorialBalloon()
                    }
                }
            })
        } else {
            // The OK button is wired only outside the tutorial; in the tutorial, progress is
            // driven by the overlay tap set in each balloon method.
            setupOnClickListener()
        }
        return binding.root
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A back-key cancel in normal mode advances the panel's tutorial sequence under the same
        // rule as the OK button.
        reportClosingTutorialIfNeeded()
    }

    private fun setupOnClickListener() {
        binding.btnOk.setOnClickListener { onConfirmClick(it) }
    }

    /**
     * Steps run in order: post a refresh for new orders, advance the tutorial if a close finished,
     * reset the panel's limit-order state, then dismiss.
     */
    private fun onConfirmClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // notify that a limit order was placed
        if (dialogType == LimitTradeTransactionResultType.PLACED_ORDER) {
            // Only PLACED_ORDER posts the refresh; EDIT_ORDER and position results do not.
            EventBus.getDefault().post(TradeRefreshEvent())
        }

        reportClosingTutorialIfNeeded()

        TradePanel.getInstance().updateLimitOrderState(false)
        dismiss()
    }

    /**
     * 指値決済が完了した時だけチュートリアルの次の段階を表示する。
     */
    private fun reportClosingTutorialIfNeeded() {
        // Reached from both the OK button and onCancel, so either way of leaving a completed close
        // triggers the next sequence.
        if (isDuringClosingPosition()) {
            TradePanel.getInstance().showTutorialSequence()
        }
    }

    private fun initView() {
        binding.tvDialogTitle.setText(getTitleResId())
        binding.tvDescription.text = buildDescription()

        // Computed for every type, even when the amount group is hidden below.
        val profitLoss: BigDecimal = calculateProfitLoss()

        // The amount is formatted as a whole number, given the yen suffix, and its last character
        // is shrunk.
        binding.tvProfitLoss.text =
            formatWholeNumber(profitLoss, true, true).appendYen(context).shrinkLastChar()

        binding.tvProfitLoss.setSignColor(profitLoss)

        // The profit/loss row is shown only for the DURING_CLOSING_POSITION state.
        binding.groupProfitLoss.visibility =
            if (tradeProcessState == TradeProcessState.DURING_CLOSING_POSITION) View.VISIBLE else View.GONE

        // Dialog common
        when (limitOrderData.orderType) {
            Side.BID -> {
                binding.imgDialogBg.setImageResource(R.drawable.shape_square_round_top_sell)

                binding.btnOk.setImageResource(R.drawable.bar_btn_sell_ok)
            }
            Side.ASK -> {
                binding.imgDialogBg.setImageResource(R.drawable.shape_square_round_top_buy)
                binding.btnOk.setImageResource(R.drawable.bar_btn_buy_ok)
            }
            else -> {}
        }

        // Dialog view
        val setRate = when (dialogType) {
            LimitTradeTransactionResultType.PLACED_ORDER -> {
                binding.imgOrderRemark.visibility = View.VISIBLE
                limitOrderData.setRate
            }
            LimitTradeTransactionResultType.EDIT_ORDER -> {
                binding.imgOrderRemark.visibility = View.VISIBLE
                limitOrderData.setRate
            }
            LimitTradeTransactionResultType.POSITION_OPENED_CLOSED -> {
                binding.groupOrderCloseDateTime.visibility = View.VISIBLE
                binding.tvOrderCloseDateTime.text = DateUtils().formatDateTimeSlash(limitOrderData.createDate)
                limitOrderData.currentRate
            }
            else -> return
        }
        // Puts the chosen rate into the price row.
        showProfitLoss(setRate)
    }

    /**
     * Only the price text and visibility change here; the profit/loss amount is written in
     * initView.
     */
    private fun showProfitLoss(setRate: BigDecimal) {
        with(binding) {
            tvPrice.visibility = View.VISIBLE
            tvPrice.text =
                setRate.formatJapanese()
                    .appendYen(context)
                    .shrinkLastChar()
        }
    }

    /**
     * Position results use the stored profit, and the tutorial uses a fixed 21,500. Everything
     * else is projected from setRate against startRate.
     */
    private fun calculateProfitLoss(): BigDecimal {
        return when (dialogType) {
            LimitTradeTransactionResultType.POSITION_OPENED_CLOSED -> limitOrderData.profit
            else -> {
                if (isTutorial)
                    return BigDecimal(21_500)

                val lot = BigDecimal(limitOrderData.lot)
                val openRate: BigDecimal = limitOrderData.startRate
                val currentRate: BigDecimal = limitOrderData.setRate
                // The sign comes from the direction of the side opposite the order. For example,
                // with lot 2, startRate 150.00, setRate 150.25 and an opposite direction of 1, the
                // result is 1 × 0.25 × 100 × 2 × 100 = 5000.00; a direction of −1 gives −5000.00.
                val closeDirection = BigDecimal(limitOrderData.orderType.opposite().direction)

                // direction × (set rate − start rate) × 100 × lot × 100
                val profit = closeDirection
                    .multiply(currentRate - openRate)
                    .multiply(BigDecimal(100))
                    .multiply(lot)
                    .multiply(BigDecimal(100))

                profit
            }
        }
    }

    /**
     * True only for a POSITION_OPENED_CLOSED result while DURING_CLOSING_POSITION; this gates the
     * profit row and the tutorial-sequence step.
     */
    private fun isDuringClosingPosition(): Boolean {
        if (dialogType == LimitTradeTransactionResultType.POSITION_OPENED_CLOSED &&
            tradeProcessState == TradeProcessState.DURING_CLOSING_POSITION
        ) {
            return true
        }

        return false
    }

    /**
     * Both whens are expressions without else, so the compiler requires them to cover every result
     * type and every Side value. A new value in either type must get a title here.
     */
    private fun getTitleResId(): Int = when (dialogType) {
        LimitTradeTransactionResultType.PLACED_ORDER -> R.string.limit_order_placed_order_completed
        LimitTradeTransactionResultType.EDIT_ORDER -> R.string.limit_order_edit_order_completed
        LimitTradeTransactionResultType.POSITION_OPENED_CLOSED -> when (limitOrderData.orderType) {
            Side.BID -> R.string.limit_order_sell_order_completed
            Side.ASK -> R.string.limit_order_buy_order_completed
        }
    }

    /**
     * Each IntRange is an inclusive pair of fixed character indices into the string resource.
     * IntRange(5, 8) colors four characters, indices 5 through 8, so changing a resource's wording
     * can shift which characters are colored.
     */
    private fun buildDescription(): SpannableString {

        // Red marks sell (BID) texts and blue marks buy (ASK) texts, matching the artwork chosen
        // in initView.
        val redColor = ContextCompat.getColor(requireContext(), R.color.sell_text)
        val blueColor = ContextCompat.getColor(requireContext(), R.color.buy_text)

        // New or edited orders use indices 5–8 when not closing and indices 5–11 when closing.
        // Position results use indices 1–6 in any state, and any other combination gets the
        // empty-string resource.
        when {
            // 新規注文もしくは編集
            listOf(LimitTradeTransactionResultType.PLACED_ORDER, LimitTradeTransactionResultType.EDIT_ORDER).contains(dialogType) &&
                tradeProcessState == TradeProcessState.NOT_DURING_CLOSING_POSITION ->
                return when (limitOrderData.orderType) {
                    Side.BID -> {
                        val description = SpannableString(getString(R.string.limit_order_description_placed_sell_order)).colorRanges(
                            listOf(IntRange(5, 8)), redColor)

                        description
                    }
                    Side.ASK -> {
                        val description = SpannableString(getString(R.string.limit_order_description_placed_buy_order)).colorRanges(
                            listOf(IntRange(5, 8)), blueColor)

                        description
                    }
                }
            // 反対注文もしくは編集
            listOf(LimitTradeTransactionResultType.PLACED_ORDER, LimitTradeTransactionResultType.EDIT_ORDER).contains(dialogType) &&
                tradeProcessState == TradeProcessState.DURING_CLOSING_POSITION ->
                return when (limitOrderData.orderType) {
                    Side.BID -> {
                        val description =
                            SpannableString(getString(R.string.limit_order_description_placed_reverse_sell_order)).colorRanges(
                                listOf(IntRange(5, 11)), redColor)

                        description
                    }
                    Side.ASK -> {
                        val description =
                            SpannableString(getString(R.string.limit_order_description_placed_reverse_buy_order)).colorRanges(
                                listOf(IntRange(5, 11)), blueColor)

                        description
                    }
                }

            dialogType == LimitTradeTransactionResultType.POSITION_OPENED_CLOSED ->
                return when (limitOrderData.orderType) {
                    Side.BID -> {
                        val description =
                            SpannableString(getString(R.string.limit_order_description_sell_position_completed)).colorRanges(
                                listOf(IntRange(1, 6)),
                                redColor)

                        description
                    }
                    Side.ASK -> {
                        val description =
                            SpannableString(getString(R.string.limit_order_description_buy_position_completed)).colorRanges(
                                listOf(IntRange(1, 6)),
                                blueColor)

                        description
                    }
                }
            else -> return SpannableString(getString(R.string.empty))
        }
    }

    /**
     * Used for every type/state pair not matched by the other three balloons. The overlay listener
     * is set inside the trailing lambda passed to attachToTarget, so taps do nothing until that
     * lambda has run.
     */
    private fun showProfitTutorialBalloon() {
        binding.viewTouchProgressToNextTutorial.visibility = View.VISIBLE
        binding.limitTutorialBalloonView.visibility = View.VISIBLE
        val targetRect = binding.imgDialogBg.getRectInParent(binding.dialogRoot)

        binding.limitTutorialBalloonView.attachToTarget(
            targetRect,
            TAIL_BELOW_CENTER,
            "注文が成立して決済完了じゃ！\n利益ゲット、やったぞい！", false
        ) {
            // Clearing the listener on the first tap stops a double tap from notifying the
            // callback twice or dismissing twice.
            binding.viewTouchProgressToNextTutorial.setOnClickListener {
                binding.viewTouchProgressToNextTutorial
                    .setOnClickListener(null)

                notifyCloseAction()
            }
        }
    }

    /**
     * Tells the host the closed-position step is done before dismissing.
     */
    private fun notifyCloseAction() {
        callback?.onTutorialPositionClosed()
        dismiss()
    }

    /**
     * Shown for PLACED_ORDER while DURING_CLOSING_POSITION in the tutorial; its tap reports
     * onTutorialReverseOrderPlaced.
     */
    private fun showSettingsTutorialBalloon() {
        binding.viewTouchProgressToNextTutorial.visibility = View.VISIBLE
        binding.limitTutorialBalloonView.visibility = View.VISIBLE
        val targetRect = binding.imgDialogBg.getRectInParent(binding.dialogRoot)

        binding.limitTutorialBalloonView.attachToTarget(
            targetRect,
            TAIL_BELOW_CENTER,
            "設定が完了したぞい！", false
        ) {
            // The one-shot clearing works the same way as in the profit balloon.
            binding.viewTouchProgressToNextTutorial.setOnClickListener {
                binding.viewTouchProgressToNextTutorial
                    .setOnClickListener(null)

                notifyConfirmAction()
            }
        }
    }

    private fun notifyConfirmAction() {
        callback?.onTutorialReverseOrderPlaced()
        dismiss()
    }

    /**
     * Uses the same text as the settings balloon but reports onTutorialOrderPlaced, for
     * PLACED_ORDER while NOT_DURING_CLOSING_POSITION.
     */
    private fun showReviewTutorialBalloon() {
        binding.viewTouchProgressToNextTutorial.visibility = View.VISIBLE
        binding.limitTutorialBalloonView.visibility = View.VISIBLE
        val targetRect = binding.imgDialogBg.getRectInParent(binding.dialogRoot)

        binding.limitTutorialBalloonView.attachToTarget(
            targetRect,
            TAIL_BELOW_CENTER,
            "設定が完了したぞい！", false
        ) {
            binding.viewTouchProgressToNextTutorial.setOnClickListener {
                binding.viewTouchProgressToNextTutorial
                    .setOnClickListener(null)
                notifyReviewAction()
            }
        }
    }

    private fun notifyReviewAction() {
        callback?.onTutorialOrderPlaced()
        dismiss()
    }

    /**
     * Shown for POSITION_OPENED_CLOSED while NOT_DURING_CLOSING_POSITION; its tap reports
     * onTutorialPositionOpened through notifyFinishAction.
     */
    private fun showAutoOrderTutorialBalloon() {
        binding.viewTouchProgressToNextTutorial.visibility = View.VISIBLE
        binding.limitTutorialBalloonView.visibility = View.VISIBLE
        val targetRect = binding.imgDialogBg.getRectInParent(binding.dialogRoot)

        binding.limitTutorialBalloonView.attachToTarget(
            targetRect,
            TAIL_BELOW_CENTER,
            "買い注文が自動で成立したぞい！\n" +
                "アプリを閉じていても\n" +
                "自動で注文するから安心じゃ", false
        ) {
            binding.viewTouchProgressToNextTutorial.setOnClickListener {
                binding.viewTouchProgressToNextTutorial
                    .setOnClickListener(null)
                notifyFinishAction()
            }
        }
    }

    /**
     * The callback runs before dismiss, as in the other notify methods, so the host hears of the
     * step while this dialog is still attached.
     */
    private fun notifyFinishAction() {
        callback?.onTutorialPositionOpened()
        dismiss()
    }
}

/*
 * Drives a bottom sheet where the user enters a limit price for a new order, a closing order, an
 * edit of either, or a new order on the side opposite to existing order data. Arguments fix the
 * request type and side. onViewCreated sets the reference rate in currentPrice, then initView
 * fills the price field before any listeners are attached. Typing, the plus/minus buttons, IME
 * actions and taps outside all pass through applyPrice, which clamps against currentPrice, warns
 * on any change and rewrites the field. The confirm buttons repeat that check and pass truncated
 * prices to TradePanel; in tutorial mode a scripted chain of balloon steps replaces those
 * listeners.
 */
package app.order

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.campaign.Condition
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import app.binding.FragmentLimitOrderRequestBottomSheetBinding
import app.dialog2.DialogResultEvent2
import event.OrderEvent
import app.extensions.appendYen
import app.extensions.appendYenSpannable
import app.extensions.colorRanges
import app.extensions.formatPrice
import app.extensions.formatWholeNumber
import app.extensions.getRectInParent
import app.extensions.setSignColor
import app.extensions.shrinkLastChar
import jp.co.belvarix.fxdemo.R
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.RepeatingClickListener
import jp.co.belvarix.fxdemo.screen.tutorial.LimitTutorialBalloonView
import jp.co.belvarix.fxdemo.view.EditTextBackEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.trade2.ClosingPosition
import app.profile2.DialogManager
import app.profile2.TradePanel
import app.trade.OrderData
import app.trade.Side
import app.trade.SwipeGestureDetector
import tutorial.ResultCallback
import util.DpConverter
import app.util.DeviceInfo
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.min

/**
 * The host context must implement Condition. ResultCallback is optional and only receives tutorial
 * progress and completion calls.
 */
class LimitOrderPriceFragment : Fragment(R.layout.fragment_limit_order_request_bottom_sheet) {
    companion object {

        /**
         * ARG_CURRENT_RATE is read only in onViewCreated, as the fallback when there is no saved
         * state. orderData may be null for new orders.
         */
        @JvmStatic
        fun newInstance(
            limitOrderRequestType: PositionRequestType,
            orderType: Side,
            currentRate: BigDecimal,
            orderData: OrderData?,
            isTutorial: Boolean,
        ): LimitOrderPriceFragment = LimitOrderPriceFragment().apply {
            arguments = Bundle().apply {
                putParcelable("ARG_ORDER_DATA", orderData)
                putSerializable("ARG_LIMIT_ORDER_REQUEST_TYPE", limitOrderRequestType)
                putSerializable("ARG_ORDER_TYPE", orderType)
                putSerializable("ARG_CURRENT_RATE", currentRate)
                putBoolean("ARG_IS_TUTORIAL", isTutorial)
            }
        }
    }

    private lateinit var binding: FragmentLimitOrderRequestBottomSheetBinding
    private lateinit var limitOrderRequestType: PositionRequestType
    private lateinit var orderType: Side
    /**
     * Set from the host in onAttach. Its isSatisfied() result decides whether background taps,
     * sheet taps and swipe-down submit the price or close the sheet.
     */
    private lateinit var keyboardEvent: Condition
    /**
     * The close, edit and switch confirm paths, the profit/loss estimate and the order rate label
     * all skip their work when this is null.
     */
    private var orderData: OrderData? = null
    private var isTutorial = false
    /**
     * Null when the host does not implement ResultCallback. In that case every tutorial progress
     * and completion call does nothing.
     */
    private var tutorialListener: ResultCallback? = null

    // 現在レート
    private var currentPrice: BigDecimal = BigDecimal(1)

    // 入力欄に表示中の金額
    private var priceText: String = ""

    /**
     * The dialog is built on first use and then reused. showInvalidPriceError only swaps its
     * message.
     */
    private val invalidPriceDialog: AlertDialog by lazy {
        AlertDialog.Builder(requireContext())
            .setPositiveButton(R.string.ok, null).create()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Any context that does not implement Condition fails immediately here with a
        // ClassCastException.
        keyboardEvent = try {
            context as Condition
        } catch (e: ClassCastException) {
            throw ClassCastException("$context" + "must implement KeyboardEvent")
        }

        // チュートリアルリスナーの設定
        tutorialListener = context as? ResultCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request type and side casts below throw when those arguments are absent, so the
        // fragment needs the arguments that newInstance puts.
        orderData = requireArguments().getParcelable("ARG_ORDER_DATA")
        limitOrderRequestType =
            requireArguments().getSerializable("ARG_LIMIT_ORDER_REQUEST_TYPE") as PositionRequestType
        orderType = requireArguments().getSerializable("ARG_ORDER_TYPE") as Side
        isTutorial = requireArguments().getBoolean("ARG_IS_TUTORIAL")
    }

    /**
     * Ties the dimmed background to the transition. On enter, it fades in after the animation
     * ends. On exit, it is hidden as soon as the animation starts.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        val anim = try {
            AnimationUtils.loadAnimation(activity, nextAnim)
        } catch (e: Resources.NotFoundException) {
            // When nextAnim names no animation resource, loading throws. The overlay is then shown
            // at once, and returning null means no custom animation is used.
            showOverlay()
            return null
        }

        anim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                if (!enter) {
                    hideOverlay()
                }
            }

            override fun onAnimationEnd(animation: Animation?) {
                if (enter) {
                    showOverlay()
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })

        return anim
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentLimitOrderRequestBottomSheetBinding.inflate(inflater, container, false).also {
        // binding is lateinit, so every helper that touches views must run after this point.
        binding = it
    }.root

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(dialogResultEvent2: DialogResultEvent2) {
        // Handles only the result of the cancel prompt opened from btnCancelOrder. Results with
        // any other id are ignored, and buttons other than positive leave the sheet open.
        if (dialogResultEvent2.id != "EVENT_BUS_CANCEL_CONFIRMATION") {
            return
        }
        when (dialogResultEvent2.clickedButton) {
            DialogResultEvent2.ButtonType.POSITIVE -> {
                // キャンセル確定の場合、イベントを通知して閉じる
                EventBus.getDefault().post(OrderEvent(orderType))
                dismissFragment()
            }
            else -> {}
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the reference rate is saved. The field text and priceText are rebuilt by initView
        // from the arguments when the fragment is recreated.
        outState.putSerializable("SAVED_CURRENT_RATE", currentPrice)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts from onStart to onStop, so a cancel result posted while the fragment
        // is stopped is not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // フラグメント再生成時に currentPrice を復元
        val savedRate =
            (savedInstanceState?.getSerializable("SAVED_CURRENT_RATE") as? BigDecimal)
                ?: (requireArguments().getSerializable("ARG_CURRENT_RATE") as? BigDecimal)
                ?: BigDecimal(1)
        // Saved state wins over the argument rate, and 1 is the last fallback. This call must come
        // before initView, because initView formats currentPrice into the field.
        setCurrentRateText(savedRate)

        initView()

        // Tutorial mode shows a fixed price label instead of the EditText. It never attaches the
        // input, button or swipe listeners.
        if (isTutorial) {
            setupTutorialPriceField()
            // Waits for layout so that getRectInParent measures real positions. The listener
            // removes itself so it runs only once.
            binding.tvTutorialInputPrice.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.tvTutorialInputPrice.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // チュートリアル指値に関する説明
                    when (limitOrderRequestType) {
                        // Only new-order requests get the buy script. Every other request type
                        // runs the closing script.
                        PositionRequestType.OPEN_POSITION_REQUEST -> showBuySellTutorial()
                        else -> showPriceTutorial()
                    }
                }
            })
        } else {
            setupEditText()
            setupOnClickListener()
            setupGestureDetector()
        }
    }

    /**
     * Replaces the editable field with a static label holding a scripted price. Request types
     * other than open and close leave the label text unchanged.
     */
    private fun setupTutorialPriceField() {
        binding.etPrice.visibility = View.GONE
        binding.tvTutorialInputPrice.visibility = View.VISIBLE

        when (limitOrderRequestType) {
            PositionRequestType.OPEN_POSITION_REQUEST -> binding.tvTutorialInputPrice.text =
                "109.330".appendYen(context)
            PositionRequestType.CLOSE_POSITION_REQUEST -> binding.tvTutorialInputPrice.text =
                "113.958".appendYen(context)
            else -> {} // 何もしない
        }
    }

    private val inputPrice: BigDecimal
        get() {
            // Parses the field after removing yen signs and spaces. Empty or non-numeric text
            // yields 1. Example: 109.330 followed by the yen sign parses to 109.330.
            return Regex("[円 ]")
                .replace(binding.etPrice.text.toString(), "")
                .toBigDecimalOrNull() ?: BigDecimal(1)
        }

    /**
     * 入力された注文値段を現在値に対して有効な値段に補正します。
     * 指値の買い注文の場合は、表示されている現在値以下となるまで値段を補正します。
     * 指値の売り注文の場合は、表示されている現在値以上となるまで値段を補正します。
     * 1未満の値段は1に補正します。
     */
    private fun clampPrice(price: BigDecimal): BigDecimal {
        // BID raises any price below currentPrice up to it; ASK lowers any price above it down to
        // it. With currentPrice 110.000, BID 109.5 becomes 110.000 while BID 111 stays 111, and
        // ASK 111 becomes 110.000. Anything under 1 then becomes 1, so ASK 0.5 becomes 1.
        val clamped = when (orderType) {
            Side.BID -> price.max(currentPrice)
            Side.ASK -> price.min(currentPrice)
        }
        return if (clamped < BigDecimal(1)) BigDecimal(1) else clamped
    }

    /**
     * 入力欄の値段を反映します
     */
    private fun submitPrice() {
        // Used by IME actions, the back key and outside taps. An unparsable field arrives here as
        // 1, so for BID it is clamped up and flagged whenever currentPrice is above 1.
        val price = inputPrice
        applyPrice(price)
    }

    /**
     * 入力された注文値段を有効な値段に補正します。
     * 値段が補正された場合はエラーダイアログを表示します。
     */
    private fun applyPrice(price: BigDecimal) {
        // The dialog only warns. The clamped value is still written to the field, so the field
        // never keeps an out-of-range price after this call.
        val clamped = clampPrice(price)

        validatePrice(price, clamped) {
            showInvalidPriceError()
        }

        // Outside tutorial mode, this setText fires the TextWatcher, which rewrites the text
        // unless it equals priceText.
        updateProfitLoss(clamped)
    }

    /**
     * 指値値段の妥当性をチェックします。
     * 指値値段が無効な場合は onInvalid を呼び出して false を返します。
     */
    private fun validatePrice(
        price: BigDecimal,
        clamped: BigDecimal,
        onInvalid: () -> Unit,
    ): Boolean {
        // Uses equals, so the price is valid only when clampPrice returned it unchanged. Any
        // adjustment calls onInvalid once and returns false.
        return if (price == clamped) {
            true
        } else {
            onInvalid()
            false
        }
    }

    // 画面を閉じる
    private fun dismissFragment() {
        // Cancel, confirm and the IME-done path all remove the sheet this same way, by popping the
        // parent back stack.
        parentFragmentManager.popBackStack()
    }

    private fun increasePrice() {
        // One step is 0.001, the last digit of the three-decimal display. Stepping past
        // currentPrice is clamped back and shows the error. For example, BID at 110.000 minus one
        // step gives 109.999, which becomes 110.000 again.
        val price = inputPrice.add(BigDecimal("0.001"))
        applyPrice(price)
    }

    private fun decreasePrice() {
        val price = inputPrice.subtract(BigDecimal("0.001"))
        applyPrice(price)
    }

    /**
     * チュートリアルの買い時の指値の補足説明を表示する。
     */
    private fun showLowerBuyTutorial() {
        // Step 7 of 25 in the buy script. The overlay tap handler clears itself before advancing,
        // so a second tap cannot run the next step twice.
        tutorialListener?.updateProgress(7, 25)
        binding.limitTutorialBalloonView.showMessage("今よりも安い価格で買いたい時に\n重宝するぞい", false) {
            binding.viewTouchProgressToNextTutorial.setOnClickListener {
                binding.viewTouchProgressToNextTutorial.setOnClickListener(null)
                showBuyButtonTutorial()
            }
        }
    }

    /**
     * チュートリアルの指値確定時(買い)のボタンの押下を促す。
     */
    private fun showBuyButtonTutorial() {
        // Step 8 reveals OK and hides the tap overlay, so the only way forward is tapping the real
        // confirm button.
        tutorialListener?.updateProgress(8, 25)

        binding.btnConfirmOrder.visibility = View.VISIBLE
        binding.viewTouchProgressToNextTutorial.visibility = View.GONE

        val rect = getRectInParent(binding.btnConfirmOrder, binding.rootLayout)
        binding.limitTutorialBalloonView.attachToTarget(
            rect,
            LimitTutorialBalloonView.TailPosition.TAIL_BELOW_CENTER,
            "自動で買う価格を決めたら、\nOKをタップじゃ！",
            false
        ) {
            // Places the pointer at the button's top-left corner, offset by 70dp and 20dp.
            binding.viewTouchPointer.showAtOffset(rect.left,
                rect.top,
                DeviceInfo.getInstance().dpToPx(70),
                DeviceInfo.getInstance().dpToPx(20))

            // In tutorial mode this is the only listener on the button, so tapping OK finishes the
            // script without placing an order.
            binding.btnConfirmOrder.setOnClickListener {
                binding.btnConfirmOrder.setOnClickListener(null)

                // 指値注文のチュートリアル終了
                completeTutorial()
            }
        }
    }

    /**
     * チュートリアルの買い注文の説明を表示する。
     */
    private fun showBuySellTutorial() {
        // First buy step. OK is made invisible, so it keeps its layout space while the overlay
        // collects taps.
        binding.btnConfirmOrder.visibility = View.INVISIBLE
        binding.viewTouchProgressToNextTutorial.visibility = View.VISIBLE
        binding.limitTutorialBalloonView.visibility = View.VISIBLE

        // 入力ラベルの位置を取る。
        val rect = getRectInParent(binding.tvBuySellInputLabel, binding.rootLayout)

        binding.limitTutorialBalloonView.attachToTarget(
            rect,
            LimitTutorialBalloonView.TailPosition.TAIL_ABOVE_CENTER,
            "買いの指値の時は、現在よりも\n低い価格だけ指定できるんじゃ",
            false
        ) {
            binding.viewTouchProgressToNextTutorial.setOnClickListener {
                binding.viewTouchProgressToNextTutorial.setOnClickListener(null)
                showLowerBuyTutorial()
            }
        }
    }

    /**
     * 現在レートにオフセットを加えた値を現在値として設定する。
     */
    fun setPriceByOffset(currentRate: Float, offset: Float) {
        // The side's direction sets whether the offset is added or subtracted; with a direction of
        // -1, a rate of 110.0 and an offset of 0.5 give 109.5. Going through Float.toString keeps
        // the printed float digits rather than the binary expansion that BigDecimal(Float) would
        // give.
        val newRate = currentRate + offset * orderType.direction
        // Only the reference rate and its label change. The field keeps its price until the next
        // applyPrice.
        setCurrentRateText(BigDecimal(newRate.toString()))
    }

    /**
     * 現在値の更新。
     */
    private fun setCurrentRateText(rate: BigDecimal) {
        // currentPrice is both the clamp bound and the rate sent on confirm, so updating it here
        // affects later validation as well as the label.
        currentPrice = rate
        updatePriceDisplay(rate)
    }

    /**
     * 現在レートを表示する。
     */
    private fun updatePriceDisplay(rate: BigDecimal) {
        binding.tvCurrentRate.text =
            rate.formatPrice(precision = 3).appendYenSpannable(context, true).shrinkLastChar()
    }

    /**
     * 入力欄に値段を設定し、決済注文の場合は見込み損益を表示する。
     */
    private fun updateProfitLoss(rate: BigDecimal) {
        // Writes the price field for every request type. The estimate below is computed only for
        // closing requests that have orderData.
        binding.etPrice.setText(
            rate.formatPrice(precision = 3).appendYen(context)
        )

        if (limitOrderRequestType == PositionRequestType.CLOSE_POSITION_REQUEST
            || limitOrderRequestType == PositionRequestType.CLOSE_POSITION_REQUEST_EDIT
        ) {
            orderData?.let { data ->
                val profitLoss = if (isTutorial) {
                    // The tutorial shows a fixed estimate instead of computing one from orderData.
                    BigDecimal(21500)
                } else {
                    // Estimate = opposite-side direction × (rate − orderStartRate) × 100 × lots ×
                    // 100. With direction 1, rate 110.500, start 110.000 and 2 lots: 0.5 × 100 × 2
                    // × 100 = 10000.
                    val currentLots = BigDecimal(data.lots)
                    val orderRate = data.orderStartRate
                    val sideDirection = BigDecimal(orderType.opposite().direction)
                    val rateDifference = rate.subtract(orderRate)
                    sideDirection.multiply(rateDifference)
                        .multiply(BigDecimal(100))
                        .multiply(currentLots)
                        .multiply(BigDecimal(100))
                }

                binding.tvEstimateProfitLoss.text =
                    profitLoss.formatWholeNumber(true, true).appendYenSpannable(context, true).shrinkLastChar()
                binding.tvEstimateProfitLoss.setSignColor(profitLoss)
            }
        }
    }

    /**
     * チュートリアルの指値の補足説明を表示する。
     */
    private fun showPriceTutorial() {
        // First step of the closing script, pointing at the profit/loss area.
        binding.btnConfirmOrder.visibility = View.INVISIBLE
        binding.viewTouchProgressToNextTutorial.visibility = View.VISIBLE
        binding.limitTutorialBalloonView.visibility = View.VISIBLE

        // 利益・損失の領域の位置を取る。
        val rect = getRectInParent(binding.viewProfitLossBottom, binding.rootLayout)

        binding.limitTutorialBalloonView.attachToTarget(
            rect,
            LimitTutorialBalloonView.TailPosition.TAIL_ABOVE_CENTER,
            "決済の売りの指値では、\n現在よりも高い価格を\n指定するのじゃ！",
            false
        ) {
            binding.viewTouchProgressToNextTutorial.setOnClickListener {
                binding.viewTouchProgressToNextTutorial.setOnClickListener(null)
                showProfitTutorial()
            }
        }
    }

    /**
     * チュートリアルの利益の確認場所を説明する。
     */
    private fun showProfitTutorial() {
        // Steps 19 and 20 of 25 continue through the shared overlay, and each handler clears
        // itself before moving on.
        tutorialListener?.updateProgress(19, 25)

        binding.limitTutorialBalloonView.showMessage("売り注文ができた時の\n利益はここで確認じゃ", false) {
            binding.viewTouchProgressToNextTutorial.setOnClickListener {
                binding.viewTouchProgressToNextTutorial.setOnClickListener(null)
                showConfirmButtonTutorial()
            }
        }
    }

    /**
     * チュートリアルの指値確定時(売り)のボタンの押下を促す。
     */
    private fun showConfirmButtonTutorial() {
        tutorialListener?.updateProgress(20, 25)

        // Same pattern as the buy script: OK becomes the only way to continue, and tapping it ends
        // the closing script.
        binding.btnConfirmOrder.visibility = View.VISIBLE
        binding.viewTouchProgressToNextTutorial.visibility = View.GONE

        val rect = getRectInParent(binding.btnConfirmOrder, binding.rootLayout)
        binding.limitTutorialBalloonView.attachToTarget(
            rect,
            LimitTutorialBalloonView.TailPosition.TAIL_BELOW_CENTER,
            "自動で売る価格を決めたら、\nOKをタップじゃ！",
            false
        ) {
            binding.viewTouchPointer.showAtOffset(rect.left,
                rect.top,
                DeviceInfo.getInstance().dpToPx(70),
                DeviceInfo.getInstance().dpToPx(20))

            binding.btnConfirmOrder.setOnClickListener {
                binding.btnConfirmOrder.setOnClickListener(null)

                // 指値注文のチュートリアル終了
                dismissTutorial()
            }
        }
    }

    // 新規注文の指値チュートリアル終了
    private fun completeTutorial() {
        // Only reports to the host. Without a ResultCallback nothing happens here, and this code
        // does not close the sheet.
        tutorialListener?.onOpenPositionTutorialFinished()
    }

    // 決済注文の指値チュートリアル終了
    private fun dismissTutorial() {
        tutorialListener?.onClosePositionTutorialFinished()
    }

    // 背景をフェードインする
    private fun showOverlay() {
        // Made visible before fading from alpha 0 to 1 over 200 ms with an accelerating curve.
        binding.viewBg.visibility = View.VISIBLE
        val animator = ObjectAnimator.ofFloat(binding.viewBg, View.ALPHA, 0f, 1f)
        animator.duration = 200
        animator.interpolator = AccelerateInterpolator()
        animator.start()
    }

    private fun hideOverlay() {
        // Hidden at once, without a fade, because this runs as the exit animation starts.
        binding.viewBg.visibility = View.GONE
    }

    // キーボードイベントの状態に応じて値段を反映するか、画面を閉じる
    private fun onImeDoneAction() {
        // Shared by background taps and swipe-down. It submits the typed price when the host
        // condition holds; otherwise it closes the sheet without submitting.
        if (keyboardEvent.isSatisfied()) submitPrice() else dismissFragment()
    }

    private fun initView() {
        // チュートリアルではエディットテキストを非表示にするため、
        // レイアウトを詰める
        if (isTutorial) {
            // The tutorial hides the EditText, so the form's bottom margin is set to 54dp on a
            // clone of the current constraints and applied back.
            val constraintSet = ConstraintSet().apply {
                clone(binding.rootLayout)
                setMargin(binding.formContainer.id,
                    ConstraintSet.BOTTOM,
                    DpConverter.dpToPx(54, requireContext()).toInt())
            }
            constraintSet.applyTo(binding.rootLayout)
        }

        // Every branch sets the title, prepares priceText and the field, then applies colours and
        // the label. The switch-order branch matches the new-order one, and only closing types
        // show the order rate and profit/loss groups.
        when (limitOrderRequestType) {
            // 新規注文
            PositionRequestType.OPEN_POSITION_REQUEST -> {
                binding.tvTitle.setText(R.string.limit_order_open_position_title)

                binding.btnConfirmOrder.visibility = View.VISIBLE

                // priceText is set here, and setupEditText later copies it into the field before
                // attaching the watcher, so the watcher treats this text as its own.
                priceText = currentPrice.formatPrice(precision = 3).appendYen(requireContext())
                updateProfitLoss(currentPrice)

                updateOrderColors()
                updateTitleAndHint()
            }
            PositionRequestType.OPEN_POSITION_REQUEST_SWITCH_ORDER_TYPE -> {
                binding.tvTitle.setText(R.string.limit_order_open_position_title)

                binding.btnConfirmOrder.visibility = View.VISIBLE

                priceText = currentPrice.formatPrice(precision = 3).appendYen(requireContext())
                updateProfitLoss(currentPrice)

                updateOrderColors()
                updateTitleAndHint()
            }
            // 決済注文
            PositionRequestType.CLOSE_POSITION_REQUEST -> {
                binding.tvTitle.setText(R.string.limit_order_close_position_title)
                binding.groupOrderRate.visibility = View.VISIBLE
                binding.groupEstimateProfitLoss.visibility = View.VISIBLE

                binding.btnConfirmOrder.visibility = View.VISIBLE

                priceText = currentPrice.formatPrice(precision = 3).appendYen(requireContext())
                updateProfitLoss(currentPrice)

                updateOrderColors()
                updateTitleAndHint()
            }
            // 新規注文変更
            PositionRequestType.OPEN_POSITION_REQUEST_EDIT -> {
                binding.tvTitle.setText(R.string.limit_order_open_position_title)
                binding.groupEditOrder.visibility = View.VISIBLE

                // Edit requests start from the order's set rate. When that rate is null, the field
                // and priceText stay empty.
                orderData?.orderSetRate?.let {
                    priceText = it.formatPrice(precision = 3).appendYen(requireContext())
                    updateProfitLoss(it)
                }

                updateOrderColors()
                updateTitleAndHint()
            }
            // 決済注文変更
            PositionRequestType.CLOSE_POSITION_REQUEST_EDIT -> {
                binding.tvTitle.setText(R.string.limit_order_close_position_title)
                binding.groupOrderRate.visibility = View.VISIBLE
                binding.groupEstimateProfitLoss.visibility = View.VISIBLE
                binding.groupEditOrder.visibility = View.VISIBLE

                orderData?.orderSetRate?.let {
                    priceText = it.formatPrice(precision = 3).appendYen(requireContext())
                    updateProfitLoss(it)
                }

                updateOrderColors()
                updateTitleAndHint()
            }
        }
    }

    private fun updateOrderColors() {
        // BID uses the sell resources and ASK the buy resources for the header, knob and buttons.
        when (orderType) {
            Side.BID -> {
                binding.viewTitleBg.setBackgroundColor(ContextCompat.getColor(requireContext(),
                    R.color.sell_background))
                binding.viewTitleKnob.setBackgroundResource(R.drawable.shape_sell_knob)
                binding.btnDecreaseOrderPrice.setImageResource(R.drawable.selector_btn_sell_minus)
                binding.btnIncreaseOrderPrice.setImageResource(R.drawable.selector_btn_sell_plus)
                binding.btnConfirmOrder.setImageResource(R.drawable.bar_btn_sell_ok)
                binding.btnConfirmEditOrder.setImageResource(R.drawable.bar_btn_sell_correction)
            }
            Side.ASK -> {
                binding.viewTitleBg.setBackgroundColor(ContextCompat.getColor(requireContext(),
                    R.color.buy_background))
                binding.viewTitleKnob.setBackgroundResource(R.drawable.shape_buy_knob)
                binding.btnDecreaseOrderPrice.setImageResource(R.drawable.selector_btn_buy_minus)
                binding.btnIncreaseOrderPrice.setImageResource(R.drawable.selector_btn_buy_plus)
                binding.btnConfirmOrder.setImageResource(R.drawable.bar_btn_buy_ok)
                binding.btnConfirmEditOrder.setImageResource(R.drawable.bar_btn_buy_correction)
            }
        }
    }

    private fun updateTitleAndHint() {
        // Picks the label for open or close requests and for the side, then marks its last 4
        // characters (open) or last 7 (close) for colouring. IntRange is inclusive, so a
        // 20-character open text gives 16..19.
        val textParts = when (limitOrderRequestType) {
            PositionRequestType.OPEN_POSITION_REQUEST, PositionRequestType.OPEN_POSITION_REQUEST_SWITCH_ORDER_TYPE, PositionRequestType.OPEN_POSITION_REQUEST_EDIT -> when (orderType) {
                Side.BID -> {
                    val text = getString(R.string.limit_order_open_position_bid)
                    text to listOf(IntRange(text.length - 4, text.length - 1))
                }
                Side.ASK -> {
                    val text = getString(R.string.limit_order_open_position_ask)
                    text to listOf(IntRange(text.length - 4, text.length - 1))
                }
            }
            PositionRequestType.CLOSE_POSITION_REQUEST, PositionRequestType.CLOSE_POSITION_REQUEST_EDIT -> when (orderType) {
                Side.BID -> {
                    val text = getString(R.string.limit_order_close_position_bid)
                    text to listOf(IntRange(text.length - 7, text.length - 1))
                }
                Side.ASK -> {
                    val text = getString(R.string.limit_order_close_position_ask)
                    text to listOf(IntRange(text.length - 7, text.length - 1))
                }
            }
        }

        val (text, ranges) = textParts
        // Uses the same side-to-colour pairing as updateOrderColors: BID gets sell, ASK gets buy.
        val color = when (orderType) {
            Side.BID -> ContextCompat.getColor(requireContext(), R.color.sell_text)
            Side.ASK -> ContextCompat.getColor(requireContext(), R.color.buy_text)
        }

        // 末尾の文字を注文種別の色にする
        val spannableString = SpannableString(text).colorRanges(ranges, color)

        binding.tvBuySellInputLabel.text = spannableString

        // The order rate label shows orderStartRate. Without orderData it keeps its layout text.
        orderData?.let {
            binding.tvOrderRate.text =
                it.orderStartRate.formatPrice(precision = 3).appendYenSpannable(context, true).shrinkLastChar()
        }
    }

    // エディットテキストの設定処理
    private fun setupEditText() {
        // Runs before the watcher is attached, so this initial text is not reformatted.
        binding.etPrice.setText(priceText)

        // 完了・次へ押下時に値段を反映する
        binding.etPrice.setOnEditorActionListener { _, actionId, _ ->
            when (actionId and EditorInfo.IME_MASK_ACTION) {
                // Masking with IME_MASK_ACTION isolates the action bits. Done and Next both
                // submit, and returning false leaves the key to its default handling.
                EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_NEXT -> {
                    submitPrice()
                }
            }
            false
        }

        // 戻るキー押下時に値段を反映する
        binding.etPrice.setEtBackListener(object : EditTextBackEvent.OnBackListener {

            override fun onBack(editTextBackEvent: EditTextBackEvent,
                @Suppress("UNUSED_PARAMETER") s: String) {
                // Back from the field also submits the typed price.
                submitPrice()
            }
        })

        binding.etPrice.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Reformats typed input to the digits plus a trailing yen sign and keeps the cursor
            // before that sign. Changes equal to priceText come from this code's own writes and
            // are skipped.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null) {
                    return
                }

                if (s.toString() == priceText) {
                    // タイピングによる変化の場合のみ後続の処理を行う。
                    return
                }

                // テキスト変化中に状態の変更が起きないように、一時的にリスナーを外す
                binding.etPrice.removeTextChangedListener(this)

                // The watcher was removed above because the setText calls below would otherwise
                // re-enter this method. suffixText becomes the new priceText and stays empty when
                // the field is cleared.
                var suffixText = ""

                Regex("[円 ]").replace(s, "").let { text ->
                    if (text.isEmpty()) {
                        // 全て削除された状態なら何も付加しない
                        binding.etPrice.setText("")
                    } else {
                        // 「.」のみが入力された場合は「0.」に補完する
                        var cursorPositionFromLeft = 0
                        // A lone dot becomes 0. with the yen sign and the cursor at index 1. The
                        // exception is when priceText is a digit, any one character, then the yen
                        // sign.
                        if (text == "." && !priceText.matches("[0-9].円".toRegex())) {
                            binding.etPrice.setText("0.円")
                            suffixText = "0.円"
                            cursorPositionFromLeft = suffixText.indexOf(".")
                        } else {
                            // selectionEnd is read before setText moves the cursor. The min below
                            // keeps the cursor left of the yen sign: typing 110.005 gives 8
                            // characters with the sign, so the cursor is at most 7.
                            cursorPositionFromLeft = binding.etPrice.selectionEnd
                            binding.etPrice.setText(text + "円")
                            suffixText = text + "円"
                        }

                        binding.etPrice.setSelection(min((suffixText).length - 1, cursorPositionFromLeft))
                    }
                }
                // The cleared or reformatted text becomes the new baseline for the equality check
                // above.
                priceText = suffixText

                // フォーマットが終わったので、再度リスナーを追加
                binding.etPrice.addTextChangedListener(this)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setupOnClickListener() {
        // ボトムシートキャンセルボタンのクリック
        binding.btnCancelOrder.setOnClickListener {
            // The prompt's result comes back through EventBus to onMessageEvent under this same
            // id.
            DialogManager.getInstance().showPrompt(
                parentFragmentManager,
                null,
                getString(R.string.limit_order_cancel_confirmation),
                getString(R.string.ok),
                getString(R.string.cancel),
                "EVENT_BUS_CANCEL_CONFIRMATION")
        }

        // 編集注文確定ボタンのクリック
        binding.btnConfirmEditOrder.setOnClickListener {
            // Rechecks the field rather than relying on earlier submits. An out-of-range price
            // shows the dialog and leaves the sheet open without sending anything.
            val rawPrice = inputPrice
            val clamped = clampPrice(rawPrice)
            if (!validatePrice(rawPrice, clamped) {
                    showInvalidPriceError()
                }) {
                return@setOnClickListener
            }

            // Both edit types send the same call, using the order's id, processFlg and own side
            // with true as the third argument. Other request types close without a call.
            when (limitOrderRequestType) {
                PositionRequestType.OPEN_POSITION_REQUEST_EDIT -> {
                    // Adjustイベントの設定
                    when (orderType) {
                        Side.BID -> Adjust.trackEvent(AdjustEvent("YOUR_ADJUST_EVENT_TOKEN_EDIT_BID"))
                        Side.ASK -> Adjust.trackEvent(AdjustEvent("YOUR_ADJUST_EVENT_TOKEN_EDIT_ASK"))
                    }

                    // 注文実行
                    orderData?.let {
                        TradePanel.instance.startLimitOrderFromUi(it.orderId,
                            it.processFlg,
                            true,
                            it.orderType,
                            currentPrice.setScale(3, RoundingMode.DOWN).toFloat(),
                            clamped.setScale(3, RoundingMode.DOWN).toFloat())
                    }
                }
                PositionRequestType.CLOSE_POSITION_REQUEST_EDIT -> {
                    // Adjustイベントの設定
                    when (orderType) {
                        Side.BID -> Adjust.trackEvent(AdjustEvent("YOUR_ADJUST_EVENT_TOKEN_EDIT_BID"))
                        Side.ASK -> Adjust.trackEvent(AdjustEvent("YOUR_ADJUST_EVENT_TOKEN_EDIT_ASK"))
                    }

                    // 注文実行
                    orderData?.let {
                        TradePanel.instance.startLimitOrderFromUi(it.orderId,
                            it.processFlg,
                            true,
                            it.orderType,
                            currentPrice.setScale(3, RoundingMode.DOWN).toFloat(),
                            clamped.setScale(3, RoundingMode.DOWN).toFloat())
                    }
                }
                else -> {} // 何もしない
            }

            // 完了したので、閉じる。
            dismissFragment()
        }

        // ボトムシート確定ボタンのクリック
        binding.btnConfirmOrder.setOnClickListener {
            // Same guard as the edit button: an invalid price stops here with the dialog shown.
            val rawPrice = inputPrice
            val clamped = clampPrice(rawPrice)
            if (!validatePrice(rawPrice, clamped) {
                    showInvalidPriceError()
                }) {
                return@setOnClickListener
            }

            // Adjust events are tracked only for the two new-order types, and before the order
            // call.
            when (limitOrderRequestType) {
                PositionRequestType.OPEN_POSITION_REQUEST, PositionRequestType.OPEN_POSITION_REQUEST_SWITCH_ORDER_TYPE -> {
                    // Adjustイベントの設定
                    when (orderType) {
                        Side.BID -> Adjust.trackEvent(AdjustEvent("YOUR_ADJUST_EVENT_TOKEN_NEW_BID"))
                        Side.ASK -> Adjust.trackEvent(AdjustEvent("YOUR_ADJUST_EVENT_TOKEN_NEW_ASK"))
                    }
                }
                else -> {} // 何もしない
            }

            when (limitOrderRequestType) {
                // 新規注文
                PositionRequestType.OPEN_POSITION_REQUEST -> {
                    // New orders use orderId 0, the not-closing state, false and this fragment's
                    // side.
                    TradePanel.instance.startLimitOrderFromUi(
                        "0", // 新規注文の orderId は 0
                        ClosingPosition.NOT_DURING_CLOSING_POSITION,
                        false,
                        orderType,
                        currentPrice.setScale(3, RoundingMode.DOWN).toFloat(),
                        clamped.setScale(3, RoundingMode.DOWN)
                            .toFloat())
                }
                PositionRequestType.CLOSE_POSITION_REQUEST -> {
                    // 決済注文
                    orderData?.let {
                        // Closing requests use the order's id with the closing state. Without
                        // orderData no call is made.
                        TradePanel.instance.startLimitOrderFromUi(it.orderId,
                            ClosingPosition.DURING_CLOSING_POSITION,
                            false,
                            orderType,
                            currentPrice.setScale(3, RoundingMode.DOWN).toFloat(),
                            clamped.setScale(3, RoundingMode.DOWN).toFloat())
                    }
                }
                PositionRequestType.OPEN_POSITION_REQUEST_SWITCH_ORDER_TYPE -> {
                    // 注文データと逆方向の新規注文
                    orderData?.let {
                        // Switch requests open a new order on the side opposite to orderData's,
                        // with true as the third argument.
                        TradePanel.instance.startLimitOrderFromUi("0",
                            ClosingPosition.NOT_DURING_CLOSING_POSITION,
                            true,
                            it.orderType.opposite(),
                            currentPrice.setScale(3, RoundingMode.DOWN).toFloat(),
                            clamped.setScale(3, RoundingMode.DOWN).toFloat())
                    }
                }
                else -> {}
            }

            // 完了したので、閉じる。
            dismissFragment()
        }

        // レート増加・減少ボタンクリック(シングルクリック)
        binding.btnIncreaseOrderPrice.setOnClickListener {
            // Single taps step once. The same buttons also get RepeatingClickListener(500, 150)
            // touch listeners below, which call the same step functions.
            increasePrice()
        }
        binding.btnDecreaseOrderPrice.setOnClickListener {
            decreasePrice()
        }

        // 背景クリック
        binding.viewBg.setOnClickListener {
            onImeDoneAction()
        }

        // ボトムシートクリック（ボタン以外の部分をタップされた場合に入力値を反映）
        binding.rootLayout.setOnClickListener {
            // Taps on the sheet outside its controls submit only when the host condition holds.
            // Unlike a background tap, they never close the sheet.
            if (keyboardEvent.isSatisfied()) {
                submitPrice()
            }
        }

        // レート増加・減少ボタンクリック(リピート)
        binding.btnIncreaseOrderPrice.setOnTouchListener(RepeatingClickListener(500, 150) {
            increasePrice()
        })
        binding.btnDecreaseOrderPrice.setOnTouchListener(RepeatingClickListener(500, 150) {
            decreasePrice()
        })
    }

    // ジェスチャーの設定
    private fun setupGestureDetector() {
        // Only swipe-down acts, with the same submit-or-close choice as a background tap. Left and
        // right swipes do nothing.
        val gestureDetector =
            GestureDetector(context, SwipeGestureDetector(object : SwipeGestureDetector.SwipeListener {
                override fun onSwipeDown() {
                    onImeDoneAction()
                }

                @Suppress("EmptyFunctionBlock")
                override fun onSwipeLeft() {
                }

                @Suppress("EmptyFunctionBlock")
                override fun onSwipeRight() {
                }
            }))
        // Gestures are read only on the header. The listener returns the detector's result, so
        // touches the detector does not handle are not consumed.
        binding.viewTitleBg.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }
    }

    private fun showInvalidPriceError() {
        // The message depends on the side. The dialog is shown only when it is not already
        // visible, so repeated clamps never open a second one.
        invalidPriceDialog.setMessage(
            getString(
                when (orderType) {
                    Side.BID -> R.string.limit_order_error_bid_price_invalid
                    Side.ASK -> R.string.limit_order_error_ask_price_invalid
                }
            )
        )
        if (!invalidPriceDialog.isShowing) {
            invalidPriceDialog.show()
        }
    }
}

/*
 * Shows a screen for setting a stop-loss distance in pips, with an on/off switch, plus and minus
 * buttons and a text field, and previews the resulting cut-loss rate and maximum loss amount. In
 * normal mode the saved switch and pips values arrive through ProfileRepository flows after the
 * view is created. Edits and button taps update pipsValue and cutLossEnabled, and
 * updateCutLossPrice recomputes both previews from them and from the current order in MemberStore.
 * Done validates against the open order, asks FinanceApiManager for a member check when an order
 * id exists, then saves and pops the back stack. Tutorial mode, read from the arguments, locks the
 * controls to a fixed 10 pips with the switch on.
 */
package app.stoploss

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope

import com.airbnb.lottie.LottieAnimationView

import analytics.AnalyticsLogger
import analytics.AnalyticsScreen

import app.chart.timespan.OnBackPressedListener
import app.extensions.appendYen
import app.extensions.shrinkLastChar
import app.profile2.FinanceApiManager
import app.profile2.MemberStore
import app.profile2.TradePanel
import app.stepup.prefs.ProfileRepository
import app.trade.Side
import app.trade.SwipeGestureDetector
import app.ui.InjectableFragment
import app.util.RateFormatter
import app.util.TextFormatter

import javax.inject.Inject

import jp.co.belvarix.fxdemo.R
import jp.co.belvarix.fxdemo.view.EditTextBackEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The injected fields are usable only after onCreate calls presentationComponent.inject, and
 * onCreateView and every handler rely on that order.
 */
class StopLossFragment : InjectableFragment(), OnBackPressedListener {
    @Inject
    lateinit var stopLossPreferences: ProfileRepository

    @Inject
    lateinit var analyticsService: AnalyticsLogger
    /**
     * One dialog is built lazily on the first error and reused by both alert helpers. Each call
     * replaces the message and shows the dialog only if it is not already visible, so repeated
     * errors update the text instead of stacking dialogs. Because of requireContext, the first use
     * must happen while the fragment is attached.
     */
    private val alertDialog by lazy {
        AlertDialog.Builder(requireContext())
            .setPositiveButton(R.string.ok, null)
            .create()
    }

    private fun showInvalidPriceErrorAlert() {
        alertDialog.setMessage("1pips以上設定してください。")
        if (alertDialog.isShowing.not()) alertDialog.show()
    }

    /**
     * Holds either bare digits (from setPipsValue) or the full "N pips" text (from the text
     * watcher). Every reader strips the characters space, p, i and s first, so both forms parse
     * the same way: "12 pips" and "12" both become "12".
     */
    private var pipsValue: String = ""
    /**
     * Used for loaded and tutorial values. For 15 it stores "15", writes "15 pips" to the field
     * and refreshes the previews. Unlike applyPips, it does not reject zero or negative values.
     */
    private fun setPipsValue(pipsValue: Int) {
        this.pipsValue = pipsValue.toString()
        val resultText = "$pipsValue pips"
        etPipsNumber.setText(resultText)
        updateCutLossPrice()
    }

    private lateinit var btnDecreasePips: ImageView
    private lateinit var btnIncreasePips: ImageView
    private lateinit var btnClose: ImageView
    private lateinit var btnDone: ImageView
    private lateinit var viewEditTextStopLossPlaceholder: View
    private lateinit var viewBgStopLoss: View
    private lateinit var imgDisableConfig: ImageView
    private lateinit var tvCutLossPrice: TextView
    private lateinit var txMaxLossAmount: TextView
    private lateinit var idSwitchCutLoss: Switch
    /**
     * Shared switch state. It is written by the switch listener, the enabled-flag flow and
     * tutorial setup, and read by every preview and save path.
     */
    var cutLossEnabled: Boolean = false
    lateinit var viewTitleBg: View

    private lateinit var etPipsNumber: EditTextBackEvent
    private lateinit var btnOkTutorial: LottieAnimationView
    /**
     * Read from the arguments on every access, so it is false for fragments made by newInstance,
     * which sets no arguments.
     */
    private val tutorialMode get() = arguments?.getBoolean("tutorialMode") ?: false
    lateinit var txtPipsNumber: TextView

    /**
     * Syncs the switch and the pips controls with the cut-loss state.
     */
    private fun refreshCutLossViews() {
        // Once listeners are attached, changing isChecked here fires the switch listener only when
        // the checked state actually changes. That listener then sets the same flag again and
        // refreshes a second time.
        idSwitchCutLoss.isChecked = cutLossEnabled

        if (cutLossEnabled) {
            imgDisableConfig.visibility = View.GONE
            btnDecreasePips.visibility = View.VISIBLE
            btnIncreasePips.visibility = View.VISIBLE
            etPipsNumber.visibility = View.VISIBLE
            viewEditTextStopLossPlaceholder.visibility = View.VISIBLE
        } else {
            // Focus is dropped before the field is hidden. INVISIBLE rather than GONE keeps the
            // row's layout space, and imgDisableConfig is shown in its place.
            etPipsNumber.clearFocus()
            imgDisableConfig.visibility = View.VISIBLE
            btnDecreasePips.visibility = View.INVISIBLE
            btnIncreasePips.visibility = View.INVISIBLE
            etPipsNumber.visibility = View.INVISIBLE
            viewEditTextStopLossPlaceholder.visibility = View.INVISIBLE
        }

        updateCutLossPrice()
    }

    /**
     * Used by the plus and minus buttons. Values at or below zero show the alert and leave the
     * field unchanged. pipsValue is not set here: in normal mode the text watcher updates it when
     * setText runs.
     */
    private fun applyPips(pipsValue: Int) {
        if (checkPipsPositive(pipsValue, ::showInvalidPriceErrorAlert).not()) return
        val resultText = "$pipsValue pips"
        etPipsNumber.setText(resultText)
        updateCutLossPrice()
    }

    /**
     * Returns true (allow) when there is no current order or the order has no id. Otherwise it
     * converts the distance between the spread-derived current rate and the order's start rate
     * into pips. It rejects the entry when the entry is within 5 pips of that distance. Example:
     * orderPips 3.7 truncates to 3, so an entry of 8 gives 8 − 3 = 5 and is rejected, while 9
     * gives 6 and passes.
     */
    private fun validateStopLoss(): Boolean {
        val memberOrder = MemberStore.getInstance().orderStartOrder
        val pips = pipsValue.replace("[ pips]".toRegex(), "")
        val pipInt = TextFormatter.getInstance().parseIntOrZero(pips)
        val orderId = memberOrder?.let {
            return@let it.orderId
        } ?: run {
            return@run null
        }
        if (memberOrder == null || orderId.isNullOrEmpty()) {
            return true
        }
        val side = Side.fromType(memberOrder.odir)
        val currentSpread =
            TradePanel.getInstance().bidSpread + (TradePanel.getInstance().askSpread / 2) * side.direction
        val startRateValue = RateFormatter.create()
            .parseDoubleOrDefault(MemberStore.getInstance().orderStartOrder.orateStart, 0.0)
        val orderSpread = currentSpread - startRateValue
        // Multiplying by 100 turns a rate difference into pips. The sign is flipped for ASK
        // orders, and only a positive result leads to the 5-pip check below.
        val orderPips = (100 * orderSpread).let { pips ->
            return@let if (side == Side.ASK) -pips else pips
        }
        if (orderPips > 0) {
            if (pipInt - orderPips.toInt() <= 5) {
                // not allow change
                val message =
                    if (side == Side.ASK) "現在のレートより${5}pips以下を選択してください" else "現在のレートより${5}pips以上を選択してください"
                showErrorAlert(message)
                return false
            }
        }
        return true
    }

    /**
     * Analytics are logged before the positivity check, so a rejected tap is still recorded. An
     * empty pipsValue counts as 0 and is rejected with the alert, whether or not cut-loss is on.
     */
    private fun submitStopLoss(): Unit {
        val pipsVal = if (pipsValue.isNotEmpty()) {
            Integer.parseInt(pipsValue.replace("[ pips]".toRegex(), ""))
        } else {
            0
        }
        analyticsService.logEvent("button_tap", Bundle().apply {
            putString(
                "loss_cut_switch",
                if (cutLossEnabled) "on" else "off"
            )
            putString("loss_cut_pips", pipsVal.toString())
        })
        if (checkPipsPositive(pipsVal, ::showInvalidPriceErrorAlert).not()) {
            return
        }

        // Save the configuration via ProfileRepository in a coroutine
        CoroutineScope(Dispatchers.IO).launch {
            stopLossPreferences.saveCutLossEnabled(cutLossEnabled)
            stopLossPreferences.savePips(pipsVal)
        }

        // Close the fragment
        closeFragment()
    }

    private fun closeFragment() {
        parentFragmentManager.popBackStack()
    }

    /**
     * With cut-loss off, the rate is 0.0, but it is still formatted when the order has a start
     * rate. Without an order or start rate, the placeholder text is shown instead.
     */
    private fun updateCutLossPrice() {
        TradePanel.getInstance().orderType
        val pipsString = pipsValue.replace("[ pips]".toRegex(), "")
        val pipsInt = TextFormatter.getInstance().parseIntOrZero(pipsString)
        var priceNum = 0.0

        if (!cutLossEnabled) {
            priceNum = 0.0
        } else {
            MemberStore.getInstance().orderStartOrder?.let { memberOrder ->
                val startingRate = memberOrder.orateStart
                if (!startingRate.isNullOrEmpty()) {
                    val side = Side.fromType(MemberStore.getInstance().orderStartOrder.odir)
                    val rateStr = MemberStore.getInstance().orderStartOrder.orateStart
                    val rateValue =
                        RateFormatter.create().parseDoubleOrDefault(rateStr, 0.0)
                    // BID adds pips/100 to the start rate and ASK subtracts it. For example, start
                    // 150.000 with 20 pips on BID gives 150.2, which is then rounded to 3 places
                    // and given the yen suffix.
                    priceNum = if (side == Side.BID) {
                        rateValue + pipsInt / 100.0f
                    } else {
                        rateValue - pipsInt / 100.0f
                    }
                }
            }
        }

        val memberOrder = MemberStore.getInstance().orderStartOrder
        if (memberOrder != null) {
            val orateStart = MemberStore.getInstance().orderStartOrder.orateStart
            val priceStr = if (orateStart.isNullOrEmpty()) "- 円" else {
                RateFormatter().roundToFloat(priceNum, 3).toString().appendYen(context)
            }
            tvCutLossPrice.text = priceStr.shrinkLastChar(0.7f)
        } else {
            tvCutLossPrice.text = "- 円".shrinkLastChar(0.7f)
        }

        // The loss amount is 0 when cut-loss is off. Otherwise it comes from StopLossCalculator
        // with the pips and the panel's lot count, and is shown with no decimals.
        val amount: Float = if (!cutLossEnabled) {
            0.0f
        } else {
            StopLossCalculator.getInstance()
                .calculateLossAmount(pipsInt, TradePanel.getInstance().lotCount)
                .toFloat()
        }
        val formattedAmount = RateFormatter().formatFloat(amount, 0)
        val withYen = formattedAmount.appendYen(context)
        txMaxLossAmount.text = withYen.shrinkLastChar(0.7f)
    }

    /**
     * find view by id
     */
    private fun bindViews(view: View) {
        // All the lateinit views are assigned here before refreshCutLossViews reads them. Because
        // no listener is attached yet, this initial sync fires no handler.
        viewTitleBg = view.findViewById(R.id.viewTitleBg)
        txtPipsNumber = view.findViewById(R.id.txtPipsNumber)
        btnDecreasePips = view.findViewById(R.id.btnDecreasePips)
        btnIncreasePips = view.findViewById(R.id.btnIncreasePips)
        idSwitchCutLoss = view.findViewById(R.id.idSwitchCutLoss)
        etPipsNumber = view.findViewById(R.id.etPipsNumber)
        viewBgStopLoss = view.findViewById(R.id.viewBgStopLoss)
        tvCutLossPrice = view.findViewById(R.id.tvCutLossPrice)
        txMaxLossAmount = view.findViewById(R.id.txMaxLossAmount)
        btnClose = view.findViewById(R.id.btnClose)
        btnDone = view.findViewById(R.id.btnDone)
        viewEditTextStopLossPlaceholder = view.findViewById(R.id.viewEditTextStopLossPlaceholder)
        imgDisableConfig = view.findViewById(R.id.imgDisableConfig)
        btnOkTutorial = view.findViewById(R.id.btnOkTutorial)
        refreshCutLossViews()
    }

    /**
     * A field that does not parse, such as an empty one, counts as 1. Minus then yields 0 and the
     * alert, and plus yields 2.
     */
    private fun readPipsValue(): Int {
        val current = etPipsNumber.text.toString()
        val cleaned = current.replace("[pips ]".toRegex(), "")
        return cleaned.toIntOrNull() ?: 1
    }

    private fun decreasePips() {
        val current = readPipsValue()
        val newValue = current - 1
        applyPips(newValue)
    }

    private fun increasePips() {
        val current = readPipsValue()
        val newValue = current + 1
        applyPips(newValue)
    }

    /**
     * Zero and negative values both fail, and the callback runs before false is returned.
     */
    private fun checkPipsPositive(
        pipsValue: Int, invalidBlock: () -> Unit
    ): Boolean {
        if (pipsValue <= 0) {
            invalidBlock()
            return false
        }
        return true
    }

    private fun hideStopLossBackground() {
        viewBgStopLoss.visibility = View.GONE
    }

    private fun hideKeyboard() {
        try {
            context?.getSystemService(Context.INPUT_METHOD_SERVICE)
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager?
            imm?.hideSoftInputFromWindow(etPipsNumber.windowToken, 0)
            etPipsNumber.isFocusable = false
            etPipsNumber.isFocusableInTouchMode = true
        } catch (e: Exception) {
            etPipsNumber.isCursorVisible = false
        }
    }

    /**
     * Both collectors run in the view lifecycle scope, so they stop when the view is destroyed.
     * collectLatest drops work for a stale value when a newer one arrives. The two flows emit
     * independently, and each emission refreshes the previews.
     */
    private fun initView() {
        // Collect enabled flag changes
        viewLifecycleOwner.lifecycleScope.launch {
            stopLossPreferences.cutLossEnabledFlow().collectLatest { isEnabled ->
                cutLossEnabled = isEnabled
                refreshCutLossViews()
            }
        }
        // Collect pip value updates
        viewLifecycleOwner.lifecycleScope.launch {
            stopLossPreferences.pipsFlow().collectLatest { loadedPips ->
                setPipsValue(loadedPips)
            }
        }
    }

    private fun setupListeners() {

        btnDecreasePips.setOnClickListener {
            // Reduce the pip value only when the stop-loss feature is active
            if (cutLossEnabled) {
                decreasePips()
            }
        }
        btnIncreasePips.setOnClickListener {
            // Increase the pip value only when the stop-loss feature is active
            if (cutLossEnabled) {
                increasePips()
            }
        }
        btnClose.setOnClickListener { _ ->
            closeFragment()
        }
        // Only an existing order with an id goes through the member check. Its third argument is
        // true when cut-loss is being turned off.
        btnDone.setOnClickListener {
            hideKeyboard()
            // validate
            val memberOrder = MemberStore.getInstance().orderStartOrder
            val pips = pipsValue.replace("[ pips]".toRegex(), "")
            val orderId = memberOrder?.let {
                return@let it.orderId
            } ?: run {
                return@run null
            }
            // Only an existing order with an id goes through the member check, and through
            // validation while cut-loss stays on. Otherwise the setting is saved directly.
            if (memberOrder != null && !orderId.isNullOrEmpty()) {
                if (cutLossEnabled && validateStopLoss().not()) {
                    return@setOnClickListener
                }
                FinanceApiManager.getInstance()
                    .requestMemberCheck(orderId, pips, cutLossEnabled.not(),
                        object : ConfirmCallback {
                            // Only confirmation continues. It writes the stop loss to the order
                            // (the pips text, or empty when off) and then saves and closes.
                            // onCancel leaves the screen open with nothing saved.
                            override fun onConfirm() {
                                val stopLossValue = if (cutLossEnabled) pipsValue else ""
                                MemberStore.getInstance().orderStartOrder.stopLoss = stopLossValue
                                submitStopLoss()
                            }

                            override fun onCancel() {
                            }
                        })
            } else {
                submitStopLoss()
            }
        }
        // A toggle changes only the in-memory flag and the views. Nothing is saved until Done or
        // the tutorial button.
        idSwitchCutLoss.setOnCheckedChangeListener { _, isChecked ->
            cutLossEnabled = isChecked
            hideKeyboard()
            refreshCutLossViews()
        }

        // Only a downward swipe on the title background closes the screen; left and right swipes
        // are ignored. The touch listener returns the detector's result, so touches the detector
        // does not handle are not consumed.
        val swipeGestureDetector = GestureDetector(
            context, SwipeGestureDetector(object : SwipeGestureDetector.SwipeListener {
                override fun onSwipeLeft() {
                }

                override fun onSwipeDown() {
                    closeFragment()
                }

                override fun onSwipeRight() {
                }
            })
        )
        viewTitleBg.setOnTouchListener { _, motionEvent ->
            swipeGestureDetector.onTouchEvent(motionEvent)
        }
    }

    private fun setupPipsInput() {
        run {
            etPipsNumber.setText(pipsValue + " pips")

            // Returning false leaves editor actions to the default handling.
            etPipsNumber.setOnEditorActionListener { _, _, _ ->
                false
            }

            etPipsNumber.setEtBackListener(object : EditTextBackEvent.OnBackListener {
                override fun onBack(editText: EditTextBackEvent, str: String) {}
            })

            etPipsNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?, i: Int, i2: Int, i3: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?, i: Int, i2: Int, i3: Int
                ) {
                    // The watcher rewrites every change into the form "N pips" and stores that
                    // whole text in pipsValue. The early return skips the rewrite when the text
                    // already equals pipsValue.
                    val str = pipsValue
                    if (charSequence == null || charSequence.toString() == str) {
                        return
                    }
                    // Detach while rewriting the text so this watcher is not re-entered
                    etPipsNumber.removeTextChangedListener(this)
                    // Removing space, p, i and s keeps only the typed characters, so "123 pips"
                    // becomes "123". If more than 4 characters remain, as with "12345", the
                    // previous value is restored, which keeps entries at four characters or fewer.
                    var num = charSequence.toString().replace("[ pips]".toRegex(), "")
                    if (num.length > 4) {
                        num = str.replace("[ pips]".toRegex(), "")
                    }
                    val str2 = when {
                        num.isEmpty() -> {
                            etPipsNumber.setText("")
                            ""
                        }

                        num == " " && !"[0-9] pips".toRegex().matches(str) -> {
                            etPipsNumber.setText("0 pips")
                            etPipsNumber.setSelection("0 pips".indexOf(" "))
                            "0 pips"
                        }

                        else -> {
                            val text = "$num pips"
                            etPipsNumber.setText(text)
                            // This puts the cursor right after the number. "12 pips" has length 7
                            // and num has length 2, so the selection is 2, and the min keeps it
                            // inside the text.
                            etPipsNumber.setSelection(Math.min(text.length - 1, num.length))
                            text
                        }
                    }
                    // An emptied field stores an empty pipsValue, which submitStopLoss then treats
                    // as 0 and rejects.
                    pipsValue = str2
                    updateCutLossPrice()

                    etPipsNumber.addTextChangedListener(this)
                }

                override fun afterTextChanged(editable: Editable?) {
                }
            })
        }
    }

    /**
     * The root view takes focus so its key listener receives the back key while the tutorial is
     * showing.
     */
    private fun setupTutorial(view: View) {
        view.isFocusableInTouchMode = true
        view.requestFocus()

        view.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Consume the back key during the tutorial
                true
            } else {
                false
            }
        }

        btnOkTutorial.setOnClickListener {
            // Submitting in the tutorial saves the fixed 10 pips with the switch on and closes this
            // screen before the stop-loss panel is shown.
            submitStopLoss()
            TradePanel.getInstance().showStopLossPanel()
        }

        // The plain label shows the pips because the editable field is hidden and disabled in
        // tutorial mode.
        txtPipsNumber.text = "10 pips"
    }

    /**
     * Fades the background from transparent to opaque over 200 ms. In tutorial mode the background
     * is left as it is.
     */
    private fun showStopLossBackgroundAnimated() {
        if (tutorialMode) {
            return
        }
        viewBgStopLoss.visibility = View.VISIBLE
        val animation = ObjectAnimator.ofFloat(viewBgStopLoss, View.ALPHA, 0.0f, 1.0f).apply {
            duration = 200
            interpolator = AccelerateInterpolator()
        }
        animation.start()
    }

    private fun showErrorAlert(message: String) {
        alertDialog.setMessage(message)
        if (!alertDialog.isShowing) {
            alertDialog.show()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is registered with this fragment as lifecycle owner and is enabled from the
        // start. It removes itself on the first back press, so that first press is consumed with
        // only a log line, and later presses go to other handlers.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Removes itself on the first back press
                    Log.i("jdoe log", "event callback onAttach ")
                    remove()
                }
            })
    }

    override fun onBackPressed(): Boolean {
        return tutorialMode.not()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before onCreateView uses analyticsService and the
        // preferences.
        presentationComponent.inject(this)

        // tutorialMode is in the arguments set by newTutorialInstance, so this branch can already
        // see it.
        if (tutorialMode) {
            val callback = requireActivity().onBackPressedDispatcher.addCallback(this) {
                remove()
            }
            requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        }
    }

    /**
     * When no animation resource is given, loading fails, the background is shown at once and null
     * is returned. Otherwise the background is hidden as an exit animation starts and fades in
     * after an enter animation ends.
     */
    override fun onCreateAnimation(
        transit: Int, enter: Boolean, nextAnim: Int
    ): Animation? {
        var animation: Animation? = null
        try {
            animation = AnimationUtils.loadAnimation(activity, nextAnim)
        } catch (e: Resources.NotFoundException) {
            showStopLossBackgroundAnimated()
        }
        animation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                if (enter.not()) {
                    hideStopLossBackground()
                }
            }

            override fun onAnimationEnd(animation: Animation) {
                if (enter) {
                    showStopLossBackgroundAnimated()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        return animation
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_stop_loss,
            container, false
        )
        bindViews(view)
        // 通常モードのみイベント登録
        if (tutorialMode) {
            txtPipsNumber.visibility = View.VISIBLE
            etPipsNumber.isEnabled = false
            etPipsNumber.visibility = View.INVISIBLE
            etPipsNumber.isSelected = false
            idSwitchCutLoss.isEnabled = false
            btnDone.visibility = View.INVISIBLE
            btnOkTutorial.visibility = View.VISIBLE
            setPipsValue(10)
            setupTutorial(view)
        } else {
            setupPipsInput()
            setupListeners()
            btnOkTutorial.visibility = View.GONE
            txtPipsNumber.visibility = View.GONE
            analyticsService.logScreenViewEvent(AnalyticsScreen.LOSS_CUT_SETTING)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tutorial mode skips initView, so the stored flag and pips never overwrite the fixed
        // tutorial values.
        if (tutorialMode) {
            cutLossEnabled = true
            return
        }

        this.initView()

    }

    interface ConfirmCallback {
        fun onConfirm()
        fun onCancel()
    }

    companion object {
        @JvmStatic
        fun newInstance(): StopLossFragment {
            return StopLossFragment()
        }

        @JvmStatic
        fun newTutorialInstance(tutorialMode: Boolean): StopLossFragment =
            StopLossFragment().apply {
                // cutLossEnabled is forced on here and again in onViewCreated, so the tutorial
                // always shows the enabled controls. tutorialMode is kept in the arguments, so a
                // recreated fragment keeps it.
                arguments = Bundle().apply { putBoolean("tutorialMode", tutorialMode) }
                cutLossEnabled = true
            }
    }
}

/*
 * A full-screen dialog fragment that receives an ExpiredOrder and a position through its argument
 * bundle. In onCreate it injects an AnalyticsLogger, reads the order and logs the expiry, and it
 * must do so before onCreateView, which reads expiredOrder. onCreateView fills a result layout
 * with the expired title and a description built from the order, and the OK button dismisses.
 */
package app.limitorder.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import analytics.AnalyticsLogger
import app.binding.LimitOrderCancelResultDialogBinding
import app.core.DateUtils
import app.dialog2.InjectableFragment
import app.trade.Side
import javax.inject.Inject
import jp.co.belvarix.fxdemo.R

/**
 * Tells the member that a limit order request expired unfilled and was withdrawn: the pair, the
 * side, the set rate and the cutoff date. OK closes it.
 */
class LimitOrderExpiredDialog : InjectableFragment() {

    companion object {
        private const val ARG_EXPIRED_ORDER = "ARG_EXPIRED_ORDER"
        private const val ARG_POSITION = "ARG_POSITION"

        @JvmStatic
        fun newInstance(order: ExpiredOrder, position: Int): LimitOrderExpiredDialog {
            val instance = LimitOrderExpiredDialog()
            val arguments = Bundle()
            arguments.putParcelable(ARG_EXPIRED_ORDER, order)
            arguments.putInt(ARG_POSITION, position)
            instance.arguments = arguments
            return instance
        }
    }

    @Inject
    lateinit var analyticsService: AnalyticsLogger

    private lateinit var expiredOrder: ExpiredOrder
    private lateinit var binding: LimitOrderCancelResultDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
        // Injection runs before the log call below, because reading the lateinit analyticsService
        // earlier would throw.
        getPresentationComponent().inject(this)
        // The !! throws if the fragment was built without an order argument, for example without
        // going through newInstance.
        expiredOrder = requireArguments().getParcelable(ARG_EXPIRED_ORDER)!!
        // Logged once per dialog, not again when it is recreated.
        if (savedInstanceState == null) {
            analyticsService.logExpiredOrder(
                expiredOrder.currencyPairFrom,
                expiredOrder.currencyPairTo,
                expiredOrder.lot,
                expiredOrder.orderType,
                expiredOrder.setRate
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Taps outside the dialog are ignored; back and the OK button still close it.
        dialog?.setCanceledOnTouchOutside(false)
        // Inflated without a parent, so the root view's XML layout params are not applied against
        // a container.
        binding = LimitOrderCancelResultDialogBinding.inflate(inflater)
        binding.dialogTitle.setText(R.string.limit_order_expired_title)
        // Only BID picks the bid label; every other side gets the ask label.
        val side = getString(
            if (expiredOrder.orderType == Side.BID) R.string.limit_order_open_position_bid
            else R.string.limit_order_open_position_ask
        )
        // The pair codes are uppercased and joined with a slash, so usd and jpy become USD/JPY.
        // toPlainString writes the rate without an exponent, so 1.5E+2 prints as 150.
        binding.description.text = getString(
            R.string.limit_order_expired_description,
            expiredOrder.currencyPairFrom.uppercase() + "/" + expiredOrder.currencyPairTo.uppercase(),
            side,
            expiredOrder.setRate.toPlainString(),
            DateUtils().formatDateTimeSlash(expiredOrder.cutoffDate)
        )
        binding.okButton.setOnClickListener { dismiss() }
        return binding.root
    }
}

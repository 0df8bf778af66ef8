package app.order

import android.os.Parcelable
import app.trade.Side
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * One limit order request as the result screens show it: its side, the rate it was set at, the
 * current and opening rates, the profit, the lot count, when it was made and the currency pair.
 */
@Parcelize
data class LimitOrderData(
    val orequestId: String,
    val orderType: Side,
    val currentRate: BigDecimal,
    val setRate: BigDecimal,
    val profit: BigDecimal,
    val lot: Int,
    val startRate: BigDecimal,
    val createDate: String,
    val currencyPairFrom: String,
    val currencyPairTo: String
) : Parcelable

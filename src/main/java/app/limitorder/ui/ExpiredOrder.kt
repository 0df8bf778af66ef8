package app.limitorder.ui

import android.os.Parcelable
import app.trade.Side
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * A limit order request that reached its cutoff date unfilled: its side, pair, set rate, lot
 * count, and when it was made and cut off.
 */
@Parcelize
data class ExpiredOrder(
    val orequestId: String,
    val orderType: Side,
    val currencyPairFrom: String,
    val currencyPairTo: String,
    val setRate: BigDecimal,
    val createDate: String,
    val cutoffDate: String,
    val lot: Int
) : Parcelable

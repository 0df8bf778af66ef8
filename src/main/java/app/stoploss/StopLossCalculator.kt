/*
 * Computes stop-loss values. It chooses which stop-loss flow to expose based on the order held by
 * MemberStore. It derives a lot count from a stop-loss amount and turns a lot count back into a
 * negative loss amount. No state is kept, and the companion returns a new instance on each call.
 */
package app.stoploss

import app.profile2.MemberStore
import app.stepup.prefs.ProfileRepository
import app.util.RateFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class StopLossCalculator {
    fun getStopLossFlow(stopLossPreferences: ProfileRepository): Flow<*> {
        val member = MemberStore.getInstance().getOrderStartOrder()
        val stopLossStr = member?.stopLoss

        // A positive stop loss on the member yields an empty flow instead of the stored preference
        if (stopLossStr != null) {
            // A string that does not parse yields 0, which falls through to the preference flow.
            val stopLossVal = RateFormatter().parseIntOrZero(stopLossStr)
            if (stopLossVal > 0) {
                return flow<Int> { }
            }
        }
        return stopLossPreferences.stopLossFlow()
    }

    fun calculatePositionSize(stopLoss: Double, stopLossPoint: Int): Int {
        // Each point is worth 100. For example, stopLoss 5000 with stopLossPoint 10 gives 5000 /
        // 1000 = 5 lots, and toInt truncates any fraction toward zero.
        val totalProfitPoint = 100 * stopLossPoint

        return if (stopLoss != 0.0) {
            val pointsPerLot = totalProfitPoint.toDouble()
            (stopLoss / pointsPerLot).toInt()
        } else 0
    }

    fun calculateLossAmount(lotSize: Int, stopLossPoint: Int): Double {
        // This reverses calculatePositionSize. For example, lotSize 5 with stopLossPoint 10 gives
        // 50 points, 5000.0, then -5000.0.
        val profitPoints = (lotSize * stopLossPoint).toDouble()
        val lossAmount = profitPoints * 100.0
        // Zero is returned as 0.0 rather than -0.0
        return if (lossAmount != 0.0) -lossAmount else 0.0
    }

    companion object {
        @JvmStatic
        fun getInstance(): StopLossCalculator {
            return create()
        }

        fun create(): StopLossCalculator {
            return StopLossCalculator()
        }
    }
}

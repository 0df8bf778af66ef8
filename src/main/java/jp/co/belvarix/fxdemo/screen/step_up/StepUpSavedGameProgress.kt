/*
 * Holds a snapshot of a step-up game in progress and flattens it into a Parcel by hand: the
 * counters, assets, profit, difficulty and trade log list. writeToParcel and createFromParcel walk
 * the fields in one fixed order, so any added or reordered field must change both.
 */
package jp.co.belvarix.fxdemo.screen.step_up

import android.os.Parcel
import android.os.Parcelable
import jp.co.belvarix.fxdemo.screen.step_up.play.data.TradeLog
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpDifficultLevel

data class StepUpSavedGameProgress(
    val currentEntry: Int,
    val buyCount: Int,
    val sellCount: Int,
    val profitCount: Int,
    val currentAssets: Int,
    val totalProfit: Double,
    val difficultLevel: StepUpDifficultLevel,
    val tradeLogs: List<TradeLog>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(currentEntry)
            writeInt(buyCount)
            writeInt(sellCount)
            writeInt(profitCount)
            writeInt(currentAssets)
            writeDouble(totalProfit)
            // The enum is stored by its name, so valueOf throws on read if that name is no longer
            // a constant of StepUpDifficultLevel.
            writeString(difficultLevel.name)
            // The count goes before the items so the reader knows how many TradeLog entries
            // follow. For example, 3 is followed by three logs, and 0 by none.
            writeInt(tradeLogs.size)
            tradeLogs.forEach { tradeLog ->
                tradeLog.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StepUpSavedGameProgress> {
            override fun createFromParcel(parcel: Parcel): StepUpSavedGameProgress {
                return with(parcel) {
                    val currentTurn = readInt()
                    val buyCount = readInt()
                    val sellCount = readInt()
                    val profitCount = readInt()
                    val currentCoin = readInt()
                    val totalProfit = readDouble()
                    // readString returns null only where null was written, and writeToParcel
                    // always writes a name here, so the !! holds for parcels made by it.
                    val difficultLevel = StepUpDifficultLevel.valueOf(readString()!!)
                    val tradeLogs = mutableListOf<TradeLog>()
                    repeat(readInt()) {
                        tradeLogs.add(TradeLog.CREATOR.createFromParcel(this))
                    }
                    StepUpSavedGameProgress(
                        currentTurn,
                        buyCount,
                        sellCount,
                        profitCount,
                        currentCoin,
                        totalProfit,
                        difficultLevel,
                        tradeLogs
                    )
                }
            }

            override fun newArray(size: Int): Array<StepUpSavedGameProgress?> {
                return arrayOfNulls(size)
            }
        }
    }
}

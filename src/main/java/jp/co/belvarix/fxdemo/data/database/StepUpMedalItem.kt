/*
 * Holds one medal's display data and unlock flags, and writes them into a Parcel. writeToParcel
 * and Creator.createFromParcel must visit the fields in the same order. Enums are stored by name
 * and booleans as 1 or 0.
 */
package jp.co.belvarix.fxdemo.data.database

import android.os.Parcel
import android.os.Parcelable
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpDifficultLevel

data class StepUpMedalItem(
    val chartType: StepUpChartType,
    val name: String,
    val lockedImageRes: Int,
    val unlockedImageRes: Int,
    val howToUnlock: String,
    val difficultLevel: StepUpDifficultLevel = StepUpDifficultLevel.NORMAL,
    var isUnlocked: Boolean = false,
    var isNew: Boolean = false
) : Parcelable {

    /**
     * The write order here must match the read order in createFromParcel. Adding, removing or
     * reordering a field on one side only makes every later value read wrong.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(chartType.name)
        out.writeString(name)
        out.writeInt(lockedImageRes)
        out.writeInt(unlockedImageRes)
        out.writeString(howToUnlock)
        out.writeString(difficultLevel.name)
        out.writeInt(if (isUnlocked) 1 else 0)
        out.writeInt(if (isNew) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StepUpMedalItem> {
        /**
         * valueOf throws if a stored enum name no longer matches a constant, and !! throws on a
         * null string.
         */
        override fun createFromParcel(parcel: Parcel): StepUpMedalItem {
            return StepUpMedalItem(
                StepUpChartType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                StepUpDifficultLevel.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<StepUpMedalItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StepUpMedalItem> = Creator()
    }
}

/*
 * Bundles a stage's info with its saved game progress into one Parcelable, so the two travel
 * together. Writing hands the parcel to each part in turn, and reading must take them back in that
 * same order, with stage info first.
 */
package jp.co.belvarix.fxdemo.screen.step_up

import android.os.Parcel
import android.os.Parcelable
import jp.co.belvarix.fxdemo.screen.step_up.stage_list.StepUpStageInfo
import kotlinx.parcelize.parcelableCreator

data class StepUpSaveData(
    val stepUpStageInfo: StepUpStageInfo,
    val stepUpSavedGameProgress: StepUpSavedGameProgress
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This order must match createFromParcel below, because a Parcel keeps no field names,
        // only the sequence of values.
        stepUpStageInfo.writeToParcel(out, flags)
        stepUpSavedGameProgress.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StepUpSaveData> {
            override fun createFromParcel(parcel: Parcel): StepUpSaveData {
                return StepUpSaveData(
                    parcelableCreator<StepUpStageInfo>().createFromParcel(parcel),
                    StepUpSavedGameProgress.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<StepUpSaveData?> {
                return arrayOfNulls(size)
            }
        }
    }
}

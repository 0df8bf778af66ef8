/*
 * Carries the values for the step-up result dialog across a Parcel. writeToParcel and
 * createFromParcel must keep the same order: the id, then profit, then win rate, then the nested
 * stage details, which are written by their own writeToParcel and read back by their CREATOR.
 */
package jp.co.belvarix.fxdemo.screen.step_up.play_result

import android.os.Parcel
import android.os.Parcelable
import jp.co.belvarix.fxdemo.data.dao.step_up.LearningcontentsGetLearningDataResult
import java.math.BigDecimal

data class StepUpResultDialogData(
    val memberLearningContentsId: Int,
    val profit: BigDecimal,
    val winRate: BigDecimal,
    val stageDetails: LearningcontentsGetLearningDataResult,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(memberLearningContentsId)
            // The BigDecimal values go through Java serialization, and each is cast back when
            // read.
            writeSerializable(profit)
            writeSerializable(winRate)
            stageDetails.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives it the static CREATOR field that Android looks up to
     * rebuild this class.
     */
    companion object CREATOR : Parcelable.Creator<StepUpResultDialogData> {
        override fun createFromParcel(source: Parcel): StepUpResultDialogData =
            StepUpResultDialogData(
                source.readInt(),
                source.readSerializable() as BigDecimal,
                source.readSerializable() as BigDecimal,
                LearningcontentsGetLearningDataResult.CREATOR.createFromParcel(source),

            )

        override fun newArray(size: Int): Array<StepUpResultDialogData?> = arrayOfNulls(size)
    }
}

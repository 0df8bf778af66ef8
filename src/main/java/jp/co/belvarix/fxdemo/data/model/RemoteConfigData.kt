/*
 * Holds three optional remote-config values and copies them through an Android Parcel by hand.
 * writeToParcel and createFromParcel must keep the same order: a string, a flagged long, then a
 * string.
 */
package jp.co.belvarix.fxdemo.data.model

import android.os.Parcel
import android.os.Parcelable

data class RemoteConfigData(
    val abTestFx4Ranking: String?,
    val reviewAskFrequency: Long?,
    val abTestFx4RankingV3: String?,
) : Parcelable {

    override fun describeContents(): Int {
        // Returns 0 because none of the fields are file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(abTestFx4Ranking)
        // Presence flag (0 = null, 1 = value follows) before the optional long
        if (reviewAskFrequency == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(reviewAskFrequency)
        }
        parcel.writeString(abTestFx4RankingV3)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field where Android looks
     * for the parcel factory.
     */
    companion object CREATOR : Parcelable.Creator<RemoteConfigData> {
        /**
         * Reads back in write order. The int flag decides whether a long is read, so any reorder
         * in writeToParcel must be mirrored here.
         */
        override fun createFromParcel(parcel: Parcel): RemoteConfigData {
            return RemoteConfigData(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<RemoteConfigData?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one step of a mission, read from JSON through Gson and passed between Android components
 * as a Parcelable, with the same write-then-rebuild pattern as MissionData.
 */
package jp.co.belvarix.fxdemo.data.dao.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MissionStep(
    @SerializedName("junban") val junban: String,
    @SerializedName("mission") val mission: String,
    @SerializedName("mission_id") val missionId: String,
    @SerializedName("missionstep_id") val missionstepId: String,
    @SerializedName("mlink") val mlink: String,
    @SerializedName("mtext") val mtext: String,
    @SerializedName("mtype") val mtype: String,
    @SerializedName("read") val read: Int
) : Parcelable {

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(junban)
		out.writeString(mission)
		out.writeString(missionId)
		out.writeString(missionstepId)
		out.writeString(mlink)
		out.writeString(mtext)
		out.writeString(mtype)
		// The Int field is written last with writeInt and read last with readInt; moving either
		// call alone misaligns the reads.
		out.writeInt(read)
	}

	override fun describeContents() = 0

	class Creator : Parcelable.Creator<MissionStep> {

		override fun createFromParcel(parcel: Parcel): MissionStep {
			// The seven strings are read in the order they were written, and !! throws if any of
			// them comes back null.
			return MissionStep(
				junban = parcel.readString()!!,
				mission = parcel.readString()!!,
				missionId = parcel.readString()!!,
				missionstepId = parcel.readString()!!,
				mlink = parcel.readString()!!,
				mtext = parcel.readString()!!,
				mtype = parcel.readString()!!,
				read = parcel.readInt()
			)
		}

		override fun newArray(size: Int): Array<MissionStep?> {
			// Returns a sized array of nulls for the framework to fill when it unparcels arrays of
			// steps.
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<MissionStep> = Creator()
	}
}

/*
 * Carries one mission entry parsed by Gson and lets it travel in an Android Parcel: writeToParcel
 * flattens it, and the nested Creator, reached through CREATOR, rebuilds it.
 */
package jp.co.belvarix.fxdemo.data.dao.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MissionData(
    @SerializedName("bank_id") val bankId: String,
    @SerializedName("member_id") val memberId: String,
    @SerializedName("member_mission_id") val memberMissionId: String,
    @SerializedName("mission") val mission: String,
    @SerializedName("mission_id") val missionId: String,
    @SerializedName("progress1") val progress1: String,
    @SerializedName("text_1") val text1: String
) : Parcelable {

	/**
	 * Parcel data is positional, so this write order must match the read order in createFromParcel
	 * exactly; swapping two lines silently exchanges their values.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(bankId)
		out.writeString(memberId)
		out.writeString(memberMissionId)
		out.writeString(mission)
		out.writeString(missionId)
		out.writeString(progress1)
		out.writeString(text1)
	}

	override fun describeContents() = 0

	class Creator : Parcelable.Creator<MissionData> {

		override fun createFromParcel(parcel: Parcel): MissionData {
			// Each !! throws NullPointerException if a null string comes back, since the
			// constructor accepts only non-null values.
			return MissionData(
				bankId = parcel.readString()!!,
				memberId = parcel.readString()!!,
				memberMissionId = parcel.readString()!!,
				mission = parcel.readString()!!,
				missionId = parcel.readString()!!,
				progress1 = parcel.readString()!!,
				text1 = parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<MissionData?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		/**
		 * JvmField exposes CREATOR as a plain static field, which the Android framework looks up
		 * by that exact name.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<MissionData> = Creator()
	}
}

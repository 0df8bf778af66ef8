/*
 * Holds one economic-event record as mapped by Gson and lets it pass between Android components as
 * a Parcelable. writeToParcel writes the ten fields in declaration order, and
 * Creator.createFromParcel reads them back in that same order, so the two lists must change
 * together. Only dateLocal and transSml may be null.
 */
package jp.co.belvarix.fxdemo.data.database

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TradeEcoEventEntry(
        @SerializedName("id")
        val id: Int,
        @SerializedName("country_id")
        val countryId: String,
        @SerializedName("currency_pair_id")
        val currencyPairId: String,
        @SerializedName("date_local")
        val dateLocal: String?,
        @SerializedName("date_ja")
        val dateJa: String,
        @SerializedName("importance")
        val importance: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("time_ja")
        val timeJa: String,
        @SerializedName("trans_sml")
        val transSml: String?,
        @SerializedName("uts_ja")
        val utsJa: String
) : Parcelable {

    /**
     * This field order is the parcel format, and reordering it without changing createFromParcel
     * would silently swap values between same-typed fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(countryId)
        out.writeString(currencyPairId)
        out.writeString(dateLocal)
        out.writeString(dateJa)
        out.writeString(importance)
        out.writeString(name)
        out.writeString(timeJa)
        out.writeString(transSml)
        out.writeString(utsJa)
    }

    /**
     * Zero says the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TradeEcoEventEntry> {
        override fun createFromParcel(parcel: Parcel): TradeEcoEventEntry {
            // Each !! throws NullPointerException if a non-null field reads back as null.
            return TradeEcoEventEntry(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TradeEcoEventEntry?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TradeEcoEventEntry> = Creator()
    }
}

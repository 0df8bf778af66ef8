/*
 * Holds one economic event record mapped from JSON by Gson, with ten String fields. Only dateLocal
 * and transSml may be null. The record is made Parcelable by hand: writeToParcel and the Parcel
 * constructor pass the fields by position, so both must keep the same order and nullability.
 */
package jp.co.belvarix.fxdemo.data.dao

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FinanceEconEvt(
    @SerializedName("country_id")
    val countryId: String,
    @SerializedName("currency_pair_id")
    val currencyPairId: String,
    @SerializedName("date_ja")
    val dateJa: String,
    @SerializedName("date_local")
    val dateLocal: String?,
    @SerializedName("id")
    val id: String,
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
     * The fourth and ninth reads skip !!, because they feed the nullable dateLocal and transSml. A
     * null in any other slot throws NullPointerException.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString(),
        source.readString()!!
    )

    override fun describeContents() = 0

    /**
     * Parcel.writeString accepts null, so the two nullable fields survive the round trip as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(countryId)
        out.writeString(currencyPairId)
        out.writeString(dateJa)
        out.writeString(dateLocal)
        out.writeString(id)
        out.writeString(importance)
        out.writeString(name)
        out.writeString(timeJa)
        out.writeString(transSml)
        out.writeString(utsJa)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FinanceEconEvt> =
            object : Parcelable.Creator<FinanceEconEvt> {
                override fun createFromParcel(source: Parcel): FinanceEconEvt =
                    FinanceEconEvt(source)

                // Returns an array of null slots for the caller to fill.
                override fun newArray(size: Int): Array<FinanceEconEvt?> = arrayOfNulls(size)
            }
    }
}

package jp.co.belvarix.fxdemo.data.dao

import android.os.Parcel
import android.os.Parcelable
import app.annotations.c_2

/**
 * Parcelable economic calendar entry. Only dateLocal and transSml may be null.
 */
data class FinanceEconEvt(
    @c_2("country_id")
    val countryId: String,
    @c_2("currency_pair_id")
    val currencyPairId: String,
    @c_2("date_ja")
    val dateJa: String,
    @c_2("date_local")
    val dateLocal: String?,
    @c_2("id")
    val id: String,
    @c_2("importance")
    val importance: String,
    @c_2("name")
    val name: String,
    @c_2("time_ja")
    val timeJa: String,
    @c_2("trans_sml")
    val transSml: String?,
    @c_2("uts_ja")
    val utsJa: String
) : Parcelable {
    /**
     * The read order mirrors writeToParcel. The 4th (dateLocal) and 9th (transSml) reads skip `!!`
     * because those properties are nullable. Any other field read as null throws.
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
     * Nullable fields are written as-is so the reader gets null back at the same position. The
     * order must match the Parcel constructor.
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

                override fun newArray(size: Int): Array<FinanceEconEvt?> = arrayOfNulls(size)
            }
    }
}

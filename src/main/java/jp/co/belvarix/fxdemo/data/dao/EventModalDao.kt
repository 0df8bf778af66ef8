/*
 * Holds one event modal record mapped from JSON by Gson. Every field is a String, with keys given
 * by @SerializedName. The record is made Parcelable by hand, so it can be passed between Android
 * components. writeToParcel and the Parcel constructor must list the eleven fields in the same
 * order, because Parcel strings are read back by position, not by name.
 */
package jp.co.belvarix.fxdemo.data.dao

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EventModalDao(
    @SerializedName("adjust")
    val adjust: String,
    @SerializedName("adjust_a")
    val adjustA: String,
    @SerializedName("conditions")
    var conditions: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("disp_limit")
    val dispLimit: String,
    @SerializedName("game_id")
    val gameId: String,
    @SerializedName("game_modal_id")
    val gameModalId: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("link")
    val link: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("visible")
    val visible: String,
) : Parcelable {
    /**
     * Reads the strings in the exact order writeToParcel wrote them. Each !! throws
     * NullPointerException if that slot holds a null string.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!
    )

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    /**
     * Keep this order in step with the Parcel constructor. Adding or moving a field means changing
     * both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(adjust)
        out.writeString(adjustA)
        out.writeString(conditions)
        out.writeString(createdAt)
        out.writeString(dispLimit)
        out.writeString(gameId)
        out.writeString(gameModalId)
        out.writeString(image)
        out.writeString(link)
        out.writeString(updatedAt)
        out.writeString(visible)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventModalDao> = object : Parcelable.Creator<EventModalDao> {
            override fun createFromParcel(source: Parcel): EventModalDao = EventModalDao(source)
            // Array slots start as null, so the element type is nullable.
            override fun newArray(size: Int): Array<EventModalDao?> = arrayOfNulls(size)
        }
    }
}

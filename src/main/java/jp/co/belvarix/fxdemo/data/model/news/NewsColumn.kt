/*
 * Holds one news or column item, built from a DAO record or rebuilt from a Parcel. fromDao turns
 * nullable DAO fields into the required properties with !!, so a record missing any of them
 * throws. writeToParcel and CREATOR share a fixed twelve-field order, and the boolean travels as
 * an int.
 */
package jp.co.belvarix.fxdemo.data.model.news

import android.os.Parcel
import android.os.Parcelable

import jp.co.belvarix.fxdemo.data.dao.FinanceNewsXcolumnItemDao

data class NewsColumn(
    val id: String,
    val type: String,
    val title: String,
    val category: String,
    val thumbnailUrl: String,
    val linkUrl: String,
    val isEditorsPick: Boolean,
    val createDate: String,
    val videoUrl: String?,
    val cvlink: String?,
    val bubbleText: String?,
    val bankName: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(category)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(linkUrl)
        // Written as 1 or 0. The read side tests != 0, so any nonzero int comes back as true.
        parcel.writeInt(if (isEditorsPick) 1 else 0)
        parcel.writeString(createDate)
        parcel.writeString(videoUrl)
        parcel.writeString(cvlink)
        parcel.writeString(bubbleText)
        parcel.writeString(bankName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsColumn> = object : Parcelable.Creator<NewsColumn> {
            // The first six strings and createDate are asserted non-null, so a parcel holding null
            // there throws. The last four stay nullable.
            override fun createFromParcel(parcel: Parcel): NewsColumn {
                return NewsColumn(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<NewsColumn?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun fromDao(dto: FinanceNewsXcolumnItemDao): NewsColumn {
            // The thumbnail prefers imgNewVer and falls back to img, throwing only if both are
            // null. isEditorsPick is true only for exactly "1", so "0", null or " 1" give false.
            return NewsColumn(
                dto.xcolumnId!!,
                dto.type!!,
                dto.title!!,
                dto.category!!,
                dto.imgNewVer ?: dto.img!!,
                dto.url!!,
                dto.pickUp == "1",
                dto.createDate!!,
                dto.videoUrl,
                dto.cvlink,
                dto.bubbleText,
                dto.bankName
            )
        }
    }
}

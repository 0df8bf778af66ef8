/*
 * Holds one result entry of learning content, filled by Gson from snake_case JSON keys through the
 * SerializedName annotations, and made Parcelable so it can be written to and rebuilt from an
 * Android Parcel. writeToParcel and CREATOR form a pair that must stay in step: both walk the
 * thirteen fields in constructor order, with border as a Long and the rest as strings.
 */
package jp.co.belvarix.fxdemo.data.dao.step_up

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 会話情報（リザルト）
 *
 * @param adjustA 吸着調整ファクターa
 * @param adjustI 吸着調整ファクターi
 * @param border 金額表示上限
 * @param comment 最終回答コメント
 * @param createdAt 作成日時（yyyy-MM-dd hh:mm:ss）
 * @param enabled 使用可否フラグ（0:未使用、1:使用）
 * @param imgUrl バナー画像URL
 * @param learningContentsMenuId 学習コンテンツメニューID
 * @param learningContentsResultsId 学習コンテンツ リザルトID
 * @param level 選択科目リザルト表示（レベル①、②）
 * @param link リンク
 * @param name バナー名
 * @param updatedAt 更新日時（yyyy-MM-dd hh:mm:ss）
 */
data class LearningcontentsGetLearningDataResult(
    @SerializedName("adjust_a")
    val adjustA: String,
    @SerializedName("adjust_i")
    val adjustI: String,
    @SerializedName("border")
    val border: Long,
    @SerializedName("comment")
    val comment: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("enabled")
    val enabled: String,
    @SerializedName("img_url")
    val imgUrl: String,
    @SerializedName("learning_contents_menu_id")
    val learningContentsMenuId: String,
    @SerializedName("learning_contents_results_id")
    val learningContentsResultsId: String,
    @SerializedName("level")
    val level: String,
    @SerializedName("link")
    val link: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("updated_at")
    val updatedAt: String
): Parcelable {
    /**
     * Returns 0 because the parcel carries only strings and a long, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the read contract: reordering, adding or removing a write here without
     * the same change in createFromParcel shifts every later field into the wrong property.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(adjustA)
        out.writeString(adjustI)
        out.writeLong(border)
        out.writeString(comment)
        out.writeString(createdAt)
        out.writeString(enabled)
        out.writeString(imgUrl)
        out.writeString(learningContentsMenuId)
        out.writeString(learningContentsResultsId)
        out.writeString(level)
        out.writeString(link)
        out.writeString(name)
        out.writeString(updatedAt)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Parcelable
         * mechanism looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<LearningcontentsGetLearningDataResult> {
            // Reads in exactly the order writeToParcel wrote; each !! throws a
            // NullPointerException if a string comes back null.
            override fun createFromParcel(parcel: Parcel) = LearningcontentsGetLearningDataResult(
                adjustA = parcel.readString()!!,
                adjustI = parcel.readString()!!,
                border = parcel.readLong(),
                comment = parcel.readString()!!,
                createdAt = parcel.readString()!!,
                enabled = parcel.readString()!!,
                imgUrl = parcel.readString()!!,
                learningContentsMenuId = parcel.readString()!!,
                learningContentsResultsId = parcel.readString()!!,
                level = parcel.readString()!!,
                link = parcel.readString()!!,
                name = parcel.readString()!!,
                updatedAt = parcel.readString()!!
            )

            // Gives Parcel an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<LearningcontentsGetLearningDataResult?> = arrayOfNulls(size)
        }
    }
}

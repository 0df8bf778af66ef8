/*
 * Maps one JSON object onto properties through Gson's @SerializedName keys. Most values stay as
 * Strings.
 */
package jp.co.belvarix.fxdemo.data.dao

import com.google.gson.annotations.SerializedName

data class MemberAuthXcolbannersDao(
    @SerializedName("ad_img") val adImg: String,
    @SerializedName("ad_img_new_ver") val adImgNewVer: String?,
    @SerializedName("ad_link") val adLink: String,
    @SerializedName("ad_title") val adTitle: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("enabled") val enabled: String,
    @SerializedName("junban") val junban: String,
    @SerializedName("xcolumn_banners_id") val xcolumnBannersId: String,
    @SerializedName("video_column_id") val videoColumnId: Int?
)

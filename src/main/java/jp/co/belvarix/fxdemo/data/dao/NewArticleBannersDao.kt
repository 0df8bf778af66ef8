/*
 * Gson fills one banner entry from JSON, matching each property to the snake_case key in its
 * SerializedName annotation.
 */
package jp.co.belvarix.fxdemo.data.dao

import com.google.gson.annotations.SerializedName

/**
 * Only adImgNewVer and videoColumnId are declared nullable; enabled and junban are typed as
 * strings.
 */
data class NewArticleBannersDao(
    @SerializedName("ad_img")
    val adImg: String,
    @SerializedName("ad_img_new_ver")
    val adImgNewVer: String?,
    @SerializedName("ad_link")
    val adLink: String,
    @SerializedName("ad_title")
    val adTitle: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("enabled")
    val enabled: String,
    @SerializedName("junban")
    val junban: String,
    @SerializedName("newarticle_banners_id")
    val newArticleBannersId: String,
    @SerializedName("video_column_id")
    val videoColumnId: Int?
)

package jp.co.belvarix.fxdemo.data.dao.level_up

import com.google.gson.annotations.SerializedName

/**
 * レベルアップ状態初期値
 */
data class LevelUpDefault(
    /**
     * 演出ID
     */
    @SerializedName("id")
    val id: String?,
    /**
     * 画像
     */
    @SerializedName("banner_img")
    val bannerImg: String?,
    /**
     * 画像リンク
     */
    @SerializedName("banner_url")
    val bannerUrl: String?,
    /**
     * 演出画像1
     */
    @SerializedName("animation_url_1")
    val animationUrl1: String?,
    /**
     * 演出画像2
     */
    @SerializedName("animation_url_2")
    val animationUrl2: String?,
    /**
     * バナー画像の下のテキスト
     */
    @SerializedName("banner_text")
    val bannerText: String?
)

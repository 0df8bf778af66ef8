package jp.co.belvarix.fxdemo.data.dao.level_up

import app.annotations.NameAlias

/**
 * レベルアップ状態初期値
 */
data class LevelUpDefault(
    /**
     * 演出ID
     */
    @NameAlias("id")
    val id: String?,
    /**
     * 画像
     */
    @NameAlias("banner_img")
    val bannerImg: String?,
    /**
     * 画像リンク
     */
    @NameAlias("banner_url")
    val bannerUrl: String?,
    /**
     * 演出画像1
     */
    @NameAlias("animation_url_1")
    val animationUrl1: String?,
    /**
     * 演出画像2
     */
    @NameAlias("animation_url_2")
    val animationUrl2: String?,
    /**
     * バナー画像の下のテキスト
     */
    @NameAlias("banner_text")
    val bannerText: String?
)

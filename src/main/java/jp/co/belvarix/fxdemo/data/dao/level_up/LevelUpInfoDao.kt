package jp.co.belvarix.fxdemo.data.dao.level_up

import app.annotations.NameAlias

/**
 * レベルアップ情報一覧
 */
data class LevelUpInfoDao(
    /**
     * レベルアップ演出ID
     */
    @NameAlias("levelup_id")
    val levelUpId: String?,
    /**
     * レベル
     */
    @NameAlias("level")
    val level: String?,
    /**
     * 経験値
     */
    @NameAlias("exp")
    val exp: String?,
    /**
     * ボーナス
     */
    @NameAlias("bonus")
    val bonus: String?,
    /**
     * 現在の通貨From
     */
    @NameAlias("cur_from")
    val curFrom: String?,
    /**
     * 現在の通貨To
     */
    @NameAlias("cur_to")
    val curTo: String?,
    /**
     * レバレッジ
     */
    @NameAlias("leverage")
    val leverage: String?,
    /**
     * タイトル
     */
    @NameAlias("title")
    val title: String?,
    /**
     * 作成日付
     */
    @NameAlias("create_date")
    val createDate: String?,
    /**
     * 使用通貨ペア
     */
    @NameAlias("usepair")
    val usePair: String?,
    /**
     * ロット
     */
    @NameAlias("lot")
    val lot: String?,
    /**
     * チャート時間
     */
    @NameAlias("chart_time")
    val chartTime: String?,
    /**
     * バナー画像1
     */
    @NameAlias("banner_img_1")
    val bannerImg1: String?,
    /**
     * バナー画像1リンク
     */
    @NameAlias("banner_url_1")
    val bannerUrl1: String?,
    /**
     * バナー画像2
     */
    @NameAlias("banner_img_2")
    val bannerImg2: String?,
    /**
     * バナー画像2リンク
     */
    @NameAlias("banner_url_2")
    val bannerUrl2: String?,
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
     * バナー1の下のテキスト
     */
    @NameAlias("banner_text_1")
    val bannerText1: String?,

    /**
     * バナー2の下のテキスト
     */
    @NameAlias("banner_text_2")
    val bannerText2: String?
)

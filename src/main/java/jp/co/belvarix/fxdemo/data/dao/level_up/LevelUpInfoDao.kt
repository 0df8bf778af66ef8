package jp.co.belvarix.fxdemo.data.dao.level_up

import com.google.gson.annotations.SerializedName

/**
 * レベルアップ情報一覧
 */
data class LevelUpInfoDao(
    /**
     * レベルアップ演出ID
     */
    @SerializedName("levelup_id")
    val levelUpId: String?,
    /**
     * レベル
     */
    @SerializedName("level")
    val level: String?,
    /**
     * 経験値
     */
    @SerializedName("exp")
    val exp: String?,
    /**
     * ボーナス
     */
    @SerializedName("bonus")
    val bonus: String?,
    /**
     * 現在の通貨From
     */
    @SerializedName("cur_from")
    val curFrom: String?,
    /**
     * 現在の通貨To
     */
    @SerializedName("cur_to")
    val curTo: String?,
    /**
     * レバレッジ
     */
    @SerializedName("leverage")
    val leverage: String?,
    /**
     * タイトル
     */
    @SerializedName("title")
    val title: String?,
    /**
     * 作成日付
     */
    @SerializedName("create_date")
    val createDate: String?,
    /**
     * 使用通貨ペア
     */
    @SerializedName("usepair")
    val usePair: String?,
    /**
     * ロット
     */
    @SerializedName("lot")
    val lot: String?,
    /**
     * チャート時間
     */
    @SerializedName("chart_time")
    val chartTime: String?,
    /**
     * バナー画像1
     */
    @SerializedName("banner_img_1")
    val bannerImg1: String?,
    /**
     * バナー画像1リンク
     */
    @SerializedName("banner_url_1")
    val bannerUrl1: String?,
    /**
     * バナー画像2
     */
    @SerializedName("banner_img_2")
    val bannerImg2: String?,
    /**
     * バナー画像2リンク
     */
    @SerializedName("banner_url_2")
    val bannerUrl2: String?,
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
     * バナー1の下のテキスト
     */
    @SerializedName("banner_text_1")
    val bannerText1: String?,

    /**
     * バナー2の下のテキスト
     */
    @SerializedName("banner_text_2")
    val bannerText2: String?
)

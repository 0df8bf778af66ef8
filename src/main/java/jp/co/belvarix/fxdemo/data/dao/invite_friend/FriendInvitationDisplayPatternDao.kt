package jp.co.belvarix.fxdemo.data.dao.invite_friend

import com.google.gson.annotations.SerializedName

/**
 * フレンド招待表示パターン情報
 */
data class FriendInvitationDisplayPatternDao(
    /**
     * フレンド招待ID
     */
    @SerializedName("id")
    val id: Int,
    /**
     * フレンド招待表示パターン
     */
    @SerializedName("name")
    val name: String,
    /**
     * アイコン画像
     */
    @SerializedName("icon")
    val icon: String?,
    /**
     * 遷移先
     */
    @SerializedName("goto")
    val goto: String?,
    /**
     * 任意URL
     */
    @SerializedName("goto_url")
    val gotoUrl: String?,
    /**
     * マイページ メインテキスト
     */
    @SerializedName("mypage_text")
    val myPageText: String?,
    /**
     * マイページ アイコン
     */
    @SerializedName("mypage_icon")
    val myPageIcon: String?,
    /**
     * 表示開始日付
     */
    @SerializedName("start_at")
    val startAt: String?,
    /**
     * 表示終了日付
     */
    @SerializedName("end_at")
    val endAt: String?,
    /**
     * レコード登録日付
     */
    @SerializedName("created_at")
    val createdAt: String,
    /**
     * レコード更新日付
     */
    @SerializedName("updated_at")
    val updatedAt: String,
    /**
     * レコード論理削除日
     */
    @SerializedName("deleted_at")
    val deletedAt: String?
)

package jp.co.belvarix.fxdemo.data.dao.invite_friend

import app.annotations.NameAlias

/**
 * フレンド招待表示パターン情報
 */
data class FriendInvitationDisplayPatternDao(
    /**
     * フレンド招待ID
     */
    @NameAlias("id")
    val id: Int,
    /**
     * フレンド招待表示パターン
     */
    @NameAlias("name")
    val name: String,
    /**
     * アイコン画像
     */
    @NameAlias("icon")
    val icon: String?,
    /**
     * 遷移先
     */
    @NameAlias("goto")
    val goto: String?,
    /**
     * 任意URL
     */
    @NameAlias("goto_url")
    val gotoUrl: String?,
    /**
     * マイページ メインテキスト
     */
    @NameAlias("mypage_text")
    val myPageText: String?,
    /**
     * マイページ アイコン
     */
    @NameAlias("mypage_icon")
    val myPageIcon: String?,
    /**
     * 表示開始日付
     */
    @NameAlias("start_at")
    val startAt: String?,
    /**
     * 表示終了日付
     */
    @NameAlias("end_at")
    val endAt: String?,
    /**
     * レコード登録日付
     */
    @NameAlias("created_at")
    val createdAt: String,
    /**
     * レコード更新日付
     */
    @NameAlias("updated_at")
    val updatedAt: String,
    /**
     * レコード論理削除日
     */
    @NameAlias("deleted_at")
    val deletedAt: String?
)

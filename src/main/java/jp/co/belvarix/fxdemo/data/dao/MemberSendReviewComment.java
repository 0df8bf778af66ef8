package jp.co.belvarix.fxdemo.data.dao;

/**
 * レビュー投稿のレスポンス
 * ※特にデータなし
 */
public class MemberSendReviewComment {
}

package jp.co.belvarix.fxdemo.data.dao;

/**
 * 口座開設リンク押下通知のレスポンス
 * ※特にデータなし
 */
public class MemberPushcvlink {
}

package jp.co.belvarix.fxdemo.data.dao;

/**
 * 結果のみのレスポンス
 * ※特にデータなし
 */
public class EmptyDao {
}

package jp.co.belvarix.fxdemo.view.superchart;

/**
 * チャートの表示種別
 */

public enum ChartType {
    /**
     * ラインチャート
     */
    LINE,
    /**
     * ローソク足
     */
    CANDLE
}

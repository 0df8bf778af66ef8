package jp.co.belvarix.fxdemo.view.superchart.data;

/**
 * 表示するテクニカル指標
 */

public enum IndicatorType {
    /**
     * 移動平均線
     */
    SMA,
    /**
     * ボリンジャーバンド
     */
    BOLLINGER,
    /**
     * 一目均衡表
     */
    ICHIMOKU
}

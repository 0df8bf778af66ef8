package jp.co.belvarix.fxdemo.view.superchart.data;

/**
 * 表示するオシレーター
 */

public enum OscillatorType {
    /**
     * MACD
     */
    MACD,

    /**
     * 相対力指数
     */
    RSI
}

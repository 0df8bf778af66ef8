package jp.co.belvarix.fxdemo.view.superchart.data;

/**
 * 取引画面の状態
 */

public enum TradeStateType {
    /**
     * 通常
     */
    NORMAL,
    /**
     * 利益
     */
    PROFIT,
    /**
     * 損失
     */
    LOSS;

}

/*
 * Lists the trade states: no trade yet, an open bid position or an open ask position.
 */
package jp.co.belvarix.fxdemo.screen.step_up.play.type;

/**
 * 取引の状態
 *
 */
public enum StepUpTradeState {
    /** 未取引 */
    NORMAL,

    OPENED_BID_POSITION,

    OPENED_ASK_POSITION
}

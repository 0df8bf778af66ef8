/*
 * Kinds of trade log entry: an opened position, or a close in profit or loss.
 */
package jp.co.belvarix.fxdemo.screen.step_up.play_result;

public enum StepUpTradeLogType {
    OPEN_POSITION,
    CLOSE_POSITION_PROFIT,
    CLOSE_POSITION_LOSS
}

package jp.co.belvarix.fxdemo.screen.step_up.play.type;

/**
 * 損益の状態。
 *
 */
public enum StepUpProfitLossState {

    /** 利益 */
    PROFIT,

    /** 損失 */
    LOSS,

    /** ±0、もしくはポジションを保有していない場合 */
    NORMAL
}

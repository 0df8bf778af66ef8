package jp.co.belvarix.fxdemo.screen.step_up.play.type;

/**
 * テクニカル指標 メソッドを使用する際のプロパティ
 *
 */
public enum CrossType {
    /** ゴールデンクロス */
    GOLDEN_CROSS,
    /** デッドクロス */
    DEAD_CROSS
}

package jp.co.belvarix.fxdemo.screen.step_up.play.type;

/**
 * 山チャートの種類
 *
 */
public enum StepUpMountainChartType {

    /** ポジティブ（上に伸ばす） */
    POSITIVE,
    /** ネガティブ（下に伸ばす） */
    NEGATIVE
}

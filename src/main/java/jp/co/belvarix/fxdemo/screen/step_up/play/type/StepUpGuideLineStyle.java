package jp.co.belvarix.fxdemo.screen.step_up.play.type;

/**
 * 下地線のスタイルの種類
 *
 */
public enum StepUpGuideLineStyle {

    /**
     * 上限値と下限値を含める & 間隔は均等
     */
    EQUAL_SPACING_BETWEEN_TOP_BOTTOM_AND_BETWEEN,
    /**
     * 0翌を含める
     */
    TOP_BOTTOM_SPACING_DEFAULT_AT_ZERO
}

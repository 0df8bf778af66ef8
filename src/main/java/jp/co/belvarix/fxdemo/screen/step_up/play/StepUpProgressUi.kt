package jp.co.belvarix.fxdemo.screen.step_up.play

/**
 * プログレス種別
 *
 * @property percentDecimal プログレスバー進捗率
 * @property percent プログレスバー進捗率
 */
data class StepUpProgressUi(
    val percentDecimal: Float,
    val percent: Int
)

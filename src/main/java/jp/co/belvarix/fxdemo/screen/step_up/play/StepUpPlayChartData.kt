package jp.co.belvarix.fxdemo.screen.step_up.play

/**
 * チャートデータ
 *
 * @property currentEntryIndex          チャート上の現在のエントリーインデックス
 * @property currentClosePrice          現在のエントリーインデックスのクローズ価格
 * @property gameUpdateDurationMs       ゲーム速度の一区切り（画面更新時間）
 */
data class StepUpPlayChartData(
	val currentEntryIndex: Int,
	val currentClosePrice: Float,
	val gameUpdateDurationMs: Long,
)

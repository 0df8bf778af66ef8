package jp.co.belvarix.fxdemo.screen.step_up.play

import java.math.BigDecimal
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpMountainChartType
import kotlin.Pair

/**
 * 山チャートグループ
 *
 * @property type 山チャートタイプ
 * @property pathEntryList 座標リスト
 * @property leftMostEntryIntersection 左端とチャートの交点
 * @property rightMostEntryIntersection 右端とチャートの交点
 */
data class StepUpMountainChartGroup(
	val type: StepUpMountainChartType,
	val pathEntryList: List<Pair<Int, Float>>,
	val leftMostEntryIntersection: BigDecimal? = null,
	val rightMostEntryIntersection: BigDecimal? = null,
)

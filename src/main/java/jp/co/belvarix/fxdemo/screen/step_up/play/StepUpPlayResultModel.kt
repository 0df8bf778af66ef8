/*
 * Holds result tiers for normal and hard modes and maps a score to the tier of the chosen
 * difficulty.
 */
package jp.co.belvarix.fxdemo.screen.step_up.play

import jp.co.belvarix.fxdemo.data.dao.step_up.LearningcontentsGetLearningDataResult
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpDifficultLevel

/**
 * 結果モデル
 *
 * @property results        学習結果情報リスト(通常モード)
 * @property resultsHard    学習結果情報リスト(達人モード)
 */
data class StepUpPlayResultModel(
	val results: List<LearningcontentsGetLearningDataResult>,
	val resultsHard: List<LearningcontentsGetLearningDataResult>,
) {

	/**
	 * 結果種別を取得
	 *
	 * @param   score           スコア
	 * @param   difficultLevel  難易度
	 * @return  結果種別
	 */
	fun getResultType(score: Long, difficultLevel: StepUpDifficultLevel): LearningcontentsGetLearningDataResult? {
		val data = when (difficultLevel) {
			StepUpDifficultLevel.NORMAL -> results
			StepUpDifficultLevel.HARD -> resultsHard
		}
		if (data.isEmpty()) return null
		// Fallback when the score meets no item's border.
		var resultType = data.first()
		for (item in data) {
			// The first item in list order with a border at or below the score wins; e.g. borders
			// 80, 50, 0 and score 60 give the 50 item.
			if (score >= item.border) {
				resultType = item
				break
			}
		}
		return resultType
	}
}

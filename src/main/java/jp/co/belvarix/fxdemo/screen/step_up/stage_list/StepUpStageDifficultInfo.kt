/*
 * Holds one difficulty level's stage settings: three profit borders, a currency pair given as from
 * and to strings, and period and span strings.
 */
package jp.co.belvarix.fxdemo.screen.step_up.stage_list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so an instance can be put into an Android Bundle or
 * Intent.
 */
@Parcelize
data class StepUpStageDifficultInfo(
        val profitBorder1: Int, // 利益確定1(この値以上の結果でクリア)
        val profitBorder2: Int, // 利益確定2(勝ち星2つ目ここから)
        val profitBorder3: Int, // 利益確定3(勝ち星3つ目ここから)
        val pairFrom: String, // 通貨ペア(変換前)
        val pairTo: String, // 通貨ペア(変換後)
        val stagePeriod: String, // ステージ期間
        val startPeriod: String, // FR期間(from)
        val endPeriod: String, // FR期間(to)
        val span: String // 区切り
) : Parcelable

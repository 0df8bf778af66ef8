package app.chart

import androidx.constraintlayout.widget.ConstraintLayout
import app.profile2.TradePanel
import app.trade.SwipeTouchListener
import jp.co.belvarix.fxdemo.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** プロフィール行のタップ・上下スワイプで展開状態を切り替える。 */
internal fun TradeFragment.createProfileRowSwipeListener(): SwipeTouchListener =
    object : SwipeTouchListener(requireContext()) {
        override fun onClick() {
            val layoutParams = profileExtendableRow.layoutParams as ConstraintLayout.LayoutParams
            // 制約が設定されていれば展開中とみなし、反転させる
            val anchored = layoutParams.j != -1
            setProfileRowExpanded(!anchored)
        }

        // For the profile row, swiping down expands and swiping up collapses. The bottom container
        // uses the opposite mapping.
        override fun onSwipeDown() {
            setProfileRowExpanded(true)
        }

        override fun onSwipeUp() {
            setProfileRowExpanded(false)
        }
    }

/** 下部コンテナのタップ・上下スワイプで展開状態を切り替える。 */
internal fun TradeFragment.createBottomContainerSwipeListener(): SwipeTouchListener =
    object : SwipeTouchListener(requireContext()) {
        override fun onClick() {
            val layoutParams = bottomContainer.layoutParams as ConstraintLayout.LayoutParams
            // 制約が設定されていれば展開中とみなし、反転させる
            val anchored = layoutParams.l != -1
            setBottomContainerExpanded(!anchored)
        }

        // Swiping down collapses the bottom container, the reverse of the profile row.
        override fun onSwipeDown() {
            setBottomContainerExpanded(false)
        }

        override fun onSwipeUp() {
            setBottomContainerExpanded(true)
        }
    }

/** サイドパネルのタップ・左右スワイプで開閉を切り替える。 */
internal fun TradeFragment.createSidePanelSwipeListener(): SwipeTouchListener =
    object : SwipeTouchListener(requireContext()) {
        override fun onClick() {
            val layoutParams = sidePanelContent.layoutParams as ConstraintLayout.LayoutParams
            // 制約が設定されていれば開いているとみなし、反転させる
            val anchored = layoutParams.t != -1
            setSidePanelOpen(!anchored)
        }

        override fun onSwipeLeft() {
            setSidePanelOpen(false)
        }

        override fun onSwipeRight() {
            setSidePanelOpen(true)
        }
    }

/** メインスレッドでトレードパネルを更新する。 */
internal suspend fun refreshTradePanelOnMain(tradePanel: TradePanel) {
    // refresh touches views, so it must run on Main even when called from a background coroutine.
    withContext(Dispatchers.Main) {
        tradePanel.refresh()
    }
}

/** ステップアップボタンの画像を切り替える。 */
internal fun TradeFragment.updateStepUpButton(useSilver: Boolean) {
    btnStepUp.setImageResource(
        if (useSilver) R.drawable.btn_silver_stepup else R.drawable.btn_new_stepup
    )
}

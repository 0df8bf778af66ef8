/*
 * Queues a one-time currency-pair unlock dialog: on an IO coroutine it checks the stored shown
 * flag, runs the member session's conversion-line check, marks the dialog pending in preferences,
 * builds the dialog, hands it to the dialog manager and then invokes the optional callback.
 */
package app.di3

import app.dialog3.RewardPairUnlockDialog
import app.profile2.MemberSession
import app.stepup.prefs.AppSharedPreferences
import jp.co.belvarix.fxdemo.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PendingCurrencyDialog(
    private val appSharedPref: AppSharedPreferences,
    private val showPendingTurkeyCurrencyUnlockedDialogUseCase: DialogManager
) {
    /**
     * The callback runs only inside the block given to checkConversionLine, after addDialog; when
     * the shown flag is true or null it is never invoked.
     */
    fun showIfNeeded(callback: (() -> Unit)? = null) {
        CoroutineScope(Dispatchers.IO).launch {
// 'currencyDialogShown' 값이 false일 때만 팝업을 띄웁니다.
            if (appSharedPref.isCurrencyDialogShown() == false) {
                MemberSession.getInstance().checkConversionLine {

                    appSharedPref.setCurrencyDialogPending(true)

                    val dialog = RewardPairUnlockDialog.newInstance(
                        title = "トルコリラ / 日本円",
                        content = "値動きが激しく昨今超話題沸騰中。\nトレーダーを惑わすコイツを攻略せよ！",
                        charType = R.drawable.cur_tr_jp_mono,

                        highO = R.drawable.cbadge_try,
                        lowO = R.drawable.currency_bg_try,
                    )

// DialogManager에 팝업을 전달합니다.
                    showPendingTurkeyCurrencyUnlockedDialogUseCase.addDialog(dialog)

                    // 완료 콜백
                    callback?.invoke()
                }
            }
        }
    }
}

/*
 * Holds one floating icon's settings as nullable strings and decides whether it shows and where a
 * tap leads. isActive checks the banner in simple mode, then the goto target through canGoTo, then
 * the start and end window through DateUtils. presentForGoto builds an analytics bundle, logs it
 * for ranking and url targets, and hands navigation to StateNotifier for ranking or TradePanel for
 * a URL or chat consultation.
 */
package jp.co.belvarix.fxdemo.data.model

import android.os.Bundle
import analytics.AnalyticsLogger
import app.core.DateUtils
import app.core.TabCategory
import app.profile2.StateNotifier
import app.profile2.TradePanel
import tab.MainTab

/**
 * 切替ボタンフロートアイコンのデータクラス.
 */
class FloatIconData(
        val id: String?,
        val isOpened: String?,
        val type: String?,
        val bannerUrl: String?,
        val goto: String?,
        val gotoUrl: String?,
        val startAt: String?,
        val endAt: String?) {

    /**
     * Accepts only the three goto values that presentForGoto handles; a url target also needs a
     * non-empty gotoUrl starting with http, so a null or relative URL makes the icon inactive.
     */
    private fun canGoTo(): Boolean {
        return when (goto) {
            "ranking", "chat_consultation" -> true
            "url" -> {
                !gotoUrl.isNullOrEmpty() && gotoUrl.startsWith("http")
            }
            else -> false
        }
    }

    fun isActive(isModeSimple: Boolean): Boolean {

        // In simple mode an icon without a banner image is never active.
        if (isModeSimple && bannerUrl.isNullOrEmpty()) {
            return false
        }

        // The date window applies only when both bounds are non-empty and the target is valid; if
        // either bound is missing, the icon is active whenever canGoTo passes, with no time limit.
        return if (startAt != null && endAt != null && startAt.isNotEmpty() && endAt.isNotEmpty() && canGoTo()) {
            DateUtils().isNowInRange(startAt, endAt)
        } else {
            canGoTo()
        }
    }

    companion object {

        @JvmStatic
        fun from(id: String?, isOpened: String?, type: String?, bannerUrl: String?,
                 goto: String?, gotoUrl: String?, startAt: String?, endAt: String?): FloatIconData {
            return FloatIconData(id, isOpened, type, bannerUrl, goto, gotoUrl, startAt, endAt)
        }
    }

    private fun getParamLog(screen: TabCategory): String {
        return when (screen) {
            TabCategory.NYUMON -> "初心者入門"
            TabCategory.RANKING -> "ランキング"
            TabCategory.COLUMN -> "コラム"
            TabCategory.PROFILE -> "プロフィールページ"
        }
    }

    fun presentForGoto(param: String, screen: TabCategory, logger: AnalyticsLogger?, extra: String? = null) {
        val inApp = Bundle().also {
            it.putString("button_name", "floatingicon icon_$param")
            it.putString("from", getParamLog(screen))
        }

        // For param "a" and a screen whose value is "b", this gives
        // "floatingicon-a-column-from-b".
        val idColumnFrom = "floatingicon-" + param + "-column-from-" + screen.value

        if (goto == "ranking") {
            inApp.putString("goto", "FX口座比較")
            logger?.logButtonTapBundle(inApp)
            StateNotifier.getInstance().notifySecondaryChanged(MainTab.RANKING, idColumnFrom)
        } else if (goto == "url") {
            inApp.putString("goto", gotoUrl)
            // The goto key is already in the bundle, but nothing is logged or opened for a blank
            // or non-http URL.
            if (!gotoUrl.isNullOrBlank() && gotoUrl.startsWith("http")) {
                logger?.logButtonTapBundle(inApp)
                TradePanel.getInstance().openStaticWeb(gotoUrl, idColumnFrom, extra)
            }

        } else if (goto == "chat_consultation") {
            // Opens with no analytics log.
            TradePanel.getInstance().openChatConsultation(extra)
        }
    }

}

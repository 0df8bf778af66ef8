/*
 * Routes each WebView event to the Listener: every page start asks the screen to refresh its back
 * button, and every page finish is passed on with a null URL turned into an empty string. For a
 * link about to load, the checks run in a fixed order (chat link, then "unity:" scheme, then
 * affiliate link), and only a URL that none of them matches is left to the screen's
 * shouldOverrideUrl.
 */
package app.ranking

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import app.util.AffiliateLinks

/**
 * ランキング画面のWebViewClient。ページ内のリンクを判定し、画面側(Listener)へ振り分ける。
 * - fxnavi://chat_consultation : チャット相談を開く
 * - unity:setFavorite:<bankId>:<ver> : 口座の選択を通知（ver が "2" なら v2 のページ）
 * - アフィリエイト(口座開設)リンク : ガイドモーダルを表示
 * - それ以外 : 画面側で遷移するか判定
 */
class RouteCallback(private val listener: Listener) : WebViewClient() {

    interface Listener {
        fun onBankSelected(bankId: String, isV2: Boolean)
        fun updateBackButton()
        fun showGuideModal(cvUrl: String)
        fun onPageFinished(view: WebView, url: String)
        fun openChatFromRanking()
        fun shouldOverrideUrl(url: String): Boolean
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        listener.updateBackButton()
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        listener.onPageFinished(view, url.orEmpty())
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (url.startsWith("fxnavi://chat_consultation")) {
            listener.openChatFromRanking()
            return true
        }
        if (url.startsWith("unity:")) {
            // Drops the six-character "unity:" prefix and splits the rest;
            // "unity:setFavorite:12:2" gives ["setFavorite", "12", "2"] and calls
            // onBankSelected("12", true).
            val arguments = url.substring(6).split(":")
            // split always yields at least one element, so index 0 is safe; a bare
            // "unity:setFavorite" has size 1 and selects nothing.
            if (arguments[0] == "setFavorite" && arguments.size >= 2) {
                listener.onBankSelected(arguments[1], arguments.getOrNull(2) == "2")
            }
            // Every "unity:" URL is consumed, even one that names no known command, so the WebView
            // never tries to load it.
            return true
        }
        if (AffiliateLinks.isAffiliateUrl(url)) {
            listener.showGuideModal(url)
            return true
        }
        return listener.shouldOverrideUrl(url)
    }
}

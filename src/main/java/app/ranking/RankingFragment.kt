/*
 * Shows the ranking web page inside a WebView and connects that page to native navigation, sharing
 * and chat. onCreate injects dependencies and reads the URL and flags from the arguments.
 * onCreateView then builds the views and either restores saved WebView state or loads the URL from
 * buildRankingUrl. RouteCallback reports page events back through the Listener methods here, and
 * each link the page opens is pushed as a new sub-page instance of this fragment. Page script
 * reaches getBankName through the "android" bridge to finish a bank-detail share, and
 * onDestroyView stores WebView state for the next view of the same instance.
 */
package app.ranking

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import analytics.AnalyticsLogger
import analytics.AnalyticsScreen
import analytics.ScreenViewName
import app.binding.BrokerRankingBinding
import app.chart.timespan.ChatFragment
import app.chart.timespan.GuideModalFragment
import app.chart.timespan.OnBackPressedListener
import app.core.RemoteConfigManager
import app.core.TabCategory
import navigation.BottomNavigator
import app.profile2.MemberSession
import app.profile2.MemberStore
import app.profile2.TradePanel
import app.ui.InjectableFragment
import app.util.TextFormatter
import util.UrlFormatUtil
import feedback.ShareHelper
import jp.co.belvarix.fxdemo.R
import jp.co.belvarix.fxdemo.activity.MainActivity
import jp.co.belvarix.fxdemo.data.model.FloatIconData
import jp.co.belvarix.fxdemo.data.model.OpenedFloatIconData
import java.util.Locale
import javax.inject.Inject

class RankingFragment : InjectableFragment(), View.OnClickListener, RouteCallback.Listener,
    OnBackPressedListener {

    @Inject
    lateinit var bottomNavigator: BottomNavigator

    @Inject
    lateinit var snsShareUseCase: ShareHelper

    @Inject
    lateinit var analyticsService: AnalyticsLogger

    @Inject
    lateinit var remoteConfigUtils: RemoteConfigManager

    private lateinit var binding: BrokerRankingBinding

    /**
     * When this is non-null, buildRankingUrl returns it unchanged, so a sub-page shows exactly the
     * link it was created for.
     */
    private var url: String? = null
    private var isSubPage: Boolean = false
    private var isTabRanking: Boolean = false

    // 画面破棄時にWebViewの状態を保持する（再作成時に復元用）
    private var savedWebState: android.os.Bundle? = null

    /**
     * Without an explicit url, the template's %s takes apiBaseUrl and its %d takes memberId,
     * formatted with the default locale. The result always ends in "&ab_value=" followed by either
     * the remote-config variant or rank_a.
     */
    private fun buildRankingUrl(): String {
        url?.let { return it }
        val baseUrl: String
        if (TradePanel.getInstance().isNoCvFlagSet) {
            // The flag is cleared as soon as it is read, so only this build gets the
            // header=nocvuser template and later builds use the plain one.
            TradePanel.getInstance().setNoCvFlag(false)
            baseUrl = "%spage/rank?member_id=%d&header=nocvuser"
        } else {
            baseUrl = "%spage/rank?member_id=%d"
        }
        val fullUrl = UrlFormatUtil.buildFormat(baseUrl, MemberStore.getInstance().memberId)
        // With the A/B test off, a memberId of 42 yields
        // "…page/rank?member_id=42&ab_value=rank_a".
        return if (TradePanel.getInstance().isAbTestEnabled) {
            fullUrl.format(
                Locale.getDefault(),
                MemberStore.getInstance().apiBaseUrl,
                MemberStore.getInstance().memberId
            ).toString() + "&ab_value=" + remoteConfigUtils.rankingAbTestV3
        } else {
            fullUrl.format(
                Locale.getDefault(),
                MemberStore.getInstance().apiBaseUrl,
                MemberStore.getInstance().memberId
            ).toString() + "&ab_value=rank_a"
        }
    }

    private fun setupViews() {
        binding.backButton.setOnClickListener(this)
        binding.shareButton.setOnClickListener(this)
        binding.chatButton.setOnClickListener(this)
        binding.webView.settings.javaScriptEnabled = true
        // The bridge name "android" must match what page script calls, for example
        // android.getBankName in shareCurrentPage. getBankName is the only method exposed to
        // script.
        binding.webView.addJavascriptInterface(
            this, "android"
        )
        binding.webView.webViewClient = RouteCallback(this)

        if (isSubPage) {
            binding.backButton.visibility = View.VISIBLE
        } else {
            binding.backButton.visibility = View.GONE
        }

        // 保存済みの状態があれば復元し、なければURLをロード
        val savedState = savedWebState
        // Restoring keeps history, scroll and zoom when the view is recreated for the same
        // fragment instance. Loading instead starts over at the built URL.
        if (savedState != null) {
            binding.webView.restoreState(savedState)
        } else {
            binding.webView.loadUrl(buildRankingUrl())
        }

        // This runs on the restore path too, so the event is logged every time the view is created
        // for a rank URL.
        if (buildRankingUrl().contains("page/rank")) {
            analyticsService.logAbTestRanking()
        }

        bindFloatIcon()
    }

    private fun bindFloatIcon() {
        // Only the ranking tab shows the floating icon, and sub-pages always hide it.
        if (!isTabRanking) {
            binding.animationTitle.visibility = View.GONE
            return
        }

        val instance = MemberStore.getInstance()
        // Members with a conversion bank get the "opened" icon data and the "after" target. All
        // others get the "unopened" data and the "before" target.
        val openedData = if (instance.hasConversionBank()) {
            instance.openedFloatIcon
        } else {
            instance.unOpenedFloatIcon
        }
        val targetName = if (instance.hasConversionBank()) "after" else "before"
        // With no ranking entry, the icon keeps its layout visibility and no animation loads. The
        // click listener is still set, but openRankingFloatIcon then does nothing.
        if (openedData != null && openedData.ranking != null) {
            val ranking = openedData.ranking
            if (ranking!!.isActive(false)) {
                binding.animationTitle.visibility = View.VISIBLE
            } else {
                binding.animationTitle.visibility = View.GONE
            }
            loadBannerAnimation(ranking.bannerUrl)
        }

        binding.animationTitle.setOnClickListener { view: View? ->
            openRankingFloatIcon(
                openedData,
                targetName, this, view
            )
        }

    }

    private fun openRankingFloatIcon(
        openedData: OpenedFloatIconData?,
        targetName: String,
        rankingFragment: RankingFragment,
        view: View?
    ) {
        if (openedData != null && openedData.ranking != null) {
            val ranking: FloatIconData? = openedData.ranking
            // The screen name is built by replacing every "%s" in the float-icon template with the
            // ranking label.
            val screenName = ScreenViewName.SCREEN_VIEW_FLOAT_ICON.value
                .replace("%s", "ランキング", false)
            ranking!!.presentForGoto(
                targetName,
                TabCategory.RANKING,
                rankingFragment.analyticsService, screenName
            )
        }
    }

    private fun loadBannerAnimation(url: String?) {
        binding.animationTitle.setAnimationFromUrl(url)
    }

    private fun shareBankDetail(bankName: String, shareUrl: String) {
        val message = getString(
            R.string.ranking_share_message_bank_detail_format,
            bankName,
            shareUrl
        )
        snsShareUseCase.shareText(message, false)
    }

    private fun shareCurrentPage() {
        // The member id is removed before the URL is shared. The order of the substring checks
        // matters: a URL containing "detail" always takes the bank branch even though it also
        // contains "rank". A URL with none of the three substrings shares nothing.
        val currentUrl = TextFormatter.getInstance().removeMemberId(buildRankingUrl())
        if (currentUrl.contains("detail")) {
            val bankName = findBankNameFromUrl()
            if (bankName != null) {
                shareBankDetail(bankName, currentUrl)
            } else {
                // 銀行名をページ側から取得し、getBankName経由で共有する
                binding.webView.evaluateJavascript(
                    "android.getBankName(getbankname(), ${toJsStringLiteral(currentUrl)});",
                    null
                )
            }
        } else {
            val message: String
            if (currentUrl.contains("rank")) {
                message = String.format(
                    "%s\n%s",
                    getString(R.string.ranking_share_message_top_page),
                    currentUrl
                )
            } else if (currentUrl.contains("results")) {
                message = String.format(
                    "%s\n%s",
                    getString(R.string.ranking_share_message_search_result),
                    currentUrl
                )
            } else {
                return
            }
            snsShareUseCase.shareText(message, false)
        }
    }

    private fun toJsStringLiteral(value: String): String {
        val sb = StringBuilder("'")
        for (c in value) {
            if (c in 'a'..'z' || c in 'A'..'Z' || c in '0'..'9') {
                sb.append(c)
            } else {
                // Four hex digits cover every Kotlin Char, since a Char is a 16-bit code unit.
                sb.append(String.format(Locale.ROOT, "\\u%04x", c.code))
            }
        }
        return sb.append('\'').toString()
    }

    private fun navigateBackFromDetail(fromUrl: String, toUrl: String) {
        // Only a move from one rank detail page to another pops the current entry before the new
        // one is pushed, so consecutive detail pages do not pile up on the back stack.
        if (fromUrl.contains("ranking.example/page/rank/detail")
            && toUrl.contains("ranking.example/page/rank/detail")
        ) {
            bottomNavigator.goBack()
        }
    }

    private fun findBankNameFromUrl(): String? {
        // Takes the "id" query parameter and returns the name of the first kozaarr entry with that
        // bankId. It returns null when the id is missing or nothing matches.
        val id = Uri.parse(buildRankingUrl()).getQueryParameter("id")
        return id?.let {
            MemberStore.getInstance().kozaarr
                .filter { kozaarr -> kozaarr.bankId == id }
                .firstOrNull()?.name
        }
    }

    override fun onBankSelected(bankId: String, isV2: Boolean) {
        MemberSession.getInstance().setFavoriteBank(bankId)
    }

    override fun updateBackButton() {
        // The progress bar shown here is hidden again in onPageFinished. The back button stays
        // visible on sub-pages, or whenever the WebView has history.
        binding.progressBar.visibility = View.VISIBLE
        val showBackButton = isSubPage || binding.webView.canGoBack()
        binding.backButton.visibility = if (showBackButton) View.VISIBLE else View.GONE
    }

    override fun showGuideModal(cvUrl: String) {
        // The guide modal replaces contentContainerAll and is added to the back stack, so pressing
        // back returns to this screen.
        parentFragmentManager.beginTransaction()
            .replace(
                R.id.contentContainerAll,
                GuideModalFragment.newInstance(cvUrl),
                "GuideModalFragment"
            )
            .addToBackStack(null)
            .commit()
    }

    override fun onPageFinished(view: WebView, url: String) {
        binding.progressBar.visibility = View.GONE
    }

    @JavascriptInterface
    fun getBankName(bankName: String?, shareUrl: String?) {
        // Null values from the page become empty strings before the message is formatted.
        shareBankDetail(bankName.orEmpty(), shareUrl.orEmpty())
    }

    override fun openChatFromRanking() {
        bottomNavigator.navigate(
            ChatFragment.newInstanceWithScreen(AnalyticsScreen.OPEN_CHAT_FROM_RANKING),
            true
        )
    }

    override fun shouldOverrideUrl(url: String): Boolean {
        navigateBackFromDetail(binding.webView.url.orEmpty(), url)
        // Every link the page intercepts opens as a new sub-page fragment without the tab icon.
        // Returning true keeps the WebView from loading the link itself.
        bottomNavigator.navigate(
            createInstance(url, true, false),
            true
        )
        return true
    }

    override fun onBackPressed(): Boolean {
        // The first back press scrolls to the top and consumes the event. Once at the top, false
        // lets the host handle back.
        if (binding.webView.scrollY > 0) {
            binding.webView.scrollTo(0, 0)
            return true
        }
        return false
    }

    override fun onClick(v: View) {
        if (binding.backButton === v) {
            // The back button walks the WebView history before leaving the fragment.
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                bottomNavigator.goBack()
            }
        } else if (binding.shareButton === v) {
            shareCurrentPage()
        } else if (binding.chatButton === v) {
            // Chat opens only when the host is MainActivity; under any other host the tap is
            // ignored.
            if (activity != null && activity is MainActivity) {
                (activity as MainActivity)
                    .navigateToScreen(
                        AnalyticsScreen.OPEN_CHAT_FROM_RANKING,
                        ScreenViewName.RANKING_SCREEN_VIEW.value
                    )
            }
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        presentationComponent.inject(this)

        // With no arguments, url stays null and both flags stay false, so the default ranking URL
        // is built.
        if (arguments != null) {
            this.url = requireArguments().getString("ARG_URL", null)
            this.isSubPage = requireArguments().getBoolean("ARG_IS_SUB_PAGE", false)
            this.isTabRanking = requireArguments().getBoolean("ARG_IS_TAB_RANKING", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): View {
        binding = BrokerRankingBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    /**
     * フラグメントのビューが破棄される前に呼ばれる
     * 破棄前にWebViewの状態を保存し、再作成時に復元できるようにする
     */
    override fun onDestroyView() {
        // WebViewの状態を保存（ナビゲーション履歴、ズーム、スクロール位置など）
        val bundle = android.os.Bundle()
        // The state is kept in a field rather than the saved-instance bundle, so it lasts only
        // while this fragment instance exists.
        binding.webView.saveState(bundle)
        savedWebState = bundle
        super.onDestroyView()
    }

    companion object Factory {
        /**
         * The keys written here must match the ones onCreate reads back.
         */
        fun createInstance(url: String? = null, isSubPage: Boolean = false, isTabRanking: Boolean = false) =
            RankingFragment().apply {
                arguments = android.os.Bundle().apply {
                    putString("ARG_URL", url)
                    putBoolean("ARG_IS_SUB_PAGE", isSubPage)
                    putBoolean("ARG_IS_TAB_RANKING", isTabRanking)
                }
            }
    }
}

/*
 * Shows one URL in a WebView with a back button and turns navigation events from the page into app
 * actions. The factory methods store the URL, plus an optional source and screen name, in the
 * fragment arguments. onCreate injects the dependencies, then builds the final URL by adding the
 * member id and, when the trade panel enables it, a remote config parameter. onCreateView inflates
 * the binding and wires the injected web view client, whose listeners toggle the progress bar, pop
 * the back stack, post EventBus events, send a feedback mail or show a step-up lock dialog. A back
 * press walks the WebView history before it leaves the screen.
 */
package app.chart.timespan

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import app.ui.InjectableFragment
import app.core.FxWebViewClient
import app.core.RemoteConfigManager
import app.dialog.DialogsManager
import app.dialog.model.StepUpLockModalDialog
import app.campaign.Condition
import app.binding.StaticWebviewBinding
import app.profile2.MemberStore
import app.profile2.TradePanel
import app.util.UrlHelper
import app.chat.ScreenNameEvent
import analytics.AnalyticsLogger
import feedback.FeedbackMailer
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import jp.co.belvarix.fxdemo.data.database.StepUpLockDialogModel
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator
import jp.co.belvarix.fxdemo.screen.step_up.stage_list.event.StepUpDismissStateUnlockDialogEvent

class WebPageFragment : InjectableFragment() {

    /**
     * Set in onAttach only when the host context implements Condition; otherwise it stays null and
     * calls on it are skipped.
     */
    private var callbacks: Condition? = null

    companion object Factory {

        fun newInstance(url: String): WebPageFragment {
            val fragment = WebPageFragment()
            val bundle = Bundle()
            bundle.putString(ARG_URL, url)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * source and screenName may be null; onCreate turns a null screenName into an empty
         * string.
         */
        fun newInstanceWithSource(url: String, source: String?, screenName: String?): WebPageFragment {
            val fragment = WebPageFragment()
            val bundle = Bundle()
            bundle.putString(ARG_URL, url)
            bundle.putString(ARG_SOURCE, source)
            bundle.putString(ARG_SCREEN_VIEW, screenName)
            fragment.arguments = bundle
            return fragment
        }

        private const val ARG_URL = "arg_url"
        private const val ARG_SOURCE = "arg_source"
        private const val ARG_SCREEN_VIEW = "arg_screen_view"
    }

    @Inject lateinit var screenNavigator: QuickModeNavigator

    @Inject
    lateinit var webViewClient: FxWebViewClient

    @Inject lateinit var dialogsManager: DialogsManager
    @Inject lateinit var stepUpLockDialogModel: StepUpLockDialogModel

    @Inject
    lateinit var analyticsService: AnalyticsLogger

    @Inject
    lateinit var remoteConfigUtils: RemoteConfigManager

    private lateinit var url: String

    private lateinit var binding: StaticWebviewBinding

    @Inject lateinit var sendEmailUseCase: FeedbackMailer
    private var source: String? = null

    /**
     * Stays empty until onCreate reads the arguments; it is posted with ScreenNameEvent when the
     * page opens a chat consultation link.
     */
    private var screenView: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callbacks = context as? Condition
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before the URL is built, because the remote parameter below reads
        // remoteConfigUtils.
        presentationComponent.inject(this)

        // Throws if the fragment was created without ARG_URL, for example through a plain
        // constructor call instead of the factory methods.
        val tempUrl = requireArguments().getString(ARG_URL)!!
        url = UrlHelper.withPair(tempUrl, MemberStore.getInstance().memberId)
        source = requireArguments().getString(ARG_SOURCE)
        screenView = requireArguments().getString(ARG_SCREEN_VIEW) ?: ""

        // The remote parameter is appended to the URL that already carries the member id, so both
        // end up in the loaded address.
        if (TradePanel.getInstance().isRemoteUrlEnabled()) {
            url = UrlHelper.withRemoteParam(url, remoteConfigUtils.rankingAbTest)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // setupWebView reads binding, so it has to run after inflation.
        binding = StaticWebviewBinding.inflate(inflater, container, false)
        setupWebView()
        setupOnClickListener()
        return binding.root
    }

    /**
     * Tracks an Adjust event, then fetches the dialog model in a coroutine; when the model is
     * null, no dialog is shown.
     */
    private fun trackAndShowStepUpLockDialog() {
        Adjust.trackEvent(AdjustEvent("gl0pq7"))
        // In the activity's scope: this screen is being popped, and its own scope ends with it.
        requireActivity().lifecycleScope.launch {
            val model = stepUpLockDialogModel.getStepUpLockDialog()
            if (model != null) {
                dialogsManager.showDialog(StepUpLockModalDialog.newInstance(model), "StepUpLockDialogFragment")
            }
        }
    }


    private fun onBackClicked(view: View?) {
        // Back first steps through the pages visited inside the WebView; only when there is no
        // history does it notify the host and leave the screen.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            callbacks?.isSatisfied()
            screenNavigator.popBackStack()
        }
    }

    private fun setupWebView() {

        webViewClient.setPageStartedListener {
            binding.progressBar.setVisibility(View.VISIBLE)
        }

        // The referrer is set to source after each finished load; for fragments made with
        // newInstance, source is null.
        webViewClient.setPageFinishedListener {
            binding.progressBar.setVisibility(View.GONE)
            webViewClient.setReferrerUrl(source)
        }

        // The screen is popped before the trade panel is told that the trade is complete.
        webViewClient.setDemoTradeStopLossListener {
            screenNavigator.popBackStack()
            TradePanel.getInstance().onTradeComplete()
        }

        webViewClient.setMailtoListener {
            sendEmailUseCase.send(FeedbackMailer.EmailType.DELETE_ACCOUNT)
        }

        // Handles fxnavi:// links opened from the page
        val onFxNaviListener: (String) -> Unit = { url ->
            when {
                // Here url is the clicked link, which shadows the url field. The steps run in
                // order: leave the screen, post the dismiss event, then show the lock dialog.
                // Links that match neither prefix fall through the when and are ignored.
                url.startsWith("fxnavi://stepup/stage_lock_reward_modal") -> {
                    screenNavigator.popBackStack()

                    EventBus.getDefault().post(StepUpDismissStateUnlockDialogEvent())

                    trackAndShowStepUpLockDialog()
                }

                url.startsWith("fxnavi://chat_consultation") -> {
                    screenNavigator.popBackStack()
                    EventBus.getDefault().post(ScreenNameEvent(screenView))
                }

            }
        }

        webViewClient.setFxNaviListener(onFxNaviListener)

        binding.webView.setWebViewClient(webViewClient)
        // JavaScript is enabled before the page loads, so scripts on the first page can run.
        binding.webView.getSettings().setJavaScriptEnabled(true)
        binding.webView.loadUrl(url)

        // The check runs on the final URL, so the parameters added in onCreate are part of the
        // string that is matched.
        if (url.contains("page/rank")) {
            analyticsService.logAbTestRanking()
        }
    }

    private fun setupOnClickListener() {
        binding.backButton.setOnClickListener { view: View? ->
            onBackClicked(view)
        }
    }

}

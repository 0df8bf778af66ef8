/*
 * Shows a web page in a WebView, using the URL from the intent extras, and shows a progress bar
 * while each page loads. The injected FxWebViewClient reports page start, page finish and
 * app-specific link events to listeners set up in setupWebView. Link events close this screen and
 * hand control to the rest of the app through EventBus posts, TradePanel calls or a step-up
 * dialog. onCreate must inject before setupWebView runs, because the client and managers are
 * lateinit.
 */
package jp.co.belvarix.fxdemo.activity

import android.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.StaticWebBinding
import app.campaign.Condition
import app.campaign.InjectableActivity
import app.chat.ScreenNameRequest
import app.core.FxWebViewClient
import app.dialog.DialogsManager
import app.dialog.model.StepUpLockModalDialog
import app.profile2.TradePanel
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import jp.co.belvarix.fxdemo.data.database.StepUpLockDialogModel
import jp.co.belvarix.fxdemo.screen.step_up.stage_list.event.StepUpDismissStateUnlockDialogEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class StaticWebActivity : InjectableActivity() {
    private lateinit var binding: StaticWebBinding

    lateinit var webViewClient: FxWebViewClient

    lateinit var dialogsManager: DialogsManager
    lateinit var stepUpLockDialogModel: StepUpLockDialogModel

    /**
     * Holds the last attached fragment. The safe cast gives null for a fragment that is not a
     * Condition, so attaching one clears any earlier Condition.
     */
    private var currentFragment: Condition? = null
    private var url: String = ""
    /**
     * Readable outside this class but set only in onCreate. It is forwarded in ScreenNameRequest
     * when a chat link is followed.
     */
    var fromScreen: String = ""
        private set

    companion object {
        /**
         * Set to the most recently created activity in onCreate.
         */
        private var instance: StaticWebActivity? = null
    }

    override fun onAttachFragment(fragment: Fragment?) {
        super.onAttachFragment(fragment)
        currentFragment = (fragment as? Condition)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        binding = StaticWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection has to come before setupWebView, because reading the uninjected lateinit
        // webViewClient throws UninitializedPropertyAccessException.
        injector.inject(this)

        // When there are no extras, url and fromScreen keep their defaults.
        intent.extras?.let {
            url = it.getString("StaticWebViewKeyUrl") ?: ""
            fromScreen = it.getString("KeyFromScreen") ?: ""
        }
        setupClickListeners()
        setupWebView()
    }

    private fun setupClickListeners() {
        binding.backButton.setOnClickListener { onBackButtonClick(it) }
    }

    private fun onBackButtonClick(view: View) {
        // Back steps through the page history first, and only leaves the screen when there is no
        // history left.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            // If no Condition fragment is attached, this safe call does nothing.
            currentFragment?.isSatisfied()
            this@StaticWebActivity.finish()
        }
    }

    private fun setupWebView() {
        webViewClient.setPageStartedListener {
            binding.progressBar.visibility = View.VISIBLE
        }
        webViewClient.setPageFinishedListener {
            binding.progressBar.visibility = View.GONE
        }
        // Closes the screen first, then tells the trade panel that the trade is complete.
        webViewClient.setDemoTradeStopLossListener {
            this@StaticWebActivity.finish()
            TradePanel.getInstance().onTradeComplete()
        }
        // Custom fxnavi:// links opened by the page close this screen and hand over to the app
        webViewClient.setFxNaviListener {
            when {
                // Matching is case-sensitive and the first branch wins. A URL that contains
                // neither substring is ignored.
                it.contains("fxnavi://stepup/stage_lock_reward_modal", false) -> {
                    this@StaticWebActivity.finish()
                    // Posts the dismiss event before starting tracking and the dialog lookup.
                    EventBus.getDefault()
                        .post(StepUpDismissStateUnlockDialogEvent())
                    trackAndShowStepUpLockDialog()
                }

                it.contains("fxnavi://chat_consultation", false) -> {
                    this@StaticWebActivity.finish()
                    EventBus.getDefault().post(ScreenNameRequest(fromScreen))
                }
            }
        }
        // The client is attached before loadUrl, so the listeners receive the first page's start
        // and finish callbacks.
        binding.webView.webViewClient = webViewClient
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(url)
    }

    private fun trackAndShowStepUpLockDialog() {
        // The event is tracked before the lookup, so it is recorded even when no dialog model is
        // found.
        Adjust.trackEvent(AdjustEvent("gl0pq7"))
        lifecycleScope.launch {
            // This local shadows the field. A null result means no dialog is shown.
            val stepUpLockDialogModel = stepUpLockDialogModel.getStepUpLockDialog()
            stepUpLockDialogModel?.let {
                dialogsManager.show(
                    StepUpLockModalDialog.newInstance(it), "StepUpLockDialogFragment"
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs whenever the screen is destroyed, whether by back, a link event or the system, so
        // the trade panel is always hidden afterwards.
        TradePanel.getInstance().setTradeVisible(false)
    }
}

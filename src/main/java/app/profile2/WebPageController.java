/*
 * Holds one shared set of settings for a static web page: url, title, WebView, progress bar,
 * listeners, FragmentManager and optional extras. Callers set these through the setters, then call
 * loadPage, which wires a StaticWebViewClient, enables JavaScript and loads the url after adding
 * member id, version and an optional query. handleJsEvent reacts to named events from the page by
 * popping the back stack and updating preferences or other singletons. Every field except the
 * query lives across uses, so a caller must set everything it relies on before loading.
 */
package app.profile2;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;

import app.theme.AppHolder;
import app.util.PreferenceStore;
import app.util.TextFormatter;
import app.util.UrlBuilder;
import app.web.StaticWebViewClient;

// Holds the state of a static web page and loads it into
// a WebView, appending member id, version and an optional
// query to the url.
public class WebPageController {
    private static WebPageController instance = null;    // singleton instance

    private Context context;

    private WebView webView;

    private ProgressBar progressBar;

    private String url = "";

    private String title;

    // Listeners handed to the WebViewClient; set via setters.
    private StaticWebViewClient.NavActionListener pageListener = null;
    private StaticWebViewClient.MailtoListener loadListener = null;
    private StaticWebViewClient.ChatConsultationListener errorListener = null;
    private StaticWebViewClient.AccountDeleteListener navigationListener = null;

    private String extraUrlParam = null;
    private String query = null;

    private String postData = null;

    private FragmentManager fragment;

    private WebPageController() {
        // Application context, used for PreferenceStore.getInstance(context)
        context = AppHolder.getInstance().getContext();
    }

    // returns only instance of this class; the query is reset on every call
    public static synchronized WebPageController getInstance() {
        if (instance == null) {
            instance = new WebPageController();
        }
        // Because the query is cleared here, setQuery must be called on the returned instance
        // after getInstance and before loadPage.
        instance.query = null;
        return instance;
    }

    // Handles an event name sent from the page.
    public void handleJsEvent(String eventName) {
        // eventName must be non-null, since equals is called on it. Unknown names are ignored.
        if (eventName.equals("finishEnquete")) {
            // Requires setFragment to have been called first, or popBackStack throws a
            // NullPointerException.
            fragment.popBackStack();
            ChatPolicyManager.getInstance().enableChatNotification();
        } else if (eventName.equals("closeupdate")) {
            fragment.popBackStack();
            TradePanel.getInstance().showRewardSwitch();
        }  else if (eventName.equals("finishEmail")) {
            PreferenceStore.getInstance(context).setMailRegistered(true);
            PreferenceStore.getInstance(context).setDuringEmailConfirmation(true);
            fragment.popBackStack();
        } else if (eventName.equals("onFinishEmailWhenLoadPageDone")) {
            PreferenceStore.getInstance(context).setMailRegistered(true);
            PreferenceStore.getInstance(context).setDuringEmailConfirmation(true);
        }
    }

    public String getTitle() {
        return title;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public String getUrl() {
        return url;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFragment(FragmentManager f) {
        this.fragment = f;
    }

    /**
     * Stored in errorListener, which loadPage passes to setJavascriptBridge.
     */
    public void setPageListener(StaticWebViewClient.ChatConsultationListener listener) {
        this.errorListener = listener;
    }

    public void hideProgress() {
        // Requires setProgressBar to have been called first.
        progressBar.setVisibility(View.INVISIBLE);
    }

    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Stored in loadListener, which loadPage passes to setMailtoListener.
     */
    public void setErrorListener(StaticWebViewClient.MailtoListener listener) {
        this.loadListener = listener;
    }

    public void setPostData(String data) {
        this.postData = data;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void setExtraUrlParam(String param) {
        this.extraUrlParam = param;
    }

    /**
     * Stored in navigationListener, which loadPage passes to setAccountDeleteListener.
     */
    public void setNavigationListener(StaticWebViewClient.AccountDeleteListener listener) {
        this.navigationListener = listener;
    }

    /**
     * Stored in pageListener, which loadPage passes to setNavActionListener.
     */
    public void setLoadListener(StaticWebViewClient.NavActionListener listener) {
        this.pageListener = listener;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public void loadPage(final boolean isGuest, boolean enableChat) {
        StaticWebViewClient webClient = new StaticWebViewClient(isGuest, fragment, enableChat, false, extraUrlParam, postData) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        };
        webClient.setNavActionListener(pageListener);
        webClient.setAccountDeleteListener(navigationListener);
        webClient.setMailtoListener(loadListener);
        webClient.setJavascriptBridge(errorListener);
        webView.setWebViewClient(webClient);
        // The mixed-content setting exists only from API 21; older versions skip it.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        // A url ending in "member_id=" gets the id filled in. For example, "p?member_id=" with id
        // 42 becomes "p?member_id=42".
        if (url.endsWith("member_id=")) {
            url = url + MemberStore.getInstance().getMemberId();
        }
        // Each step writes back into the url field, so a second loadPage without a new setUrl
        // starts from the already extended url.
        url = TextFormatter.getInstance().addVersionParam(url);
        url = UrlBuilder.helper.appendMemberId(url, MemberStore.getInstance().getMemberId());
        // The query is added only when TradePanel reports a trade as ready; otherwise it is
        // dropped for this load.
        if (TradePanel.getInstance().isTradeReady()) {
            if (query != null) {
                url = UrlBuilder.helper.appendQuery(url, query);
            }
        }
        webView.loadUrl(url);
    }
}

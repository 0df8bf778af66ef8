package app.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentManager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import app.util.AffiliateLinks;
import app.util.LessonManager;

import analytics.BannerPlacement;

import java.net.URISyntaxException;
import java.util.Arrays;

import jp.co.belvarix.fxdemo.R;

import app.profile2.WebPageController;
import app.profile2.StateNotifier;
import app.profile2.TradePanel;
import app.profile2.MemberSession;
import app.profile2.MemberStore;

import app.chart.timespan.StaticWebFragment2;

import tab.MainTab;

public class StaticWebViewClient extends WebViewClient
{
    /**
     * When true, finished pages get the footer scripts and ordinary links open in a new
     * StaticWebFragment2 instead of loading in place.
     */
    private boolean openInFragment;
    /**
     * Picks the banner placement reported for a ranking link; it is checked before
     * newsColumnBanner, so it wins when both are true.
     */
    private boolean comicBanner;
    private boolean newsColumnBanner;
    private FragmentManager fragmentManager;
    private PageListener pageListener = null;
    private NavActionListener navActionListener = null;
    private AccountDeleteListener accountDeleteListener = null;

    private MailtoListener mailtoListener = null;

    private ChatConsultationListener javascriptBridge = null;
    /**
     * Passed on with affiliate links and ranking tab switches; both tracking fields are reset to
     * empty when a link falls through to default loading, so later links carry none.
     */
    private String trackingSource;
    private String trackingCampaign;

    public StaticWebViewClient(boolean openInFragment, FragmentManager fragmentManager, boolean inComicBanner, boolean inNewsColumnBanner)
    {
        super();
        this.openInFragment = openInFragment;
        comicBanner = inComicBanner;
        newsColumnBanner = inNewsColumnBanner;

        this.fragmentManager = fragmentManager;

        // This constructor starts with empty tracking values, the same state the fields return to
        // after a default load.
        this.trackingSource = "";
        this.trackingCampaign = "";
    }

    public StaticWebViewClient(boolean openInFragment, FragmentManager fragmentManager, boolean inComicBanner, boolean inNewsColumnBanner, String inTrSource, String inTrCampaign)
    {
        super();
        this.openInFragment = openInFragment;
        comicBanner = inComicBanner;
        newsColumnBanner = inNewsColumnBanner;
        this.fragmentManager = fragmentManager;
        this.trackingSource = inTrSource;
        this.trackingCampaign = inTrCampaign;
    }

    /**
     * Binds click handlers with the page's $ selector, so the page must provide jQuery; the second
     * handler targets anchors whose text contains the given label, and both call
     * android.accountApplyClicked, which needs an interface registered under the name android.
     */
    private void injectFooterScripts(WebView view)
    {
        view.loadUrl("javascript:$(\".footer-araware-btn a\").click(function(event) { android.accountApplyClicked(); });");
        view.loadUrl("javascript:$(\"a:contains('無料口座申し込み')\").click(function(event) { android.accountApplyClicked(); });");
    }

    private void openStaticPage(String url)
    {
        // Stores the URL and an empty title on the shared controller, then replaces the content
        // container and adds a back-stack entry so Back returns to the current fragment.
        WebPageController wpc = WebPageController.getInstance();
        wpc.setUrl(url);
        wpc.setTitle("");
        fragmentManager
            .beginTransaction()
            .replace(R.id.contentContainerAll, StaticWebFragment2.newInstanceTypeB(openInFragment), "StaticWeb2FragmentDetailTypeB")
            .addToBackStack(null)
            .commit();
    }

    public void setJavascriptBridge(ChatConsultationListener javascriptBridge) {
        this.javascriptBridge = javascriptBridge;
    }

    public void setMailtoListener(MailtoListener mailtoListener) {
        this.mailtoListener = mailtoListener;
    }

    public void setAccountDeleteListener(AccountDeleteListener accountDeleteListener) {
        this.accountDeleteListener = accountDeleteListener;
    }

    public void setNavActionListener(NavActionListener navActionListener) {
        this.navActionListener = navActionListener;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public void onPageCommitVisible(WebView view, String url)
    {
        super.onPageCommitVisible(view, url);
        // The progress bar is touched only when the controller has one; hiding it here as well as
        // in onPageFinished ends it as soon as content is visible.
        if (WebPageController.getInstance().getProgressBar() != null)
            WebPageController.getInstance().hideProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
        if (WebPageController.getInstance().getProgressBar() != null)
            WebPageController.getInstance().hideProgress();
        // PageListener runs only after the progress bar has been hidden.
        if (pageListener != null)
            pageListener.onPageFinished2(view, url);

        if(openInFragment)
            injectFooterScripts(view);

        if (url.contains("page/umail"))
        {
            // Notify the bridge when the page contains the finishEmail link
            view.loadUrl("javascript:if(document.getElementsByTagName('html')[0].innerHTML.includes('javascript:finishEmail()')) { android.onFinishEmailWhenLoadPageDone(); }");
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        super.onPageStarted(view, url, favicon);
        // Progress is shown before PageListener.onPageStarted2 is called.
        if (WebPageController.getInstance().getProgressBar() != null)
            WebPageController.getInstance().showProgress();
        if (pageListener != null)
            pageListener.onPageStarted2();
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        if (url.startsWith("unity:")) {
            // Drops the six-character unity: prefix. For example, unity:setFavorite:USDJPY:1 gives
            // the request setFavorite:USDJPY:1, the scheme setFavorite and the arguments [USDJPY,
            // 1].
            String request = url.substring(6);
            final String[] splitter = request.split(":");
            final String scheme;
            final String[] arguments;

            if (splitter.length > 1) {
                scheme = splitter[0];
                arguments = Arrays.copyOfRange(splitter, 1, splitter.length);
            } else {
                // With no colon, as in unity:consult, the whole remainder is the scheme and
                // arguments is null.
                scheme = request;
                arguments = null;
            }

            // Actions sent from the page as unity: URLs
            switch (scheme) {
                case "enquete":
                    // Enquete finished
                    WebPageController.getInstance().handleJsEvent("finishEnquete");
                    break;
                case "finishEmail":
                    // Handle logics when email sending is done
                    WebPageController.getInstance().handleJsEvent("finishEmail");
                    break;
                case "closeupdate":
                    WebPageController.getInstance().handleJsEvent("closeupdate");
                    break;
                case "setFavorite":
                    // Needs at least two arguments, but only the first, the pair, is stored.
                    if(arguments != null && arguments.length >= 2) {
                        final String pair = arguments[0];
                        MemberSession.getInstance().setFavoriteBank(pair);
                    }
                    break;
                case "consult":
                    TradePanel.getInstance().openConsultation();
                    break;
            }
            // Unknown schemes fall through the switch, yet the URL is still consumed, so the
            // WebView never navigates to it.
            return true;
        }

        if (url.startsWith("intent://")) {
            try {
                Context context = view.getContext();
                // parseUri reads the intent fields encoded in the URL, including extras such as
                // browser_fallback_url.
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);

                if (intent != null) {
                    // Adding BROWSABLE and clearing the component and selector means only
                    // activities that declare the browsable category and match through normal
                    // resolution can receive it; any target class named in the URL is ignored.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    view.stopLoading();

                    PackageManager packageManager = context.getPackageManager();
                    ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    if (info != null) {
                        context.startActivity(intent);
                        return true;
                    }
                    else {
                        // With no matching activity, the browser_fallback_url extra opens in an
                        // external viewer, or in this WebView if no viewer exists; a blank or
                        // missing fallback falls through.
                        String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                        if(fallbackUrl != null && !fallbackUrl.trim().isEmpty()) {
                            try {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl));
                                context.startActivity(browserIntent);
                            } catch (ActivityNotFoundException e) { view.loadUrl(fallbackUrl); }
                            return true;
                        }
                    }
                }
            } catch (URISyntaxException e) {
                // A malformed intent URL is only logged; like an unresolved intent without a
                // fallback, it continues to the affiliate checks below.
                Log.e("StaticWebWebView", "Can't resolve intent://", e);
            }
        }
        else if (url.startsWith("gaitame.pro://")) {
            // If nothing can handle this app scheme, the link is logged and ignored.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try {
                view.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e("StaticWebWebView", "No activity for app scheme", e);
            }
            // The link is consumed even when no activity could open it.
            return true;
        }
        else if (url.startsWith("fxnavi://demotrade_stoploss")) {
            if (navActionListener != null)
                navActionListener.onDemoTradeStopLoss();
            return true;
        }
        else if (url.startsWith("fxnavi://friend_inputcode")) {
            if (navActionListener != null)
                navActionListener.onFriendInputCode();
            return true;
        }
        else if (url.startsWith("fxnavi://friend_share")) {
            if (navActionListener != null)
                navActionListener.onFriendShare();
            return true;
        }
        else if (url.startsWith("action://deleteaccount")) {
            if (accountDeleteListener != null)
                accountDeleteListener.onDeleteAccount();
            return true;
        }
        else if(url.startsWith("mailto:")) {
            // Passes the full mailto URL, so the listener sees the address and any query.
            if(mailtoListener != null)
                mailtoListener.onMailto(url);
            return true;
        }
        else if(url.startsWith("fxnavi://chat_consultation")) {
            if(javascriptBridge != null)
                javascriptBridge.onChatConsultation("fxnavi://chat_consultation");
            return true;
        }

        // External links
        if(AffiliateLinks.isAffiliateOrLine(url)) {

            // Register the click only for affiliate links
            if(AffiliateLinks.isAffiliateUrl(url)) {
                // Only affiliate URLs are reported through sendMemberValue; other matches skip it.
                MemberSession.getInstance().sendMemberValue(url);
            }

            // Redirect to Browser
            final String tracked = LessonManager.INSTANCE.addTrackingParams(url, trackingSource, trackingCampaign);
            Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN_EXTERNAL_LINK"));
            // Tracking parameters go only into the browser intent; openUrlInApp below receives the
            // original url.
            Uri uri = Uri.parse(tracked);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                view.getContext().startActivity(intent);
                return true;
            } catch (SecurityException ex) {
                // On SecurityException a chooser is tried only if some activity resolves;
                // otherwise, as with ActivityNotFoundException, the link opens in the app through
                // openUrlInApp.
                if (intent.resolveActivity(view.getContext().getPackageManager()) != null) {
                    Intent chooserIntent = Intent.createChooser(intent, "Select a browser");
                    view.getContext().startActivity(chooserIntent);
                    return true;
                }
            } catch (ActivityNotFoundException e1) {
                // No browser available; handled in the app below
            }
            TradePanel.getInstance().openUrlInApp(url);
            return true;
        }

        // Generic webview load
        if (openInFragment && fragmentManager != null) {
            // Because affiliate links are checked first, they never open in a fragment; every
            // other link opens in a new fragment whenever openInFragment is set and a
            // FragmentManager exists.
            openStaticPage(url);
            return true;
        }

        // Ranking links open the ranking tab
        if (url.contains("/page/rank"))
        {
            // Reached only when links are not opened in fragments. With comicBanner true,
            // COMIC_PAGE_BANNER is reported whatever newsColumnBanner is; with both false, nothing
            // is reported but the tab still switches.
            if (comicBanner)
                MemberStore.getInstance().notifyOrderEvent(BannerPlacement.COMIC_PAGE_BANNER);
            else if (newsColumnBanner)
                MemberStore.getInstance().notifyOrderEvent(BannerPlacement.NEWS_COLUMN_PAGE_BANNER);

            StateNotifier.getInstance().notifyPrimarySecondaryChanged(MainTab.RANKING, trackingSource, trackingCampaign);
            return true;
        }

        // Clears tracking before handing back to WebViewClient, whose default returns false so the
        // WebView loads the URL itself.
        trackingSource = "";
        trackingCampaign = "";
        return super.shouldOverrideUrlLoading(view, url);
    }

    public interface AccountDeleteListener {
        void onDeleteAccount();
    }

    /**
     * Receives mailto: links as the full URL.
     */
    public interface MailtoListener {
        void onMailto(String mailto);
    }

    public interface NavActionListener {
        void onFriendShare();
        void onFriendInputCode();
        void onDemoTradeStopLoss();
    }

    /**
     * Called from onPageStarted and onPageFinished after the progress bar update.
     */
    public interface PageListener {
        void onPageStarted2();
        void onPageFinished2(WebView view, String url);
    }

    public interface ChatConsultationListener {
        void onChatConsultation(String url);
    }
}

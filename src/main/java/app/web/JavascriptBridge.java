/*
 * Receives calls from page JavaScript through a WebView interface: two methods pass event names to
 * the shared WebPageController and one tracks an Adjust event.
 */
package app.web;

import android.webkit.JavascriptInterface;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import app.profile2.WebPageController;

public class JavascriptBridge {
    @JavascriptInterface
    public void fromJavascript(final String message) {
        WebPageController.getInstance().handleJsEvent(message);
    }

    @JavascriptInterface
    public void accountApplyClicked() {
        Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN_ACCOUNT_APPLY"));
    }

    @JavascriptInterface
    public void onFinishEmailWhenLoadPageDone() {
        // Forwards a fixed event name rather than a message supplied by the page.
        WebPageController.getInstance().handleJsEvent("onFinishEmailWhenLoadPageDone");
    }
}

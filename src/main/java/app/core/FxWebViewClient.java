package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.extensions.LogKt;
import app.profile2.TradePanel;
import app.util.LessonManager;

import java.net.URISyntaxException;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * WebViewClient of the WebView
 */
public final class FxWebViewClient extends WebViewClient {

	/**
	 * Appended to ad-host links in shouldOverrideUrlLoading; null or empty means no referrer is
	 * added.
	 */
	private String referrerUrl;

	// コールバック
	private Function0 demoTradeStopLossListener;
	private Function1<String, Unit> fxNaviListener;
	private Function1 mailtoListener;
	private Function1 pageStartedListener;
	private Function0 pageFinishedListener;

	public void setDemoTradeStopLossListener(final Function0 listener) {
		this.demoTradeStopLossListener = listener;
	}

	public void setFxNaviListener(final Function1<String, Unit> listener) {
		this.fxNaviListener = listener;
	}

	public void setMailtoListener(final Function1 listener) {
		this.mailtoListener = listener;
	}

	public void setPageFinishedListener(final Function0 listener) {
		this.pageFinishedListener = listener;
	}

	public void setPageStartedListener(final Function1 listener) {
		this.pageStartedListener = listener;
	}

	public void setReferrerUrl(String referrerUrl) {
		this.referrerUrl = referrerUrl;
	}

	@Override
	public void onPageFinished(final WebView view, final String url) {
		super.onPageFinished(view, url);
		if (pageFinishedListener != null) {
			pageFinishedListener.invoke();
		}
	}

	@Override
	public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// Reset before notifying, so a referrer lasts only until the next navigation starts.
		this.referrerUrl = null;
		if (pageStartedListener != null) {
			pageStartedListener.invoke(url);
		}
	}

    /**
     * webviewに渡したURLが遷移する前に呼ばれ、falseを返すことでそのURLがWebView側で処理されます
     * trueを返すとWebView側では読み込みを行いません
     */
	@Override
	@SuppressWarnings("deprecation")
    public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
    	// A null URL goes straight to the default handling.
    	if(url == null) return super.shouldOverrideUrlLoading(view, url);
        url:
        {
            // Prefixes are matched case-sensitively and in this order; returning true keeps the
            // WebView from loading the custom scheme even when no listener is set.
            if (StringsKt.startsWith(url, "fxnavi://demotrade_stoploss", false)) {
                if (demoTradeStopLossListener != null) {
                    demoTradeStopLossListener.invoke();
                }
                return true;
            } else if (StringsKt.startsWith(url, "fxnavi://stepup/stage_lock_reward_modal", false)) {
                if (fxNaviListener != null) {
                    fxNaviListener.invoke("fxnavi://stepup/stage_lock_reward_modal");
                }
                return true;
            } else if (StringsKt.startsWith(url, "fxnavi://chat_consultation", false)) {
                if (fxNaviListener != null) {
                    fxNaviListener.invoke("fxnavi://chat_consultation");
                }
                return true;
            }else if ((StringsKt.startsWith(url, "http://c.m-a-d.jp", false) || StringsKt.startsWith(url, "https://c.m-a-d.jp", false))) {
                // tmpUrl is declared outside the try so the catch can open the same, possibly
                // referrer-extended, URL.
                String tmpUrl = url;
                try {
                    if (this.referrerUrl != null && !this.referrerUrl.isEmpty())
                            tmpUrl = LessonManager.INSTANCE.appendReferrer(tmpUrl, this.referrerUrl, "");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(tmpUrl));
                    if (view != null && view.getContext() != null ) {
                        // With no view or context nothing opens, yet true is still returned and
                        // the WebView does not load the link.
                        view.getContext().startActivity(intent);
                    }
                } catch (ActivityNotFoundException e) {
                    // When no app can handle ACTION_VIEW, the URL is handed to TradePanel's
                    // openUrl instead.
                    TradePanel.getInstance().openUrl(tmpUrl);
                }
                return true;
            } else if (StringsKt.startsWith(url, "intent://", false)) {
                try {
					Context context = view != null ? view.getContext() : null;
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
					if (intent != null) {
						// Forcing BROWSABLE and clearing component and selector means the intent
						// resolves only by its action and data, to activities that accept links
						// from browsers.
						intent.addCategory(Intent.CATEGORY_BROWSABLE);
						intent.setComponent(null);
						intent.setSelector(null);
						if (view != null) {
							view.stopLoading();
						}
						if (context != null) {
							PackageManager packageManager = context.getPackageManager();
							// A null result means no installed app matches; the
							// browser_fallback_url extra carried in the intent URI is then opened
							// instead.
							ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
							if (info != null) {
								context.startActivity(intent);
								return true;
							} else {
								String fallbackUrl = intent.getStringExtra("browser_fallback_url");
								if (fallbackUrl != null && !StringsKt.isBlank(fallbackUrl)) {
									try {
										context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl)));
									} catch (ActivityNotFoundException e) {
										// If no app takes the fallback URL either, the WebView
										// loads it itself.
										view.loadUrl(fallbackUrl);
									}
									return true;
								}
							}
						}
					}
                } catch (URISyntaxException ex) {
                    // Only logged; control then reaches the default handling at the end.
                    LogKt.logMessage("Can't resolve intent://" + ex);
                }
            } else if (StringsKt.startsWith(url, "market://", false)) {
                try {
                    if (view != null && view.getContext() != null ) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // NEW_TASK lets the store app start in its own task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.parse(url));
                        view.getContext().startActivity(intent);
                        return true;
                    }
                } catch(Exception ex) {
                    // Any failure is logged and the link goes on to the default handling.
                    LogKt.logMessage("Can't resolve market://" + ex);
                }
            } else if (StringsKt.startsWith(url, "mailto:", false)) {
                if (mailtoListener != null) {
                    // The full mailto URL is passed on, and the link is always consumed.
                    mailtoListener.invoke(url);
                }
                return true;
            }
        }
		return super.shouldOverrideUrlLoading(view, url);
	}
}

/*
 * Shows a full-screen dialog fragment containing a WebView that loads a URL passed in through the
 * arguments. newInstance stores the URL, and onCreate reads it back. onCreateView inflates the
 * layout and calls bindWebView, which configures the WebView, appends the member id when the URL
 * asks for it, adds a version parameter and loads the result. A close button dismisses the dialog.
 */
package app.dialog2

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageButton
import app.extensions.logMessage
import app.profile2.MemberStore
import app.util.TextFormatter
import app.web.StaticWebViewClient
import jp.co.belvarix.fxdemo.R

class WebViewDialog: InjectableFragment() {

    private lateinit var url: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        // A missing argument yields an empty string, which bindWebView still formats and loads.
        url = arguments?.getString(ARG_URL) ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.setCanceledOnTouchOutside(false)
        val view = inflater.inflate(R.layout.dialog_webview_fullscreen, container, false)
        bindWebView(view)
        return  view
    }

    @Suppress("DEPRECATION")
    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    private fun bindWebView(view: View) {
        val webView = view.findViewById<WebView>(R.id.webView)!!
        webView.webViewClient = StaticWebViewClient(false,
                fragmentManager, false, false)
       if (Build.VERSION.SDK_INT >= 21) {
           // The mixed-content setting exists only from API 21. With NEVER_ALLOW, HTTPS pages
           // cannot load HTTP resources.
           webView.getSettings().mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW;
       }
        webView.settings.javaScriptEnabled = true

        // The id is appended to the end of the whole URL, so it fills the value only when the URL
        // ends with the parameter. For example, page?member_id= becomes page?member_id=42 for
        // member id 42.
        if (url.contains("member_id=")) {
            url += MemberStore.getInstance().memberId
        }
        // The version parameter is added after the member id, so it is applied to the URL that is
        // actually loaded.
        val finalURL = TextFormatter.getInstance().addVersionParam(url)
        logMessage("url $finalURL")
        webView.loadUrl(finalURL)

        view.findViewById<ImageButton>(R.id.btnClose)!!.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        private const val ARG_URL = "ARG_URL"
        fun newInstance(url: String): WebViewDialog {
            val dialog = WebViewDialog()
            val args: Bundle = Bundle()
            args.putString(ARG_URL, url)
            dialog.setArguments(args)
            return dialog
        }
    }
}

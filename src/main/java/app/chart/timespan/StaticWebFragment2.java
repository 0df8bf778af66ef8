/*
 * Each factory method puts at most one option in the arguments bundle, and onCreate and
 * onCreateView read them back with defaults, so an option that was not given reads as false, null
 * or -1. onCreate marks a read episode in the shared preferences. onCreateView hands this
 * fragment's WebView, progress bar and fragment manager to the shared WebPageController and asks
 * it to load. navigateBack walks the web history, then leaves through the back stack or the bottom
 * navigator, and finally fires the startup promo and the listener.
 */
package app.chart.timespan;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.core.DialogActionListener;
import app.model.ReadState;
import app.profile2.DialogManager;
import app.profile2.TradePanel;
import app.profile2.WebPageController;
import app.ui.InjectableFragment;
import app.web.JavascriptBridge;

import jp.co.belvarix.fxdemo.R;
import navigation.BottomNavigator;

/**
 * Web page whose URL and title are set on the shared WebPageController before the fragment is
 * made; the controller loads it into this fragment's WebView with the page client flags the
 * factory chose. Back walks the page history first and then leaves the page.
 */
public class StaticWebFragment2 extends InjectableFragment {
    private static final String ARG_STARTUP = "argument_is_startup";
    private static final String ARG_OPEN_IN_FRAGMENT = "ARGUMENT_OPEN_IN_FRAGMENT";
    private static final String ARG_IN_COMIC = "ARGUMENT_IN_COMIC";
    private static final String ARG_SHARE_PRED_READ_KEY = "ARGUMENT_SHARE_PRED_READ_KEY";
    private static final String ARG_MAIL_CONFIRMATION = "ARGUMENT_MAIL_CONFIRMATION";
    private static final String ARG_MARKETING_POPUP_ID = "ARGUMENT_MARKETING_POPUP_ID";

    private WebView webView;
    /**
     * -1 means no startup promo; onCreate overwrites it from the arguments and falls back to -1
     * again when none was given.
     */
    private int startupType = -1;
    /**
     * Not kept in the arguments, so a fragment the system recreates has no listener and
     * navigateBack skips onCancel.
     */
    private DialogActionListener listener;

    /**
     * Every factory goes through here, so each fragment has a non-null arguments bundle, which
     * requireArguments in onCreate and onCreateView relies on.
     */
    private static StaticWebFragment2 create(Bundle args) {
        StaticWebFragment2 fragment = new StaticWebFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    public static StaticWebFragment2 newInstance() {
        return create(new Bundle());
    }

    /**
     * A positive startup type dispatches that promo when the page is left, as on StaticWebFragment.
     */
    public static StaticWebFragment2 newInstance(int startup) {
        Bundle args = new Bundle();
        args.putInt(ARG_STARTUP, startup);
        return create(args);
    }

    /**
     * Links of the page open in a new page of this app instead of the browser.
     */
    public static StaticWebFragment2 newInstanceTypeB(boolean openInFragment) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_OPEN_IN_FRAGMENT, openInFragment);
        return create(args);
    }

    public static StaticWebFragment2 newInstanceSharePredRead(String sharePredReadKey, boolean inComic) {
        Bundle args = new Bundle();
        args.putString(ARG_SHARE_PRED_READ_KEY, sharePredReadKey);
        args.putBoolean(ARG_IN_COMIC, inComic);
        return create(args);
    }

    public static StaticWebFragment2 newInstanceMailConfirmation() {
        Bundle args = new Bundle();
        args.putBoolean(ARG_MAIL_CONFIRMATION, true);
        return create(args);
    }

    public static StaticWebFragment2 newInstanceWithMarketingPopup(int dialogId) {
        Bundle args = new Bundle();
        args.putInt(ARG_MARKETING_POPUP_ID, dialogId);
        return create(args);
    }

    /**
     * The listener is told onCancel when the page is left.
     */
    public static StaticWebFragment2 newInstanceWithListener(DialogActionListener l) {
        StaticWebFragment2 fragment = create(new Bundle());
        fragment.listener = l;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only values above 0 dispatch a promo in navigateBack, so 0 and the -1 default both mean
        // none.
        startupType = requireArguments().getInt(ARG_STARTUP, -1);
        // An episode opened from the manga list is recorded as read under its key, which the list
        // reads for its check mark.
        String readKey = requireArguments().getString(ARG_SHARE_PRED_READ_KEY);
        if (readKey != null) {
            // apply writes in the background, and the same value is written again each time the
            // fragment is created, including on recreation.
            requireContext().getSharedPreferences("defaults", Context.MODE_PRIVATE).edit()
                    .putString(readKey, ReadState.READ.getValue()).apply();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_static_web, container, false);
        ImageView backButton = view.findViewById(R.id.ivStaticWebBack);
        TextView titleView = view.findViewById(R.id.tvStaticWebTitle);
        ProgressBar progressBar = view.findViewById(R.id.pbStaticWebLoad);
        webView = view.findViewById(R.id.wvStaticWeb);
        // The layout's share button and banner pager are hidden for this page.
        view.findViewById(R.id.btnShare).setVisibility(View.GONE);
        view.findViewById(R.id.viewPagerBannerWeb).setVisibility(View.GONE);

        WebPageController controller = WebPageController.getInstance();
        titleView.setText(controller.getTitle());
        backButton.setOnClickListener(v -> navigateBack());

        // The page scripts the client injects report through the "android" bridge.
        webView.addJavascriptInterface(new JavascriptBridge(), "android");
        controller.setWebView(webView);
        controller.setProgressBar(progressBar);
        controller.setFragment(getParentFragmentManager());
        // The withdrawal page's action://deleteaccount link asks before the account is deleted.
        controller.setNavigationListener(() -> DialogManager.getInstance().showDeleteAccountConfirm());
        // Called last, once the controller holds the views it loads into. Both flags read false
        // when the factory did not set them, and only newInstanceSharePredRead sets inComic.
        controller.loadPage(requireArguments().getBoolean(ARG_OPEN_IN_FRAGMENT, false),
                requireArguments().getBoolean(ARG_IN_COMIC, false));
        return view;
    }

    /**
     * One press does one thing. While the WebView has history it goes back a page; only once the
     * history is used up does it leave and run the exit steps below.
     */
    void navigateBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        // An empty parent back stack leaves nothing to pop there, so the activity's bottom
        // navigator is asked instead.
        if (getParentFragmentManager().getBackStackEntryCount() > 0) {
            getParentFragmentManager().popBackStack();
        } else { // opened on a tab's stack (the manga list), left as MainActivity's back leaves it
            BottomNavigator.create(requireActivity()).pop();
        }
        // The promo and the listener run in the same press, right after the pop is requested. For
        // example, a page made with newInstance(2) dispatches promo 2 here.
        if (startupType > 0) {
            TradePanel.getInstance().dispatchPromo(startupType);
        }
        if (listener != null) {
            listener.onCancel();
        }
    }
}

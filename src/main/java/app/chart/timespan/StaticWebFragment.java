/*
 * Shows one web page in a WebView under a title bar with back and share buttons, and above it, for
 * banner instances, an auto-scrolling banner carousel. The factories pack all settings into an
 * argument Bundle that onCreate reads back into fields after dependency injection; onCreateView
 * then runs bindViews, which wires the views and the chrome client and ends by calling loadWebPage
 * to install the page client and load the URL. A file input on the page goes through
 * onShowFileChooser, which stores the WebView callback and opens a chooser, and onActivityResult,
 * which hands the chosen URIs back. Banner auto-scroll runs on mainHandler: onStart and each page
 * change schedule it, and onStop cancels it.
 */
package app.chart.timespan;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.util.TextFormatter;
import app.util.UrlHelper;

import analytics.AnalyticsLogger;

import app.campaign.RequestCode;
import app.core.RemoteConfigManager;
import app.chat.ScreenNameEvent;
import app.profile2.MemberStore;
import app.profile2.TradePanel;
import app.ui.InjectableFragment;
import app.web.StaticWebViewClient;
import app.news3.BannerAdapter;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.activity.MainActivity;
import jp.co.belvarix.fxdemo.view.ViewPagerIndicator;

import feedback.FeedbackMailer;
import feedback.ShareHelper;

import navigation.BottomNavigator;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class StaticWebFragment extends InjectableFragment implements OnBackPressedListener, BannerAdapter.BannerClickListener {
    private TextView titleView;
    private ImageView backButton;
    private ImageView shareButton;
    private WebView webView;
    private ProgressBar progressBar;
    private String pageTitle = "";
    /**
     * Reassigned in onCreate and on every resolveUrl call, so later readers see the URL with the
     * member and version parameters already applied.
     */
    private String url = "";
    /**
     * Holds -1 when no startup value was given; navigateBack dispatches a promo only for values
     * above zero.
     */
    private int startupType;
    private boolean useHtmlTitle = false;
    private boolean isNewsColumn = false;
    /**
     * When true, the content picker allows multiple selection and onActivityResult reads the
     * ClipData items.
     */
    private boolean allowMultipleFiles = false;
    /**
     * Injected, and read in onCreate for the ranking A/B value, so injection has to happen before
     * that read.
     */
    RemoteConfigManager userSession;

    /**
     * Each named factory delegates to createWithArguments; a null startup becomes -1, and the
     * suffix and screen view default to empty strings.
     */
    public static StaticWebFragment newInstance(String url, String title, String shareMessage) {
        return createWithArguments(url, title, shareMessage, null, false, false, false, "", "");
    }

    public static StaticWebFragment newInstanceWithStartup(String url, String title, String shareMessage, int startup) {
        return createWithArguments(url, title, shareMessage, startup, false, false, false, "", "");
    }

    public static StaticWebFragment newInstanceWithStartupAndSuffix(String url, String title, String shareMessage, int startup, String cmadjpSuffix) {
        return createWithArguments(url, title, shareMessage, startup, false, false, false, cmadjpSuffix, "");
    }

    public static StaticWebFragment newInstanceWithScreenView(String url, String title, String share, String screenView) {
        return createWithArguments(url, title, share, null, false, false, false, "", screenView);
    }

    /**
     * Passes useHtmlTitle through; the news-column flag is left false here.
     */
    public static StaticWebFragment newInstanceNewsColumn(String url, String title, String shareMessage, boolean useHtmlTitle) {
        return createWithArguments(url, title, shareMessage, null, useHtmlTitle, false, false, "", "");
    }

    /**
     * The only named factory that sets isBanner, which is what enables the carousel and its
     * auto-scroll.
     */
    public static StaticWebFragment newBannerInstance(String url, String title, String shareMessage) {
        return createWithArguments(url, title, shareMessage, null, false, false, true, "", "");
    }

    /**
     * The Bundle keys written here must match the keys onCreate reads exactly, or the values fall
     * back to onCreate's defaults.
     */
    public static StaticWebFragment createWithArguments(String url, String title, String shareMessage, Integer startup, boolean useHtmlTitle, boolean isNewsColumn, boolean isBanner, String cmadjpSuffix, String screenView) {
        StaticWebFragment fragment = new StaticWebFragment();
        Bundle bundle = new Bundle();
        // A startup of 3 is stored as 3; null is stored as -1, the same default onCreate uses.
        bundle.putInt("argument_is_startup", startup != null ? startup : -1);
        bundle.putString("argument_share_message", shareMessage);
        bundle.putString("argument_url", url);
        bundle.putString("argument_title", title);
        bundle.putBoolean("ARGUMENT_USE_HTML_TITLE_IN_TITLE_BAR", useHtmlTitle);
        bundle.putBoolean("ARGUMENT_IS_NEWS_COLUMN_PAGE", isNewsColumn);
        bundle.putBoolean("ARGUMENT_IS_BANNER", isBanner);
        bundle.putString("ARGUMENT_CMADJP_SUFFIX", cmadjpSuffix);
        bundle.putString("ARGUMENT_SCREEN_VIEW", screenView);
        fragment.setArguments(bundle);
        return fragment;
    }

    private ViewPager2 bannerPager;
    private ViewPagerIndicator bannerIndicator;
    private boolean isBanner = false;
    BottomNavigator navigator;
    AnalyticsLogger analytics;
    private String shareMessage = "";

    FeedbackMailer actionHandler;

    ShareHelper shareHandler;

    /**
     * Built at field initialisation with this fragment as its click listener, so banner taps
     * arrive in onBannerClick.
     */
    private BannerAdapter bannerAdapter = new BannerAdapter(this);
    /**
     * Posts to the main looper, so auto-scroll runs on the UI thread. Pending posts are cleared
     * with removeCallbacksAndMessages(null).
     */
    private android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());

    /**
     * Needs the fields that onCreate set. The share and title setup reads shareMessage and
     * pageTitle, and the final loadWebPage call starts the page load.
     */
    private void bindViews(View view) {
        backButton = view.findViewById(R.id.ivStaticWebBack);
        titleView = view.findViewById(R.id.tvStaticWebTitle);
        webView = view.findViewById(R.id.wvStaticWeb);
        progressBar = view.findViewById(R.id.pbStaticWebLoad);
        shareButton = view.findViewById(R.id.btnShare);
        bannerPager = view.findViewById(R.id.viewPagerBannerWeb);
        bannerIndicator = view.findViewById(R.id.pagerIndicatorContainer);

        // The carousel appears only for banner instances whose MemberStore banner list is non-null
        // and non-empty; otherwise the pager is hidden.
        if (isBanner && MemberStore.getInstance().getNewArticleBanners() != null && !MemberStore.getInstance().getNewArticleBanners().isEmpty()) {
            bannerAdapter.setBanners(MemberStore.getInstance().getNewArticleBanners());
            bannerIndicator.setCount(MemberStore.getInstance().getNewArticleBanners().size());
            bannerPager.setAdapter(bannerAdapter);
            bannerPager.registerOnPageChangeCallback(
                    new ViewPager2.OnPageChangeCallback() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                        }

                        @Override
                        public void onPageSelected(int position) {
                            super.onPageSelected(position);
                            // Every selection, including a manual swipe, restarts the 10-second
                            // auto-scroll timer.
                            scheduleAutoScroll();
                            // Reaching the first or last adapter position jumps, without
                            // animation, to positions around getInitialPosition so the carousel
                            // can keep moving in either direction.
                            if (position == 0) {
                                bannerPager.setCurrentItem(bannerAdapter.getInitialPosition(), false);
                            } else if (position == bannerAdapter.getItemCount() - 1) {
                                bannerPager.setCurrentItem(bannerAdapter.getInitialPosition() - 1, false);
                            }
                            // Maps the adapter position to a banner index so the indicator shows
                            // which real banner is on screen.
                            int actualIndex = bannerAdapter.getWrappedPosition(position);
                            bannerIndicator.setCurrentPage(actualIndex);
                        }
                    }
            );
            bannerIndicator.setVisibility(View.VISIBLE);
            bannerPager.setVisibility(View.VISIBLE);
        } else {
            bannerPager.setVisibility(View.GONE);
        }

        webView.setWebChromeClient(new WebChromeClient() {
            // Only when useHtmlTitle is set does the page's HTML title replace the bar text and
            // become the share message. The getContext check skips the update once the fragment is
            // detached.
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (useHtmlTitle && title != null && getContext() != null) {
                    titleView.setText(title);
                    shareButton.setVisibility(View.VISIBLE);
                    shareMessage = title;
                }
            }

            //web page file upload
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback2, FileChooserParams fileChooserParams) {
                if (ensureFilePermissions()) {
                    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    if (!(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
                        ActivityCompat.requestPermissions(getActivity(), permissions, 1);
                    } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                    } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 1);
                    }
                    if (Build.VERSION.SDK_INT >= 33 && (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED)) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO}, 1);
                    }
                    // A callback left over from an earlier chooser is answered with null before
                    // the new one is stored, so each WebView callback gets exactly one answer.
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(null);
                    }
                    filePathCallback = filePathCallback2;
                    // The camera capture option is offered only when some activity can handle it.
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                        File photoFile = null;
                        try {
                            photoFile = createImageFile();
                            intent.putExtra("PhotoPath", cameraPhotoPath);
                        } catch (IOException e) {
                            Log.e("StaticWebFragment: ", "Image file creation failed", e);
                        }
                        if (photoFile != null) {
                            // Stored with a "file:" prefix so onActivityResult can parse it into a
                            // Uri when the camera returns no data.
                            cameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                            // The camera is handed a content URI that it is allowed to write to.
                            intent.putExtra("output", FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", photoFile));
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        } else {
                            // If no image file could be created, the camera option is dropped and
                            // the chooser offers only the content picker.
                            intent = null;
                        }
                    }
                    Intent contentSelectionIntent = new Intent("android.intent.action.GET_CONTENT");
                    contentSelectionIntent.addCategory("android.intent.category.OPENABLE");
                    contentSelectionIntent.setType("*/*");
                    if (allowMultipleFiles) {
                        contentSelectionIntent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                    }
                    Intent[] intentArr = intent != null ? new Intent[]{intent} : new Intent[0];
                    Intent chooserIntent = new Intent("android.intent.action.CHOOSER");
                    chooserIntent.putExtra("android.intent.extra.INTENT", contentSelectionIntent);
                    chooserIntent.putExtra("android.intent.extra.TITLE", "File Chooser");
                    chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", intentArr);
                    // Request code 1 is the value onActivityResult checks before reading the
                    // picked files.
                    startActivityForResult(chooserIntent, 1);
                    return true;
                }
                return false;
            }
        });

        // The button starts visible only when the arguments carried a share message;
        // onReceivedTitle can show it later.
        if (!shareMessage.equals("")) {
            shareButton.setVisibility(View.VISIBLE);
        } else {
            shareButton.setVisibility(View.GONE);
        }
        titleView.setText(pageTitle);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                navigateBack();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Sharing needs a non-empty message and URL. A message containing "http" is sent
                // unchanged; otherwise the URL, with its member id removed, is appended on a new
                // line, so "Column" becomes "Column\n" plus that URL.
                if (!shareMessage.isEmpty() && !resolveUrl().isEmpty()) {
                    String msgToSend;
                    if (shareMessage.contains("http")) {
                        msgToSend = shareMessage;
                    } else {
                        msgToSend = String.format("%s\n%s", shareMessage, TextFormatter.getInstance().removeMemberId(resolveUrl()));
                    }
                    shareHandler.share(msgToSend, false);
                }
            }
        });

        // resolveUrl updates the url field before loading, and loadWebPage then applies its own
        // member-id and version step to the string it receives.
        loadWebPage(resolveUrl(), getParentFragmentManager(), isNewsColumn);
    }

    /**
     * Returns "" when the fragment has no arguments. Otherwise it fills a trailing "member_id="
     * with the current member id, adds the version parameter, replaces the member id, logs the
     * result to Crashlytics and stores it back in url. For example "...?member_id=" with member 42
     * becomes "...?member_id=42" before the version parameter is added.
     */
    public String resolveUrl() {
        if (getArguments() == null) {
            return "";
        }
        if (url.endsWith("member_id=")) {
            url = url + MemberStore.getInstance().getMemberId();
        }
        url = TextFormatter.getInstance().addVersionParam(url);
        url = UrlHelper.Companion.replaceMemberId(url, MemberStore.getInstance().getMemberId());
        FirebaseCrashlytics.getInstance().log(url);
        return url;
    }

    /**
     * Advancing and then rescheduling forms a chain that moves the carousel every 10 seconds until
     * mainHandler is cleared.
     */
    private void autoScrollBanner() {
        advanceBanner();
        scheduleAutoScroll();
    }

    private void scheduleAutoScroll() {
        // Clearing first leaves at most one scroll pending, even when onStart and onPageSelected
        // both schedule one.
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler.postDelayed(() -> {
            autoScrollBanner();
        }, 10000);
    }

    /**
     * Only has an effect when the host activity is MainActivity.
     */
    private void updateMainActivityState(boolean visible) {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setChatMenuVisible(visible);
        }
    }

    private void advanceBanner() {
        // With zero or one item there is nothing to scroll to.
        if (bannerAdapter.getItemCount() <= 1) {
            return;
        }
        // The animated move fires onPageSelected, which reschedules the timer and handles wrapping
        // at the ends.
        bannerPager.setCurrentItem(bannerPager.getCurrentItem() + 1);
    }

    /**
     * The link_rss parameter is not read; share holds the URL that is opened. For banner
     * instances, a rank URL gets the rank suffix and a fixed analytics label, and any other URL
     * gets the column suffix and is logged as its own label. Non-banner instances log empty
     * values. The new page opens as a news column that keeps this fragment's screenView.
     */
    void openRssBanner(String link_rss, String title, String share){
        String analyticsUrl = "";
        String cmatdjp = "";
        if (isBanner) {
            if (share.contains("/page/rank")) {
                analyticsUrl = "ランキング";
                cmatdjp = "new-rss-banner-rank";
            } else {
                cmatdjp = "new-rss-banner-column";
                analyticsUrl = share;
            }
        }
        analytics.logBanner("new_rss_banner", analyticsUrl);

        StaticWebFragment rssFragment = createWithArguments(share, title, title, null, false, true, false, cmatdjp, screenView);
        navigator.openFragment(rssFragment, false);
    }

    /**
     * On SDK 23 to 32 it needs storage write and camera permissions, and on 33 and later it needs
     * media images, media audio and camera. When any of these is missing it requests the group and
     * returns false. Below SDK 23 it returns true without checking.
     */
    public boolean ensureFilePermissions() {
        String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        String[] beforeSdk33 = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA};
        if (Build.VERSION.SDK_INT >= 23&&Build.VERSION.SDK_INT<33&&(ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(getActivity(), storagePermissions, 1);
            return false;
        }
        if (Build.VERSION.SDK_INT >= 33 && (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(getActivity(), beforeSdk33, 1);
            return false;

        }
        return true;
    }

    @Override
    public void onBannerClick(String id, Integer priority ,String title, String url) {
        // Only banners with a null priority open a page; all others are ignored.
        if (priority == null) {
            openRssBanner(id, title, url);
        }
    }

    /**
     * Steps back through WebView history first, and only when there is none does it leave the
     * fragment through the navigator, dispatching the startup promo when startupType is positive.
     */
    void navigateBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        navigator.goBack();
        if (startupType > 0) {
            TradePanel.getInstance().dispatchPromo(startupType);
        }
        Iterator it = backStack.iterator();
        if (it.hasNext()) {
            android.support.v4.media.session.b_2.a(it.next());
            throw null;
        }
    }

    private List backStack = new ArrayList();

    /**
     * Enables JavaScript, DOM storage and file access, and blocks mixed HTTP content on HTTPS
     * pages.
     */
    public void loadWebPage(String url, FragmentManager fragmentManager, boolean isNewsColumn) {
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // 2 is View.LAYER_TYPE_HARDWARE.
        webView.setLayerType(2, null);
        StaticWebViewClient webViewClient = new StaticWebViewClient(false, fragmentManager, false, isNewsColumn, cmadjpSuffix, "");
        // The progress bar is shown when a page starts loading and hidden when it finishes.
        webViewClient.setPageListener(new StaticWebViewClient.PageListener() {
            @Override
            public void onPageFinished2(WebView webView, String url) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted2() {
                progressBar.setVisibility(View.VISIBLE);
            }
        });
        webViewClient.setNavActionListener(new StaticWebViewClient.NavActionListener() {
            @Override
            public void onFriendInputCode() {
            }

            @Override
            public void onFriendShare() {
            }

            // Removes this fragment from the parent back stack, then notifies TradePanel that the
            // trade is complete.
            @Override
            public void onDemoTradeStopLoss() {
                getParentFragmentManager().popBackStack();
                TradePanel.getInstance().onTradeComplete();
            }
        });

        // Any mailto link, whatever its address, sends the delete-account feedback mail.
        webViewClient.setMailtoListener(new StaticWebViewClient.MailtoListener() {
            @Override
            public void onMailto(String mailTo) {
                actionHandler.send(FeedbackMailer.EmailType.DELETE_ACCOUNT);
            }
        });

        // A link event from the page's script goes back and then posts this fragment's screen name
        // on the EventBus.
        webViewClient.setJavascriptBridge(link_rss -> {
            onPageEventLink(link_rss);
        });

        webView.setWebViewClient(webViewClient);
        // The same member-id fill as in resolveUrl, but applied to the parameter, so the url field
        // is not changed here.
        if (url.endsWith("member_id=")) {
            url = url + MemberStore.getInstance().getMemberId();
        }
        String resolvedUrl = TextFormatter.getInstance().addVersionParam(url);
        webView.loadUrl(resolvedUrl);
    }

    /**
     * Holds the WebView's file callback from onShowFileChooser until onActivityResult answers it.
     */
    private ValueCallback filePathCallback;
    private ValueCallback legacyFileCallback;
    private String cameraPhotoPath;
    private String cmadjpSuffix = "";
    private String screenView = "";

    /**
     * Creates a uniquely named temporary file in the public Pictures directory, with an "img_"
     * prefix, a yyyyMMdd_HHmmss timestamp and a .jpg suffix. Failures surface as IOException to
     * the caller.
     */
    private File createImageFile() throws IOException {
        return File.createTempFile("img_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_", ".jpg", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
    }

    /**
     * The link argument is not used; the event always triggers the same back navigation and
     * screen-name post.
     */
    private void onPageEventLink(String link_rss) {
        navigateBack();
        org.greenrobot.eventbus.EventBus.getDefault().post(new ScreenNameEvent(screenView));
    }

    /**
     * Only results for the file-input request code are handled. On SDK 21 and later the stored
     * callback receives the results, or null on cancel or when nothing is found, and is then
     * cleared so the next chooser starts fresh.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == RequestCode.INPUT_FILE_REQUEST_CODE.getCode()) {
            Uri[] results = null;
            int sdkVersion = Build.VERSION.SDK_INT;
            if (sdkVersion >= 21) {
                // -1 is Activity.RESULT_OK.
                if (resultCode == -1 && requestCode == 1) {
                    if (filePathCallback == null) {
                        return;
                    }
                    // A camera capture writes to the output URI and may return no data, so the
                    // stored photo path is used instead.
                    if (intent == null || intent.getData() == null) {
                        if (cameraPhotoPath != null) {
                            results = new Uri[]{Uri.parse(cameraPhotoPath)};
                        }
                    } else {
                        String dataString = intent.getDataString();
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        } else if (!(!allowMultipleFiles || intent.getClipData() == null)) {
                            results = new Uri[intent.getClipData().getItemCount()];
                            for (int i = 0; i < intent.getClipData().getItemCount(); i++) {
                                results[i] = intent.getClipData().getItemAt(i).getUri();
                            }
                        }
                    }
                }
                filePathCallback.onReceiveValue(results);
                filePathCallback = null;
            } else if (requestCode == 1) {
                if (legacyFileCallback == null) {
                    return;
                }
                Uri result = null;
                if (!(intent == null || resultCode != -1)) {
                    result = intent.getData();
                }
                legacyFileCallback.onReceiveValue(result);
                legacyFileCallback = null;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public boolean onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        Iterator it = backStack.iterator();
        if (it.hasNext()) {
            android.support.v4.media.session.b_2.a(it.next());
            throw null;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the argument reads below, because the ranking parameter step uses the
        // injected userSession.
        getPresentationComponent().inject(this);
        // Missing keys fall back to the defaults given here. For a logged-in member the ranking
        // A/B test value is added to a rank page URL once, at creation.
        url = requireArguments().getString("argument_url", "");
        pageTitle = requireArguments().getString("argument_title", "");
        useHtmlTitle = requireArguments().getBoolean("ARGUMENT_USE_HTML_TITLE_IN_TITLE_BAR", false);
        shareMessage = requireArguments().getString("argument_share_message", "");
        isNewsColumn = requireArguments().getBoolean("ARGUMENT_IS_NEWS_COLUMN_PAGE", false);
        startupType = requireArguments().getInt("argument_is_startup", -1);
        isBanner = requireArguments().getBoolean("ARGUMENT_IS_BANNER", false);
        cmadjpSuffix = requireArguments().getString("ARGUMENT_CMADJP_SUFFIX", "");
        screenView = requireArguments().getString("ARGUMENT_SCREEN_VIEW", "");
        if (TradePanel.getInstance().isMemberLoggedIn()) {
            url = UrlHelper.Companion.withRemoteParam(url, userSession.getRankingAbTest());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_static_web, container, false);
        bindViews(view);
        // The chat menu is hidden while this page is open. onDestroy restores it for the selected
        // tab.
        updateMainActivityState(false);
        // The ranking A/B view is logged each time the view is created for a rank page.
        if (url.contains("page/rank")) {
            analytics.logAbTestRanking();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).updateBottomMenuVisibility(null);
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isBanner) {
            scheduleAutoScroll();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isBanner) {
            try {
                mainHandler.removeCallbacksAndMessages(null);
            } catch (Exception e) {
            }
        }
    }
}

/*
 * Shows a level-up popup with the member's new level, a remote banner image, a list of banner text
 * lines and two Lottie animations. A tap on the action animation opens the banner link as an
 * in-app link or a web link. On creation it records the level-up in analytics. onCreateView
 * resolves banner data from MemberStore, falling back to defaults, then loads the banner image,
 * whose success starts the animations. Between onStart and onDestroy it listens on EventBus, so a
 * ScreenNameRequest can close it once the view is built, and on destroy it updates TradePanel's
 * level-up state.
 */
package app.dialog3;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import analytics.AnalyticsLogger;
import analytics.ScreenViewName;

import app.chat.ScreenNameEvent;
import app.chat.ScreenNameRequest;
import app.chat.WebLink;
import app.dialog2.InjectableFragment;
import app.profile2.MemberStore;
import app.profile2.TradePanel;
import app.util.DeepLinkRouter;
import app.util.TextFormatter;

import feedback.ShareHelper;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.level_up.LevelUpDefault;
import jp.co.belvarix.fxdemo.data.dao.level_up.LevelUpInfoDao;
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator;
import jp.co.belvarix.fxdemo.view.ProgressIndicatorView;

import ui.banner.StringAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

public class LevelUpDialog extends InjectableFragment implements View.OnClickListener {

    private TextView titleView;
    private TextView memberNameView;
    private ProgressIndicatorView progressView;
    private LottieAnimationView bannerAnimation;
    private ImageView bannerImage;
    private ImageView closeButton;
    private LottieAnimationView actionAnimation;
    private RecyclerView contentList;

    /**
     * Filled by setupBannerContent; they start empty, and empty means unset, so a default can fill
     * them and the image listener falls back to bundled animations.
     */
    private String bannerImageUrl = "";
    private String bannerUrl = "";
    private String animationUrl = "";
    private String secondAnimationUrl = "";
    private String bannerText = "";
    /**
     * True from the end of onCreateView until onDestroy; onMessageEvent keeps polling until it
     * sees true before dismissing.
     */
    private boolean viewReady = false;

    ShareHelper modalRouter;
    QuickModeNavigator quickModeState;
    AnalyticsLogger tracker;

    /**
     * Every level is logged to the tracker, but only levels 3, 5, 10, 20 and 30 map to an Adjust
     * event token; for level 4 the method returns before Adjust.trackEvent. It runs from onCreate,
     * so it fires each time the fragment is created.
     */
    private void sendAdjustEvent() {
        AdjustEvent adjustEvent;
        int level = MemberStore.getInstance().getLevel2();
        tracker.logLevelUp(level);

        if (level == 3) {
            adjustEvent = new AdjustEvent("ADJUST_EVENT_TOKEN_LV3");
        } else if (level == 5) {
            adjustEvent = new AdjustEvent("ADJUST_EVENT_TOKEN_LV5");
        } else if (level == 10) {
            adjustEvent = new AdjustEvent("ADJUST_EVENT_TOKEN_LV10");
        } else if (level == 20) {
            adjustEvent = new AdjustEvent("ADJUST_EVENT_TOKEN_LV20");
        } else if (level == 30) {
            adjustEvent = new AdjustEvent("ADJUST_EVENT_TOKEN_LV30");
        } else {
            return;
        }
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Picks the second banner variant when MemberStore reports no lot limit and the first variant
     * otherwise; both animation URLs come from the same fields either way. It must run after
     * contentList is bound and before loadBannerImage, which reads the fields set here.
     */
    private void setupBannerContent() {
        LevelUpInfoDao levelUpInfo = MemberStore.getInstance().getLevelUpInfo();
        LevelUpDefault levelUpDefault = MemberStore.getInstance().getLevelUpDefault();
        List<String> contentBanner = new ArrayList<>();
        final StringAdapter stringAdapter = new StringAdapter();

        if (levelUpInfo != null) {
            if (MemberStore.getInstance().hasNoLotLimit()) {
                if (levelUpInfo.getBannerImg2() != null) {
                    bannerImageUrl = levelUpInfo.getBannerImg2();
                }
                if (levelUpInfo.getBannerUrl2() != null) {
                    bannerUrl = levelUpInfo.getBannerUrl2();
                }
                if (levelUpInfo.getBannerText2() != null) {
                    bannerText = levelUpInfo.getBannerText2();
                }
            } else {
                if (levelUpInfo.getBannerImg1() != null) {
                    bannerImageUrl = levelUpInfo.getBannerImg1();
                }
                if (levelUpInfo.getBannerUrl1() != null) {
                    bannerUrl = levelUpInfo.getBannerUrl1();
                }
                if (levelUpInfo.getBannerText1() != null) {
                    bannerText = levelUpInfo.getBannerText1();
                }
            }

            if (levelUpInfo.getAnimationUrl1() != null) {
                animationUrl = levelUpInfo.getAnimationUrl1();
            }
            if (levelUpInfo.getAnimationUrl2() != null) {
                secondAnimationUrl = levelUpInfo.getAnimationUrl2();
            }
        }

        // Defaults only fill fields that are still empty, so a value from levelUpInfo wins; an
        // empty string from levelUpInfo counts as unset and also receives the default.
        if (levelUpDefault != null) {
            if (bannerImageUrl.isEmpty() && levelUpDefault.getBannerImg() != null) {
                bannerImageUrl = levelUpDefault.getBannerImg();
            }
            if (bannerUrl.isEmpty() && levelUpDefault.getBannerUrl() != null) {
                bannerUrl = levelUpDefault.getBannerUrl();
            }
            if (animationUrl.isEmpty() && levelUpDefault.getAnimationUrl1() != null) {
                animationUrl = levelUpDefault.getAnimationUrl1();
            }
            if (secondAnimationUrl.isEmpty() && levelUpDefault.getAnimationUrl2() != null) {
                secondAnimationUrl = levelUpDefault.getAnimationUrl2();
            }
            if (bannerText.isEmpty() && levelUpDefault.getBannerText() != null) {
                bannerText = levelUpDefault.getBannerText();
            }
        }

        // Carriage returns are stripped and the text is split on line feeds, dropping empty lines:
        // text with lines A and B ending in CRLF, then a blank line, then C, yields the three
        // items A, B and C.
        if (!bannerText.isEmpty()) {
            String[] stringArray = bannerText.replaceAll("\r", "").split("\n");
            for (String data : stringArray) {
                if (!data.isEmpty()) {
                    contentBanner.add(data);
                }
            }
        }

        // A new adapter is attached on every call, and the items are set after attaching so the
        // list displays them.
        contentList.setLayoutManager(new LinearLayoutManager(getContext()));
        contentList.setAdapter(stringAdapter);
        stringAdapter.setItems(contentBanner);
    }

    /**
     * Skipped when the fragment has no context. The animations and the greeting start only in
     * onResourceReady, so if the banner image fails to load they stay idle and the name keeps its
     * layout visibility.
     */
    private void loadBannerImage() {
        if (getContext() == null) return;
        Glide.with(getContext())
                .load(bannerImageUrl)
                .listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure in its usual way on the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        // An empty URL falls back to an animation bundled in raw resources;
                        // otherwise Lottie fetches the animation from the URL.
                        if (animationUrl.isEmpty()) {
                            actionAnimation.setAnimation(R.raw.button_marketing_action);
                        } else {
                            actionAnimation.setAnimationFromUrl(animationUrl);
                        }
                        if (secondAnimationUrl.isEmpty()) {
                            bannerAnimation.setAnimation(R.raw.cat_yubi);
                        } else {
                            bannerAnimation.setAnimationFromUrl(secondAnimationUrl);
                        }
                        actionAnimation.playAnimation();
                        bannerAnimation.playAnimation();
                        memberNameView.setVisibility(View.VISIBLE);
                        memberNameView.setText(String.format(Locale.getDefault(),
                                "%sさん おめでとう！", MemberStore.getInstance().getNickname2()));
                        // Returning false lets Glide still set the drawable into bannerImage.
                        return false;
                    }
                })
                .into(bannerImage);
    }

    /**
     * Logs the banner tap with the current level and the destination URL. Any exception while
     * building or logging the event is swallowed, so the navigation that follows in onClick still
     * runs.
     */
    private void trackButtonTap() {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("button_name", "レベルアップ時のバナー");
            bundle.putString("level", String.valueOf(MemberStore.getInstance().getLevel2()));
            bundle.putString("goto_screen", bannerUrl);
            tracker.logEvent("button_tap", bundle);
        } catch (Exception e) { }
    }

    public static LevelUpDialog newInstance() {
        LevelUpDialog fragment = new LevelUpDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    // Dismiss only while the lifecycle allows it; otherwise report the state instead
    private void dismissSafely() {
        // Lifecycle states are ordered DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED. Below
        // CREATED, a non-fatal report is recorded to Crashlytics and dismiss is not called.
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            FirebaseCrashlytics.getInstance().recordException(
                    new RuntimeException("9.5.2 fix IllegalStateException: Can not perform this action after onSaveInstanceState, method 1"));
            return;
        }
        if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            FirebaseCrashlytics.getInstance().recordException(
                    new RuntimeException("9.5.2 fix IllegalStateException: Can not perform this action after onSaveInstanceState, method 2"));
            return;
        }
        dismiss();
    }

    /**
     * Called from onDestroy. In order, it clears TradePanel's pending level-up flag, increments
     * the count of level-up popups shown, and starts the tutorial sequence.
     */
    private void markLevelUpShown() {
        TradePanel tradePanel = TradePanel.getInstance();
        tradePanel.setLevelUpFlag(false);
        tradePanel.setLevelUpShownCount(tradePanel.getLevelUpShownCount() + 1);
        tradePanel.showTutorialSequence();
    }

    private void setupOnClickListener() {
        actionAnimation.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    /**
     * For level 7 the text is "LV 7". After TextFormatter styles it, the characters from index 2
     * to the end, here " 7", are colored pink. It uses requireContext, so it must run while the
     * fragment is attached, as it does from onCreateView.
     */
    public void initView() {
        String levelString = String.format("LV %s", MemberStore.getInstance().getLevel2());
        SpannableString spannableString = TextFormatter.getInstance().enlargeAfterPrefix(levelString);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorPink)), 2, levelString.length(), 0);
        titleView.setText(spannableString);
    }

    /**
     * Taps are told apart by view identity, not by id. Only the close button dismisses; a tap on
     * the action animation navigates and leaves the dialog open.
     */
    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            dismissSafely();
        } else if (v == actionAnimation) {
            trackButtonTap();
            // The screen name is built from the level-up modal template and is passed, together
            // with the banner URL, to whichever route below is taken.
            String screenName = ScreenViewName.SCREEN_VIEW_MODAL_LEVEL_UP.getValue()
                    .replace("%s", "コラム")
                    .replaceAll("%s", String.valueOf(MemberStore.getInstance().getLevel2()));
            DeepLinkRouter.Companion helper = DeepLinkRouter.Companion;
            // App links open through DeepLinkRouter; any other URL is posted as a WebLink on the
            // default EventBus for a subscriber to open.
            if (helper.isAppLink(bannerUrl)) {
                helper.open(bannerUrl, screenName);
            } else {
                EventBus.getDefault().post(new WebLink(bannerUrl, screenName));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before sendAdjustEvent, which uses tracker.
        getPresentationComponent().inject(this);
        sendAdjustEvent();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PopupAnimation2;

        View v = inflater.inflate(R.layout.popup_reward_event_level_up, container, false);

        titleView = v.findViewById(R.id.tvPopupRewardEventLevelUpLevelLabel);
        memberNameView = v.findViewById(R.id.tvMemberName);
        progressView = v.findViewById(R.id.progressIndicatorView);
        bannerAnimation = v.findViewById(R.id.idBannerAnimation);
        bannerImage = v.findViewById(R.id.idBgPopupLevelUp);
        actionAnimation = v.findViewById(R.id.btnBannerAnimation);
        contentList = v.findViewById(R.id.rvContentBanner);
        closeButton = v.findViewById(R.id.imgCloseAnimation);

        // Order matters here: banner data is resolved before the image load reads it, listeners
        // are attached last, and viewReady becomes true only after all of these steps have
        // returned.
        setupBannerContent();
        loadBannerImage();
        initView();
        setupOnClickListener();
        viewReady = true;

        return v;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart, so no ScreenNameRequest is delivered after
        // destruction.
        EventBus.getDefault().unregister(this);
        viewReady = false;
        markLevelUpShown();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the Handler created here posts to
     * the main looper. The first check runs after 500 ms and repeats every 500 ms while viewReady
     * is false. Once it is true, pending callbacks are cleared, the dialog is dismissed allowing
     * state loss, and the requested screen name is re-posted as a ScreenNameEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final ScreenNameRequest request) {
        // Poll until the view is ready, then dismiss and forward the screen name
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!viewReady) {
                    handler.postDelayed(this, 500);
                } else {
                    handler.removeCallbacksAndMessages(null);
                    LevelUpDialog.this.dismissAllowingStateLoss();
                    EventBus.getDefault().post(new ScreenNameEvent(request.getScreenName()));
                }
            }
        }, 500);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run several times for one instance, and EventBus rejects registering the
        // same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

}

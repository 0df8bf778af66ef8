/*
 * Shows a modal announcing an unlock, with a remote background image and three buttons: close, go
 * to the step-up sub-page, or notify listeners of a trade-tab change. Creation injects the
 * analytics logger and navigator, reads an optional follow-up event from the arguments and logs
 * that the dialog was shown. Each close path shown here logs its own analytics element and then
 * hands the stored event to the trade panel's promo dispatch. Those paths are the three buttons
 * and a cancel such as a touch outside. Instances are meant to come from newInstance, which packs
 * the event into the arguments.
 */
package app.dialog.model;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import analytics.AnalyticsLogger;
import analytics.DialogTrigger;
import analytics.UiElementId;

import app.dialog2.InjectableFragment;
import app.binding.StepUpUnlockedDialogBinding;
import app.profile2.StateNotifier;
import app.profile2.MemberStore;
import app.profile2.TradePanel;
import tab.MainTab;
import tab.ProfileEntryType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator;

public final class IndicatorUnlockModalDialog extends InjectableFragment {

    public static final Companion Companion = new Companion(null);

    /**
     * Set by the injector class through this public field, and read only through
     * getScreenNavigator, which throws while the field is still null.
     */
    public QuickModeNavigator screenNavigator;

    public AnalyticsLogger analyticsService;

    private StepUpUnlockedDialogBinding binding;
    // Event dispatched after closing, -1 when there is none
    private int nextEvent = -1;

    /**
     * Returns the injected logger. The library call throws when the field is still null, so the
     * trailing return null is never reached and callers never receive null.
     */
    public final AnalyticsLogger getAnalyticsService() {
        AnalyticsLogger analyticsService = this.analyticsService;
        if (analyticsService != null) {
            return analyticsService;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analyticsService");
        return null;
    }

    /**
     * Same null check as the analytics getter, for the navigator that the step-up button uses.
     */
    public final QuickModeNavigator getScreenNavigator() {
        QuickModeNavigator screenNavigator = this.screenNavigator;
        if (screenNavigator != null) {
            return screenNavigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("screenNavigator");
        return null;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        getAnalyticsService().logButton(
                UiElementId.STEP_UP_OR_INDICATOR_UNLOCKED_MODAL_CLOSE_BY_TAP_OUTSIDE);
        dispatchNextEvent();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomViewDialogStyle);
        // Injection has to come before the analytics call below, because the getter throws while
        // its field is unset.
        getPresentationComponent().inject(this);
        // Reads the event packed by newInstance. requireArguments throws if the dialog was built
        // without arguments, and a missing key falls back to -1, meaning no event.
        nextEvent = requireArguments().getInt("ARG_NEXT_EVENT",-1);

        getAnalyticsService().logDialog(DialogTrigger.STEP_UP_AND_INDICATOR_UNLOCKED);
    }

    @NonNull
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // Each step is null-guarded. Without a dialog or window, the custom animation and the
        // outside-touch cancel are skipped and only the view is inflated.
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        WindowManager.LayoutParams params = window != null ? window.getAttributes() : null;
        if (params != null) {
            params.windowAnimations = R.style.DialogAnimation;
        }
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }
        // The binding is kept in a field because initView and the click listeners read it, so both
        // must run after this assignment.
        binding = StepUpUnlockedDialogBinding.inflate(inflater, container, false);
        initView();
        setupOnClickListener();
        return binding.getRoot();
    }

    private void initView() {
        // The URL is the base URL with the relative path appended as is, so the base must already
        // end in whatever separator the path needs.
        Glide.with(requireContext())
                .load(MemberStore.getInstance().getApiBaseUrl() + "images/modal_reward_indicator_release.png")
                .into(binding.backgroundImage);
    }

    private void setupOnClickListener(){

        // Every button follows the same order: log its own element, perform its action, dispatch
        // the pending event, then dismiss.
        binding.closeButton.setOnClickListener((v) -> {
            getAnalyticsService().logButton(
                    UiElementId.STEP_UP_OR_INDICATOR_UNLOCKED_MODAL_CLOSE);
            dispatchNextEvent();
            dismiss();
        });

        binding.startPlayButton.setOnClickListener((v) -> {
            getAnalyticsService().logButton(
                    UiElementId.STEP_UP_OR_INDICATOR_UNLOCKED_MODAL_TO_STEP_UP);
            getScreenNavigator().navigateToSubPage(ProfileEntryType.STEP_UP);
            dispatchNextEvent();
            dismiss();
        });

        binding.indicatorButton.setOnClickListener((v) -> {
            getAnalyticsService().logButton(
                    UiElementId.STEP_UP_OR_INDICATOR_UNLOCKED_MODAL_TO_INDICATOR);
            // Instead of navigating, this button tells all state listeners that the trade tab
            // changed.
            StateNotifier.getInstance().notifyAllChanged(MainTab.TRADE);
            dispatchNextEvent();
            dismiss();
        });
    }

    private void dispatchNextEvent() {
        // Only values other than -1 reach the trade panel. For example, newInstance(3) dispatches
        // promo 3 on close, while newInstance(-1) dispatches nothing.
        if (nextEvent != -1) {
            TradePanel.getInstance().dispatchPromo(nextEvent);
        }
    }

    @NonNull
    public static IndicatorUnlockModalDialog newInstance(int nextEvent) {
        return Companion.newInstance(nextEvent);
    }

    public static final class Companion {
        /**
         * Public entry that takes an unused marker, so the static Companion field can be built
         * with null. It delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Stores the event under the same key that onCreate reads, so the value is available again
         * when the fragment is recreated from its arguments.
         */
        public final IndicatorUnlockModalDialog newInstance(int nextEvent) {
            IndicatorUnlockModalDialog dialog = new IndicatorUnlockModalDialog();
            Bundle args = new Bundle();
            args.putInt("ARG_NEXT_EVENT", nextEvent);
            dialog.setArguments(args);
            return dialog;
        }
    }

}

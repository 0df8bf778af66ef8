/*
 * A terms-acceptance screen with a checkbox, a continue button, and two inline links inside the
 * label text. onCreateView stores the binding first, then sets the button alpha, the link spans
 * and the listeners, and each of these reads the binding and throws if it is unset. Toggling the
 * checkbox, directly or through its row, fires the checked-change listener, which dims or
 * brightens the button. Continue either starts the tutorial, shows a dialog asking for acceptance,
 * or, when acceptance is not requested, hides the acceptance row and finishes the host activity.
 * Link taps store the page URL in the shared WebPageController and swap a web fragment into the
 * intro container.
 */
package jp.co.belvarix.fxdemo.screen.intro;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import analytics.AnalyticsLogger;
import analytics.UiElementId;

import app.binding.TermNConditionBinding;
import app.chart.timespan.StaticWebFragment2;
import app.profile2.MemberStore;
import app.profile2.WebPageController;
import app.ui.InjectableFragment;
import app.util.NoUnderlineSpan;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.screen.tutorial.TutorialActivity;

public final class TermsFragment extends InjectableFragment {
    /**
     * Factory holder. Instances should come from Companion.newInstance, because onCreate requires
     * the arguments bundle it sets.
     */
    public static final Companion Companion = new Companion(null);
    private static final String ARG_SHOW_ACCEPT_AGREEMENT = "ARG_SHOW_ACCEPT_AGREEMENT";
    public AnalyticsLogger analyticsService;
    private TermNConditionBinding binding;
    /**
     * This value is overwritten in onCreate. Bundle.getBoolean returns false when the key is
     * absent, so the true default does not survive a missing argument.
     */
    private boolean showAcceptAgreement = true;

    /**
     * Injection runs before anything reads analyticsService. requireArguments throws if the
     * fragment was created without arguments.
     */
    @Override // app.ui.InjectableFragment, androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPresentationComponent().inject(this);
        Bundle bundle = requireArguments();
        this.showAcceptAgreement = bundle.getBoolean(ARG_SHOW_ACCEPT_AGREEMENT);
    }

    /**
     * The binding must be assigned before the three setup calls, since each of them dereferences
     * it.
     */
    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        TermNConditionBinding inflate = TermNConditionBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        refreshButtonAlpha();
        setupTermsText();
        setupOnClickListener();
        ConstraintLayout constraintLayout = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        return constraintLayout;
    }

    public final AnalyticsLogger getAnalyticsService() {
        AnalyticsLogger analyticsService = this.analyticsService;
        if (analyticsService != null) {
            return analyticsService;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analyticsService");
        return null;
    }

    /**
     * Brings the button's alpha in line with whatever check state the checkbox has at inflation
     * time, before any listener is attached.
     */
    private final void refreshButtonAlpha() {
        boolean isChecked;
        TermNConditionBinding nonNullBinding = binding;
        if (nonNullBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            nonNullBinding = null;
        }
        isChecked = nonNullBinding.acceptCheckBox.isChecked();
        updateButtonAlpha(isChecked);
    }

    /**
     * The branch is chosen by showAcceptAgreement: true gates the tutorial on the checkbox, and
     * false skips the check entirely.
     */
    private final void onContinueClicked() {
        TermNConditionBinding termNConditionBinding = null;
        if (showAcceptAgreement) {
            TermNConditionBinding nonNullBinding = binding;
            if (nonNullBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                nonNullBinding = null;
            }
            boolean isChecked = nonNullBinding.acceptCheckBox.isChecked();
            AnalyticsLogger analyticsService;
            UiElementId elementId;
            // When checked, the code records an Adjust event, launches TutorialActivity with
            // launch flags, and finishes the host activity, so back navigation does not return to
            // the terms.
            if (isChecked) {
                Adjust.trackEvent(new AdjustEvent("7p6let"));
                startActivity(new Intent(getContext(), TutorialActivity.class).addFlags(268468224));
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
                analyticsService = getAnalyticsService();
                elementId = UiElementId.TUTORIAL_START;
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                builder.setTitle(R.string.tutorial_error_please_accept_terms_and_privacy_condition_title);
                builder.setMessage(R.string.tutorial_error_please_accept_terms_and_privacy_condition_description);
                builder.setPositiveButton(R.string.ok, (dialogInterface, i) -> TermsFragment.dismissDialog(dialogInterface, i));
                AlertDialog create = builder.create();
                create.show();
                analyticsService = getAnalyticsService();
                elementId = UiElementId.TUTORIAL_NO_START;
            }
            // Exactly one button event is logged per continue press: TUTORIAL_START or
            // TUTORIAL_NO_START, depending on the branch taken above.
            analyticsService.logButtonFormatted(elementId, null);
            return;
        }
        // Without the agreement prompt, continue changes the acceptance row's visibility and
        // closes the activity, with no tracking event.
        TermNConditionBinding nonNullBinding2 = binding;
        if (nonNullBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            termNConditionBinding = nonNullBinding2;
        }
        termNConditionBinding.acceptTermLayout.setVisibility(8);
        Activity activity2 = getActivity();
        if (activity2 != null) {
            activity2.finish();
        }
    }

    private static final void dismissDialog(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
    }

    /**
     * Both the color and the click spans use hard-coded character ranges over the localized label:
     * 0–3 for the first link and 5–14 for the second. The label string must place the link words
     * at exactly those positions, and be at least 15 characters long, or setSpan will throw.
     */
    private final void setupTermsText() {
        final SpannableString spannableString = new SpannableString(getString(R.string.tutorial_accept_terms_and_privacy_condition_checkbox_label));
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.textLink)), 0, 4, 0);
        spannableString.setSpan(new NoUnderlineSpan() {
            @Override // android.text.style.ClickableSpan
            public void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, "view");
                // The base URL from getApiBaseUrl is used as-is, so it must end with a slash for the
                // path below to join correctly.
                String maxTime = MemberStore.getInstance().getApiBaseUrl();
                // For example, a base URL ending in "/" followed by "page/static?p=pb" yields one
                // path segment. Without the slash, the two parts run together.
                StringBuilder appendHttp = new StringBuilder();
                appendHttp.append(maxTime);
                appendHttp.append("page/static?p=pb");
                final String pageUrl = appendHttp.toString();
                TermsFragment.navigateToWebPage(TermsFragment.this, pageUrl);
                // Logging runs after the fragment transaction is committed, so TUTORIAL_KIYAKU is
                // recorded for every tap on the first link.
                TermsFragment.this.getAnalyticsService().logButtonFormatted(UiElementId.TUTORIAL_KIYAKU, null);
            }
        }, 0, 4, 0);
        // The second range starts at 5, leaving character 4 between the two links uncolored and
        // not clickable.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.textLink)), 5, 15, 0);
        spannableString.setSpan(new NoUnderlineSpan() {
            @Override // android.text.style.ClickableSpan
            public void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, "view");
                String maxTime = MemberStore.getInstance().getApiBaseUrl();
                StringBuilder appendHttp = new StringBuilder();
                appendHttp.append(maxTime);
                // Same URL building as the first link, differing only in the page parameter and
                // the logged element.
                appendHttp.append("page/static?p=privacypolicy");
                final String pageUrl = appendHttp.toString();
                TermsFragment.navigateToWebPage(TermsFragment.this, pageUrl);
                TermsFragment.this.getAnalyticsService().logButtonFormatted(UiElementId.TUTORIAL_PRIVACY, null);
            }
        }, 5, 15, 0);
        TermNConditionBinding nonNullBinding = binding;
        TermNConditionBinding nonNullBinding2 = null;
        if (nonNullBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            nonNullBinding = null;
        }
        // Without LinkMovementMethod, the TextView does not deliver taps to ClickableSpans, so
        // neither link would respond.
        nonNullBinding.termsAndPrivacyLink.setMovementMethod(LinkMovementMethod.getInstance());
        TermNConditionBinding termNConditionBinding = binding;
        if (termNConditionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            nonNullBinding2 = termNConditionBinding;
        }
        nonNullBinding2.termsAndPrivacyLink.setText(spannableString);
    }

    /**
     * A static bridge so the anonymous span classes can reach the private showWebPage.
     */
    public static final void navigateToWebPage(TermsFragment this$0, String pageUrl) {
        this$0.showWebPage(pageUrl);
    }

    /**
     * The web fragment is created without arguments, so the URL and an empty title are passed only
     * through the shared WebPageController singleton, set before the transaction. The host layout
     * must contain fragmentContainerViewIntro. The back stack entry lets the back key return to
     * the terms screen.
     */
    private final void showWebPage(String url) {
        WebPageController controller = WebPageController.getInstance();
        controller.setUrl(url);
        controller.setTitle("");
        FragmentManager manager = getParentFragmentManager();
        manager.beginTransaction().replace(R.id.fragmentContainerViewIntro, StaticWebFragment2.newInstance()).addToBackStack(null).commit();
    }

    /**
     * Checked gives alpha 1.0 and unchecked gives 0.5. The button stays clickable either way, and
     * the unchecked case is handled by the dialog in onContinueClicked.
     */
    private final void updateButtonAlpha(boolean isChecked) {
        TermNConditionBinding nonNullBinding = null;
        View button;
        float targetAlpha;
        if (isChecked) {
            TermNConditionBinding nonNullBinding2 = binding;
            if (nonNullBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                nonNullBinding = nonNullBinding2;
            }
            button = nonNullBinding.introCompletedButton;
            targetAlpha = 1.0f;
        } else {
            TermNConditionBinding nonNullBinding3 = binding;
            if (nonNullBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                nonNullBinding = nonNullBinding3;
            }
            button = nonNullBinding.introCompletedButton;
            targetAlpha = 0.5f;
        }
        button.setAlpha(targetAlpha);
    }

    /**
     * Three listeners are attached: the checkbox's own change listener, the surrounding row, and
     * the continue button.
     */
    private final void setupOnClickListener() {
        TermNConditionBinding nonNullBinding = binding;
        TermNConditionBinding nonNullBinding2 = null;
        if (nonNullBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            nonNullBinding = null;
        }
        nonNullBinding.acceptCheckBox.setOnCheckedChangeListener((checkBox, z) -> TermsFragment.onCheckChanged(TermsFragment.this, checkBox, z));
        TermNConditionBinding binding2 = binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        binding2.checkBoxClickAreaLayout.setOnClickListener(view -> TermsFragment.onCheckboxRowClicked(TermsFragment.this, view));
        TermNConditionBinding binding3 = binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            nonNullBinding2 = binding3;
        }
        nonNullBinding2.introCompletedButton.setOnClickListener(view -> TermsFragment.onNextButtonClick(TermsFragment.this, view));
    }

    /**
     * Fires for any change of check state, including changes made with setChecked from the row
     * handler, so the alpha never drifts from the checkbox.
     */
    private static final void onCheckChanged(TermsFragment this$0, CompoundButton button, boolean isChecked) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.updateButtonAlpha(isChecked);
    }

    /**
     * Flips the checkbox. Because the state always changes, onCheckChanged runs and updates the
     * alpha. TUTORIAL_CHECK is logged on every row tap, whether it checks or unchecks.
     */
    private static final void onCheckboxRowClicked(TermsFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TermNConditionBinding binding = this$0.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        CompoundButton checkBox = binding.acceptCheckBox;
        TermNConditionBinding nonNullBinding2 = this$0.binding;
        if (nonNullBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            nonNullBinding2 = null;
        }
        checkBox.setChecked(!nonNullBinding2.acceptCheckBox.isChecked());
        AnalyticsLogger nonNullBinding3 = this$0.getAnalyticsService();
        UiElementId elementId = UiElementId.TUTORIAL_CHECK;
        nonNullBinding3.logButtonFormatted(elementId, null);
    }

    /**
     * Delegates to onContinueClicked, which reads the current checkbox state at the moment of the
     * click.
     */
    private static final void onNextButtonClick(TermsFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onContinueClicked();
    }

    /**
     * The marker constructor only forwards to the private no-argument constructor.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Stores the flag in the arguments bundle, so it survives fragment recreation; onCreate
         * reads it back.
         */
        public final TermsFragment newInstance(boolean showAcceptAgreement) {
            TermsFragment fragment = new TermsFragment();
            Bundle args = new Bundle();
            args.putBoolean(TermsFragment.ARG_SHOW_ACCEPT_AGREEMENT, showAcceptAgreement);
            fragment.setArguments(args);
            return fragment;
        }
    }
}

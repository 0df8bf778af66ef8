/*
 * Shows a dismissible modal that offers an external service link when step-up content is locked,
 * logging analytics for each interaction. The factory packs the StepUpLockDialog data into the
 * arguments; onCreate applies the theme, runs injection, reads that data back and logs the dialog
 * view; onCreateView inflates the binding, loads the background and service images, and wires the
 * buttons. The image, service name and open-account button share one path: log the tap, log the
 * service link, track an Adjust event, open the link with an ACTION_VIEW activity or fall back to
 * TradePanel, then dismiss.
 */
package app.dialog.model;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.bumptech.glide.Glide;

import analytics.AnalyticsLogger;
import analytics.DialogTrigger;
import analytics.UiElementId;

import app.binding.StepUpLockDialogBinding;
import app.dialog2.InjectableFragment;
import app.profile2.MemberStore;
import app.profile2.TradePanel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import feedback.FeedbackMailer;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.database.StepUpLockDialog;

/**
 * ステップアップのロック時に、CVリンクを表示するためのモーダルダイアログ。
 */
public final class StepUpLockModalDialog extends InjectableFragment {

    public static final Companion Companion = new Companion(null);

    public static StepUpLockModalDialog newInstance(StepUpLockDialog lockCvData) {
        return Companion.newInstance(lockCvData);
    }

    /**
     * Public so the injector can assign it; read through getAnalyticsService, which throws if
     * injection has not run.
     */
    public AnalyticsLogger analyticsService;
    public FeedbackMailer presenter;

    /**
     * Read from the arguments in onCreate; the views and click paths all assume it is non-null
     * from then on.
     */
    private StepUpLockDialog lockCvData;
    private StepUpLockDialogBinding binding;

    public AnalyticsLogger getAnalyticsService() {
        AnalyticsLogger analyticsLogger = this.analyticsService;
        if (analyticsLogger != null) {
            return analyticsLogger;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analyticsService");
        return null;
    }

    /**
     * Shared by the image, title and open-account clicks: logs the button tap, opens the link,
     * then closes the modal.
     */
    private final void onCvButtonClick() {
        getAnalyticsService().logButton(UiElementId.STEP_UP_OR_INDICATOR_LOCK_MODAL_CV_LINK);
        launchCvLink();
        dismiss();
    }

    private final void launchCvLink() {
        // Logs the service link with a fixed label before the launch, so it is recorded even when
        // no activity can open the link.
        getAnalyticsService().logServiceLink(lockCvData.getServiceName(), "STEPUP開放");
        try {
            Adjust.trackEvent(new AdjustEvent("kzgd6b"));
            Uri uri = Uri.parse(lockCvData.getCvLink());
            startActivity(new Intent("android.intent.action.VIEW", uri));
        } catch (ActivityNotFoundException e) {
            TradePanel.getInstance().openUrl(lockCvData.getCvLink());
        }
    }

    /**
     * Outside taps are allowed to cancel this dialog, and this records that close separately from
     * the close button.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onCancel(dialog);
        getAnalyticsService().logButton(UiElementId.STEP_UP_OR_INDICATOR_LOCK_MODAL_CLOSE_BY_TAP_OUTSIDE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int styleNormal = 0;
        int theme = R.style.CustomViewDialogStyle;
        setStyle(styleNormal, theme);
        // Injection must come before the logDialog call below, since getAnalyticsService throws
        // until analyticsService is set.
        getPresentationComponent().inject(this);
        // The key must match the one the companion factory writes; checkNotNull throws if the
        // dialog was created without it.
        Parcelable parcelable = requireArguments().getParcelable("ARG_LOCK_CV_DATA");
        Intrinsics.checkNotNull(parcelable);
        lockCvData = (StepUpLockDialog) parcelable;

        // ダイアログの表示をロギング
        getAnalyticsService().logDialog(DialogTrigger.STEP_UP_OR_INDICATOR_LOCK_C2A);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Dialog dialog = getDialog();
        WindowManager.LayoutParams params;
        Window window;
        if (dialog == null || (window = dialog.getWindow()) == null) {
            params = null;
        } else {
            params = window.getAttributes();
        }
        if (params != null) {
            params.windowAnimations = R.style.DialogAnimation;
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            // Unlike the game-over dialog, outside taps close this one, which reaches onCancel.
            dialog2.setCanceledOnTouchOutside(true);
        }

        StepUpLockDialogBinding binding = StepUpLockDialogBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        this.binding = binding;

        initView();
        setupOnClickListener();

        StepUpLockDialogBinding storeBinding = this.binding;
        if (storeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            storeBinding = null;
        }

        ConstraintLayout root = storeBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    private static final void onCloseClick(StepUpLockModalDialog this$0, View $noName_1) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getAnalyticsService().logButton(UiElementId.STEP_UP_OR_INDICATOR_LOCK_MODAL_CLOSE);
        this$0.dismiss();
    }

    private static final void onImageClick(StepUpLockModalDialog this$0, View $noName_1) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onCvButtonClick();
    }

    private static final void onTitleClick(StepUpLockModalDialog this$0, View $noName_1) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onCvButtonClick();
    }

    private static final void onActionClick(StepUpLockModalDialog this$0, View $noName_1) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onCvButtonClick();
    }

    private static final void onFeedbackClick(StepUpLockModalDialog this$0, View $noName_1) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Builds a feedback form address with the current member id appended as a prefilled field,
        // opens it through TradePanel and closes the modal; no analytics event is logged for this
        // button.
        String url = "https://docs.google.com/forms/d/e/FORM_ID/viewform?usp=pp_url&entry.626606617=" + MemberStore.getInstance().getMemberId();
        TradePanel.getInstance().openUrl(url);
        this$0.dismiss();
    }

    private final void initView() {
        // The background comes from the API base URL plus a fixed path, with a placeholder
        // drawable shown until Glide finishes loading.
        String imgUrl = MemberStore.getInstance().getApiBaseUrl() +
                "images/modal/bg-modal-stepup-reward-indicator.png";

        Glide.with(this)
                .load(imgUrl)
                .placeholder(R.drawable.shape_dialog_bg_placeholder)
                .into(binding.imgBg);

        // The service image and name come from the argument data, so both depend on onCreate
        // having run.
        Glide.with(this)
                .load(lockCvData.getCvImage())
                .into(binding.imgCv);
        binding.tvCvName.setText(lockCvData.getServiceName());
    }

    private void setupOnClickListener() {
        binding.btnClose.setOnClickListener(v -> onCloseClick(StepUpLockModalDialog.this, v));
        binding.imgCv.setOnClickListener(v -> onImageClick(StepUpLockModalDialog.this, v));
        binding.tvCvName.setOnClickListener(v -> onTitleClick(StepUpLockModalDialog.this, v));
        binding.btnOpenAccount.setOnClickListener(v -> onActionClick(StepUpLockModalDialog.this, v));
        binding.btnContactUs.setOnClickListener(v -> onFeedbackClick(StepUpLockModalDialog.this, v));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Rejects null data and stores it under ARG_LOCK_CV_DATA, the key onCreate reads back;
         * arguments survive fragment re-creation, unlike constructor parameters.
         */
        public final StepUpLockModalDialog newInstance(StepUpLockDialog lockCvData) {
            Intrinsics.checkNotNullParameter(lockCvData, "lockCvData");
            StepUpLockModalDialog fragment = new StepUpLockModalDialog();
            Bundle args = new Bundle();
            args.putParcelable("ARG_LOCK_CV_DATA", lockCvData);
            fragment.setArguments(args);
            return fragment;
        }
    }
}

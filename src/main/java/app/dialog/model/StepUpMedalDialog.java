/*
 * Shows a modal describing how to unlock a medal, with the medal badge image, a close button and a
 * button that claims the medal reward. The factory stores the StepUpMedalItem in the arguments,
 * onCreate restores it after applying the dialog theme, and onCreateView inflates the binding,
 * fills the text and image, then wires the two buttons. Outside taps do not close it; both buttons
 * dismiss it, and only the start-play button calls TradePanel.
 */
package app.dialog.model;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.StepUpMedalLockDialogBinding;
import app.dialog2.InjectableFragment;
import app.profile2.TradePanel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.database.StepUpMedalItem;

/**
 * メダルの解除方法を表示するダイアログ。
 */
public final class StepUpMedalDialog extends InjectableFragment {

    public static final Companion Companion = new Companion(null);
    /**
     * Restored from the arguments in onCreate and read by initView; non-null once onCreate has
     * returned.
     */
    private StepUpMedalItem stepUpMedalItem;
    private StepUpMedalLockDialogBinding binding;

    /**
     * Static shortcut so Java callers need not go through the Companion field.
     */
    public static final StepUpMedalDialog newInstance(StepUpMedalItem stepUpMedalItem) {
        return Companion.newInstance(stepUpMedalItem);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int styleNormal = 0;
        int theme = R.style.CustomViewDialogStyle;
        setStyle(styleNormal, theme);

        // Uses the same ARG_CHART_TYPE key the factory writes; checkNotNull throws if the
        // arguments lack the item.
        Parcelable parcelable = requireArguments().getParcelable("ARG_CHART_TYPE");
        Intrinsics.checkNotNull(parcelable);
        stepUpMedalItem = (StepUpMedalItem) parcelable;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Dialog dialog = getDialog();
        WindowManager.LayoutParams params;
        Window window;
        // The window animation is only set when the fragment is showing as a dialog with a window.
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
            dialog2.setCanceledOnTouchOutside(false);
        }

        StepUpMedalLockDialogBinding binding = StepUpMedalLockDialogBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        // Assigned before initView and setupOnClickListener, which both dereference binding.
        this.binding = binding;

        initView();
        setupOnClickListener();

        StepUpMedalLockDialogBinding storeBinding = this.binding;
        if (storeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            storeBinding = null;
        }

        ConstraintLayout root = storeBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    private static final void onCloseClick(StepUpMedalDialog this$0, View $noName_1) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    /**
     * Claims the medal reward through the shared TradePanel instance before closing; the close
     * button dismisses without claiming.
     */
    private static final void onConfirmClick(StepUpMedalDialog this$0, View $noName_1) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TradePanel.getInstance().claimMedalReward();
        this$0.dismiss();
    }

    private final void initView() {
        // Fills the unlock explanation and the badge from the item passed in the arguments.
        binding.tvHowToUnlock.setText(stepUpMedalItem.getHowToUnlock());
        binding.imgMedalBadge.setImageResource(stepUpMedalItem.getUnlockedImageRes());
    }

    private void setupOnClickListener() {
        binding.btnClose.setOnClickListener(v -> onCloseClick(StepUpMedalDialog.this, v));
        binding.btnStartPlay.setOnClickListener(v -> onConfirmClick(StepUpMedalDialog.this, v));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Rejects a null item and writes it to the arguments, which are restored with the
         * fragment, so the item survives re-creation.
         */
        public final StepUpMedalDialog newInstance(StepUpMedalItem stepUpMedalItem) {
            Intrinsics.checkNotNullParameter(stepUpMedalItem, "stepUpMedalItem");

            StepUpMedalDialog fragment = new StepUpMedalDialog();
            Bundle args = new Bundle();
            args.putParcelable("ARG_CHART_TYPE", stepUpMedalItem);
            fragment.setArguments(args);
            return fragment;
        }
    }
}

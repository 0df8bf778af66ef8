/*
 * Shows a modal game-over dialog with two buttons, retry and back to the stage list, and reports
 * the choice to the rest of the app instead of acting on it. onCreate applies the custom dialog
 * theme, and onCreateView inflates the view binding and wires the listeners. Each click posts a
 * StepUpGameOverDialogClickEvent on the default EventBus before dismissing, so whatever subscribes
 * decides what retry or back means. Touching outside the dialog does not close it.
 */
package app.dialog.model;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.GameOverDialogBinding;
import app.dialog2.InjectableFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import jp.co.belvarix.fxdemo.R;

import org.greenrobot.eventbus.EventBus;

/**
 * ゲームオーバー時ダイアログ。
 */
public final class StepUpGameOverDialog extends InjectableFragment {

    /**
     * Kotlin-style companion holding the factory; its newInstance builds a dialog with no
     * arguments.
     */
    public static final Companion Companion = new Companion(null);
    private GameOverDialogBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Style 0 is the normal DialogFragment style, so only the theme is customised here.
        int styleNormal = 0;
        int theme = R.style.CustomViewDialogStyle;
        setStyle(styleNormal, theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // getDialog() is null when the fragment is not shown as a dialog, and the window can be
        // null too; the animation style is applied only when both exist.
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
            // Outside taps leave the dialog open, so a button press is what posts an event.
            dialog2.setCanceledOnTouchOutside(false);
        }

        GameOverDialogBinding binding = GameOverDialogBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        // The field must be set before setupOnClickListener, which reads this.binding and would
        // throw an uninitialized-property exception otherwise.
        this.binding = binding;
        setupOnClickListener();

        GameOverDialogBinding storeBinding = this.binding;
        if (storeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            storeBinding = null;
        }

        ConstraintLayout root = storeBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Posts a RETRY event on the process-wide default EventBus and dismisses; the dialog itself
     * does not restart anything.
     */
    private static final void onRetryClick(StepUpGameOverDialog this$0, View $noName_1) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        EventBus.getDefault().post(new StepUpGameOverDialogClickEvent(StepUpGameOverDialogClickEvent.ActionType.RETRY));
        this$0.dismiss();
    }

    /**
     * Same pattern as retry, with BACK_TO_STAGE_LIST as the action.
     */
    private static final void onBackClick(StepUpGameOverDialog this$0, View $noName_1) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        EventBus.getDefault().post(new StepUpGameOverDialogClickEvent(StepUpGameOverDialogClickEvent.ActionType.BACK_TO_STAGE_LIST));
        this$0.dismiss();
    }

    private void setupOnClickListener() {
        GameOverDialogBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.retryButton.setOnClickListener(v -> onRetryClick(StepUpGameOverDialog.this, v));
        GameOverDialogBinding gameOverDialogBinding = this.binding;
        if (gameOverDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            gameOverDialogBinding = null;
        }
        gameOverDialogBinding.backToStageListButton.setOnClickListener(v -> onBackClick(StepUpGameOverDialog.this, v));
    }

    public static StepUpGameOverDialog newInstance() {
        return Companion.newInstance();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final StepUpGameOverDialog newInstance() {
            return new StepUpGameOverDialog();
        }
    }
}

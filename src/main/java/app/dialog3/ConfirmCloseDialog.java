/*
 * Shows a dialog that can be left only through its close button, since back presses and taps
 * outside are switched off. Closing first asks the shared TradePanel to show its limit panel, then
 * dismisses. onCreate sets the style and injects, and both onCreateDialog and onCreateView disable
 * cancelling. onCreateView also sets the window animation, inflates the binding and wires the
 * button.
 */
package app.dialog3;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import app.dialog2.InjectableFragment;

import app.binding.StopLossTutorialDialogBinding;

import app.profile2.TradePanel;

import jp.co.belvarix.fxdemo.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmCloseDialog extends InjectableFragment {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
        /**
         * Takes no arguments, so nothing needs to be restored from a bundle.
         */
        public final ConfirmCloseDialog newInstance() {
            return new ConfirmCloseDialog();
        }
    }

    private StopLossTutorialDialogBinding binding;

    /**
     * Static shortcut so that Java callers need not go through Companion.
     */
    public static final ConfirmCloseDialog newInstance() {
        return Companion.newInstance();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomViewDialogStyle);
        getPresentationComponent().inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Cancelling is switched off as soon as the base class has created the dialog, so the rule
        // holds before any view exists.
        Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(onCreateDialog, "super.onCreateDialog(savedInstanceState)");
        onCreateDialog.setCancelable(false);
        onCreateDialog.setCanceledOnTouchOutside(false);
        return onCreateDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // getDialog and getWindow can each return null, so attributes stays null unless both
        // exist. The DialogAnimation style is applied only in that case.
        WindowManager.LayoutParams attributes;
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                attributes = window.getAttributes();
            } else {
                attributes = null;
            }
        } else {
            attributes = null;
        }
        if (attributes != null) {
            attributes.windowAnimations = R.style.DialogAnimation;
        }

        // Re-applied on the current dialog, if there is one, so it stays non-cancelable whichever
        // of the two methods sets it last.
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            dialog2.setCanceledOnTouchOutside(false);
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            dialog3.setCancelable(false);
        }
        StopLossTutorialDialogBinding inflate = StopLossTutorialDialogBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        binding = inflate;
        // binding must be assigned first, since setupOnClickListener reads it and throws while it
        // is unset.
        setupOnClickListener();
        StopLossTutorialDialogBinding stopLossTutorialDialogBinding = binding;
        if (stopLossTutorialDialogBinding != null) {
            ConstraintLayout root = stopLossTutorialDialogBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    private final void setupOnClickListener() {
        StopLossTutorialDialogBinding stopLossTutorialDialogBinding = binding;
        if (stopLossTutorialDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            stopLossTutorialDialogBinding = null;
        }
        stopLossTutorialDialogBinding.closeButton.setOnClickListener(view -> onCloseClick(this, view));
    }

    /**
     * The only way out of this dialog: TradePanel.showLimitPanel runs first, then the dialog
     * dismisses.
     */
    private static final void onCloseClick(ConfirmCloseDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TradePanel.getInstance().showLimitPanel();
        this$0.dismiss();
    }

}

/*
 * Builds a confirmation dialog whose texts travel in the fragment's arguments Bundle, and reports
 * the pressed button by posting a DialogResultEvent2 to the default EventBus. Callers go through
 * Factory.create or newInstance, which fill the Bundle. onCreate copies the caller's id into
 * dialogId, and onCreateDialog reads the labels back to build an AlertDialog. A click runs a
 * static bridge that dismisses the dialog and posts the event tagged with dialogId, so listeners
 * tell dialogs apart by that id.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class ConfirmDialogFragment2 extends DialogFragment {

    /**
     * Shared factory with no state; newInstance delegates to it.
     */
    public static final Factory factory = new Factory(null);
    /**
     * Set in onCreate from the arg_id argument. It stays null when no id was given, and the notify
     * methods turn that null into an empty string.
     */
    private String dialogId;

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        private Factory() {
        }

        /**
         * Bits of mask choose defaults before create runs: bit 2 empties message, bit 16 drops the
         * neutral button and bit 32 drops the id. Other bits and marker are ignored. For mask 50
         * (2+16+32) only title, positiveLabel and negativeLabel are used, which gives a two-button
         * dialog with no message.
         */
        public static ConfirmDialogFragment2 createDefault$default(Factory factory,
                                                                  String title, String message,
                                                                  String positiveLabel, String negativeLabel,
                                                                  String neutralLabel,
                                                                  String dialogId, int mask,
                                                                  Object marker) {
            if ((mask & 2) != 0) {
                message = "";
            }
            if ((mask & 16) != 0) {
                neutralLabel = null;
            }
            if ((mask & 32) != 0) {
                dialogId = null;
            }
            return factory.create(title, message, positiveLabel, negativeLabel, neutralLabel, dialogId);
        }

        /**
         * Fails at once on a null message or button label, while title, neutralLabel and dialogId
         * may be null. Values go into the arguments Bundle because the framework restores
         * arguments when it recreates the fragment, while a field set here would be lost.
         */
        public final ConfirmDialogFragment2 create(String title, String message, String positiveLabel, String negativeLabel, String neutralLabel, String dialogId) {
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(positiveLabel, "positiveButtonLabel");
            Intrinsics.checkNotNullParameter(negativeLabel, "negativeButtonLabel");
            ConfirmDialogFragment2 confirmDialogFragment2 = new ConfirmDialogFragment2();
            Bundle bundle = new Bundle();
            bundle.putString("arg_title", title);
            bundle.putString("arg_message", message);
            bundle.putString("arg_positive_button_label", positiveLabel);
            bundle.putString("arg_negative_button_label", negativeLabel);
            bundle.putString("arg_neutral_button_label", neutralLabel);
            bundle.putString("arg_id", dialogId);
            confirmDialogFragment2.setArguments(bundle);
            return confirmDialogFragment2;
        }
    }

    public static final ConfirmDialogFragment2 newInstance(String title, String message, String positiveLabel, String negativeLabel, String neutralLabel, String dialogId) {
        return factory.create(title, message, positiveLabel, negativeLabel, neutralLabel, dialogId);
    }

    /**
     * Static bridge run by the positive button's listener; the lambda passes the fragment in as
     * the first argument.
     */
    private static final void onPositiveClicked(ConfirmDialogFragment2 confirmDialogFragment2, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(confirmDialogFragment2, "this$0");
        confirmDialogFragment2.notifyPositive();
    }

    private static final void onNegativeClicked(ConfirmDialogFragment2 confirmDialogFragment2, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(confirmDialogFragment2, "this$0");
        confirmDialogFragment2.notifyNegative();
    }

    private static final void onNeutralClicked(ConfirmDialogFragment2 confirmDialogFragment2, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(confirmDialogFragment2, "this$0");
        confirmDialogFragment2.notifyNeutral();
    }

    /**
     * Dismisses first, then posts. A null id becomes an empty string because DialogResultEvent2
     * rejects null. The neutral and positive variants differ only in the ButtonType sent.
     */
    private final void notifyNegative() {
        dismiss();
        EventBus eventBus = EventBus.getDefault();
        String str = this.dialogId;
        if (str == null) {
            str = "";
        }
        eventBus.post(new DialogResultEvent2(str, DialogResultEvent2.ButtonType.NEGATIVE));
    }

    private final void notifyNeutral() {
        dismiss();
        EventBus eventBus = EventBus.getDefault();
        String str = this.dialogId;
        if (str == null) {
            str = "";
        }
        eventBus.post(new DialogResultEvent2(str, DialogResultEvent2.ButtonType.NEUTRAL));
    }

    private final void notifyPositive() {
        dismiss();
        EventBus eventBus = EventBus.getDefault();
        String str = this.dialogId;
        if (str == null) {
            str = "";
        }
        eventBus.post(new DialogResultEvent2(str, DialogResultEvent2.ButtonType.POSITIVE));
    }

    //override form superClass
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // Missing arguments leave dialogId null here; onCreateDialog is where arguments are
        // required.
        this.dialogId = arguments == null ? null : arguments.getString("arg_id");
    }

    //override form superClass
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Bundle arguments = getArguments();
        // A fragment built without the factory has no arguments and cannot be shown.
        if (arguments == null) {
            throw new IllegalStateException("arguments shouldn't be null");
        }
        Context context = getContext();
        Intrinsics.checkNotNull(context);
        AlertDialog.Builder builderCompat = new AlertDialog.Builder(context);

        builderCompat.setTitle(arguments.getString("arg_title"));

        builderCompat.setPositiveButton(arguments.getString("arg_positive_button_label"), (dialogInterface, which) -> onPositiveClicked(this, dialogInterface, which));

        builderCompat.setNegativeButton(arguments.getString("arg_negative_button_label"), (dialogInterface, which) -> onNegativeClicked(this, dialogInterface, which));

        String neutralLabel = arguments.getString("arg_neutral_button_label");
        // The neutral button appears only when a label was passed, so a null label gives a
        // two-button dialog.
        if (neutralLabel != null) {
            builderCompat.setNeutralButton(neutralLabel, (dialogInterface, which) -> onNeutralClicked(this, dialogInterface, which));
        }
        CharSequence message = arguments.getString("arg_message");
        // An empty message, which the default path supplies, adds no message area, so only the
        // title and buttons show.
        if (!(message == null || message.length() == 0)) {
            builderCompat.setMessage(arguments.getString("arg_message"));
        }
        AlertDialog alertDialog = builderCompat.create();
        Intrinsics.checkNotNullExpressionValue(alertDialog, "alertDialogBuilder.create()");
        return alertDialog;
    }
}

/*
 * Builds a one-button confirmation dialog whose title, message, button label and caller-chosen id
 * travel in the fragment's arguments, which Companion.create sets. onCreate reads the id and
 * onCreateDialog builds an AlertDialog from the same arguments. Pressing the button dismisses the
 * dialog and posts a DialogResultEvent carrying the id on the default EventBus, so subscribers can
 * match results by id. Keeping the values in the arguments Bundle lets them be restored when the
 * framework re-creates the fragment.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.greenrobot.eventbus.EventBus;

public final class ConfirmDialogFragment extends DialogFragment {
    /**
     * Holds the factory method; the static newInstance delegates to it.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    private String dialogId;

    public static final ConfirmDialogFragment newInstance(String title, String message, String positiveButtonLabel, String id) {
        return Companion.create(title, message, positiveButtonLabel, id);
    }

    /**
     * Static bridge that the button's lambda calls to reach the private onConfirm.
     */
    private static final void onPositiveButtonClick(ConfirmDialogFragment this$0, DialogInterface dialog, int which) {
        this$0.onConfirm();
    }

    private final void onConfirm() {
        this.dismiss();
        EventBus eventBus = EventBus.getDefault();
        String id = this.dialogId;
        // A missing id is posted as an empty string, so subscribers never receive a null id.
        if (id == null) {
            id = "";
        }

        eventBus.post(new DialogResultEvent(id));
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        // Without arguments dialogId stays null, and onConfirm later posts it as "".
        this.dialogId = arguments != null ? arguments.getString("arg_id") : null;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = this.getArguments();
        if (arguments == null) {
            // The fragment must be built through newInstance or create; one constructed without
            // arguments fails here.
            throw new IllegalStateException("arguments shouldn't be null");
        } else {
            AlertDialog.Builder alertDialogBuilder = (new AlertDialog.Builder(this.getContext())).setPositiveButton(arguments.getString("arg_positive_button_label"), (DialogInterface.OnClickListener)((dialog, which) -> {
                onPositiveButtonClick(this, dialog, which);
            }));
            String text = arguments.getString("arg_title");
            boolean isEmpty;
            // A null or empty title is left off the dialog; the message below follows the same
            // rule.
            if (text != null && text.length() != 0) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }

            if (!isEmpty) {
                alertDialogBuilder.setTitle(arguments.getString("arg_title"));
            }

            text = arguments.getString("arg_message");
            if (text != null && text.length() != 0) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }

            if (!isEmpty) {
                alertDialogBuilder.setMessage(arguments.getString("arg_message"));
            }

            AlertDialog alertDialog = alertDialogBuilder.create();
            return alertDialog;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final ConfirmDialogFragment create(String title, String message, String positiveButtonLabel, String id) {
            ConfirmDialogFragment fragment = new ConfirmDialogFragment();
            Bundle args = new Bundle();
            args.putString("arg_title", title);
            args.putString("arg_message", message);
            args.putString("arg_positive_button_label", positiveButtonLabel);
            args.putString("arg_id", id);
            fragment.setArguments(args);
            return fragment;
        }

        // Applies the default arguments selected by the mask bits
        public static ConfirmDialogFragment create$default(Companion companion, String title, String message, String positiveButtonLabel, String id, int mask, Object marker) {
            // Bit 1 defaults the title to "", bit 2 defaults the message to "" and bit 8 clears
            // the id. Bit 4 has no default, so the button label is always passed through; for
            // example, mask 9 blanks the title and sets the id to null.
            if ((mask & 1) != 0) {
                title = "";
            }

            if ((mask & 2) != 0) {
                message = "";
            }

            if ((mask & 8) != 0) {
                id = null;
            }

            return companion.create(title, message, positiveButtonLabel, id);
        }
    }
}

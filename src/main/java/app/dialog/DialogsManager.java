/*
 * Keeps one FragmentManager and shows a DialogFragment on it through show or its alias showDialog;
 * both end in DialogFragment.show.
 */
package app.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows dialog fragments on the fragment manager of one activity. ActivityServices creates one
 * for each injection.
 */
public final class DialogsManager {

    private final FragmentManager fragmentManager;

    public DialogsManager(FragmentManager fragmentManager) {
        // Throws at once on a null manager, so later show calls never reach a null one.
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        this.fragmentManager = fragmentManager;
    }

    /**
     * Adds the dialog under the given tag; the tag is how callers find the dialog again.
     */
    public final void show(DialogFragment dialog, String tag) {
        // Only the dialog is checked; the tag is passed through as given.
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.show(this.fragmentManager, tag);
    }

    public final void showDialog(DialogFragment dialog, String tag) {
        show(dialog, tag);
    }
}

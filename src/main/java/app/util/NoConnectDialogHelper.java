/*
 * Shows the no-connection dialog through one eagerly created instance. getInstance,
 * getFactoryInstance and factory.getInstance all return that same object.
 */
package app.util;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.dialog3.NoConnectDialog;
import app.theme.AppHolder;

public final class NoConnectDialogHelper {

public static final Companion factory = new Companion();

private static NoConnectDialogHelper instance = new NoConnectDialogHelper();

private Context context;

public NoConnectDialogHelper() {
context = AppHolder.getInstance().getContext();
}

public static final NoConnectDialogHelper getInstance() {
        return instance;
    }

public final void showNoConnectDialog(FragmentManager fm, AdDialogCallback callback) {
NoConnectDialog dialog = NoConnectDialog.newInstanceWithCallback(callback);
// commitAllowingStateLoss avoids the exception a plain commit throws once the activity has saved
// its state, at the cost of possibly losing the dialog's state. The tag identifies the dialog
// inside the manager.
fm.beginTransaction().add(dialog, "NoConnectDialogFragment").commitAllowingStateLoss();
    }

public static final NoConnectDialogHelper getFactoryInstance() {
        return factory.getInstance();
    }

public static final class Companion {

    private Companion() {}

    public final NoConnectDialogHelper getInstance() {
        return NoConnectDialogHelper.getInstance();
    }
}
}

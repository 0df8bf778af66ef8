/*
 * Queues reward-pair unlock dialogs and shows only the first queued one. A flag persisted in
 * shared preferences gates the showing, so once a dialog has been shown no later call shows
 * another while that flag stays set.
 */
package app.di3;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;

import app.dialog3.RewardPairUnlockDialog;
import app.stepup.prefs.AppSharedPreferences;

import kotlin.collections.CollectionsKt;

public final class DialogManager {
    /**
     * Insertion-ordered and duplicate-free, so the first dialog added is the one that gets shown.
     */
    private final LinkedHashSet<RewardPairUnlockDialog> dialogs;
    private final AppSharedPreferences appSharedPref;

    public final void addDialog(RewardPairUnlockDialog dialogFragment) {
        Intrinsics.checkNotNullParameter(dialogFragment, "dialogFragment");
        this.dialogs.add(dialogFragment);
    }

    public final void showPendingDialog(FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        RewardPairUnlockDialog pendingDialog = (RewardPairUnlockDialog)CollectionsKt.firstOrNull(this.dialogs);
        // Example: with dialogs A then B queued and the flag false, A is shown and the flag is
        // set; a later call finds the flag true and shows nothing.
        if (pendingDialog != null && !this.appSharedPref.isCurrencyDialogShown()) {
            pendingDialog.show(fragmentManager, " jp.co.belvarix.fxdemo.manager.DIALOG_FRAGMENT_TAG");
            this.appSharedPref.setCurrencyDialogShown(true);
        }

    }

    public DialogManager(AppSharedPreferences appSharedPref) {

        super();
        Intrinsics.checkNotNullParameter(appSharedPref, "appSharedPref");
        this.appSharedPref = appSharedPref;
        this.dialogs = new LinkedHashSet();
    }
}

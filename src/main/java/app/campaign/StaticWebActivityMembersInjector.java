/*
 * Static helpers that set three fields of a StaticWebActivity, one per method, storing each
 * argument as given with no checks. The fields are written from another package, so they must be
 * public.
 */
package app.campaign;

import app.core.FxWebViewClient;
import app.dialog.DialogsManager;
import jp.co.belvarix.fxdemo.activity.StaticWebActivity;
import jp.co.belvarix.fxdemo.data.database.StepUpLockDialogModel;

public abstract class StaticWebActivityMembersInjector implements dagger.MembersInjector {

    /**
     * Uses the same dialogsManager field and type as
     * MainActivityMembersInjector.injectQuickModeStore.
     */
    public static void injectQuickModeStore(final StaticWebActivity staticWebActivity, final DialogsManager dialogsManager) {
        staticWebActivity.dialogsManager = dialogsManager;
    }

    public static void injectStepUpLockDialogModel(final StaticWebActivity staticWebActivity, final StepUpLockDialogModel stepUpLockDialogModel) {
        staticWebActivity.stepUpLockDialogModel = stepUpLockDialogModel;
    }

    public static void injectWebHelper(final StaticWebActivity staticWebActivity, final FxWebViewClient webViewClient) {
        staticWebActivity.webViewClient = webViewClient;
    }
}

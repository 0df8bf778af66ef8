/*
 * Static helpers that store dependencies directly into fields of a QuickModeResultDialog, one
 * field per method, so those fields must be reachable from this package. The method names do not
 * follow the field names: for example, injectAnalytics sets appSharedPreferences and
 * injectNavigator sets snsShareUseCase. Go by the assignment when wiring them. The class is
 * abstract, and only its static members are used.
 */
package app.dialog2;

import jp.co.belvarix.fxdemo.fragment.quick_mode.common.AppCommon;
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeViewModelFactory;

import app.core.DateUtils;
import app.dialog.DialogsManager;
import app.stepup.prefs.AppSharedPreferences;

import feedback.ShareHelper;

import dagger.MembersInjector;

public abstract class QuickModeMembersInjector implements MembersInjector<QuickModeResultDialog> {
    public static void injectCommonHelper(QuickModeResultDialog quickModeResultDialog,
                                          AppCommon appCommon) {
        quickModeResultDialog.commonState = appCommon;
    }

    public static void injectAnalytics(QuickModeResultDialog quickModeResultDialog,
                                       AppSharedPreferences appSharedPreferences) {
        quickModeResultDialog.appSharedPreferences = appSharedPreferences;
    }

    public static void injectRepository(QuickModeResultDialog quickModeResultDialog,
                                        DateUtils dateUtils) {
        quickModeResultDialog.dateTimeUtils = dateUtils;
    }

    public static void injectPreferences(QuickModeResultDialog quickModeResultDialog,
                                         DialogsManager dialogsManager) {
        quickModeResultDialog.dialogsManager = dialogsManager;
    }

    public static void injectNavigator(QuickModeResultDialog quickModeResultDialog,
                                       ShareHelper shareHelper) {
        quickModeResultDialog.snsShareUseCase = shareHelper;
    }

    /**
     * Each helper overwrites only its own field, so they are independent of one another and of
     * call order.
     */
    public static void injectSettings(QuickModeResultDialog quickModeResultDialog,
                                      QuickModeViewModelFactory quickModeViewModelFactory) {
        quickModeResultDialog.viewModelFactory = quickModeViewModelFactory;
    }
}

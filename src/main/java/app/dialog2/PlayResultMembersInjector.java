/*
 * Static helpers, each writing one dependency straight into one field of the given
 * QuickModeStartDialog. They touch separate fields, so they can be called in any order, and those
 * fields must be reachable from this package.
 */
package app.dialog2;

import jp.co.belvarix.fxdemo.fragment.quick_mode.common.AppCommon;

import app.core.DateUtils;
import app.dialog.DialogsManager;

import dagger.MembersInjector;

public abstract class PlayResultMembersInjector implements MembersInjector<QuickModeStartDialog> {
    public static void injectTracker(QuickModeStartDialog quickModeStartDialog,
                                     AppCommon appCommon) {
        quickModeStartDialog.quickModeCommon = appCommon;
    }

    public static void injectRepository(QuickModeStartDialog quickModeStartDialog,
                                        DateUtils dateUtils) {
        quickModeStartDialog.dateUtils = dateUtils;
    }

    public static void injectPreferences(QuickModeStartDialog quickModeStartDialog,
                                         DialogsManager dialogsManager) {
        quickModeStartDialog.dialogsManager = dialogsManager;
    }
}

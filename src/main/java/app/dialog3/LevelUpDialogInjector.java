/*
 * Static setters that write each injected dependency into LevelUpDialog's package-private fields
 * during member injection.
 */
package app.dialog3;

import analytics.AnalyticsLogger;

import feedback.ShareHelper;

import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator;

import dagger.MembersInjector;

public abstract class LevelUpDialogInjector implements MembersInjector {
    public static void injectTracker(LevelUpDialog instance, AnalyticsLogger tracker) {
        instance.tracker = tracker;
    }

    /**
     * The parameter named tracker carries a QuickModeNavigator and is stored in quickModeState.
     */
    public static void injectQuickModeState(LevelUpDialog instance, QuickModeNavigator tracker) {
        instance.quickModeState = tracker;
    }

    public static void injectModalRouter(LevelUpDialog instance, ShareHelper modalRouter) {
        instance.modalRouter = modalRouter;
    }
}
